/*
 * Exposes the views of the book_item layout as thirteen typed fields plus the root
 * ConstraintLayout. Either inflate overload builds the layout and passes its root to bind, and
 * bind can also be called directly on a view inflated elsewhere. bind runs thirteen ID lookups in
 * a fixed order and calls the constructor only when all succeed, so an object it returns never
 * holds a null field. The first absent view ends the lookups and is reported by its field name in
 * a NullPointerException.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;

/**
 * A view binding class for the layout named {@code book_item.xml}.
 *
 * <p>It contains references to views provided within the layout file, and a {@link #getRoot}
 * method returning a reference to the root view of the layout.
 */
public final class BookItemBinding {
  /**
   * The view handed to bind, after a cast to ConstraintLayout; getRoot returns this same field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bookItem;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView icReader;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final RoundedImageView ivBookImage;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvBookMeta;

  @NonNull
  public final TextView tvBookMetaDescription;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvNbrReaders;

  /**
   * Parameters follow field order and are passed positionally by bind, so adding or reordering a
   * view means changing both in step.
   */
  public BookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookItem, @NonNull Button btnRead,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout12,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView icReader,
      @NonNull ImageView icShare, @NonNull RoundedImageView ivBookImage,
      @NonNull ProgressBar progressBarLoading, @NonNull TextView tvBookMeta,
      @NonNull TextView tvBookMetaDescription, @NonNull TextView tvBookTitle,
      @NonNull TextView tvNbrReaders) {
    this.rootView = rootView;
    this.bookItem = bookItem;
    this.btnRead = btnRead;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout4 = constraintLayout4;
    this.icReader = icReader;
    this.icShare = icShare;
    this.ivBookImage = ivBookImage;
    this.progressBarLoading = progressBarLoading;
    this.tvBookMeta = tvBookMeta;
    this.tvBookMetaDescription = tvBookMetaDescription;
    this.tvBookTitle = tvBookTitle;
    this.tvNbrReaders = tvNbrReaders;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no layout parameters are derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root for bind;
    // attaching, if requested, is done by addView afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block gives all failures a single exit: a null lookup sets missingId and breaks
    // to the throw, skipping every later lookup. Order decides only which name is reported; for
    // example, with both btnRead and icShare absent, the exception names btnRead because it is
    // checked first.
    missingId: {
      ConstraintLayout bookItem = rootView.findViewById(R.id.book_item);
      if (bookItem == null) {
        missingId = "bookItem";
        break missingId;
      }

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

      ConstraintLayout constraintLayout12 = rootView.findViewById(R.id.constraintLayout12);
      if (constraintLayout12 == null) {
        missingId = "constraintLayout12";
        break missingId;
      }

      ConstraintLayout constraintLayout4 = rootView.findViewById(R.id.constraintLayout4);
      if (constraintLayout4 == null) {
        missingId = "constraintLayout4";
        break missingId;
      }

      ImageView icReader = rootView.findViewById(R.id.icReader);
      if (icReader == null) {
        missingId = "icReader";
        break missingId;
      }

      ImageView icShare = rootView.findViewById(R.id.icShare);
      if (icShare == null) {
        missingId = "icShare";
        break missingId;
      }

      // findViewById is generic, so a view with this ID of any class other than RoundedImageView
      // fails here with ClassCastException rather than with the missing-view exception.
      RoundedImageView ivBookImage = rootView.findViewById(R.id.ivBookImage);
      if (ivBookImage == null) {
        missingId = "ivBookImage";
        break missingId;
      }

      ProgressBar progressBarLoading = rootView.findViewById(R.id.progressBarLoading);
      if (progressBarLoading == null) {
        missingId = "progressBarLoading";
        break missingId;
      }

      TextView tvBookMeta = rootView.findViewById(R.id.tvBookMeta);
      if (tvBookMeta == null) {
        missingId = "tvBookMeta";
        break missingId;
      }

      TextView tvBookMetaDescription = rootView.findViewById(R.id.tvBookMetaDescription);
      if (tvBookMetaDescription == null) {
        missingId = "tvBookMetaDescription";
        break missingId;
      }

      TextView tvBookTitle = rootView.findViewById(R.id.tvBookTitle);
      if (tvBookTitle == null) {
        missingId = "tvBookTitle";
        break missingId;
      }

      TextView tvNbrReaders = rootView.findViewById(R.id.tvNbrReaders);
      if (tvNbrReaders == null) {
        missingId = "tvNbrReaders";
        break missingId;
      }

      // Reached only after all thirteen lookups found their views; the cast of rootView to
      // ConstraintLayout can still fail if the root is of another class.
      return new BookItemBinding((ConstraintLayout) rootView, bookItem, btnRead, constraintLayout1,
          constraintLayout12, constraintLayout4, icReader, icShare, ivBookImage, progressBarLoading,
          tvBookMeta, tvBookMetaDescription, tvBookTitle, tvNbrReaders);
    }
    // The message joins the fixed prefix and the field name, e.g. "Missing required view with ID:
    // tvNbrReaders" when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
