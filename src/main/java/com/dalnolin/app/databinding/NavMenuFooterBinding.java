/*
 * Exposes the views of the nav_menu_footer layout: three ImageViews named for social sites, a
 * rounded logo image, and three LinearLayouts. Unlike most bindings here, the root is a
 * LinearLayout, so both getRoot and the rootView field use that type. inflate creates the tree and
 * passes its root to bind. bind looks up seven views by ID and stops with a NullPointerException
 * at the first absent one.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;

public final class NavMenuFooterBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final RoundedImageView ivLogoMenu;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout navMenuFooter;

  /**
   * Takes eight references and keeps them as is; bind is the only path here that checks each one
   * was found.
   */
  public NavMenuFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivInstagram, @NonNull RoundedImageView ivLogoMenu,
      @NonNull ImageView ivYoutube, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout navMenuFooter) {
    this.rootView = rootView;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivLogoMenu = ivLogoMenu;
    this.ivYoutube = ivYoutube;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.navMenuFooter = navMenuFooter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no container layout parameters are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the footer root itself, which bind needs; it would
    // return the parent if attached here.
    View root = inflater.inflate(R.layout.nav_menu_footer, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavMenuFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "ivFacebook";
      ImageView ivFacebook = rootView.findViewById(R.id.ivFacebook);
      if (ivFacebook == null) {
        break missingId;
      }

      missingId = "ivInstagram";
      ImageView ivInstagram = rootView.findViewById(R.id.ivInstagram);
      if (ivInstagram == null) {
        break missingId;
      }

      missingId = "ivLogoMenu";
      // Assigned to the rounded-image library's type, so the layout must use that class at
      // ivLogoMenu or the assignment throws ClassCastException.
      RoundedImageView ivLogoMenu = rootView.findViewById(R.id.ivLogoMenu);
      if (ivLogoMenu == null) {
        break missingId;
      }

      missingId = "ivYoutube";
      ImageView ivYoutube = rootView.findViewById(R.id.ivYoutube);
      if (ivYoutube == null) {
        break missingId;
      }

      missingId = "linearLayout";
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingId = "linearLayout1";
      LinearLayout linearLayout1 = rootView.findViewById(R.id.linearLayout1);
      if (linearLayout1 == null) {
        break missingId;
      }

      missingId = "navMenuFooter";
      // Resource nav_menu_footer is reported as navMenuFooter when absent. If the root carries
      // this ID, findViewById returns the root itself, since it also checks the view it is called
      // on.
      LinearLayout navMenuFooter = rootView.findViewById(R.id.nav_menu_footer);
      if (navMenuFooter == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a ConstraintLayout or any other root throws
      // ClassCastException even though all lookups passed.
      return new NavMenuFooterBinding((LinearLayout) rootView, ivFacebook, ivInstagram, ivLogoMenu,
          ivYoutube, linearLayout, linearLayout1, navMenuFooter);
    }
    // Reports only the first missing view: with ivFacebook present and ivInstagram absent, the
    // message ends in ivInstagram and the five later lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
