/*
 * Binds the favorites layout to final references to its root and seven child views, among them a
 * RecyclerView, a progress bar with a loading label, an empty-state label and a native ad
 * TemplateView. Callers get a binding from either inflate method, which both delegate to bind, or
 * by calling bind on an existing tree. bind resolves the children in declaration order and throws
 * a NullPointerException naming the first one that is absent, so a returned binding always has
 * every field set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.dalnolin.app.R;

public final class ContentFavoriteBinding {
  public final ConstraintLayout rootView;

  /**
   * This container and rootLayout are separate lookups, each distinct from rootView, though
   * findViewById would return rootView itself for either one if the root carried that ID.
   */
  public final ConstraintLayout constraintLayout;

  /**
   * The ad view comes from the native templates library and must be present in the layout like any
   * other child, or bind fails.
   */
  public final TemplateView nativeAdsTemplateView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerViewFavorite;

  public final ConstraintLayout rootLayout;

  /**
   * Both text views are required children; bind does not set their visibility or text, it only
   * finds them.
   */
  public final TextView tvFavoriteEmpty;

  public final TextView tvLoading;

  public ContentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TemplateView nativeAdsTemplateView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewFavorite,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvFavoriteEmpty,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.nativeAdsTemplateView = nativeAdsTemplateView;
    this.progressBar = progressBar;
    this.recyclerViewFavorite = recyclerViewFavorite;
    this.rootLayout = rootLayout;
    this.tvFavoriteEmpty = tvFavoriteEmpty;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, comes back for bind, while parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.content_favorite, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name so a missing view can be reported by name.
    int id;
    String missingId;
    // A failed lookup breaks out of this labeled block, skipping the later lookups and the
    // constructor, and lands on the throw.
    missingId: {
      id = R.id.constraintLayout;
      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.nativeAdsTemplateView;
      missingId = "nativeAdsTemplateView";
      TemplateView nativeAdsTemplateView = rootView.findViewById(id);
      if (nativeAdsTemplateView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewFavorite;
      missingId = "recyclerViewFavorite";
      RecyclerView recyclerViewFavorite = rootView.findViewById(id);
      if (recyclerViewFavorite == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      missingId = "rootLayout";
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvFavoriteEmpty;
      missingId = "tvFavoriteEmpty";
      TextView tvFavoriteEmpty = rootView.findViewById(id);
      if (tvFavoriteEmpty == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      missingId = "tvLoading";
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // Only reached once all seven lookups are non-null; casting rootView fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ContentFavoriteBinding((ConstraintLayout) rootView, constraintLayout,
          nativeAdsTemplateView, progressBar, recyclerViewFavorite, rootLayout, tvFavoriteEmpty,
          tvLoading);
    }
    // Only the first missing view is reported: with progressBar and tvLoading both absent, the
    // message ends in progressBar, whose lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
