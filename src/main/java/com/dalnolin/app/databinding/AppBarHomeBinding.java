/*
 * Gives typed access to the views of the app_bar_home layout. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks up each required child by ID
 * and stops at the first one it cannot find. Once built the object does not change: every field is
 * final and set only by the constructor, and getRoot returns the same CoordinatorLayout that bind
 * was given.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.dalnolin.app.R;

/**
 * A view binding class for the layout named {@code app_bar_home.xml}.
 *
 * <p>It contains references to views provided within the layout file, and a {@link #getRoot}
 * method returning a reference to the root view of the layout.
 */
public final class AppBarHomeBinding {
  /**
   * Root of the layout; bind casts the view it receives to CoordinatorLayout, so a root of another
   * class fails with ClassCastException and no binding is built.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout spacerToBottom;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views exactly as passed and checks none of them; the NonNull annotations only
   * document the contract, and bind calls this only after all six lookups returned non-null views.
   */
  public AppBarHomeBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout linearLayout,
      @NonNull NavigationView navView, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout spacerToBottom, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.linearLayout = linearLayout;
    this.navView = navView;
    this.nestedScrollView = nestedScrollView;
    this.spacerToBottom = spacerToBottom;
    this.toolbar = toolbar;
  }

  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root takes no layout parameters from any container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout
    // parameters while the view is added in a separate step; a true attachToParent needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_bar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHomeBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup stores the field name and breaks out of this labeled block to the single
    // throw below; the return inside is reached only when every view is found, checked in field
    // order.
    missingId: {
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        missingId = "drawerLayout";
        break missingId;
      }

      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        missingId = "linearLayout";
        break missingId;
      }

      NavigationView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        missingId = "navView";
        break missingId;
      }

      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
      if (nestedScrollView == null) {
        missingId = "nestedScrollView";
        break missingId;
      }

      LinearLayout spacerToBottom = rootView.findViewById(R.id.spacer_to_bottom);
      if (spacerToBottom == null) {
        missingId = "spacerToBottom";
        break missingId;
      }

      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      return new AppBarHomeBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView,
          drawerLayout, linearLayout, navView, nestedScrollView, spacerToBottom, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
