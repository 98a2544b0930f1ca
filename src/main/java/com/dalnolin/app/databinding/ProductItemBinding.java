/*
 * Wraps the product_item layout, holding typed references to its twelve child views and its root
 * for the code that fills in a product entry. A caller gets an instance from inflate, which builds
 * the layout and delegates to bind, or calls bind directly on an existing view. bind resolves
 * every child by ID in a fixed order and either returns a fully populated object or throws on the
 * first ID it cannot find. After construction no field is reassigned, so holding the binding is
 * equivalent to holding each of its views.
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

public final class ProductItemBinding {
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
   * Both image fields are of the rounded image view type from the makeramen library, so the layout
   * must declare that type under these IDs or the typed assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView icViews;

  @NonNull
  public final RoundedImageView ivProductPrimaryImage;

  @NonNull
  public final ConstraintLayout productItem;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvNbrViews;

  @NonNull
  public final TextView tvProductSubTitle;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvPublishDate;

  /**
   * Stores the thirteen views exactly as given, without checking them; going through bind is what
   * guarantees each one was actually found.
   */
  public ProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout2,
      @NonNull RoundedImageView icViews, @NonNull RoundedImageView ivProductPrimaryImage,
      @NonNull ConstraintLayout productItem, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView tvNbrViews, @NonNull TextView tvProductSubTitle,
      @NonNull TextView tvProductTitle, @NonNull TextView tvPublishDate) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout2 = constraintLayout2;
    this.icViews = icViews;
    this.ivProductPrimaryImage = ivProductPrimaryImage;
    this.productItem = productItem;
    this.progressBarLoading = progressBarLoading;
    this.tvNbrViews = tvNbrViews;
    this.tvProductSubTitle = tvProductSubTitle;
    this.tvProductTitle = tvProductTitle;
    this.tvPublishDate = tvPublishDate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_* attributes, and the view is
    // returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the parent only supplies layout
    // params here; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Twelve lookups run in field order, each writing its own name into missingId first; any null
    // breaks out of the block to the throw, so no partial binding is ever returned.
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

      missingId = "ivProductPrimaryImage";
      RoundedImageView ivProductPrimaryImage = rootView.findViewById(R.id.ivProductPrimaryImage);
      if (ivProductPrimaryImage == null) {
        break missingId;
      }

      missingId = "productItem";
      // The field productItem maps to the resource ID product_item; findViewById also matches the
      // view it is called on, so if the root carries this ID the field and rootView are the same
      // object.
      ConstraintLayout productItem = rootView.findViewById(R.id.product_item);
      if (productItem == null) {
        break missingId;
      }

      missingId = "progressBarLoading";
      ProgressBar progressBarLoading = rootView.findViewById(R.id.progressBarLoading);
      if (progressBarLoading == null) {
        break missingId;
      }

      missingId = "tvNbrViews";
      TextView tvNbrViews = rootView.findViewById(R.id.tvNbrViews);
      if (tvNbrViews == null) {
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

      missingId = "tvPublishDate";
      TextView tvPublishDate = rootView.findViewById(R.id.tvPublishDate);
      if (tvPublishDate == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ProductItemBinding((ConstraintLayout) rootView, constraintLayout1, constraintLayout11,
          constraintLayout12, constraintLayout2, icViews, ivProductPrimaryImage, productItem,
          progressBarLoading, tvNbrViews, tvProductSubTitle, tvProductTitle, tvPublishDate);
    }
    // Reached only through a break, so missingId holds the name set just before the failed lookup;
    // for example, if every view up to tvNbrViews was found and tvNbrViews was not, the message
    // ends with "tvNbrViews".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
