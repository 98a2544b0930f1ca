/*
 * Fills a RecyclerView with products from the given list and puts native ad rows between them.
 * getItemViewType marks positions 4, 8, 12 and so on as ads, onCreateViewHolder inflates a product
 * or ad row for that type, and onBindViewHolder maps each adapter position back to a list index
 * with getRealPosition before it fills text, the image and click handlers. Tapping a product's
 * image, title or subtitle stores that product in the static Common.currentProduct and opens
 * ProductDetailActivity. Each bind of an ad row calls showAds, which sends one native ad request
 * and shows the result in a TemplateView inside that row.
 */
package com.dalnolin.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.interfaces.IItemClickListener;
import com.dalnolin.app.model.Product;
import com.dalnolin.app.modules.detail.ProductDetailActivity;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.List;

@SuppressWarnings("ALL")
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the inflater context, for the ad unit string, as the ad loader context and to start
     * the detail screen with its transition.
     */
    public final Activity activity;
    /**
     * Held by reference, not copied; rows read it by index through getRealPosition, so every
     * mapped index must be below its size.
     */
    public final List<Product> productList;
    /**
     * Returned by getItemViewType and matched in both onCreateViewHolder and onBindViewHolder, so
     * the three must agree on these values.
     */
    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_AD = 1;
    public static final String TAG = "PRODUCT_TAG";

    public ProductAdapter(Activity activity, List<Product> products) {
        this.activity = activity;
        this.productList = products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only VIEW_TYPE_CONTENT gets the product layout; VIEW_TYPE_AD and any other value get the
        // ad row.
        if (viewType == VIEW_TYPE_CONTENT) {
            // Create View with product layout
            View product = LayoutInflater.from(activity)
                    .inflate(R.layout.product_item,
                            parent, false);
            return new ProductHolder(product);

        } else {
            // Create View with native ads layout
            View nativeAd = LayoutInflater.from(activity)
                    .inflate(R.layout.row_native_ads_products,
                            parent, false);
            return new HolderNativeAd(nativeAd);
        }
    }

    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is worked out again from the position rather than read from the holder, so it
        // follows the same every-fourth-slot rule used at creation.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_CONTENT) {
            // The instanceof check keeps the cast from failing if a holder of the other kind ever
            // arrives with a content position.
            if (holder instanceof ProductHolder) {
                ProductHolder productHolder = (ProductHolder) holder;
                // Padding is in pixels and alternates by list index, not adapter position:
                // position 5 maps to index 4, which is even, so it gets 8 px on the left, and
                // position 6 maps to index 5, which gets 8 px on the right.
                if (getRealPosition(position) % 2 == 0) {
                    productHolder.constraintLayout1.setPadding(8, 0, 0, 0);
                } else {
                    productHolder.constraintLayout1.setPadding(0, 0, 8, 0);
                }

                // Zero border width, zero corner radius and oval off give square corners, but the
                // transformation is still applied to every load.
                RoundedTransformationBuilder transformationBuilder = new RoundedTransformationBuilder();
                transformationBuilder.borderColor(Color.WHITE);
                transformationBuilder.borderWidthDp(0.0F);
                transformationBuilder.cornerRadiusDp(0.0F);
                transformationBuilder.oval(false);

                Transformation transformation = transformationBuilder.build();
                // Picasso loads the primary image of the mapped product asynchronously; the null
                // callback means nothing here learns whether the load worked.
                RequestCreator requestCreator = Picasso.get().load(productList.get(getRealPosition(position)).getPrimaryImage());
                requestCreator.transform(transformation);
                requestCreator.into(productHolder.ivProductPrimaryImage, null);
                // CENTER_CROP fills the view and trims whatever overflows; adjustViewBounds lets
                // the view resize to the image's aspect ratio.
                productHolder.ivProductPrimaryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                productHolder.ivProductPrimaryImage.setAdjustViewBounds(true);
                productHolder.tvProductTitle.setText((productList.get(getRealPosition(position)).getTitle()));
                productHolder.tvProductSubTitle.setText((productList.get(getRealPosition(position)).getSubTitle()));
                // String.valueOf turns the count into text, since an int passed straight to
                // setText would be taken as a string resource id.
                productHolder.tvNbrViews.setText(String.valueOf(productList.get(getRealPosition(position)).getViews()));
                productHolder.tvPublishDate.setText(productList.get(getRealPosition(position)).getPublishDateFormatting());

                // setJustificationMode exists only from API 26, so older devices keep the default
                // alignment for the subtitle.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    productHolder.tvProductSubTitle.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                }

                // The lambda keeps the position from this bind. The intent carries no extras, so
                // the chosen product leaves this adapter only through the static
                // Common.currentProduct, which must be set before the activity starts.
                productHolder.ivProductPrimaryImage.setOnClickListener((view) -> {
                    Common.currentProduct = null;
                    Common.currentProduct = productList.get(getRealPosition(position));
                    Intent intent = new Intent(activity, ProductDetailActivity.class);
                    // If no activity resolves for the intent, the click does nothing.
                    // overridePendingTransition comes right after startActivity so the custom
                    // enter and exit animations apply to this change of screen.
                    if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    }
                });

                // Same steps as the image click, so tapping the title opens the same product.
                productHolder.tvProductTitle.setOnClickListener((view) -> {
                    Common.currentProduct = null;
                    Common.currentProduct = productList.get(getRealPosition(position));
                    Intent intent = new Intent(activity, ProductDetailActivity.class);
                    if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    }
                });

                // Same steps again for the subtitle.
                productHolder.tvProductSubTitle.setOnClickListener((view) -> {
                    Common.currentProduct = null;
                    Common.currentProduct = productList.get(getRealPosition(position));
                    Intent intent = new Intent(activity, ProductDetailActivity.class);
                    if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    }
                });

                // The listener set here on every bind has an empty body, so it does not change
                // what a tap does.
                productHolder.setItemClickListener(new IItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, boolean isLongClick) {

                    }
                });
            }
        } else if (viewType == VIEW_TYPE_AD) {
            // Ad rows get no product data; the whole row comes from the ad request.
            showAds(holder);
        }
    }

    /**
     * One ad slot comes before each further group of three products after the first four. For
     * example, 10 products give (10 - 2) / 3 = 2 ads and 12 rows, while exactly 4 products give 4
     * rows. An empty list gives 0.
     */
    @Override
    public int getItemCount() {
        // Integer division rounds down: 5 products give (5 - 2) / 3 = 1 ad and 6 rows, where
        // positions 0 to 3 and 5 are products and position 4 is the ad.
        int nbrAds = 0;
        if (productList.size() > 0) {
            if (productList.size() > 4) {
                nbrAds = (productList.size() - 2) / 3;
            }
        }
        return productList.size() + nbrAds;
    }

    /**
     * Every multiple of 4 after 0 (4, 8, 12, ...) is an ad slot. Every other position, including
     * 0 and a negative one, is content.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_CONTENT;
        } else if (position > 0) {
            if ((position % 4) == 0) {
                return VIEW_TYPE_AD;
            }
            return VIEW_TYPE_CONTENT;
        }
        return VIEW_TYPE_CONTENT;
    }

    /**
     * This loads one native ad for the unit id in R.string.native_ad_3 and shows it in the
     * nativeAdsTemplateViewProducts view of the row, looked up in the item view kept
     * in the bound holder.
     */
    private void showAds(RecyclerView.ViewHolder holder) {
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in the loaded ad starts with sound on.
        videoOptionsBuilder.setStartMuted(false);
        final VideoOptions videoOptions = videoOptionsBuilder.build();

        Activity activity = this.activity;

        // The ad unit id comes from a string resource, so a different unit needs only a resource
        // change.
        String unitId = activity.getString(R.string.native_ad_3);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, unitId);
        // This callback runs later, after showAds has returned. It writes into whatever row the
        // captured holder shows at that moment.
        adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    Log.d(TAG, "onNativeAdLoaded: ");
                    // The style is built with no settings, so the template keeps its default look.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    // findViewById returns null when the row layout has no
                    // nativeAdsTemplateViewProducts view. In that case the next line throws.
                    TemplateView template = holder.itemView.findViewById(R.id.nativeAdsTemplateViewProducts);
                    template.setStyles(styles);
                    template.setNativeAd(unifiedNativeAd);
                    // Logs only the media aspect ratio; it does not affect the layout.
                    Log.d(TAG, "setMediaContent: " + unifiedNativeAd.getMediaContent().getAspectRatio());
                }
        });
        // These overrides only log. Each one calls super first, so the base listener's behaviour
        // still runs.
        adLoaderBuilder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d(TAG, "onAdFailedToLoad: Ad Failed due to " + loadAdError.getMessage());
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
        });
        // The video options take effect only because they are passed to the loader here, before
        // build.
        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        AdLoader adLoader = adLoaderBuilder.build();
        // Build Ad request
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // loadAd starts an asynchronous request; each call to showAds, and so each bind of an ad
        // row, sends a new one.
        adLoader.loadAd(adRequest);
    }

    /**
     * Looks up the product row's views once in the constructor so each bind only sets values on
     * them.
     */
    public static class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final RoundedImageView ivProductPrimaryImage;
        public final TextView tvProductTitle;
        public final TextView tvProductSubTitle;
        public final TextView tvNbrViews;
        public final TextView tvPublishDate;
        public final ConstraintLayout constraintLayout1;

        /**
         * Replaced on every bind by onBindViewHolder.
         */
        public IItemClickListener itemClickListener;

        public void setItemClickListener(IItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public ProductHolder(View itemView) {
            super(itemView);
            constraintLayout1 = itemView.findViewById(R.id.constraintLayout1);
            ivProductPrimaryImage = itemView.findViewById(R.id.ivProductPrimaryImage);
            tvProductTitle = itemView.findViewById(R.id.tvProductTitle);
            tvProductSubTitle = itemView.findViewById(R.id.tvProductSubTitle);
            tvNbrViews = itemView.findViewById(R.id.tvNbrViews);
            tvPublishDate = itemView.findViewById(R.id.tvPublishDate);
            // Taps on the row outside the image, title and subtitle reach onClick, whose body is
            // empty.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Looks up the views of a hand-built native ad layout. showAds fills a TemplateView instead,
     * and these fields are read only by displayNativeAd.
     */
    public static class HolderNativeAd extends RecyclerView.ViewHolder {
        public final NativeAdView nativeAdView;
        public final TextView ad_headline;
        public final ImageView ad_app_icon;
        public final TextView ad_advertiser;
        public final RatingBar ad_stars;
        public final TextView ad_body;
        public final MediaView media_view;
        public final Button ad_call_to_action;
        public final TextView ad_price;
        public final TextView ad_store;

        public HolderNativeAd(View itemView) {
            super(itemView);
            // Get Views to show in Native Ad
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

    // Subtracts the ad slots placed every 4 positions
    private int getRealPosition(int position) {
        // Removes one slot for each full four positions: position 9 gives 9 - 9 / 4 = 9 - 2 = 7,
        // and positions 1 to 3 map to themselves.
        return position - position / 4;
    }

    /**
     * Copies each ad asset into its matching view of the holder, hides the view when the asset is
     * null and shows it otherwise, then binds the ad object to the NativeAdView.
     */
    private void displayNativeAd(HolderNativeAd holderNativeAd, NativeAd nativeAd) {
        String addHeadline = null;
        addHeadline = nativeAd.getHeadline();
        String addBody = null;
        addBody = nativeAd.getBody();
        String addCallToAction = null;
        addCallToAction = nativeAd.getCallToAction();
        NativeAd.Image addIcon = nativeAd.getIcon();
        String addPrice = null;
        addPrice = nativeAd.getPrice();
        String addStore = null;
        addStore = nativeAd.getStore();
        Double addStar = null;
        addStar = nativeAd.getStarRating();
        String addAdvertiser = null;
        addAdvertiser = nativeAd.getAdvertiser();
        MediaContent addMediaContent = null;
        addMediaContent = nativeAd.getMediaContent();


        // INVISIBLE rather than GONE keeps the space of a missing asset, so the row's layout does
        // not shift between ads.
        if (addHeadline == null) {
            holderNativeAd.ad_headline.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_headline.setVisibility(View.VISIBLE);
            holderNativeAd.ad_headline.setText(addHeadline);
        }

        if (addBody == null) {
            holderNativeAd.ad_body.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_body.setVisibility(View.VISIBLE);
            holderNativeAd.ad_body.setText(addBody);
        }

        if (addIcon == null) {
            holderNativeAd.ad_app_icon.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_app_icon.setVisibility(View.VISIBLE);
            // The icon is shown from its drawable, so nothing further is loaded here.
            holderNativeAd.ad_app_icon.setImageDrawable(addIcon.getDrawable());
        }

        if (addStar == null) {
            holderNativeAd.ad_stars.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_stars.setVisibility(View.VISIBLE);
            // RatingBar takes a float, so the Double rating is narrowed.
            holderNativeAd.ad_stars.setRating(addStar.floatValue());
        }

        if (addPrice == null) {
            holderNativeAd.ad_price.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_price.setVisibility(View.VISIBLE);
            holderNativeAd.ad_price.setText(addPrice);
        }

        if (addStore == null) {
            holderNativeAd.ad_store.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_store.setVisibility(View.VISIBLE);
            holderNativeAd.ad_store.setText(addStore);
        }

        if (addAdvertiser == null) {
            holderNativeAd.ad_advertiser.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_advertiser.setVisibility(View.VISIBLE);
            holderNativeAd.ad_advertiser.setText(addAdvertiser);
        }

        if (addMediaContent == null) {
            holderNativeAd.media_view.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.media_view.setVisibility(View.VISIBLE);
            // The scale type is set before the media content so the first frame is already
            // center-cropped.
            holderNativeAd.media_view.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            holderNativeAd.media_view.setMediaContent(addMediaContent);
        }

        // The button is registered as the call-to-action view only when text exists. setNativeAd
        // comes after all these steps so the registered view is in place when the ad is bound.
        if (addCallToAction == null) {
            holderNativeAd.ad_call_to_action.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_call_to_action.setVisibility(View.VISIBLE);
            holderNativeAd.ad_call_to_action.setText(addCallToAction);
            holderNativeAd.nativeAdView.setCallToActionView(holderNativeAd.ad_call_to_action);
        }

        // Assign native ad object to the native view
        holderNativeAd.nativeAdView.setNativeAd(nativeAd);
    }
}
