/*
 * Fills a RecyclerView with posts from a list and puts a native ad row at every multiple of 4
 * after position 0. getItemCount and getItemViewType lay out the rows, and getRealPosition turns a
 * row position back into a list index. onBindViewHolder fills each post row with its image and
 * texts, and adds tap handlers that store the chosen post in Common.currentPost and then open
 * PostDetailActivity. Ad rows call showAds instead, which requests a native ad and places it in
 * the row's TemplateView once it loads. displayNativeAd maps a loaded ad's assets onto the views
 * that NativeAdHolder looks up.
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

import androidx.annotation.NonNull;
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
import com.dalnolin.app.model.Post;
import com.dalnolin.app.modules.detail.PostDetailActivity;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.List;

/**
 * The adapter works with the base ViewHolder type because it creates two holder classes and tells
 * them apart by view type.
 */
public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "POST_TAG";

    /**
     * Used as the context for inflating layouts, reading string resources, building the ad loader
     * and starting the detail activity.
     */
    public final Activity activity;
    /**
     * The list is kept as passed in, so changes the caller makes to it show up in later counts and
     * binds.
     */
    public final List<Post> postList;
    /**
     * These two values are what getItemViewType returns and what onCreateViewHolder switches on.
     */
    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_AD = 1;

    public PostAdapter(Activity activity, List<Post> postList) {
        this.activity = activity;
        this.postList = postList;
    }

    // Maps an adapter position to a post index, skipping the ad slots
    private int getRealPosition(int position) {
        // Subtracts one for each multiple of 4 up to the position. For example, 3 gives 3, 5 gives
        // 5 - 1 = 4, and 9 gives 9 - 2 = 7. So index 3 sits at position 3, and index 4 sits at
        // position 5, just after the ad at 4.
        return (position - (position / 4));
    }

    @Override
    public int getItemCount() {
        int ADS_SIZE = 0;
        // One ad position comes before each further group of 3 posts after the first 4. For
        // example, 10 posts give 2 ad positions and 12 in all, 20 give 6 and 26, 4 or fewer posts
        // give none, and an empty list gives 0.
        if (postList.size() > 0 && postList.size() > 4)
            ADS_SIZE = (postList.size() - 2) / 3;

        return (postList.size() + ADS_SIZE);
    }

    @Override
    public int getItemViewType(int position) {
        // Every multiple of 4 after 0 (4, 8, 12, ...) is an ad slot, and every other position,
        // 0 included, is a post.
        if (position == 0)
            return VIEW_TYPE_CONTENT;
        else if (position > 0 && (position % 4) == 0)
            return VIEW_TYPE_AD;
        else
            return VIEW_TYPE_CONTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_CONTENT gets the ad layout and a NativeAdHolder.
        if (viewType == VIEW_TYPE_CONTENT) {
            View view = LayoutInflater.from(activity).inflate(R.layout.post_item, parent, false);
            return new PostHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_native_ads_posts, parent, false);
            return new NativeAdHolder(view);
        }
    }

    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, and the instanceof check guards the cast
        // below.
        if (getItemViewType(position) == VIEW_TYPE_CONTENT) {
            if (holder instanceof PostHolder) {
                PostHolder postHolder = (PostHolder) holder;

                // Padding is given in pixels. An even list index gets 8 on the left and an odd one
                // gets 8 on the right, so position 5 (index 4) is padded on the left.
                if (getRealPosition(position) % 2 == 0) postHolder.constraintLayout1.setPadding(8, 0, 0, 0);
                else postHolder.constraintLayout1.setPadding(0, 0, 8, 0);

                // Zero border width, zero corner radius and no oval mean the image is drawn with
                // square corners. A new transformation is built on every bind.
                RoundedTransformationBuilder transformationBuilder = new RoundedTransformationBuilder();
                transformationBuilder.borderColor(Color.WHITE);
                transformationBuilder.borderWidthDp(0.0F);
                transformationBuilder.cornerRadiusDp(0.0F);
                transformationBuilder.oval(false);
                Transformation roundedTransformation = transformationBuilder.build();

                // Picasso loads the primary image of the post at the mapped index and applies the
                // transformation. Passing a null callback means no success or failure is reported.
                RequestCreator requestCreator = Picasso.get().load(postList.get(getRealPosition(position)).getPrimaryImage());
                requestCreator.transform(roundedTransformation);
                requestCreator.into(postHolder.ivPostPrimaryImage, null);
                postHolder.ivPostPrimaryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                postHolder.ivPostPrimaryImage.setAdjustViewBounds(true);
                postHolder.tvPostTitle.setText(postList.get(getRealPosition(position)).getTitle());
                postHolder.tvPostSubTitle.setText(postList.get(getRealPosition(position)).getSubTitle());
                postHolder.tvNbrViews.setText(String.valueOf(postList.get(getRealPosition(position)).getViews()));
                postHolder.tvPublishDate.setText(postList.get(getRealPosition(position)).getPublishDateFormatting());
                // setJustificationMode exists only from API 26, so older devices keep the default
                // alignment of the subtitle.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    postHolder.tvPostSubTitle.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                }

                // The lambda captures the position at bind time. A tap on the image stores that
                // post in the static Common.currentPost before the detail activity starts, so the
                // value is in place when the start happens.
                postHolder.ivPostPrimaryImage.setOnClickListener(view -> {
                    Common.currentPost = null;
                    Common.currentPost = postList.get(getRealPosition(position));

                    Intent explicit = new Intent(activity, PostDetailActivity.class);
                    // resolveActivity returns null when no activity matches. In that case nothing
                    // starts and no transition is set. overridePendingTransition must follow
                    // startActivity directly to apply the custom enter and exit animations.
                    if (activity.getPackageManager().resolveActivity(explicit, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        activity.startActivity(explicit);
                        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    }
                });

                // A tap on the title runs the same steps as a tap on the image.
                postHolder.tvPostTitle.setOnClickListener(view -> {
                    Common.currentPost = null;
                    Common.currentPost = postList.get(getRealPosition(position));

                    Intent explicit = new Intent(activity, PostDetailActivity.class);
                    if (activity.getPackageManager().resolveActivity(explicit, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        activity.startActivity(explicit);
                        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    }
                });

                // A tap on the subtitle runs the same steps again.
                postHolder.tvPostSubTitle.setOnClickListener(view -> {
                    Common.currentPost = null;
                    Common.currentPost = postList.get(getRealPosition(position));

                    Intent explicit = new Intent(activity, PostDetailActivity.class);
                    if (activity.getPackageManager().resolveActivity(explicit, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        activity.startActivity(explicit);
                        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    }
                });

                // The listener stored here has an empty body.
                postHolder.setItemClickListener((view, position1, isLongClick) -> {
                });
            }

        } else if (getItemViewType(position) == VIEW_TYPE_AD) {
            // Each bind of an ad row calls showAds, which builds a new loader and sends a new ad
            // request.
            showAds(holder);
        }
    }

    /**
     * Looks up the post row's child views once in the constructor and registers itself as the
     * click listener for the whole row.
     */
    public static class PostHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ConstraintLayout constraintLayout1;
        public final RoundedImageView ivPostPrimaryImage;
        public final TextView tvPostTitle;
        public final TextView tvPostSubTitle;
        public final TextView tvNbrViews;
        public final TextView tvPublishDate;

        public IItemClickListener itemClickListener;

        public PostHolder(@NonNull View itemView) {
            super(itemView);

            constraintLayout1 = itemView.findViewById(R.id.constraintLayout1);
            ivPostPrimaryImage = itemView.findViewById(R.id.ivPostPrimaryImage);
            tvPostTitle = itemView.findViewById(R.id.tvPostTitle);
            tvPostSubTitle = itemView.findViewById(R.id.tvPostSubTitle);
            tvNbrViews = itemView.findViewById(R.id.tvNbrViews);
            tvPublishDate = itemView.findViewById(R.id.tvPublishDate);

            // Row clicks go to onClick, whose body is empty. Only the image, title and subtitle
            // listeners set in onBindViewHolder react to taps.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }

        /**
         * The listener is kept in a public field.
         */
        public void setItemClickListener(IItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

    }

    //Native Ads

    private void showAds(RecyclerView.ViewHolder holder) {
        // setStartMuted(false) makes video ads start with sound. These options reach the loader
        // through NativeAdOptions further down.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        // The ad unit id comes from the native_ad_2 string resource.
        String adUnitId = activity.getString(R.string.native_ad_2);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);

        // Runs when a native ad arrives. It uses the holder captured when showAds was called.
        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                Log.d(TAG, "onNativeAdLoaded: ");

                // The style builder gets no overrides, so the template uses its default look.
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                // The loaded ad goes into the TemplateView with this id in the bound row's own
                // layout. findViewById returns null if that view is missing there.
                TemplateView template = holder.itemView.findViewById(R.id.nativeAdsTemplateViewPosts);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);

                Log.d(TAG, "setMediaContent: " + nativeAd.getMediaContent().getAspectRatio());
            }
        };
        adLoaderBuilder.forNativeAd(nativeAdListener);

        // Each override calls super and then only logs. A failed load is not retried and the row
        // gets no other content.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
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


        };
        adLoaderBuilder.withAdListener(adListener);

        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        // The listeners and options are attached before build, which is when the builder's
        // settings take effect.
        AdLoader adLoader = adLoaderBuilder.build();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();

        // The request is sent without blocking, and the results arrive later through the listeners
        // above.
        adLoader.loadAd(adRequest);
    }

    /**
     * Looks up the ad row's asset views by id. findViewById leaves a field null when the layout
     * has no view with that id.
     */
    public static class NativeAdHolder extends RecyclerView.ViewHolder {
        public final NativeAdView nativeAdView;

        public final ImageView ad_app_icon;
        public final TextView ad_headline;
        public final TextView ad_advertiser;
        public final RatingBar ad_stars;
        public final TextView ad_body;
        public final MediaView media_view;
        public final TextView ad_price;
        public final TextView ad_store;
        public final Button ad_call_to_action;

        public NativeAdHolder(@NonNull View itemView) {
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
     * Reads every asset from the ad first, then shows or hides one view per asset. A missing asset
     * is set INVISIBLE, which still keeps its space in the layout, unlike GONE.
     */
    private void displayNativeAd(NativeAdHolder holder, NativeAd nativeAd) {
        NativeAd.Image icon;

        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        String price = nativeAd.getPrice();
        String store = nativeAd.getStore();
        Double stars = nativeAd.getStarRating();
        String adAdvertiser = nativeAd.getAdvertiser();
        icon = nativeAd.getIcon();

        MediaContent mediaContent = nativeAd.getMediaContent();

        if (headline == null) holder.ad_headline.setVisibility(View.INVISIBLE);
        else {
            holder.ad_headline.setVisibility(View.VISIBLE);
            holder.ad_headline.setText(headline);
        }

        if (body == null) holder.ad_body.setVisibility(View.INVISIBLE);
        else {
            holder.ad_body.setVisibility(View.VISIBLE);
            holder.ad_body.setText(body);
        }

        if (icon == null) holder.ad_app_icon.setVisibility(View.INVISIBLE);
        else {
            holder.ad_app_icon.setVisibility(View.VISIBLE);
            holder.ad_app_icon.setImageDrawable(icon.getDrawable());
        }

        // The star rating is a boxed Double that is null when absent. floatValue converts it for
        // the RatingBar.
        if (stars == null) holder.ad_stars.setVisibility(View.INVISIBLE);
        else {
            holder.ad_stars.setVisibility(View.VISIBLE);
            holder.ad_stars.setRating(stars.floatValue());
        }

        if (price == null) holder.ad_price.setVisibility(View.INVISIBLE);
        else {
            holder.ad_price.setVisibility(View.VISIBLE);
            holder.ad_price.setText(price);
        }

        if (store == null) holder.ad_store.setVisibility(View.INVISIBLE);
        else {
            holder.ad_store.setVisibility(View.VISIBLE);
            holder.ad_store.setText(store);
        }

        if (adAdvertiser == null) {
            holder.ad_advertiser.setVisibility(View.INVISIBLE);
        } else {
            holder.ad_advertiser.setVisibility(View.VISIBLE);
            holder.ad_advertiser.setText(adAdvertiser);
        }

        if ( mediaContent == null ) {
            holder.media_view.setVisibility(View.INVISIBLE);
        } else {
            holder.media_view.setVisibility(View.VISIBLE);
            // The crop mode is set before the media content so the content is drawn
            // centre-cropped.
            holder.media_view.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.media_view.setMediaContent(mediaContent);
            // This value is read only for the log line.
            float mediaValue = mediaContent.getAspectRatio();
            Log.d(TAG, "setMediaContent: " + mediaValue);
        }


        if (cta == null) {

            holder.ad_call_to_action.setVisibility(View.INVISIBLE);
        } else {
            holder.ad_call_to_action.setVisibility(View.VISIBLE);
            holder.ad_call_to_action.setText(cta);
            // The button is registered as the ad's call-to-action view only when a call to action
            // exists.
            holder.nativeAdView.setCallToActionView(holder.ad_call_to_action);
        }

        // setNativeAd comes last, after every asset view is filled and the call-to-action view is
        // registered.
        holder.nativeAdView.setNativeAd(nativeAd);
    }
}
