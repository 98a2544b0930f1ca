/*
 * Binds the posts_fragment screen layout to typed fields: a RecyclerView for the list, a refresh
 * icon, a progress bar, loading and no-data texts, and two ConstraintLayouts. inflate builds the
 * tree, optionally adds it to a parent, and passes the root to bind. bind checks seven IDs in
 * order and throws on the first one missing. The binding only keeps references, so switching
 * between the loading, empty and list states is done by callers through these fields.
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

public final class PostsFragmentBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ImageView icRefresh;

  @NonNull
  public final ConstraintLayout postsFragment;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Exposed as a plain RecyclerView; the adapter and layout manager are not set here, so callers
   * attach them after binding.
   */
  @NonNull
  public final RecyclerView recyclerViewPosts;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoDataFound;

  /**
   * Stores the eight references unchanged; bind is the path that ensures each was found.
   */
  public PostsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ImageView icRefresh,
      @NonNull ConstraintLayout postsFragment, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewPosts, @NonNull TextView tvLoading,
      @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.icRefresh = icRefresh;
    this.postsFragment = postsFragment;
    this.progressBar = progressBar;
    this.recyclerViewPosts = recyclerViewPosts;
    this.tvLoading = tvLoading;
    this.tvNoDataFound = tvNoDataFound;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the fragment root itself, even when a parent is given only for
    // layout parameters.
    View root = inflater.inflate(R.layout.posts_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so a missing view can be reported by it.
    String missingId;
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

      missingId = "postsFragment";
      // Looks up resource posts_fragment, but a failure reports the name postsFragment.
      ConstraintLayout postsFragment = rootView.findViewById(R.id.posts_fragment);
      if (postsFragment == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "recyclerViewPosts";
      RecyclerView recyclerViewPosts = rootView.findViewById(R.id.recyclerViewPosts);
      if (recyclerViewPosts == null) {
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

      // The bound view itself must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PostsFragmentBinding((ConstraintLayout) rootView, constraintLayout1, icRefresh,
          postsFragment, progressBar, recyclerViewPosts, tvLoading, tvNoDataFound);
    }
    // missingId holds the first failed lookup; for example, a layout without tvLoading yields
    // "Missing required view with ID: tvLoading", and tvNoDataFound is then never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
