package com.dalnolin.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbls;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;
import com.dalnolin.app.interfaces.IItemClickListener;

import e.c.b.c.a.a0.a.d2;
import e.c.b.c.a.a0.a.e2;
import e.c.b.c.a.a0.a.f0;
import e.c.b.c.a.a0.a.i3;
import e.c.b.c.a.a0.a.i_2;
import e.c.b.c.a.a0.a.o;
import e.c.b.c.a.a0.a.p;
import e.c.b.c.a.a0.a.p3;
import e.c.b.c.a.a0.a.q2;
import e.c.b.c.a.a0.a.t2;
import e.c.b.c.a.a0.a.u2;
import e.c.b.c.a.d0.a;
import e.c.b.c.a.e_2;
import e.c.b.c.a.j0;
import e.c.b.c.a.l_2;
import e.c.b.c.a.m_2;
import e.c.b.c.i.a.c40;
import e.c.b.c.i.a.ct;
import e.c.b.c.i.a.ld0;
import e.c.b.c.i.a.nu;
import e.c.b.c.i.a.wd0;
import e.c.b.c.i.a.ws;
import e.c.b.c.i.a.x60;
import e.c.b.c.i.a.y60;
import e.c.b.c.i.a.z60;
import e.f.a.c_2;
import e.f.a.d_2;
import e.h.a.t;
import e.h.a.x;

import java.util.List;

/**
 * Mixes image rows and native ad rows in one list. Row positions are translated back to indexes in
 * imagesList.
 */
public class ImagesAdapter extends RecyclerView.e_2<RecyclerView.z> {
    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_AD = 1;
    public static final String TAG = "IMAGE_TAG";
    public final Activity activity;
    public final List<String> imagesList;

    public ImagesAdapter(Activity activity, List<String> imagesList) {
        this.activity = activity;
        this.imagesList = imagesList;
    }

    // Every fourth list position (after the first) is an ad slot, so map back to the image index.
    private int getRealPosition(int position) {
        // Worked example: position 9 gives 9 - 2 = 7, because ad slots at 4 and 8 sit before it.
        // Content positions 0 to 3 map to themselves. This divisor must stay equal to the 4 used
        // in getItemCount and getItemViewType.
        return position - (position / 4);
    }

