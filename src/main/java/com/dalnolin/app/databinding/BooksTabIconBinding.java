/*
 * Wraps the books_tab_icon layout, giving typed access to its root plus four looked-up views: two
 * ConstraintLayouts, an ImageView and a TextView. inflate builds the layout and calls bind, which
 * checks that each view exists before constructing the immutable binding.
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

/**
 * A view binding class for the layout named {@code books_tab_icon.xml}.
 *
 * <p>It contains references to views provided within the layout file, and a {@link #getRoot}
 * method returning a reference to the root view of the layout.
 */
public final class BooksTabIconBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout booksTabIcon;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  public BooksTabIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout booksTabIcon, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView tabIcon, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.booksTabIcon = booksTabIcon;
    this.constraintLayout = constraintLayout;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooksTabIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; placing getRoot into a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooksTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value the layout's own root, which bind
    // needs; a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.books_tab_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksTabIconBinding bind(@NonNull View rootView) {
    String missingId;
    // Four lookups in field order; a null result records the field name and breaks to the throw,
    // so the binding is constructed only when all four exist.
    missingId: {
      ConstraintLayout booksTabIcon = rootView.findViewById(R.id.books_tab_icon);
      if (booksTabIcon == null) {
        missingId = "booksTabIcon";
        break missingId;
      }

      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        missingId = "constraintLayout";
        break missingId;
      }

      ImageView tabIcon = rootView.findViewById(R.id.tabIcon);
      if (tabIcon == null) {
        missingId = "tabIcon";
        break missingId;
      }

      TextView tabTitle = rootView.findViewById(R.id.tabTitle);
      if (tabTitle == null) {
        missingId = "tabTitle";
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookups, so a root of another class
      // surfaces as ClassCastException once every view has been found.
      return new BooksTabIconBinding((ConstraintLayout) rootView, booksTabIcon, constraintLayout,
          tabIcon, tabTitle);
    }
    // With tabIcon and tabTitle both absent, the message names tabIcon, the earlier of the two in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
