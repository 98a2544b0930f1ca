/*
 * Binds the home layout to final references to its root, a container, a TabLayout and a ViewPager.
 * The inflate methods build the layout and pass it to bind, which finds each child by ID in turn
 * and throws a NullPointerException naming the first one missing.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnolin.app.R;

public final class ContentHomeBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentHome;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public ContentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentHome, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentHome = contentHome;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root comes back; it is added to parent by hand only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      // The failure name is contentHome, the field name, rather than the resource name
      // content_home; findViewById would also match rootView itself if the root carries this ID.
      id = R.id.content_home;
      missingId = "contentHome";
      ConstraintLayout contentHome = rootView.findViewById(id);
      if (contentHome == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root has another
      // type.
      return new ContentHomeBinding((ConstraintLayout) rootView, contentHome, tabLayout, viewPager);
    }
    // If tabLayout is missing, the message is "Missing required view with ID: tabLayout", and
    // viewPager is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
