/*
 * Wraps the row_native_ads_products layout in a typed object. Both inflate paths end in bind,
 * which finds the TemplateView nativeAdsTemplateViewProducts. It returns a binding holding that
 * view and the ConstraintLayout root, or throws NullPointerException naming the missing ID.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.dalnolin.app.R;

public final class RowNativeAdsProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TemplateView nativeAdsTemplateViewProducts;

  public RowNativeAdsProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateView nativeAdsTemplateViewProducts) {
    this.rootView = rootView;
    this.nativeAdsTemplateViewProducts = nativeAdsTemplateViewProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNativeAdsProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNativeAdsProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the inflater layout params here; when attachToParent is true it must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_native_ads_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNativeAdsProductsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block to the throw; success returns from inside, so
    // the throw is reached only for a missing view.
    missingId: {
      id = R.id.nativeAdsTemplateViewProducts;
      TemplateView nativeAdsTemplateViewProducts = rootView.findViewById(id);
      if (nativeAdsTemplateViewProducts == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new RowNativeAdsProductsBinding((ConstraintLayout) rootView,
          nativeAdsTemplateViewProducts);
    }
    String missingId = "nativeAdsTemplateViewProducts";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
