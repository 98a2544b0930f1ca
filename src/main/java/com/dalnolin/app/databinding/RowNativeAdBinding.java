/*
 * Binds the row_native_ad layout, whose root is a Google Mobile Ads NativeAdView, to typed fields
 * for each ad asset view: headline, body, advertiser, icon, call to action, price, rating, store
 * and media. inflate creates the layout and calls bind, and bind can also be applied to an
 * existing root. bind looks up ten required IDs in a fixed order and throws a NullPointerException
 * naming the first one missing. The fields are final, so the binding keeps pointing at the views
 * found at bind time.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalnolin.app.R;

public final class RowNativeAdBinding {
  /**
   * The root is typed as NativeAdView, so the layout must use that class as its top element for
   * the cast in bind to succeed.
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
  public final MediaView mediaView;

  /**
   * Looked up separately by the ID nativeAdView; since findViewById matches the view it is called
   * on, this may be the same object as rootView if the root carries that ID.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Stores the eleven views as given, with no null checks; bind is the path that verifies them.
   */
  public RowNativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull TextView adPrice, @NonNull RatingBar adStars,
      @NonNull TextView adStore, @NonNull MediaView mediaView,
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
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout_* attributes are ignored and the row comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only takes layout params from parent; the addView
    // below attaches the row and requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNativeAdBinding bind(@NonNull View rootView) {
    String missingId;
    // Each of the ten lookups writes its name into missingId first; the first null breaks to the
    // throw, so no binding with a missing view is created.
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

      missingId = "mediaView";
      // The media view is the Google Mobile Ads MediaView type, so the layout must declare that
      // class under media_view.
      MediaView mediaView = rootView.findViewById(R.id.media_view);
      if (mediaView == null) {
        break missingId;
      }

      missingId = "nativeAdView";
      NativeAdView nativeAdView = rootView.findViewById(R.id.nativeAdView);
      if (nativeAdView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; casting rootView requires the layout root to be
      // a NativeAdView.
      return new RowNativeAdBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adHeadline, adPrice, adStars, adStore, mediaView, nativeAdView);
    }
    // For example, a layout without ad_price stops at that lookup and throws "Missing required
    // view with ID: adPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
