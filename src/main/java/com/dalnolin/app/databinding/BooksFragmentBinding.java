/*
 * Holds the views of the books_fragment layout, among them a RecyclerView, a ProgressBar and two
 * TextViews, as final fields set once. inflate creates the layout and delegates to bind. bind
 * finds the seven child views by ID in field order and builds the object only if none is missing;
 * otherwise it throws NullPointerException naming the first absent field.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnolin.app.R;

/**
 * A view binding class for the layout named {@code books_fragment.xml}.
 *
 * <p>It contains references to views provided within the layout file, and a {@link #getRoot}
 * method returning a reference to the root view of the layout.
 */
public final class BooksFragmentBinding {
  /**
   * Root passed to bind after a cast to ConstraintLayout; it is the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout booksFragment;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ImageView icRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewBooks;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoDataFound;

  /**
   * Public, so a caller may also build a binding from views it found itself; nothing here checks
   * the arguments, since NonNull is not enforced at run time.
   */
  public BooksFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout booksFragment, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ImageView icRefresh, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewBooks, @NonNull TextView tvLoading,
      @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.booksFragment = booksFragment;
    this.constraintLayout1 = constraintLayout1;
    this.icRefresh = icRefresh;
    this.progressBar = progressBar;
    this.recyclerViewBooks = recyclerViewBooks;
    this.tvLoading = tvLoading;
    this.tvNoDataFound = tvNoDataFound;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached and must be placed in a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that it returns the inflated layout's root rather
    // than the parent; attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.books_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in field order; the first null sets missingId and jumps past the return to
    // the throw, so later views are not searched.
    missingId: {
      ConstraintLayout booksFragment = rootView.findViewById(R.id.books_fragment);
      if (booksFragment == null) {
        missingId = "booksFragment";
        break missingId;
      }

      ConstraintLayout constraintLayout1 = rootView.findViewById(R.id.constraintLayout1);
      if (constraintLayout1 == null) {
        missingId = "constraintLayout1";
        break missingId;
      }

      ImageView icRefresh = rootView.findViewById(R.id.icRefresh);
      if (icRefresh == null) {
        missingId = "icRefresh";
        break missingId;
      }

      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      // If the view under this ID is not a RecyclerView, this assignment throws ClassCastException
      // instead of the missing-view exception.
      RecyclerView recyclerViewBooks = rootView.findViewById(R.id.recyclerViewBooks);
      if (recyclerViewBooks == null) {
        missingId = "recyclerViewBooks";
        break missingId;
      }

      TextView tvLoading = rootView.findViewById(R.id.tvLoading);
      if (tvLoading == null) {
        missingId = "tvLoading";
        break missingId;
      }

      TextView tvNoDataFound = rootView.findViewById(R.id.tvNoDataFound);
      if (tvNoDataFound == null) {
        missingId = "tvNoDataFound";
        break missingId;
      }

      return new BooksFragmentBinding((ConstraintLayout) rootView, booksFragment,
          constraintLayout1, icRefresh, progressBar, recyclerViewBooks, tvLoading, tvNoDataFound);
    }
    // For example, a layout holding the other six views but lacking tvNoDataFound throws with a
    // message ending in tvNoDataFound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
