/*
 * Keeps direct references to the views of the posts_tab_icon layout, so callers reach them without
 * looking them up again. Both inflate overloads create the layout and pass its root to bind. bind
 * can also be used on a view inflated elsewhere. It finds each required child by ID and throws a
 * NullPointerException naming the first one that is absent. The resulting object never changes its
 * references, and getRoot returns the view to display.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnolin.app.R;

public final class PostsTabIconBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout postsTabIcon;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  public PostsTabIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout postsTabIcon,
      @NonNull ImageView tabIcon, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.postsTabIcon = postsTabIcon;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostsTabIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostsTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attaching is
    // left to the addView below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.posts_tab_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostsTabIconBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so breaking out of this block leaves it naming the view
    // that was not found; a root missing both tabIcon and tabTitle reports only "tabIcon".
    missingId: {
      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "postsTabIcon";
      ConstraintLayout postsTabIcon = rootView.findViewById(R.id.posts_tab_icon);
      if (postsTabIcon == null) {
        break missingId;
      }

      missingId = "tabIcon";
      ImageView tabIcon = rootView.findViewById(R.id.tabIcon);
      if (tabIcon == null) {
        break missingId;
      }

      missingId = "tabTitle";
      TextView tabTitle = rootView.findViewById(R.id.tabTitle);
      if (tabTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here instead of the missing-view error.
      return new PostsTabIconBinding((ConstraintLayout) rootView, constraintLayout, postsTabIcon,
          tabIcon, tabTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
