/*
 * Builds the view tree for R.layout.content_search and exposes eight required views from it, plus
 * the root, as public final fields set once in the constructor. The inflate methods create the
 * tree and pass it to bind. bind resolves each id in a fixed order and returns the binding, or
 * throws naming the first view that is absent.
 */
package com.dalnolin.app.databinding;

import android.annotation.SuppressLint;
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
import androidx.viewbinding.ViewBinding;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.dalnolin.app.R;

@SuppressLint ("NonConstantResourceId") 
public final class ContentSearchBinding implements ViewBinding {
  // Root handed to bind; it is cast to ConstraintLayout only when the binding is built, after all
  // eight lookups have passed.
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout contentSearchCook;

  @NonNull
  public final ImageView icRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewBooks;

  @NonNull
  public final MaterialSearchBar searchBar;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoDataFound;

  // Assigns without checking anything, so building one directly bypasses the lookups bind
  // performs.
  public ContentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentSearchCook,
      @NonNull ImageView icRefresh, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewBooks, @NonNull MaterialSearchBar searchBar,
      @NonNull TextView tvLoading, @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.contentSearchCook = contentSearchCook;
    this.icRefresh = icRefresh;
    this.progressBar = progressBar;
    this.recyclerViewBooks = recyclerViewBooks;
    this.searchBar = searchBar;
    this.tvLoading = tvLoading;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent; parent, if given, still shapes
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.content_search, parent, false);
    // Setting attachToParent to true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // The first null lookup breaks out of this block, so only one missing view is ever reported
    // and the later ids go unchecked.
    missingId: {
      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "contentSearchCook";
      // The error text uses the field name: a missing R.id.content_search_cook is reported as
      // contentSearchCook.
      ConstraintLayout contentSearchCook = rootView.findViewById(R.id.content_search_cook);
      if (contentSearchCook == null) {
        break missingId;
      }

      missingId = "icRefresh";
      ImageView icRefresh = rootView.findViewById(R.id.icRefresh);
      if (icRefresh == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "recyclerViewBooks";
      RecyclerView recyclerViewBooks = rootView.findViewById(R.id.recyclerViewBooks);
      if (recyclerViewBooks == null) {
        break missingId;
      }

      missingId = "searchBar";
      // A view found under this id but not of type MaterialSearchBar raises ClassCastException
      // here rather than the missing-view error.
      MaterialSearchBar searchBar = rootView.findViewById(R.id.searchBar);
      if (searchBar == null) {
        break missingId;
      }

      missingId = "tvLoading";
      TextView tvLoading = rootView.findViewById(R.id.tvLoading);
      if (tvLoading == null) {
        break missingId;
      }

      missingId = "tvNoDataFound";
      TextView tvNoDataFound = rootView.findViewById(R.id.tvNoDataFound);
      if (tvNoDataFound == null) {
        break missingId;
      }

      return new ContentSearchBinding((ConstraintLayout) rootView, constraintLayout,
          contentSearchCook, icRefresh, progressBar, recyclerViewBooks, searchBar, tvLoading,
          tvNoDataFound);
    }
    // Example: if all views before searchBar are found and searchBar is absent, the message is
    // "Missing required view with ID: searchBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
