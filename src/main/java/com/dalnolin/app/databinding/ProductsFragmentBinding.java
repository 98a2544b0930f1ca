/*
 * Exposes the views of the products_fragment layout: a refresh icon, a progress bar, a list, and
 * two status texts, plus the root. An instance comes either from inflate, which builds the layout
 * and then calls bind, or from bind applied to a view that already exists, for example one
 * inflated by a fragment. bind checks seven required IDs in order and throws as soon as one is
 * missing. The object exposes only final references, so callers always work on the views found at
 * bind time.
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

public final class ProductsFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ImageView icRefresh;

  @NonNull
  public final ConstraintLayout productsFragment;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The list view is exposed as it stands; setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoDataFound;

  /**
   * Assigns the eight views without validation; only bind ensures none of them is null.
   */
  public ProductsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ImageView icRefresh,
      @NonNull ConstraintLayout productsFragment, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewProducts, @NonNull TextView tvLoading,
      @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.icRefresh = icRefresh;
    this.productsFragment = productsFragment;
    this.progressBar = progressBar;
    this.recyclerViewProducts = recyclerViewProducts;
    this.tvLoading = tvLoading;
    this.tvNoDataFound = tvNoDataFound;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_* attributes are ignored and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens after inflation, and
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.products_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its name in missingId, so leaving the block early tells the throw
    // which ID failed; when several are absent, only the earliest in this order is reported.
    missingId: {
      missingId = "constraintLayout1";
      ConstraintLayout constraintLayout1 = rootView.findViewById(R.id.constraintLayout1);
      if (constraintLayout1 == null) {
        break missingId;
      }

      missingId = "icRefresh";
      ImageView icRefresh = rootView.findViewById(R.id.icRefresh);
      if (icRefresh == null) {
        break missingId;
      }

      missingId = "productsFragment";
      // The field productsFragment maps to the ID products_fragment; because findViewById also
      // checks the view it is called on, this field can be the root itself.
      ConstraintLayout productsFragment = rootView.findViewById(R.id.products_fragment);
      if (productsFragment == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "recyclerViewProducts";
      RecyclerView recyclerViewProducts = rootView.findViewById(R.id.recyclerViewProducts);
      if (recyclerViewProducts == null) {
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

      // All seven lookups succeeded; the cast requires the inflated root to be a ConstraintLayout.
      return new ProductsFragmentBinding((ConstraintLayout) rootView, constraintLayout1, icRefresh,
          productsFragment, progressBar, recyclerViewProducts, tvLoading, tvNoDataFound);
    }
    // Only a break reaches this line, e.g. a layout without tvLoading yields "Missing required
    // view with ID: tvLoading".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
