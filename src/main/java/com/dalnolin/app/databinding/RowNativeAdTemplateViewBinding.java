/*
 * Wraps the row_native_ad_template_view layout in a typed object. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds the TemplateView nativeAdsTemplateViewImages and
 * returns a binding that holds it together with the ConstraintLayout root. If the view is absent,
 * bind throws NullPointerException naming the missing ID.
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

public final class RowNativeAdTemplateViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TemplateView nativeAdsTemplateViewImages;

  public RowNativeAdTemplateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateView nativeAdsTemplateViewImages) {
    this.rootView = rootView;
    this.nativeAdsTemplateViewImages = nativeAdsTemplateViewImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNativeAdTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNativeAdTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params to the inflater. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_native_ad_template_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNativeAdTemplateViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block to the throw; success returns from inside
    // it, so the throw runs only for a missing view.
    missingId: {
      id = R.id.nativeAdsTemplateViewImages;
      TemplateView nativeAdsTemplateViewImages = rootView.findViewById(id);
      if (nativeAdsTemplateViewImages == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RowNativeAdTemplateViewBinding((ConstraintLayout) rootView,
          nativeAdsTemplateViewImages);
    }
    String missingId = "nativeAdsTemplateViewImages";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
