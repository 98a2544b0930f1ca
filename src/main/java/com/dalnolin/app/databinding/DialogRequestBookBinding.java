/*
 * Holds references to the views of the book request dialog: a ConstraintLayout root plus eleven
 * children, among them cancel and send buttons, two CustomEditText fields for a book title and an
 * email, a rounded image, a scroll view and a text view. Both inflate overloads build the tree
 * from R.layout.dialog_request_book and give its root to bind. bind checks each ID in a fixed
 * order and either returns a holder with all twelve references set or throws, naming the first
 * missing view.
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

public final class DialogRequestBookBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final Button btnCancel;

@NonNull
public final Button btnSend;

@NonNull
public final ConstraintLayout constraintLayout;

@NonNull
public final ConstraintLayout constraintLayout1;

@NonNull
public final ConstraintLayout constraintLayout12;

@NonNull
public final ConstraintLayout constraintLayoutRoot;

@NonNull
public final CustomEditText etBookTitle;

@NonNull
public final CustomEditText etUserEmail;

@NonNull
public final RoundedImageView ivRequestBook;

@NonNull
public final ScrollView scrollViewRoot;

@NonNull
public final TextView tvText;

public DialogRequestBookBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
    @NonNull Button btnSend, @NonNull ConstraintLayout constraintLayout,
    @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout12,
    @NonNull ConstraintLayout constraintLayoutRoot, @NonNull CustomEditText etBookTitle,
    @NonNull CustomEditText etUserEmail, @NonNull RoundedImageView ivRequestBook,
    @NonNull ScrollView scrollViewRoot, @NonNull TextView tvText) {
  // Assignment only; non-null references are guaranteed only when the instance comes from bind.
  this.rootView = rootView;
  this.btnCancel = btnCancel;
  this.btnSend = btnSend;
  this.constraintLayout = constraintLayout;
  this.constraintLayout1 = constraintLayout1;
  this.constraintLayout12 = constraintLayout12;
  this.constraintLayoutRoot = constraintLayoutRoot;
  this.etBookTitle = etBookTitle;
  this.etUserEmail = etUserEmail;
  this.ivRequestBook = ivRequestBook;
  this.scrollViewRoot = scrollViewRoot;
  this.tvText = tvText;
}

@NonNull
public View getRoot() {
  // Same object as getRootLayout, exposed as a plain View.
  return getRootLayout();
}

@NonNull
public ConstraintLayout getRootLayout() {
  return rootView;
}

@NonNull
public static DialogRequestBookBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent and no attachment, so the root gets no parent-derived layout
  // parameters.
  return inflate(inflater, null, false);
}

@NonNull
public static DialogRequestBookBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is used only for layout parameters, because attaching is done by the following if,
  // not by the inflater.
  View root = inflater.inflate(R.layout.dialog_request_book, parent, false);
  // A true flag needs a non-null parent; addView is called on it without a check.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogRequestBookBinding bind(@NonNull View rootView) {
  // Reports the first required view that is missing.
  int id;
  String idName;
  // Each step sets id and idName first, so whichever lookup breaks out leaves its own name for the
  // error below.
  missingId: {
    id = R.id.btnCancel;
    idName = "btnCancel";
    Button btnCancel = rootView.findViewById(id);
    if (btnCancel == null) {
      break missingId;
    }

    id = R.id.btnSend;
    idName = "btnSend";
    Button btnSend = rootView.findViewById(id);
    if (btnSend == null) {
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

    // The two CustomEditText fields are looked up by separate IDs, title first, so a missing title
    // is reported even if the email field is missing too.
    id = R.id.etBookTitle;
    idName = "etBookTitle";
    CustomEditText etBookTitle = rootView.findViewById(id);
    if (etBookTitle == null) {
      break missingId;
    }

    // Because findViewById is generic, this assignment adds an implicit cast; a view with this ID
    // of another type throws ClassCastException rather than breaking out.
    id = R.id.etUserEmail;
    idName = "etUserEmail";
    CustomEditText etUserEmail = rootView.findViewById(id);
    if (etUserEmail == null) {
      break missingId;
    }

    id = R.id.ivRequestBook;
    idName = "ivRequestBook";
    RoundedImageView ivRequestBook = rootView.findViewById(id);
    if (ivRequestBook == null) {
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

    // Reached only when all eleven lookups succeed; the root is then cast to ConstraintLayout
    // without a check.
    return new DialogRequestBookBinding((ConstraintLayout) rootView, btnCancel, btnSend,
        constraintLayout, constraintLayout1, constraintLayout12, constraintLayoutRoot, etBookTitle,
        etUserEmail, ivRequestBook, scrollViewRoot, tvText);
  }
  // For example, if etBookTitle is found but etUserEmail is not, the message ends with
  // "etUserEmail" and ivRequestBook, scrollViewRoot and tvText are never looked up.
  throw new NullPointerException("Missing required view with ID: ".concat(idName));
}
}
