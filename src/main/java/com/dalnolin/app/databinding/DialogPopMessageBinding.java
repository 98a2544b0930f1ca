/*
 * Binds the pop-up message dialog layout: a ConstraintLayout root with three nested layouts, a
 * container and three text views, for the message, yes and no. Both inflate overloads inflate
 * R.layout.dialog_pop_message and pass the root to bind. bind resolves the seven children in order
 * and either returns a complete holder or throws, naming the first view it cannot find.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnolin.app.R;

public final class DialogPopMessageBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout constraintLayout;

@NonNull
public final ConstraintLayout constraintLayout1;

@NonNull
public final ConstraintLayout constraintLayout12;

@NonNull
public final ConstraintLayout dialogPopMessage;

@NonNull
public final TextView tvMessage;

@NonNull
public final TextView tvNo;

@NonNull
public final TextView tvYes;

public DialogPopMessageBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout1,
    @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout dialogPopMessage,
    @NonNull TextView tvMessage, @NonNull TextView tvNo, @NonNull TextView tvYes) {
  this.rootView = rootView;
  this.constraintLayout = constraintLayout;
  this.constraintLayout1 = constraintLayout1;
  this.constraintLayout12 = constraintLayout12;
  this.dialogPopMessage = dialogPopMessage;
  this.tvMessage = tvMessage;
  this.tvNo = tvNo;
  this.tvYes = tvYes;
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
public static DialogPopMessageBinding inflate(@NonNull LayoutInflater inflater) {
  // Produces a detached tree, with no parent to generate the root's layout parameters.
  return inflate(inflater, null, false);
}

@NonNull
public static DialogPopMessageBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only shapes the root's layout parameters; attaching happens in the if below, so the
  // value returned is the inflated root.
  View root = inflater.inflate(R.layout.dialog_pop_message, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogPopMessageBinding bind(@NonNull View rootView) {
  // Reports the first required view that is missing.
  int id;
  String idName;
  // A break from any check jumps to the throw after this block, with idName still naming the view
  // that failed.
  missingId: {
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

    // The resource is dialog_pop_message, but the message uses dialogPopMessage, the field's name.
    id = R.id.dialog_pop_message;
    idName = "dialogPopMessage";
    ConstraintLayout dialogPopMessage = rootView.findViewById(id);
    if (dialogPopMessage == null) {
      break missingId;
    }

    id = R.id.tvMessage;
    idName = "tvMessage";
    TextView tvMessage = rootView.findViewById(id);
    if (tvMessage == null) {
      break missingId;
    }

    id = R.id.tvNo;
    idName = "tvNo";
    TextView tvNo = rootView.findViewById(id);
    if (tvNo == null) {
      break missingId;
    }

    id = R.id.tvYes;
    idName = "tvYes";
    TextView tvYes = rootView.findViewById(id);
    if (tvYes == null) {
      break missingId;
    }

    // The cast to ConstraintLayout is unchecked, so a root of another type throws
    // ClassCastException here.
    return new DialogPopMessageBinding((ConstraintLayout) rootView, constraintLayout,
        constraintLayout1, constraintLayout12, dialogPopMessage, tvMessage, tvNo, tvYes);
  }
  // For example, if tvMessage is found but tvNo is not, the message ends with "tvNo" and tvYes is
  // never looked up.
  throw new NullPointerException("Missing required view with ID: ".concat(idName));
}
}
