/*
 * Binds the courses tab icon layout: a ConstraintLayout root with four required children, two
 * layouts, an icon and a title. Inflation uses R.layout.courses_tab_icon, and bind then looks up
 * each child in order, so the first missing one aborts with a NullPointerException that names it.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnolin.app.R;

public final class CoursesTabIconBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout constraintLayout;

@NonNull
public final ConstraintLayout productsTabIcon;

@NonNull
public final ImageView tabIcon;

@NonNull
public final TextView tabTitle;

public CoursesTabIconBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout productsTabIcon,
    @NonNull ImageView tabIcon, @NonNull TextView tabTitle) {
  this.rootView = rootView;
  this.constraintLayout = constraintLayout;
  this.productsTabIcon = productsTabIcon;
  this.tabIcon = tabIcon;
  this.tabTitle = tabTitle;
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
public static CoursesTabIconBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static CoursesTabIconBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false keeps the inflater from attaching the view, and the parent is used only to build
  // layout parameters; the if below attaches the view itself.
  View root = inflater.inflate(R.layout.courses_tab_icon, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static CoursesTabIconBinding bind(@NonNull View rootView) {
  // Reports the first required view that is missing.
  int id;
  String idName;
  // Any break from this block skips the return and reaches the throw with idName naming the view
  // that was not found.
  missingId: {
    id = R.id.constraintLayout;
    idName = "constraintLayout";
    ConstraintLayout constraintLayout = rootView.findViewById(id);
    if (constraintLayout == null) {
      break missingId;
    }

    // The resource is products_tab_icon, while the message and the field use productsTabIcon.
    id = R.id.products_tab_icon;
    idName = "productsTabIcon";
    ConstraintLayout productsTabIcon = rootView.findViewById(id);
    if (productsTabIcon == null) {
      break missingId;
    }

    id = R.id.tabIcon;
    idName = "tabIcon";
    ImageView tabIcon = rootView.findViewById(id);
    if (tabIcon == null) {
      break missingId;
    }

    id = R.id.tabTitle;
    idName = "tabTitle";
    TextView tabTitle = rootView.findViewById(id);
    if (tabTitle == null) {
      break missingId;
    }

    // The root is cast to ConstraintLayout without a check, so binding any other root type throws
    // ClassCastException.
    return new CoursesTabIconBinding((ConstraintLayout) rootView, constraintLayout,
        productsTabIcon, tabIcon, tabTitle);
  }
  // For example, if tabIcon is missing, the message ends with "tabIcon" and tabTitle is never
  // looked up.
  throw new NullPointerException("Missing required view with ID: ".concat(idName));
}
}
