/*
 * Gives final references to the views of the post detail layout: text fields, a link button, an
 * image RecyclerView, a fullscreen video player, a loading bar and a native ad TemplateView. Both
 * inflate methods build the layout's view tree and then pass it to bind, and bind can also wrap a
 * tree inflated elsewhere. bind resolves thirteen children in a fixed order and passes them with
 * the root to the constructor. The first lookup that returns null aborts with a
 * NullPointerException naming that view, so no partly filled binding is ever returned.
 */
package com.dalnolin.app.databinding;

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

import bg.devlabs.fullscreenvideoview.FullscreenVideoView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.dalnolin.app.R;

public final class ContentPostDetailBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  public final ConstraintLayout rootView;

  public final Button btnOpenLink;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayoutRoot;

  /**
   * Found through R.id.content_post_detail; since findViewById checks the view it is called on
   * first, the root satisfies this lookup if it carries that ID.
   */
  public final ConstraintLayout contentPostDetail;

  /**
   * The video player type comes from the fullscreen video view library and is required; a layout
   * without it makes bind throw.
   */
  public final FullscreenVideoView fullscreenVideoView;

  public final TemplateView nativeAdsTemplateView;

  public final ProgressBar pbLoadingVideo;

  public final RecyclerView recyclerPostImages;

  public final ScrollView scrollViewRoot;

  public final TextView tvPostDescription;

  public final TextView tvPostSubTitle;

  public final TextView tvPostTitle;

  public ContentPostDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOpenLink,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayoutRoot, @NonNull ConstraintLayout contentPostDetail,
      @NonNull FullscreenVideoView fullscreenVideoView, @NonNull TemplateView nativeAdsTemplateView,
      @NonNull ProgressBar pbLoadingVideo, @NonNull RecyclerView recyclerPostImages,
      @NonNull ScrollView scrollViewRoot, @NonNull TextView tvPostDescription,
      @NonNull TextView tvPostSubTitle, @NonNull TextView tvPostTitle) {
    // Arguments are stored without null checks, so a binding built directly through the
    // constructor may hold nulls that bind would have rejected.
    this.rootView = rootView;
    this.btnOpenLink = btnOpenLink;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.contentPostDetail = contentPostDetail;
    this.fullscreenVideoView = fullscreenVideoView;
    this.nativeAdsTemplateView = nativeAdsTemplateView;
    this.pbLoadingVideo = pbLoadingVideo;
    this.recyclerPostImages = recyclerPostImages;
    this.scrollViewRoot = scrollViewRoot;
    this.tvPostDescription = tvPostDescription;
    this.tvPostSubTitle = tvPostSubTitle;
    this.tvPostTitle = tvPostTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent gives the root no parent layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs, while parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.content_post_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name so a missing view can be reported by name.
    int id;
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw, skipping the remaining
    // lookups and the constructor call.
    missingId: {
      id = R.id.btnOpenLink;
      missingId = "btnOpenLink";
      Button btnOpenLink = rootView.findViewById(id);
      if (btnOpenLink == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      missingId = "constraintLayout1";
      ConstraintLayout constraintLayout1 = rootView.findViewById(id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      missingId = "constraintLayout2";
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRoot;
      missingId = "constraintLayoutRoot";
      ConstraintLayout constraintLayoutRoot = rootView.findViewById(id);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      id = R.id.content_post_detail;
      // The failure name is the field name contentPostDetail, not the resource name
      // content_post_detail.
      missingId = "contentPostDetail";
      ConstraintLayout contentPostDetail = rootView.findViewById(id);
      if (contentPostDetail == null) {
        break missingId;
      }

      id = R.id.fullscreenVideoView;
      missingId = "fullscreenVideoView";
      FullscreenVideoView fullscreenVideoView = rootView.findViewById(id);
      if (fullscreenVideoView == null) {
        break missingId;
      }

      id = R.id.nativeAdsTemplateView;
      missingId = "nativeAdsTemplateView";
      TemplateView nativeAdsTemplateView = rootView.findViewById(id);
      if (nativeAdsTemplateView == null) {
        break missingId;
      }

      id = R.id.pbLoadingVideo;
      missingId = "pbLoadingVideo";
      ProgressBar pbLoadingVideo = rootView.findViewById(id);
      if (pbLoadingVideo == null) {
        break missingId;
      }

      id = R.id.recyclerPostImages;
      missingId = "recyclerPostImages";
      RecyclerView recyclerPostImages = rootView.findViewById(id);
      if (recyclerPostImages == null) {
        break missingId;
      }

      id = R.id.scrollViewRoot;
      missingId = "scrollViewRoot";
      ScrollView scrollViewRoot = rootView.findViewById(id);
      if (scrollViewRoot == null) {
        break missingId;
      }

      id = R.id.tvPostDescription;
      missingId = "tvPostDescription";
      TextView tvPostDescription = rootView.findViewById(id);
      if (tvPostDescription == null) {
        break missingId;
      }

      id = R.id.tvPostSubTitle;
      missingId = "tvPostSubTitle";
      TextView tvPostSubTitle = rootView.findViewById(id);
      if (tvPostSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      missingId = "tvPostTitle";
      TextView tvPostTitle = rootView.findViewById(id);
      if (tvPostTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; casting rootView throws ClassCastException
      // unless the layout root is a ConstraintLayout.
      return new ContentPostDetailBinding((ConstraintLayout) rootView, btnOpenLink,
          constraintLayout1, constraintLayout2, constraintLayoutRoot, contentPostDetail,
          fullscreenVideoView, nativeAdsTemplateView, pbLoadingVideo, recyclerPostImages,
          scrollViewRoot, tvPostDescription, tvPostSubTitle, tvPostTitle);
    }
    // Only the first absent view is named: if fullscreenVideoView and tvPostTitle are both
    // missing, the message ends in fullscreenVideoView, because it is looked up earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
