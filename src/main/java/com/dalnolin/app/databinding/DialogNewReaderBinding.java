/*
 * Gives typed access to the new reader dialog layout: a ConstraintLayout root and ten children,
 * among them cancel and submit buttons, a scroll view, a rounded image, a text view and an email
 * field of type CustomEditText. Both inflate overloads build the tree from
 * R.layout.dialog_new_reader and pass its root to bind. bind checks the ten IDs in a fixed order,
 * returns a holder only when all are found, and otherwise throws, naming the first one missing.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.libizo.CustomEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;

public final class DialogNewReaderBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final Button btnCancel;

@NonNull
public final Button btnSubmit;

@NonNull
public final ConstraintLayout constraintLayout;

@NonNull
public final ConstraintLayout constraintLayout1;

@NonNull
public final ConstraintLayout constraintLayout12;

@NonNull
public final ConstraintLayout constraintLayoutRoot;

@NonNull
public final CustomEditText etUserEmail;

@NonNull
public final RoundedImageView ivFollowing;

@NonNull
public final ScrollView scrollViewRoot;

@NonNull
public final TextView tvText;

public DialogNewReaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
    @NonNull Button btnSubmit, @NonNull ConstraintLayout constraintLayout,
    @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout12,
    @NonNull ConstraintLayout constraintLayoutRoot, @NonNull CustomEditText etUserEmail,
    @NonNull RoundedImageView ivFollowing, @NonNull ScrollView scrollViewRoot,
    @NonNull TextView tvText) {
  // No validation happens here; only bind guarantees that every reference is non-null.
  this.rootView = rootView;
  this.btnCancel = btnCancel;
  this.btnSubmit = btnSubmit;
  this.constraintLayout = constraintLayout;
  this.constraintLayout1 = constraintLayout1;
  this.constraintLayout12 = constraintLayout12;
  this.constraintLayoutRoot = constraintLayoutRoot;
  this.etUserEmail = etUserEmail;
  this.ivFollowing = ivFollowing;
  this.scrollViewRoot = scrollViewRoot;
  this.tvText = tvText;
}

@NonNull
public View getRoot() {
  return getRootLayout();
}

@NonNull
public ConstraintLayout getRootLayout() {
  return rootView;
}

@NonNull
public static DialogNewReaderBinding inflate(@NonNull LayoutInflater inflater) {
  // Without a parent, the root keeps no parent-derived layout parameters and is not attached.
  return inflate(inflater, null, false);
}

@NonNull
public static DialogNewReaderBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // A non-null parent here only supplies layout parameters, because the false argument stops the
  // inflater from attaching the view.
  View root = inflater.inflate(R.layout.dialog_new_reader, parent, false);
  // If this is true, parent must not be null, since addView is called on it without a check.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogNewReaderBinding bind(@NonNull View rootView) {
  // Reports the first required view that is missing.
  int id;
  String idName;
  // id and idName are overwritten before each lookup, so a break always leaves them naming the
  // view that just failed.
  missingId: {
    id = R.id.btnCancel;
    idName = "btnCancel";
    Button btnCancel = rootView.findViewById(id);
    if (btnCancel == null) {
      break missingId;
    }

    id = R.id.btnSubmit;
    idName = "btnSubmit";
    Button btnSubmit = rootView.findViewById(id);
    if (btnSubmit == null) {
      break missingId;
    }

    id = R.id.constraintLayout;
    idName = "constraintLayout";
    ConstraintLayout constraintLayout = rootView.findViewById(id);
    if (constraintLayout == null) {
      break missingId;
    }

    id = R.id.constraintLayout1;
    idName = "constraintLayout1";
    ConstraintLayout constraintLayout1 = rootView.findViewById(id);
    if (constraintLayout1 == null) {
      break missingId;
    }

    id = R.id.constraintLayout12;
    idName = "constraintLayout12";
    ConstraintLayout constraintLayout12 = rootView.findViewById(id);
    if (constraintLayout12 == null) {
      break missingId;
    }

    id = R.id.constraintLayoutRoot;
    idName = "constraintLayoutRoot";
    ConstraintLayout constraintLayoutRoot = rootView.findViewById(id);
    if (constraintLayoutRoot == null) {
      break missingId;
    }

    // findViewById is generic, so this assignment adds an implicit cast; a view with this ID of
    // another class throws ClassCastException instead of leading to the break.
    id = R.id.etUserEmail;
    idName = "etUserEmail";
    CustomEditText etUserEmail = rootView.findViewById(id);
    if (etUserEmail == null) {
      break missingId;
    }

    id = R.id.ivFollowing;
    idName = "ivFollowing";
    RoundedImageView ivFollowing = rootView.findViewById(id);
    if (ivFollowing == null) {
      break missingId;
    }

    id = R.id.scrollViewRoot;
    idName = "scrollViewRoot";
    ScrollView scrollViewRoot = rootView.findViewById(id);
    if (scrollViewRoot == null) {
      break missingId;
    }

    id = R.id.tvText;
    idName = "tvText";
    TextView tvText = rootView.findViewById(id);
    if (tvText == null) {
      break missingId;
    }

    // The root must itself be a ConstraintLayout, because the cast is unchecked.
    return new DialogNewReaderBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
        constraintLayout, constraintLayout1, constraintLayout12, constraintLayoutRoot, etUserEmail,
        ivFollowing, scrollViewRoot, tvText);
  }
  // For example, if btnCancel and btnSubmit are found but constraintLayout is not, the message
  // ends with "constraintLayout", and the seven later IDs are not looked up.
  throw new NullPointerException("Missing required view with ID: ".concat(idName));
}
}
