/*
 * Shows course videos in a RecyclerView, with a native ad row at every fourth position after the
 * first. getItemViewType picks each row's kind from its position alone, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder either fills a video row from the list through
 * getRealPosition, or starts a fresh ad load whose result displayNativeAd writes into the ad row.
 * The Watch button stores the chosen video in the static Common.currentCourseVideo and then opens
 * the detail screen, so the field is set before that screen starts. The held activity is used for
 * inflating, resources, ad loading and navigation.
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

import androidx.recyclerview.widget.RecyclerView;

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
import com.dalnolin.app.model.CourseVideos;
import com.dalnolin.app.modules.detail.CourseVideoDetailActivity;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.List;

/**
 * Mixes course video rows with native ad rows. Every fourth row after row 0 is an ad row,
 * and list indices are recovered with getRealPosition. The list is stored as passed in, with no
 * copy made here, so later changes by the caller show up here after a notify.
 */
public class CourseVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Log tag used only by the ad callbacks in onBindViewHolder.
     */
    public static final String TAG = "COURSE_VIDEOS_TAG";
    /**
     * View type values returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_AD = 1;
    public final Activity activity;
    /**
     * Holds only videos, because ad rows have no entry here, so every read by row position goes
     * through getRealPosition first.
     */
    public final List<CourseVideos> courseVideosList;

    public CourseVideosAdapter(Activity activity, List<CourseVideos> courseVideosList)
    {
        this.activity = activity;
        this.courseVideosList = courseVideosList;
    }

    /**
     * Holds the views of one video row, looked up once when the holder is created so that each
     * bind can reuse them.
     */
    public static class CourseVideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public final RoundedImageView ivCourseVideoImage;
        public final TextView tvCourseVideoTitle, tvCourseVideoSubTitle, tvCourseVideoDescription, tvVideoDuration;
        public final Button btnWatch;
        public IItemClickListener itemClickListener;

        private CourseVideoHolder(View itemView)
        {
            super(itemView);
            ivCourseVideoImage = itemView.findViewById(R.id.ivCourseVideoImage);
            tvCourseVideoTitle = itemView.findViewById(R.id.tvCourseVideoTitle);
            tvCourseVideoSubTitle = itemView.findViewById(R.id.tvCourseVideoSubTitle);
            tvCourseVideoDescription = itemView.findViewById(R.id.tvCourseVideoDescription);
            tvVideoDuration = itemView.findViewById(R.id.tvVideoDuration);
            btnWatch = itemView.findViewById(R.id.btnWatch);
            itemView.setOnClickListener(this);
        }

        private void setItemClickListener(IItemClickListener itemClickListener)
        {
            this.itemClickListener = itemClickListener;
        }

        @Override public void onClick(View view) { }
    }

    /**
     * Holds the asset views of one native ad row. The NativeAdView wraps them, and displayNativeAd
     * registers the loaded ad with it.
     */
    public static class NativeAdHolder extends RecyclerView.ViewHolder
    {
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

        public NativeAdHolder(View itemView)
        {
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

    @Override
    public int getItemCount()
    {
        // One ad row comes before each further group of three videos after the first four. For
        // example, 10 videos give 2 ads and 12 rows, 4 videos give 0 ads and 4 rows, and an empty
        // list gives 0 rows.
        int nbrOfAds = 0;
        if (courseVideosList.size() > 0 && courseVideosList.size() > 4) {
            nbrOfAds = (courseVideosList.size() - 2) / 3;
        }
        return nbrOfAds + courseVideosList.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Every multiple of 4 after 0 is an ad row, whatever the list size. Rows 0, 1, 2, 3, 5,
        // 6, 7 and so on are content.
        if (position == 0) {
            return VIEW_TYPE_CONTENT;
        } else if (position > 0 && position % 4 == 0) {
            return VIEW_TYPE_AD;
        }
        return VIEW_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Any view type other than VIEW_TYPE_CONTENT falls through to the ad layout.
        if (viewType == VIEW_TYPE_CONTENT) {
            View view = LayoutInflater.from(activity).inflate(R.layout.course_video_item, parent, false);
            return new CourseVideoHolder(view);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.row_native_ad_custom, parent, false);
        return new NativeAdHolder(view);
    }

    @SuppressLint({"RecyclerView", "SetTextI18n", "WrongConstant"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_default, final int position)
    {
        // The kind of row is worked out again from the position, and the instanceof check below
        // keeps the cast from throwing if the holder is of the other kind.
        if (getItemViewType(position) == VIEW_TYPE_CONTENT)
        {
            // Any exception while binding, such as an index past the end of the list, is printed,
            // and the row keeps whatever its reused views last showed.
            try {
                if (holder_default instanceof CourseVideoHolder)
                {
                    CourseVideoHolder holder = (CourseVideoHolder) holder_default;
                    RoundedTransformationBuilder transformationBuilder = new RoundedTransformationBuilder();
                    transformationBuilder.borderColor(Color.WHITE);
                    transformationBuilder.borderWidthDp(0.0F);
                    transformationBuilder.cornerRadiusDp(0.0F);
                    transformationBuilder.oval(false);
                    Transformation transformation = transformationBuilder.build();
                    // The row is mapped to its list index. Row 5, for instance, reads item 4,
                    // because one ad row (row 4) comes before it.
                    RequestCreator requestCreator = Picasso.get().load(courseVideosList.get(getRealPosition(position)).getVideoImage());
                    requestCreator.transform(transformation);
                    requestCreator.into(holder.ivCourseVideoImage, null);
                    holder.ivCourseVideoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.ivCourseVideoImage.setAdjustViewBounds(true);
                    // The title is shown with " :" appended, so a title of Intro is displayed as
                    // "Intro :".
                    holder.tvCourseVideoTitle.setText(courseVideosList.get(getRealPosition(position)).getVideoTitle() + " :");
                    holder.tvCourseVideoSubTitle.setText(courseVideosList.get(getRealPosition(position)).getVideoSTitle());
                    holder.tvCourseVideoDescription.setText(courseVideosList.get(getRealPosition(position)).getVideoDescription());
                    // The duration is the same fixed text on every row, not a value read from the
                    // video.
                    holder.tvVideoDuration.setText("15 min");
                    // setJustificationMode exists only from API 26, hence the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        holder.tvCourseVideoDescription.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        holder.tvCourseVideoDescription.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                    }
                    // The lambda keeps the row position from this bind, which counts the ad rows;
                    // watchCourseVideo converts it to a list index when the button is tapped.
                    holder.btnWatch.setOnClickListener(view -> watchCourseVideo(position));
                    holder.setItemClickListener((view, position1, isLongClick) -> { });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A new AdLoader and request are made on every bind of an ad row, so an ad row that
        // scrolls back into view loads a fresh ad.
        if (getItemViewType(position) == VIEW_TYPE_AD)
        {
            // Build the native ad loader for this ad slot and request an ad
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            // Video ads start with sound on.
            videoOptionsBuilder.setStartMuted(false);
            VideoOptions videoOptions = videoOptionsBuilder.build();

            // Every ad row uses the same ad unit, read from string resources.
            String adUnitId = activity.getString(R.string.native_ad_4);
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);

            NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd ad) {
                    Log.d(TAG, "onNativeAdLoaded: ");
                    // A holder bound to another row since this load began is left to that row's load.
                    if (holder_default.getAdapterPosition() != position) {
                        return;
                    }
                    // The cast holds because only ad-type rows reach this branch, and the position
                    // check above confirms the holder still shows that same row.
                    NativeAdHolder nativeAdHolder = (NativeAdHolder) holder_default;
                    displayNativeAd(nativeAdHolder, ad);
                }
            };
            adLoaderBuilder.forNativeAd(nativeAdListener);

            // Every callback here only logs, so a failed load leaves the ad row as inflated or as
            // the previous ad left it.
            AdListener adListener = new AdListener() {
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
            };
            adLoaderBuilder.withAdListener(adListener);
            // The video options reach the loader only through these native ad options.
            adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

            AdLoader adLoader = adLoaderBuilder.build();

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            // loadAd returns at once. The result arrives later through nativeAdListener, or
            // through onAdFailedToLoad above.
            adLoader.loadAd(adRequest);
        }
    }

    /**
     * Maps a content row to its list index by subtracting one ad row per full block of four rows:
     * row 3 gives 3, row 5 gives 4, and row 9 gives 7. An ad row would map to the item before it
     * (row 4 gives 3), but only content rows call this.
     */
    private int getRealPosition(int position) {
        return position - position / 4;
    }

    /**
     * Copies each asset of the loaded ad into the ad row and shows a view only when its asset is
     * present. A missing asset makes its view INVISIBLE, so the view still takes its space and the
     * row's layout does not shift.
     */
    private void displayNativeAd(NativeAdHolder holder, NativeAd nativeAd)
    {
        try {
            String headline = nativeAd.getHeadline();
            String body = nativeAd.getBody();
            String callToAction = nativeAd.getCallToAction();
            NativeAd.Image adIcon = nativeAd.getIcon();
            String price = nativeAd.getPrice();
            String store = nativeAd.getStore();
            Double starRating = nativeAd.getStarRating();
            String advertiser = nativeAd.getAdvertiser();
            MediaContent mediaContent = nativeAd.getMediaContent();

            if (headline == null) {
                holder.ad_headline.setVisibility(View.INVISIBLE);
            } else {
                holder.ad_headline.setVisibility(View.VISIBLE);
                holder.ad_headline.setText(headline);
            }
            if (body == null) {
                holder.ad_body.setVisibility(View.INVISIBLE);
            } else {
                holder.ad_body.setVisibility(View.VISIBLE);
                holder.ad_body.setText(body);
            }
            if (adIcon == null) {
                holder.ad_app_icon.setVisibility(View.INVISIBLE);
            } else {
                holder.ad_app_icon.setVisibility(View.VISIBLE);
                holder.ad_app_icon.setImageDrawable(adIcon.getDrawable());
            }
            if (starRating == null) {
                holder.ad_stars.setVisibility(View.INVISIBLE);
            } else {
                holder.ad_stars.setVisibility(View.VISIBLE);
                holder.ad_stars.setRating(starRating.floatValue());
            }
            if (price == null) {
                holder.ad_price.setVisibility(View.INVISIBLE);
            } else {
                holder.ad_price.setVisibility(View.VISIBLE);
                holder.ad_price.setText(price);
            }
            if (store == null) {
                holder.ad_store.setVisibility(View.INVISIBLE);
            } else {
                holder.ad_store.setVisibility(View.VISIBLE);
                holder.ad_store.setText(store);
            }
            if (advertiser == null) {
                holder.ad_advertiser.setVisibility(View.INVISIBLE);
            } else {
                holder.ad_advertiser.setVisibility(View.VISIBLE);
                holder.ad_advertiser.setText(advertiser);
            }

            // With no media content the media area stays blank but keeps its size. Otherwise it
            // gets both the scale type and the content.
            if (mediaContent == null)
            {
                holder.media_view.setVisibility(View.INVISIBLE);
            }
            else
            {
                holder.media_view.setVisibility(View.VISIBLE);
                holder.media_view.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.media_view.setMediaContent(mediaContent);
            }

            if (callToAction == null) {
                holder.ad_call_to_action.setVisibility(View.INVISIBLE);
            } else {
                holder.ad_call_to_action.setVisibility(View.VISIBLE);
                holder.ad_call_to_action.setText(callToAction);
                // Registering the button as the call-to-action view lets the ad view handle taps
                // on it as ad clicks.
                holder.nativeAdView.setCallToActionView(holder.ad_call_to_action);
            }
            // setNativeAd comes last, after every asset view is filled, so the ad is tied to the
            // populated layout.
            holder.nativeAdView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Actions
    private void watchCourseVideo(int position)
    {
        // The chosen video is passed on through the static Common.currentCourseVideo, while the
        // intent carries only the caller's class name.
        Common.currentCourseVideo = null;
        Common.currentCourseVideo = courseVideosList.get(getRealPosition(position));
        Intent intent = new Intent(activity, CourseVideoDetailActivity.class);
        intent.putExtra("localClassName", activity.getLocalClassName());
        // The detail screen starts only if the intent resolves. Otherwise nothing happens,
        // although currentCourseVideo has already been set.
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            activity.startActivity(intent);
            // Called right after startActivity, so the custom enter and exit animations replace
            // the default transition.
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
    }
}
