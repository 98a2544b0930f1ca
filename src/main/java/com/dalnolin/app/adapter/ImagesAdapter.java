/*
 * Shows a scrolling list of image URLs in a RecyclerView, with a native ad row inserted at every
 * fourth position after the first. The item count, the view type and the image index all derive
 * from the same rule: position p is an ad when p > 0 and p % 4 == 0, and an image row's list index
 * is p - p / 4. Image rows load through Picasso into a RoundedImageView. Ad rows start a fresh
 * AdLoader request on each bind and place the loaded NativeAd into a TemplateView in that row.
 * displayNativeAd fills a hand-built NativeAdView from the ad's assets, hiding each view whose
 * asset is null.
 */
package com.dalnolin.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;
import com.dalnolin.app.interfaces.IItemClickListener;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.List;

/**
 * Holds no per-row state of its own. Every value is recomputed from the adapter position and
 * imagesList, so changes to the list only show after the RecyclerView is told to refresh.
 */
public class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned by getItemViewType and checked in onCreateViewHolder and onBindViewHolder to choose
     * between image and ad rows.
     */
    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_AD = 1;
    public static final String TAG = "IMAGE_TAG";
    public final Activity activity;
    /**
     * Only image rows index into this list. Ad rows never read it.
     */
    public final List<String> imagesList;

    public ImagesAdapter(Activity activity, List<String> imagesList) {
        this.activity = activity;
        this.imagesList = imagesList;
    }

    // Every fourth list position (after the first) is an ad slot, so map back to the image index.
    private int getRealPosition(int position) {
        // Subtracts the number of ad slots at or before the position. Example: position 5 gives 5
        // - 1 = 4, and position 9 gives 9 - 2 = 7, the eighth image.
        return position - (position / 4);
    }

    @Override
    public int getItemCount() {
        // Ads are counted only once the list has more than 4 images, so 4 or fewer images give no
        // ad rows. Example: 8 images give (8 - 2) / 3 = 2 ad rows, 10 rows in all, with ads at
        // positions 4 and 8.
        int adItemCount = imagesList.size() > 0
                && imagesList.size() > 4 ? (imagesList.size() - 2) / 3 : 0;
        return imagesList.size() + adItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The position > 0 test keeps row 0 an image, since 0 % 4 is also 0. Every later multiple
        // of 4 is an ad.
        if (position > 0 && position % 4 == 0) {
            return VIEW_TYPE_AD;
        }
        return VIEW_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CONTENT) {
            // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
            // parent still supplies layout params.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {

        // getItemViewType is called again here rather than read from the holder, so a position
        // maps to a row type the same way in both create and bind.
        if (getItemViewType(position) == VIEW_TYPE_CONTENT) {
            // Guards the cast if a recycled holder of the other type is ever passed in. A
            // mismatched holder is simply left unbound.
            if (holder instanceof ImageHolder) {
                ImageHolder imageHolder = (ImageHolder) holder;
                // Zero border width and zero corner radius, with oval off, give square corners
                // with no visible border.
                RoundedTransformationBuilder transformationBuilder = new RoundedTransformationBuilder();
                transformationBuilder.borderColor(Color.WHITE);
                transformationBuilder.borderWidthDp(0f);
                transformationBuilder.cornerRadiusDp(0f);
                transformationBuilder.oval(false);
                Transformation transformation = transformationBuilder.build();

                // The URL is read at the mapped image index, not the raw adapter position, because
                // ad rows occupy some positions.
                RequestCreator requestCreator = Picasso.get().load(imagesList.get(getRealPosition(position)));
                requestCreator.transform(transformation);
                // The null callback means load success or failure is not reported back to the
                // adapter.
                requestCreator.into(imageHolder.ivImage, null);

                // CENTER_CROP fills the view and crops the overflow. setAdjustViewBounds lets the
                // view resize to keep the drawable's aspect ratio where the layout permits.
                imageHolder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageHolder.ivImage.setAdjustViewBounds(true);
                imageHolder.setItemClickListener((view, position1, isLongClick) -> { });
            }
        } else if (getItemViewType(position) == VIEW_TYPE_AD) {
            // setStartMuted(false) makes video ads in these rows start with sound.
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            videoOptionsBuilder.setStartMuted(false);
            VideoOptions videoOptions = videoOptionsBuilder.build();

            Activity activity = this.activity;
            // The ad unit ID comes from a string resource, so changing which unit is requested
            // needs no code change.
            String adUnitId = activity.getString(R.string.native_ad_2);
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);

            // Runs after the request finishes, which can be well after binding. It captures the
            // holder that was bound here and looks up the template inside it at that time.
            NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = nativeAd ->
            {
                Log.d(TAG, "onNativeAdLoaded: ");
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                // The loaded ad goes into the template found in the layout of the holder bound
                // here, so every ad row shows its own ad.
                TemplateView template = holder.itemView.findViewById(R.id.nativeAdsTemplateViewImages);
                // Built with the default builder, so the template keeps its own default look.
                template.setStyles(styles);

                template.setNativeAd(nativeAd);

                Log.d(TAG, "setMediaContent: " + nativeAd.getMediaContent().getAspectRatio());

            };
            adLoaderBuilder.forNativeAd(nativeAdLoadedListener);

            // Every callback here only calls super and logs under TAG. A failed load leaves the ad
            // row showing whatever its layout shows before an ad is set.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    super.onAdFailedToLoad(error);
                    Log.d(TAG, "onAdFailedToLoad: Ad Failed due to " + error.getMessage());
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
            adLoaderBuilder.withAdListener(adListener);

            // Attaches the unmuted video setting to the request so the loaded ad's video follows
            // it.
            adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

            AdLoader adLoader = adLoaderBuilder.build();

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();

            // A new loader and request are created on every bind of an ad row. Scrolling an ad row
            // off and back on therefore requests another ad.
            adLoader.loadAd(adRequest);
        }
    }

    /**
     * Wraps one image row. It registers itself as the row's click listener and keeps whatever
     * IItemClickListener the adapter last set.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final RoundedImageView ivImage;
        public IItemClickListener itemClickListener;

        public ImageHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            // Clicks on the whole row, not just the image, are delivered to this holder's onClick.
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
     * Caches the asset views of a NativeAdView layout so displayNativeAd can fill them. Each
     * lookup is by ID in the inflated row, and Android returns null for any ID the layout lacks.
     */
    public static class NativeAdHolder extends RecyclerView.ViewHolder {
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


    /**
     * Copies each asset of the ad into its matching view in the holder. Each optional asset
     * follows the same rule: if it is null, its view becomes INVISIBLE, which keeps its layout
     * space. Otherwise the view becomes VISIBLE and gets the value.
     */
    private void displayNativeAd(NativeAdHolder nativeAdHolder, NativeAd nativeAd) {
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String call_to_action = nativeAd.getCallToAction();
        NativeAd.Image icon = nativeAd.getIcon();
        String price = nativeAd.getPrice();
        String store = nativeAd.getStore();
        Double star_rating = nativeAd.getStarRating();
        String advertiser = nativeAd.getAdvertiser();
        MediaContent mediaContent = nativeAd.getMediaContent();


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
                    icon.getDrawable());
        }

        if (star_rating == null) {
            nativeAdHolder.ad_stars.setVisibility(View.INVISIBLE);
        } else {
            nativeAdHolder.ad_stars.setVisibility(View.VISIBLE);
            // RatingBar takes a float, so the boxed Double rating is unboxed and narrowed. This is
            // reached only after the null check, so the unboxing cannot fail.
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
            // The scale type is set before the content so the first image frame is drawn cropped
            // to fill.
            nativeAdHolder.media_view.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            nativeAdHolder.media_view.setMediaContent(mediaContent);

            // The aspect ratio is only logged here.
            float aspectRatio = mediaContent.getAspectRatio();
            Log.d(TAG, "setMediaContent: " + aspectRatio);
        }
        if (call_to_action == null) {
            nativeAdHolder.ad_call_to_action.setVisibility(View.INVISIBLE);
        } else {
            nativeAdHolder.ad_call_to_action.setVisibility(View.VISIBLE);
            ((TextView) nativeAdHolder.ad_call_to_action).setText(call_to_action);
            // The button is registered as the call-to-action view only when the ad has one, so
            // clicks on it are attributed to the ad.
            nativeAdHolder.nativeAdView.setCallToActionView(nativeAdHolder.ad_call_to_action);
        }


        // Done last so the ad is bound to the NativeAdView after its asset views are filled and
        // registered.
        nativeAdHolder.nativeAdView.setNativeAd(nativeAd);
    }
}
