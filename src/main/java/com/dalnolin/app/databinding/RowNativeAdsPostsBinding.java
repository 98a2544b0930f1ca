/*
 * Wraps the row_native_ads_posts layout in a typed object. inflate creates the views and hands the
 * root to bind. bind fetches the TemplateView nativeAdsTemplateViewPosts and stores it with the
 * ConstraintLayout root, throwing NullPointerException with the ID name if it is absent.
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

public final class RowNativeAdsPostsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TemplateView nativeAdsTemplateViewPosts;

  public RowNativeAdsPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateView nativeAdsTemplateViewPosts) {
    this.rootView = rootView;
    this.nativeAdsTemplateViewPosts = nativeAdsTemplateViewPosts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNativeAdsPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNativeAdsPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next lines, so the parent here only shapes layout params. A
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.row_native_ads_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNativeAdsPostsBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips to the throw after the block; a successful lookup returns
    // before reaching it.
    missingId: {
      id = R.id.nativeAdsTemplateViewPosts;
      TemplateView nativeAdsTemplateViewPosts = rootView.findViewById(id);
      if (nativeAdsTemplateViewPosts == null) {
        break missingId;
      }

      // ClassCastException follows if the root view is not a ConstraintLayout.
      return new RowNativeAdsPostsBinding((ConstraintLayout) rootView, nativeAdsTemplateViewPosts);
    }
    String missingId = "nativeAdsTemplateViewPosts";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
