/*
 * Exposes the views of the content_book_detail layout as fourteen typed fields plus the root,
 * including a ScrollView, a RoundedImageView and a TemplateView from the nativetemplates package.
 * The inflate overloads turn the layout into views and pass the root to bind. bind searches the
 * tree for each required ID in field order and calls the constructor only when all fourteen are
 * present. Otherwise it throws NullPointerException naming the first missing field, so no partly
 * filled binding is returned.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;

/**
 * A view binding class for the layout named {@code content_book_detail.xml}.
 *
 * <p>It contains references to views provided within the layout file, and a {@link #getRoot}
 * method returning a reference to the root view of the layout.
 */
public final class ContentBookDetailBinding {
  /**
   * Same instance as the view given to bind, after a cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  @NonNull
  public final ConstraintLayout contentBookDetail;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final RoundedImageView ivBookImage;

  /**
   * Held as a TemplateView; bind requires a view with this ID of that class, so a layout without
   * it makes every bind call throw.
   */
  @NonNull
  public final TemplateView nativeAdsTemplateView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final ScrollView scrollViewRoot;

  @NonNull
  public final TextView tvBookDescription;

  @NonNull
  public final TextView tvBookMeta;

  @NonNull
  public final TextView tvBookTitle;

  /**
   * Parameters follow field order and bind passes them positionally, so adding or reordering a
   * field means updating the constructor call in bind in step.
   */
  public ContentBookDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRead,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayoutRoot,
      @NonNull ConstraintLayout contentBookDetail, @NonNull ImageView icShare,
      @NonNull RoundedImageView ivBookImage, @NonNull TemplateView nativeAdsTemplateView,
      @NonNull ProgressBar progressBarLoading, @NonNull ScrollView scrollViewRoot,
      @NonNull TextView tvBookDescription, @NonNull TextView tvBookMeta,
      @NonNull TextView tvBookTitle) {
    this.rootView = rootView;
    this.btnRead = btnRead;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.contentBookDetail = contentBookDetail;
    this.icShare = icShare;
    this.ivBookImage = ivBookImage;
    this.nativeAdsTemplateView = nativeAdsTemplateView;
    this.progressBarLoading = progressBarLoading;
    this.scrollViewRoot = scrollViewRoot;
    this.tvBookDescription = tvBookDescription;
    this.tvBookMeta = tvBookMeta;
    this.tvBookTitle = tvBookTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false so it returns the layout's own root
    // for bind; the optional addView below needs parent to be non-null, or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.content_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBookDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block used as a shared failure exit: each null lookup records its field name and
    // breaks straight to the throw, skipping every later lookup and the constructor.
    missingId: {
      Button btnRead = rootView.findViewById(R.id.btnRead);
      if (btnRead == null) {
        missingId = "btnRead";
        break missingId;
      }

      ConstraintLayout constraintLayout1 = rootView.findViewById(R.id.constraintLayout1);
      if (constraintLayout1 == null) {
        missingId = "constraintLayout1";
        break missingId;
      }

      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        missingId = "constraintLayout2";
        break missingId;
      }

      ConstraintLayout constraintLayout3 = rootView.findViewById(R.id.constraintLayout3);
      if (constraintLayout3 == null) {
        missingId = "constraintLayout3";
        break missingId;
      }

      ConstraintLayout constraintLayoutRoot = rootView.findViewById(R.id.constraintLayoutRoot);
      if (constraintLayoutRoot == null) {
        missingId = "constraintLayoutRoot";
        break missingId;
      }

      // This lookup is the sixth in order, so if both it and btnRead are absent, only btnRead is
      // reported.
      ConstraintLayout contentBookDetail = rootView.findViewById(R.id.content_book_detail);
      if (contentBookDetail == null) {
        missingId = "contentBookDetail";
        break missingId;
      }

      ImageView icShare = rootView.findViewById(R.id.icShare);
      if (icShare == null) {
        missingId = "icShare";
        break missingId;
      }

      RoundedImageView ivBookImage = rootView.findViewById(R.id.ivBookImage);
      if (ivBookImage == null) {
        missingId = "ivBookImage";
        break missingId;
      }

      // Typed lookup: if the view found under this ID is not a TemplateView, the assignment throws
      // ClassCastException, not the missing-view exception.
      TemplateView nativeAdsTemplateView = rootView.findViewById(R.id.nativeAdsTemplateView);
      if (nativeAdsTemplateView == null) {
        missingId = "nativeAdsTemplateView";
        break missingId;
      }

      ProgressBar progressBarLoading = rootView.findViewById(R.id.progressBarLoading);
      if (progressBarLoading == null) {
        missingId = "progressBarLoading";
        break missingId;
      }

      ScrollView scrollViewRoot = rootView.findViewById(R.id.scrollViewRoot);
      if (scrollViewRoot == null) {
        missingId = "scrollViewRoot";
        break missingId;
      }

      TextView tvBookDescription = rootView.findViewById(R.id.tvBookDescription);
      if (tvBookDescription == null) {
        missingId = "tvBookDescription";
        break missingId;
      }

      TextView tvBookMeta = rootView.findViewById(R.id.tvBookMeta);
      if (tvBookMeta == null) {
        missingId = "tvBookMeta";
        break missingId;
      }

      TextView tvBookTitle = rootView.findViewById(R.id.tvBookTitle);
      if (tvBookTitle == null) {
        missingId = "tvBookTitle";
        break missingId;
      }

      // Only reached when all fourteen lookups succeeded; the cast of the root to ConstraintLayout
      // is the last check before the object is built.
      return new ContentBookDetailBinding((ConstraintLayout) rootView, btnRead, constraintLayout1,
          constraintLayout2, constraintLayout3, constraintLayoutRoot, contentBookDetail, icShare,
          ivBookImage, nativeAdsTemplateView, progressBarLoading, scrollViewRoot,
          tvBookDescription, tvBookMeta, tvBookTitle);
    }
    // The message is the fixed prefix plus the field name, e.g. "Missing required view with ID:
    // tvBookTitle" when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
