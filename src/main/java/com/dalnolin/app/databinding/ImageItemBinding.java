/*
 * Binds the image_item layout to typed fields: a rounded image, a loading progress bar, and two
 * ConstraintLayouts. inflate creates the tree and passes the root to bind. bind resolves the four
 * child views in order and fails with the name of the first one absent.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;

public final class ImageItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout imageItem;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * Stores the five references unchanged; only bind verifies that they were found.
   */
  public ImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout imageItem,
      @NonNull RoundedImageView ivImage, @NonNull ProgressBar progressBarLoading) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageItem = imageItem;
    this.ivImage = ivImage;
    this.progressBarLoading = progressBarLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always the item root and never the
    // parent. Attachment, when requested, happens manually on the next lines.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "imageItem";
      // Looks up resource ID image_item, but a failure reports it as imageItem.
      ConstraintLayout imageItem = rootView.findViewById(R.id.image_item);
      if (imageItem == null) {
        break missingId;
      }

      missingId = "ivImage";
      // The assignment casts to the rounded-image library's class, so a different view type at
      // ivImage throws ClassCastException instead of a missing-view error.
      RoundedImageView ivImage = rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "progressBarLoading";
      ProgressBar progressBarLoading = rootView.findViewById(R.id.progressBarLoading);
      if (progressBarLoading == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ImageItemBinding((ConstraintLayout) rootView, constraintLayout, imageItem, ivImage,
          progressBarLoading);
    }
    // missingId holds the first failed lookup; for example, a layout without progressBarLoading
    // yields "Missing required view with ID: progressBarLoading".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
