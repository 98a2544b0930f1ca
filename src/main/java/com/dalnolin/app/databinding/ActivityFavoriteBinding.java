/*
 * Wraps the inflated favorites layout and holds three views from it: a delete-all icon, a toolbar
 * and a delete-all label. Inflation always ends in bind, which finds each view by id in a fixed
 * order. It either returns a binding with every view non-null or throws naming the first view it
 * could not find.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalnolin.app.R;

public final class ActivityFavoriteBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView icDeleteAll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDeleteAll;

  public ActivityFavoriteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView icDeleteAll, @NonNull Toolbar toolbar, @NonNull TextView tvDeleteAll) {
    this.rootView = rootView;
    this.icDeleteAll = icDeleteAll;
    this.toolbar = toolbar;
    this.tvDeleteAll = tvDeleteAll;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent give layout params without adding the view;
    // attaching is done below on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reset before each lookup, so the first absent view sets the message; if
    // icDeleteAll and toolbar are both missing, only "icDeleteAll" is reported.
    missingId: {
      missingId = "icDeleteAll";
      ImageView icDeleteAll = rootView.findViewById(R.id.icDeleteAll);
      if (icDeleteAll == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvDeleteAll";
      TextView tvDeleteAll = rootView.findViewById(R.id.tvDeleteAll);
      if (tvDeleteAll == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a CoordinatorLayout or the
      // cast throws.
      return new ActivityFavoriteBinding((CoordinatorLayout) rootView, icDeleteAll, toolbar,
          tvDeleteAll);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
