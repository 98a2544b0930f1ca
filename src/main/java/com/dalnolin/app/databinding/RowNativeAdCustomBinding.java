/*
 * Binds the row_native_ad_custom layout, a NativeAdView root containing the same ad asset views as
 * the plain native ad row plus seven nested ConstraintLayout containers. Either inflate overload
 * builds the layout and hands it to bind. bind can also be applied to an already inflated view. It
 * resolves seventeen required IDs in a fixed order and throws a NullPointerException naming the
 * first one that is absent. The resulting fields are final and non-null, and getRoot returns the
 * NativeAdView.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalnolin.app.R;

public final class RowNativeAdCustomBinding {
  /**
   * Typed as NativeAdView, so the layout's top element must be that class for the cast in bind to
   * work.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * The numbered container fields map to resource IDs written with underscores;
   * constraintLayout21, for instance, is looked up as constraintLayout2_1.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final ConstraintLayout constraintLayout221;

  @NonNull
  public final ConstraintLayout constraintLayout222;

  /**
   * constraintLayoutRoot is found by its own ID like the other containers; it is a separate field
   * from rootView, which is the NativeAdView passed to bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  /**
   * Uses the Google Mobile Ads MediaView class, so the view under media_view must be of that type
   * or the typed assignment in bind fails.
   */
  @NonNull
  public final MediaView mediaView;

  /**
   * Looked up by the ID nativeAdView; findViewById also matches the view it is called on, so this
   * can be rootView itself when the root carries that ID.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Assigns all eighteen references without checks; the guarantee that each is non-null comes only
   * from bind.
   */
  public RowNativeAdCustomBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull TextView adPrice, @NonNull RatingBar adStars,
      @NonNull TextView adStore, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout21,
      @NonNull ConstraintLayout constraintLayout22, @NonNull ConstraintLayout constraintLayout221,
      @NonNull ConstraintLayout constraintLayout222,
      @NonNull ConstraintLayout constraintLayoutRoot, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout22 = constraintLayout22;
    this.constraintLayout221 = constraintLayout221;
    this.constraintLayout222 = constraintLayout222;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNativeAdCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means root layout_* attributes are ignored and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNativeAdCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the addView below performs
    // the attach and fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.row_native_ad_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNativeAdCustomBinding bind(@NonNull View rootView) {
    String missingId;
    // Seventeen lookups run in field order: the eight ad asset views, then the seven containers,
    // then mediaView and nativeAdView. Each records its name in missingId before searching, so a
    // break leaves the exact failing name.
    missingId: {
      missingId = "adAdvertiser";
      TextView adAdvertiser = rootView.findViewById(R.id.ad_advertiser);
      if (adAdvertiser == null) {
        break missingId;
      }

      missingId = "adAppIcon";
      ImageView adAppIcon = rootView.findViewById(R.id.ad_app_icon);
      if (adAppIcon == null) {
        break missingId;
      }

      missingId = "adBody";
      TextView adBody = rootView.findViewById(R.id.ad_body);
      if (adBody == null) {
        break missingId;
      }

      missingId = "adCallToAction";
      Button adCallToAction = rootView.findViewById(R.id.ad_call_to_action);
      if (adCallToAction == null) {
        break missingId;
      }

      missingId = "adHeadline";
      TextView adHeadline = rootView.findViewById(R.id.ad_headline);
      if (adHeadline == null) {
        break missingId;
      }

      missingId = "adPrice";
      TextView adPrice = rootView.findViewById(R.id.ad_price);
      if (adPrice == null) {
        break missingId;
      }

      missingId = "adStars";
      RatingBar adStars = rootView.findViewById(R.id.ad_stars);
      if (adStars == null) {
        break missingId;
      }

      missingId = "adStore";
      TextView adStore = rootView.findViewById(R.id.ad_store);
      if (adStore == null) {
        break missingId;
      }

      missingId = "constraintLayout1";
      ConstraintLayout constraintLayout1 = rootView.findViewById(R.id.constraintLayout1);
      if (constraintLayout1 == null) {
        break missingId;
      }

      missingId = "constraintLayout2";
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      missingId = "constraintLayout21";
      // The underscore in constraintLayout2_1 is dropped in the field and message name, so a
      // missing view here is reported as "constraintLayout21", not as its resource ID.
      ConstraintLayout constraintLayout21 = rootView.findViewById(R.id.constraintLayout2_1);
      if (constraintLayout21 == null) {
        break missingId;
      }

      missingId = "constraintLayout22";
      ConstraintLayout constraintLayout22 = rootView.findViewById(R.id.constraintLayout2_2);
      if (constraintLayout22 == null) {
        break missingId;
      }

      missingId = "constraintLayout221";
      // Same naming rule with two underscores: resource constraintLayout2_2_1 becomes field and
      // message name constraintLayout221.
      ConstraintLayout constraintLayout221 = rootView.findViewById(R.id.constraintLayout2_2_1);
      if (constraintLayout221 == null) {
        break missingId;
      }

      missingId = "constraintLayout222";
      ConstraintLayout constraintLayout222 = rootView.findViewById(R.id.constraintLayout2_2_2);
      if (constraintLayout222 == null) {
        break missingId;
      }

      missingId = "constraintLayoutRoot";
      ConstraintLayout constraintLayoutRoot = rootView.findViewById(R.id.constraintLayoutRoot);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      missingId = "mediaView";
      MediaView mediaView = rootView.findViewById(R.id.media_view);
      if (mediaView == null) {
        break missingId;
      }

      missingId = "nativeAdView";
      NativeAdView nativeAdView = rootView.findViewById(R.id.nativeAdView);
      if (nativeAdView == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; casting rootView requires the layout root to be a
      // NativeAdView, otherwise a ClassCastException is thrown.
      return new RowNativeAdCustomBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adHeadline, adPrice, adStars, adStore, constraintLayout1,
          constraintLayout2, constraintLayout21, constraintLayout22, constraintLayout221,
          constraintLayout222, constraintLayoutRoot, mediaView, nativeAdView);
    }
    // Only reachable through a break; if both constraintLayout2_2 and mediaView are absent, the
    // message names only "constraintLayout22" because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
