/*
 * Holds typed references to the views of the post_item layout: title, subtitle, publish date and
 * view-count text, a primary post image, a views icon, a loading progress bar, and five nested
 * ConstraintLayouts. inflate creates the view tree and hands its root to bind, which resolves
 * twelve views by ID in a fixed order. The first lookup that returns null ends the search, and its
 * name goes into a NullPointerException. The built object only stores references, so any state
 * such as text or visibility lives in the views themselves.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;

public final class PostItemBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * icViews uses the rounded-image library's class rather than ImageView, so the layout must
   * declare that class at this ID or bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView icViews;

  @NonNull
  public final RoundedImageView ivPostPrimaryImage;

  @NonNull
  public final ConstraintLayout postItem;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvNbrViews;

  @NonNull
  public final TextView tvPostSubTitle;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvPublishDate;

  /**
   * Keeps all thirteen references exactly as passed; building the object directly skips the
   * lookups that bind performs.
   */
  public PostItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout2,
      @NonNull RoundedImageView icViews, @NonNull RoundedImageView ivPostPrimaryImage,
      @NonNull ConstraintLayout postItem, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView tvNbrViews, @NonNull TextView tvPostSubTitle, @NonNull TextView tvPostTitle,
      @NonNull TextView tvPublishDate) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout2 = constraintLayout2;
    this.icViews = icViews;
    this.ivPostPrimaryImage = ivPostPrimaryImage;
    this.postItem = postItem;
    this.progressBarLoading = progressBarLoading;
    this.tvNbrViews = tvNbrViews;
    this.tvPostSubTitle = tvPostSubTitle;
    this.tvPostTitle = tvPostTitle;
    this.tvPublishDate = tvPublishDate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view on every call; an adapter would use it as the row's item view.
    return rootView;
  }

  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the post row root is what bind receives. A given parent still
    // shapes the layout parameters, which matters for rows sized to a list.
    View root = inflater.inflate(R.layout.post_item, parent, false);
    // Precondition: parent is non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "constraintLayout1";
      ConstraintLayout constraintLayout1 = rootView.findViewById(R.id.constraintLayout1);
      if (constraintLayout1 == null) {
        break missingId;
      }

      missingId = "constraintLayout11";
      ConstraintLayout constraintLayout11 = rootView.findViewById(R.id.constraintLayout11);
      if (constraintLayout11 == null) {
        break missingId;
      }

      missingId = "constraintLayout12";
      ConstraintLayout constraintLayout12 = rootView.findViewById(R.id.constraintLayout12);
      if (constraintLayout12 == null) {
        break missingId;
      }

      missingId = "constraintLayout2";
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      missingId = "icViews";
      RoundedImageView icViews = rootView.findViewById(R.id.icViews);
      if (icViews == null) {
        break missingId;
      }

      missingId = "ivPostPrimaryImage";
      RoundedImageView ivPostPrimaryImage = rootView.findViewById(R.id.ivPostPrimaryImage);
      if (ivPostPrimaryImage == null) {
        break missingId;
      }

      missingId = "postItem";
      // Uses resource ID post_item, while a failure reports postItem, so error text and XML
      // spelling differ.
      ConstraintLayout postItem = rootView.findViewById(R.id.post_item);
      if (postItem == null) {
        break missingId;
      }

      missingId = "progressBarLoading";
      // Same ID name as in other item layouts, but the lookup runs only inside this root's tree,
      // so views in other layouts do not collide.
      ProgressBar progressBarLoading = rootView.findViewById(R.id.progressBarLoading);
      if (progressBarLoading == null) {
        break missingId;
      }

      missingId = "tvNbrViews";
      TextView tvNbrViews = rootView.findViewById(R.id.tvNbrViews);
      if (tvNbrViews == null) {
        break missingId;
      }

      missingId = "tvPostSubTitle";
      TextView tvPostSubTitle = rootView.findViewById(R.id.tvPostSubTitle);
      if (tvPostSubTitle == null) {
        break missingId;
      }

      missingId = "tvPostTitle";
      TextView tvPostTitle = rootView.findViewById(R.id.tvPostTitle);
      if (tvPostTitle == null) {
        break missingId;
      }

      missingId = "tvPublishDate";
      TextView tvPublishDate = rootView.findViewById(R.id.tvPublishDate);
      if (tvPublishDate == null) {
        break missingId;
      }

      // All twelve locals are non-null here, since each lookup above leaves the block as soon as
      // it finds nothing.
      return new PostItemBinding((ConstraintLayout) rootView, constraintLayout1, constraintLayout11,
          constraintLayout12, constraintLayout2, icViews, ivPostPrimaryImage, postItem,
          progressBarLoading, tvNbrViews, tvPostSubTitle, tvPostTitle, tvPublishDate);
    }
    // Only a break reaches this line. For example, if tvPostSubTitle and tvPublishDate are both
    // missing, the message names tvPostSubTitle, because it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
