/*
 * Builds the view tree for R.layout.content_product_detail and holds typed, final references to
 * thirteen views found inside it, plus the root. Both inflate methods create the tree and hand it
 * to bind. bind looks up each required id in a fixed order and either builds the binding or
 * throws, naming the first view it could not find. Callers read views through the public fields
 * and put getRoot on screen; the class keeps no static state, so every binding is independent.
 */
package com.dalnolin.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import bg.devlabs.fullscreenvideoview.FullscreenVideoView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.dalnolin.app.R;

@SuppressLint ("NonConstantResourceId") 
public final class ContentProductDetailBinding implements ViewBinding {
  // Top view of the layout. bind casts the view it receives to ConstraintLayout only at the final
  // step, after all lookups pass, so a root of any other type fails there with ClassCastException.
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenLink;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  @NonNull
  public final ConstraintLayout contentProductDetail;

  @NonNull
  public final FullscreenVideoView fullscreenVideoView;

  @NonNull
  public final TemplateView nativeAdsTemplateView;

  @NonNull
  public final ProgressBar pbLoadingVideo;

  @NonNull
  public final RecyclerView recyclerProductImages;

  @NonNull
  public final ScrollView scrollViewRoot;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductSubTitle;

  @NonNull
  public final TextView tvProductTitle;

  // Stores each reference as given, with no null checks; the @NonNull marks only state the
  // contract. Calling this directly skips the lookups and the missing-view error that bind
  // provides.
  public ContentProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOpenLink,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayoutRoot, @NonNull ConstraintLayout contentProductDetail,
      @NonNull FullscreenVideoView fullscreenVideoView, @NonNull TemplateView nativeAdsTemplateView,
      @NonNull ProgressBar pbLoadingVideo, @NonNull RecyclerView recyclerProductImages,
      @NonNull ScrollView scrollViewRoot, @NonNull TextView tvProductDescription,
      @NonNull TextView tvProductSubTitle, @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.btnOpenLink = btnOpenLink;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.contentProductDetail = contentProductDetail;
    this.fullscreenVideoView = fullscreenVideoView;
    this.nativeAdsTemplateView = nativeAdsTemplateView;
    this.pbLoadingVideo = pbLoadingVideo;
    this.recyclerProductImages = recyclerProductImages;
    this.scrollViewRoot = scrollViewRoot;
    this.tvProductDescription = tvProductDescription;
    this.tvProductSubTitle = tvProductSubTitle;
    this.tvProductTitle = tvProductTitle;
  }

  // Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
  // methods without a cast.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Passes a null parent, so LayoutInflater has no container to resolve the root's layout_
  // attributes against, and the view stays detached until the caller adds getRoot somewhere.
  @NonNull
  public static ContentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so LayoutInflater returns the new root rather than parent;
    // parent, if given, still supplies the layout parameters. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.content_product_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // findViewById searches rootView and all its descendants and assigns the result to the declared
  // type. A view found under an id but of another class therefore throws ClassCastException
  // instead of being reported as missing.
  @NonNull
  public static ContentProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // Labeled block: each failed lookup breaks out of it, skipping the return, so control falls to
    // the throw with missingId still holding the name set just before.
    missingId: {
      missingId = "btnOpenLink";
      Button btnOpenLink = rootView.findViewById(R.id.btnOpenLink);
      if (btnOpenLink == null) {
        break missingId;
      }

      missingId = "constraintLayout1";
      ConstraintLayout constraintLayout1 = rootView.findViewById(R.id.constraintLayout1);
      if (constraintLayout1 == null) {
        break missingId;
      }

      missingId = "constraintLayout2";
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      missingId = "constraintLayoutRoot";
      ConstraintLayout constraintLayoutRoot = rootView.findViewById(R.id.constraintLayoutRoot);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      // The reported name is the field name, not the resource name: if R.id.content_product_detail
      // is absent, the message ends in contentProductDetail.
      missingId = "contentProductDetail";
      ConstraintLayout contentProductDetail = rootView.findViewById(R.id.content_product_detail);
      if (contentProductDetail == null) {
        break missingId;
      }

      missingId = "fullscreenVideoView";
      FullscreenVideoView fullscreenVideoView = rootView.findViewById(R.id.fullscreenVideoView);
      if (fullscreenVideoView == null) {
        break missingId;
      }

      missingId = "nativeAdsTemplateView";
      TemplateView nativeAdsTemplateView = rootView.findViewById(R.id.nativeAdsTemplateView);
      if (nativeAdsTemplateView == null) {
        break missingId;
      }

      missingId = "pbLoadingVideo";
      ProgressBar pbLoadingVideo = rootView.findViewById(R.id.pbLoadingVideo);
      if (pbLoadingVideo == null) {
        break missingId;
      }

      missingId = "recyclerProductImages";
      RecyclerView recyclerProductImages = rootView.findViewById(R.id.recyclerProductImages);
      if (recyclerProductImages == null) {
        break missingId;
      }

      missingId = "scrollViewRoot";
      ScrollView scrollViewRoot = rootView.findViewById(R.id.scrollViewRoot);
      if (scrollViewRoot == null) {
        break missingId;
      }

      missingId = "tvProductDescription";
      TextView tvProductDescription = rootView.findViewById(R.id.tvProductDescription);
      if (tvProductDescription == null) {
        break missingId;
      }

      missingId = "tvProductSubTitle";
      TextView tvProductSubTitle = rootView.findViewById(R.id.tvProductSubTitle);
      if (tvProductSubTitle == null) {
        break missingId;
      }

      missingId = "tvProductTitle";
      TextView tvProductTitle = rootView.findViewById(R.id.tvProductTitle);
      if (tvProductTitle == null) {
        break missingId;
      }

      return new ContentProductDetailBinding((ConstraintLayout) rootView, btnOpenLink,
          constraintLayout1, constraintLayout2, constraintLayoutRoot, contentProductDetail,
          fullscreenVideoView, nativeAdsTemplateView, pbLoadingVideo, recyclerProductImages,
          scrollViewRoot, tvProductDescription, tvProductSubTitle, tvProductTitle);
    }
    // Reached only through a break. Example: if every view up to pbLoadingVideo is found but
    // recyclerProductImages is not, the message is "Missing required view with ID:
    // recyclerProductImages", and the ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
