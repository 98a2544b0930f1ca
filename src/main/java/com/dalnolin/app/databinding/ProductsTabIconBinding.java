/*
 * Gives direct access to the views of the products_tab_icon layout: two containers, an icon and a
 * title. inflate builds the layout and passes the root to bind, and bind can also be used on a
 * view inflated elsewhere. bind finds each child by ID in order and throws a NullPointerException
 * naming the first one it cannot find. The references are final, and getRoot returns the view to
 * place in the tab.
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

public final class ProductsTabIconBinding {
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

  public ProductsTabIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout productsTabIcon,
      @NonNull ImageView tabIcon, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.productsTabIcon = productsTabIcon;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsTabIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is done by the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.products_tab_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsTabIconBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before every lookup, so a break leaves it holding the name of the
    // lookup that returned null, and later lookups are skipped.
    missingId: {
      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "productsTabIcon";
      ConstraintLayout productsTabIcon = rootView.findViewById(R.id.products_tab_icon);
      if (productsTabIcon == null) {
        break missingId;
      }

      missingId = "tabIcon";
      ImageView tabIcon = rootView.findViewById(R.id.tabIcon);
      if (tabIcon == null) {
        break missingId;
      }

      missingId = "tabTitle";
      TextView tabTitle = rootView.findViewById(R.id.tabTitle);
      if (tabTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown here.
      return new ProductsTabIconBinding((ConstraintLayout) rootView, constraintLayout,
          productsTabIcon, tabIcon, tabTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