    @Override
    public int getItemCount() {
        // Ads are counted only once the list has more than 4 images, so 4 or fewer images give no
        // ad rows. Example: 8 images give 8 / 4 = 2 ad rows, 10 rows in all, with ads at positions
        // 4 and 8.
        int adItemCount = imagesList.size() > 0
                && imagesList.size() > 4 ? imagesList.size() / 4 : 0;
        return imagesList.size() + adItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is excluded, so the list always starts with an image. The rule must agree
        // with getRealPosition, or images get skipped or repeated.
        if (position > 0 && position % 4 == 0) {
            return VIEW_TYPE_AD;
        }
        return VIEW_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.z onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CONTENT) {
            View root = LayoutInflater.from(activity).inflate(R.layout.image_item, parent,
                    false);
            return new ImageHolder(root);
        } else {
            View root = LayoutInflater.from(activity).inflate(R.layout.row_native_ad_template_view,
                    parent, false);
            return new NativeAdHolder(root);
        }
    }

    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @Override
    public void onBindViewHolder(RecyclerView.z holder,
                                 int position) {

        if (getItemViewType(position) == VIEW_TYPE_CONTENT) {
            // Guards against a holder of the wrong type reaching this branch, which would fail on
            // the cast.
            if (holder instanceof ImageHolder) {
                ImageHolder imageHolder = (ImageHolder) holder;
                d_2 transformationBuilder = new d_2();
                transformationBuilder.a(-1);
                transformationBuilder.a(0f);
                transformationBuilder.b(0f);
                transformationBuilder.c = false;
                c_2 transformation = new c_2(transformationBuilder);

                x requestCreator = t.a(activity).a(imagesList.get(getRealPosition(position)));
                requestCreator.a(transformation);
                requestCreator.a(imageHolder.ivImage, null);

                imageHolder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageHolder.ivImage.setAdjustViewBounds(true);
                imageHolder.setItemClickListener(e.i.a.b.t.a);
            }
        } else if (getItemViewType(position) == VIEW_TYPE_AD) {
            e.c.b.c.a.t.a configurationBuilder = new e.c.b.c.a.t.a();
            configurationBuilder.a = false;
            e.c.b.c.a.t configuration = new e.c.b.c.a.t(configurationBuilder);

            Activity activity = this.activity;
            String adUnitId = activity.getString(R.string.native_ad_2);
            c.b0.a.a((Object) activity, (Object) "context cannot be null");
            e.c.b.c.a.a0.a.m_2 clientFactory = o.f.b;
            c40 adapterCreator = new c40();
            // throw null raises a NullPointerException, so binding stops before any loader is
            // built.
            if (clientFactory == null) {
                throw null;
            }
            f0 builder = (f0) new i_2(clientFactory, activity, adUnitId, adapterCreator).a(activity, false);

            a.b_2 nativeAdLoadedListener = nativeAd ->
            {
                Log.d(TAG, "onNativeAdLoaded: ");
                e.c.b.a.a.a styles = new e.c.b.a.a.a();
                // The loaded ad goes into the template found in the activity's layout, not into
                // the holder bound here. Every ad row therefore updates that same view.
                TemplateView template = activity.findViewById(R.id.nativeAdsTemplateViewImages);
                template.setStyles(styles);

                template.setNativeAd(nativeAd);

                Log.d(TAG, "setMediaContent: " + ((q2) nativeAd.e()).a());

            };
            // If the listener cannot be registered, the failure is only logged and the load still
            // goes ahead without it.
            try {
                builder.a(new z60(nativeAdLoadedListener));
            } catch (RemoteException ex) {
                wd0.c("Failed to add google native ad listener", ex);
            }

            e.c.b.c.a.c_2 adListener = new e.c.b.c.a.c_2() {
                @Override
                public void onAdFailedToLoad(l_2 error) {
                    super.onAdFailedToLoad(error);
                    Log.d(TAG, "onAdFailedToLoad: Ad Failed due to " + error.b);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.d(TAG, "onAdClicked: Ad Clicked");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.d(TAG, "onAdClosed: Ad Closed");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Log.d(TAG, "onAdImpression: ");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d(TAG, "onAdLoaded: ");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Log.d(TAG, "onAdOpened: ");
                }
            };
            try {
                builder.a(new i3(adListener));
            } catch (RemoteException ex) {
                wd0.c("Failed to set AdListener.", ex);
            }

            try {
                builder.a(new zzbls(4, false, -1, false, 1, new zzff(configuration), false, 0));
            } catch (RemoteException ex) {
                wd0.c("Failed to specify native ad options", ex);
            }

            // A new loader and request are built on every bind of an ad row, so scrolling an ad
            // row back into view starts another load.
            e_2 adLoader;
            // If building the loader fails, it is rebuilt on a fallback so the request below still
            // has a loader to run on.
            try {
                adLoader = new e_2(activity, builder.b(), p3.a);
            } catch (RemoteException ex) {
                wd0.b("Failed to build AdLoader.", ex);
                u2 fallbackLoader = new u2();
                adLoader = new e_2(activity, new t2(fallbackLoader), p3.a);
            }

            d2 adRequestBuilder = new d2();
            adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            e2 adRequest = new e2(adRequestBuilder);

            ct.a(adLoader.b);
            // When both checks pass, the load runs on a background executor, and the return skips
            // the direct load below. Otherwise the load is issued on the calling thread.
            if ((Boolean) nu.c.a()) {
                ws flag = ct.Z7;
                if ((Boolean) p.d.c.a(flag)) {
                    ld0.b.execute(new j0(adLoader, adRequest));
                    return;
                }
            }
            try {
                adLoader.c_5.a(adLoader.a_4.a(adLoader.b, adRequest));
            } catch (RemoteException ex) {
                wd0.b("Failed to load ad.", ex);
            }
        }
    }

    /**
     * Holds one image row. The whole row is registered as click target, but onClick does nothing
     * with the stored listener.
     */
    public static class ImageHolder extends RecyclerView.z implements View.OnClickListener {
        public final RoundedImageView ivImage;
        public IItemClickListener itemClickListener;

        public ImageHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }

        public void setItemClickListener(IItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Looks up every native ad asset view once, when the row is created, so binding does not
     * repeat findViewById.
     */
    public static class NativeAdHolder extends RecyclerView.z {
        public final TextView ad_headline;
        public final TextView ad_body;
        public final TextView ad_advertiser;
        public final TextView ad_store;
        public final TextView ad_price;
        public final Button ad_call_to_action;
        public final ImageView ad_app_icon;
        public final RatingBar ad_stars;
        public final MediaView media_view;
        public final NativeAdView nativeAdView;

        public NativeAdHolder(View itemView) {
            super(itemView);
            nativeAdView = itemView.findViewById(R.id.nativeAdView);
            ad_app_icon = itemView.findViewById(R.id.ad_app_icon);
            ad_headline = itemView.findViewById(R.id.ad_headline);
            ad_advertiser = itemView.findViewById(R.id.ad_advertiser);
            ad_stars = itemView.findViewById(R.id.ad_stars);
            ad_body = itemView.findViewById(R.id.ad_body);
            media_view = itemView.findViewById(R.id.media_view);
            ad_price = itemView.findViewById(R.id.ad_price);
            ad_store = itemView.findViewById(R.id.ad_store);
            ad_call_to_action = itemView.findViewById(R.id.ad_call_to_action);
        }
    }


    private void displayNativeAd(NativeAdHolder nativeAdHolder, a nativeAd) {
        String headline = nativeAd.d();
        String body = nativeAd.b();
        String call_to_action = nativeAd.c();
        x60 icon = ((y60) nativeAd).c;
        String price = nativeAd.f();
        String store = nativeAd.h();
        Double star_rating = nativeAd.g();
        String advertiser = nativeAd.a();
        m_2 mediaContent = nativeAd.e();


        // INVISIBLE rather than GONE keeps the space of a missing asset, so the ad layout does not
        // shift between ads.
        if (headline == null) {
            nativeAdHolder.ad_headline.setVisibility(View.INVISIBLE);
        } else {
            nativeAdHolder.ad_headline.setVisibility(View.VISIBLE);
            ((TextView) nativeAdHolder.ad_headline).setText(headline);
        }

        if (body == null) {
            nativeAdHolder.ad_body.setVisibility(View.INVISIBLE);
        } else {
            nativeAdHolder.ad_body.setVisibility(View.VISIBLE);
            ((TextView) nativeAdHolder.ad_body).setText(body);
        }

        if (icon == null) {
            nativeAdHolder.ad_app_icon.setVisibility(View.INVISIBLE);
        } else {
            nativeAdHolder.ad_app_icon.setVisibility(View.VISIBLE);
            ((ImageView) nativeAdHolder.ad_app_icon).setImageDrawable(
                    icon.b);
        }

        if (star_rating == null) {
            nativeAdHolder.ad_stars.setVisibility(View.INVISIBLE);
        } else {
            nativeAdHolder.ad_stars.setVisibility(View.VISIBLE);
            float rating = star_rating.floatValue();
            ((RatingBar) nativeAdHolder.ad_stars).setRating(rating);
        }

        if (price == null) {
            nativeAdHolder.ad_price.setVisibility(View.INVISIBLE);
        } else {
            nativeAdHolder.ad_price.setVisibility(View.VISIBLE);
            ((TextView) nativeAdHolder.ad_price).setText(price);
        }

        if (store == null) {
            nativeAdHolder.ad_store.setVisibility(View.INVISIBLE);
        } else {
            nativeAdHolder.ad_store.setVisibility(View.VISIBLE);
            ((TextView) nativeAdHolder.ad_store).setText(store);
        }

        if (advertiser == null) {
            nativeAdHolder.ad_advertiser.setVisibility(View.INVISIBLE);
        } else {
            nativeAdHolder.ad_advertiser.setVisibility(View.VISIBLE);
            ((TextView) nativeAdHolder.ad_advertiser).setText(advertiser);
        }


        if (mediaContent == null) {
            nativeAdHolder.media_view.setVisibility(View.INVISIBLE);
        } else {
            nativeAdHolder.media_view.setVisibility(View.VISIBLE);
            nativeAdHolder.media_view.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            nativeAdHolder.media_view.setMediaContent(mediaContent);

            // The aspect ratio is only logged here. If reading it fails, 0 is logged and the media
            // stays shown.
            float aspectRatio;
            try {
                aspectRatio = ((q2) mediaContent).a.g();
            } catch (RemoteException ex) {
                wd0.b("", ex);
                aspectRatio = 0.0f;
            }
            Log.d(TAG, "setMediaContent: " + aspectRatio);
        }
        if (call_to_action == null) {
            nativeAdHolder.ad_call_to_action.setVisibility(View.INVISIBLE);
        } else {
            nativeAdHolder.ad_call_to_action.setVisibility(View.VISIBLE);
            ((TextView) nativeAdHolder.ad_call_to_action).setText(call_to_action);
            // The button is registered as the call-to-action view only when the ad supplies text
            // for it.
            nativeAdHolder.nativeAdView.setCallToActionView(nativeAdHolder.ad_call_to_action);
        }


        // This comes last, after every asset view has been filled and registered, so the ad view
        // is given the finished set of views.
        nativeAdHolder.nativeAdView.setNativeAd(nativeAd);
    }
}
