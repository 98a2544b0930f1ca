/*
 * Gives typed access to the views of the favorite_item layout: a read button, delete and reader
 * icons, a rounded book image, four text views, and six nested ConstraintLayouts including
 * viewBackground and viewForeground. inflate builds the tree from the layout resource and hands
 * its root to bind. bind resolves fourteen views by ID in a fixed order and throws on the first
 * one it cannot find. The resulting object only keeps references. It never alters the views, so
 * callers set text, images and listeners through the public final fields.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;

public final class FavoriteItemBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout favoriteItem;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView icReader;

  /**
   * Typed as the rounded-image library's view, so the layout must place that class at ivBookImage.
   * A plain ImageView there would make the assignment in bind throw ClassCastException rather than
   * report a missing ID.
   */
  @NonNull
  public final RoundedImageView ivBookImage;

  @NonNull
  public final TextView tvBookMeta;

  @NonNull
  public final TextView tvBookMetaDescription;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvNbrReaders;

  @NonNull
  public final ConstraintLayout viewBackground;

  @NonNull
  public final ConstraintLayout viewForeground;

  public FavoriteItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRead,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout12,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout favoriteItem,
      @NonNull ImageView icDelete, @NonNull ImageView icReader,
      @NonNull RoundedImageView ivBookImage, @NonNull TextView tvBookMeta,
      @NonNull TextView tvBookMetaDescription, @NonNull TextView tvBookTitle,
      @NonNull TextView tvNbrReaders, @NonNull ConstraintLayout viewBackground,
      @NonNull ConstraintLayout viewForeground) {
    this.rootView = rootView;
    this.btnRead = btnRead;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout4 = constraintLayout4;
    this.favoriteItem = favoriteItem;
    this.icDelete = icDelete;
    this.icReader = icReader;
    this.ivBookImage = ivBookImage;
    this.tvBookMeta = tvBookMeta;
    this.tvBookMetaDescription = tvBookMetaDescription;
    this.tvBookTitle = tvBookTitle;
    this.tvNbrReaders = tvNbrReaders;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call, suitable for setContentView or as an adapter item
    // view.
    return rootView;
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The inflated root therefore has no container-derived
    // layout parameters until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and returns the item root itself. When parent is given it still
    // supplies layout parameters, which matters when the binding backs a list row.
    View root = inflater.inflate(R.layout.favorite_item, parent, false);
    // Requires a non-null parent; calling with a null parent and attachToParent true throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "btnRead";
      Button btnRead = rootView.findViewById(R.id.btnRead);
      if (btnRead == null) {
        break missingId;
      }

      missingId = "constraintLayout1";
      ConstraintLayout constraintLayout1 = rootView.findViewById(R.id.constraintLayout1);
      if (constraintLayout1 == null) {
        break missingId;
      }

      missingId = "constraintLayout12";
      ConstraintLayout constraintLayout12 = rootView.findViewById(R.id.constraintLayout12);
      if (constraintLayout12 == null) {
        break missingId;
      }

      missingId = "constraintLayout4";
      ConstraintLayout constraintLayout4 = rootView.findViewById(R.id.constraintLayout4);
      if (constraintLayout4 == null) {
        break missingId;
      }

      missingId = "favoriteItem";
      // Resource ID favorite_item is reported as favoriteItem if missing, so error text and XML
      // names differ in spelling.
      ConstraintLayout favoriteItem = rootView.findViewById(R.id.favorite_item);
      if (favoriteItem == null) {
        break missingId;
      }

      missingId = "icDelete";
      ImageView icDelete = rootView.findViewById(R.id.icDelete);
      if (icDelete == null) {
        break missingId;
      }

      missingId = "icReader";
      ImageView icReader = rootView.findViewById(R.id.icReader);
      if (icReader == null) {
        break missingId;
      }

      missingId = "ivBookImage";
      RoundedImageView ivBookImage = rootView.findViewById(R.id.ivBookImage);
      if (ivBookImage == null) {
        break missingId;
      }

      missingId = "tvBookMeta";
      TextView tvBookMeta = rootView.findViewById(R.id.tvBookMeta);
      if (tvBookMeta == null) {
        break missingId;
      }

      missingId = "tvBookMetaDescription";
      TextView tvBookMetaDescription = rootView.findViewById(R.id.tvBookMetaDescription);
      if (tvBookMetaDescription == null) {
        break missingId;
      }

      missingId = "tvBookTitle";
      TextView tvBookTitle = rootView.findViewById(R.id.tvBookTitle);
      if (tvBookTitle == null) {
        break missingId;
      }

      missingId = "tvNbrReaders";
      TextView tvNbrReaders = rootView.findViewById(R.id.tvNbrReaders);
      if (tvNbrReaders == null) {
        break missingId;
      }

      missingId = "viewBackground";
      ConstraintLayout viewBackground = rootView.findViewById(R.id.viewBackground);
      if (viewBackground == null) {
        break missingId;
      }

      missingId = "viewForeground";
      // viewForeground is the last of fourteen lookups, so it is checked only after the thirteen
      // earlier views were all found.
      ConstraintLayout viewForeground = rootView.findViewById(R.id.viewForeground);
      if (viewForeground == null) {
        break missingId;
      }

      // Every local here is non-null by this point, because each lookup above breaks out of the
      // block as soon as it gets null.
      return new FavoriteItemBinding((ConstraintLayout) rootView, btnRead, constraintLayout1,
          constraintLayout12, constraintLayout4, favoriteItem, icDelete, icReader, ivBookImage,
          tvBookMeta, tvBookMetaDescription, tvBookTitle, tvNbrReaders, viewBackground,
          viewForeground);
    }
    // Only a break lands here, carrying the name of the first absent view. For example, a layout
    // lacking both icDelete and tvBookTitle produces "Missing required view with ID: icDelete",
    // since icDelete is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
