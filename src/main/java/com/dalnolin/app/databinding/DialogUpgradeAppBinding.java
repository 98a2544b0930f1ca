/*
 * Holds typed references to the views of the dialog_upgrade_app layout, so callers reach its two
 * buttons, the message text and the nested layouts without doing their own lookups. Either inflate
 * overload builds the view tree, adds it to a parent if asked, and passes the root to bind. bind
 * finds every required view by ID and stops at the first one that is absent. Every field is final
 * and set once by the constructor, and getRoot returns the same view that bind received.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnolin.app.R;

public final class DialogUpgradeAppBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout dialogUpgradeApp;

  @NonNull
  public final TextView tvMessage;

  /**
   * Stores each reference exactly as given, with no lookup or check of its own; bind is the path
   * that guarantees every view was actually found.
   */
  public DialogUpgradeAppBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnUpdate, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout12,
      @NonNull ConstraintLayout dialogUpgradeApp, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout12 = constraintLayout12;
    this.dialogUpgradeApp = dialogUpgradeApp;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters from, so the
    // root's layout_ attributes from the XML are not turned into parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, and adding the view afterwards, still lets parent supply
    // layout parameters. It also makes inflate return the inflated root rather than the parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_upgrade_app, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeAppBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "btnCancel";
      Button btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnUpdate";
      Button btnUpdate = rootView.findViewById(R.id.btnUpdate);
      if (btnUpdate == null) {
        break missingId;
      }

      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "constraintLayout1";
      ConstraintLayout constraintLayout1 = rootView.findViewById(R.id.constraintLayout1);
      if (constraintLayout1 == null) {
        break missingId;
      }

      missingId = "constraintLayout12";
      ConstraintLayout constraintLayout12 = rootView.findViewById(R.id.constraintLayout12);
      if (constraintLayout12 == null) {
        break missingId;
      }

      missingId = "dialogUpgradeApp";
      // The ID resource is named dialog_upgrade_app, but a failure reports the camel-case name
      // dialogUpgradeApp, so search for both spellings when tracing an error.
      ConstraintLayout dialogUpgradeApp = rootView.findViewById(R.id.dialog_upgrade_app);
      if (dialogUpgradeApp == null) {
        break missingId;
      }

      missingId = "tvMessage";
      TextView tvMessage = rootView.findViewById(R.id.tvMessage);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here even when all seven lookups succeeded.
      return new DialogUpgradeAppBinding((ConstraintLayout) rootView, btnCancel, btnUpdate,
          constraintLayout, constraintLayout1, constraintLayout12, dialogUpgradeApp, tvMessage);
    }
    // Reached only through a break, so missingId names the first view not found. For example, if
    // btnCancel exists but btnUpdate does not, the message ends in btnUpdate and the five later
    // lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
