/*
 * Feeds a RecyclerView with course cards mixed with native ad rows. getItemViewType marks
 * positions 4, 8, 12 and so on as ads, getItemCount adds those ad slots to the course count, and
 * getRealPosition turns a content position back into a courseList index, so the three must agree.
 * Binding a course row loads its image with Picasso and fills in its title and publish date;
 * tapping the image or title stores the course in Common.currentCourse and opens
 * CourseDetailActivity. Binding an ad row starts a new AdLoader request, and the loaded ad is
 * shown in that row's TemplateView.
 */
package com.dalnolin.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import com.dalnolin.app.model.Course;
import com.dalnolin.app.modules.detail.CourseDetailActivity;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "COURSE_TAG";
    /**
     * Used as the Context for inflating rows, reading the ad unit string, building the AdLoader,
     * and starting the detail screen with its transition.
     */
    public final Activity activity;
    /**
     * Kept as the list reference passed in. Every course lookup goes through getRealPosition
     * first, because adapter positions also count ad rows.
     */
    public final List<Course> courseList;
    /**
     * The two view type values come from getItemViewType and are checked again in
     * onCreateViewHolder and onBindViewHolder.
     */
    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_AD = 1;

    public CourseAdapter(Activity activity, List<Course> courseList)
    {
        this.activity = activity;
        this.courseList = courseList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only VIEW_TYPE_CONTENT gets the course layout. Any other value falls through to the ad
        // row layout.
        if (viewType == VIEW_TYPE_CONTENT) {
            // attachToRoot is false because the RecyclerView adds the returned view to itself.
            View itemView  = LayoutInflater.from(activity).inflate(R.layout.course_item,
                    parent, false);
            return new CourseHolder(itemView);
        }
        View itemView = LayoutInflater.from(activity).inflate(R.layout.row_native_ads_courses,
                parent, false);
        return new NativeAdHolder(itemView);

    }

    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row type is worked out again from the position. The instanceof check below keeps the
        // cast from failing if the holder is not a CourseHolder.
        if (getItemViewType(position) == VIEW_TYPE_CONTENT)
        {
            if (holder instanceof CourseHolder)
            {
                CourseHolder viewHolder = (CourseHolder) holder;

                // Alternates the side padding by course index, not adapter position. For example,
                // position 5 maps to index 4, which is even, so it gets 8 px of left padding.
                // Position 6 maps to index 5, which is odd, so it gets right padding. setPadding
                // takes pixels, not dp.
                if (getRealPosition(position) % 2 == 0)
                {
                    viewHolder.constraintLayout1.setPadding(8,0,0,0);
                }
                else
                {
                    viewHolder.constraintLayout1.setPadding(0,0,8,0);
                }

                // The transformation has no visible border, a zero corner radius and no oval, so
                // the image keeps square corners.
                RoundedTransformationBuilder transformationBuilder = new RoundedTransformationBuilder();
                transformationBuilder.borderColor(Color.WHITE);
                transformationBuilder.borderWidthDp(0.0F);
                transformationBuilder.cornerRadiusDp(0.0F);
                transformationBuilder.oval(false);
                Transformation transformation = transformationBuilder.build();
                // Each lookup in this block calls getRealPosition again with the same position, so
                // they all read the same course.
                RequestCreator requestCreator = Picasso.get().load(courseList.get(getRealPosition(position)).getImage());
                requestCreator.transform(transformation);
                // Picasso loads the image asynchronously with no callback, so the scale type set
                // below is already in place when the bitmap arrives.
                requestCreator.into(viewHolder.ivCourseImage, null);
                viewHolder.ivCourseImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.ivCourseImage.setAdjustViewBounds(true);
                viewHolder.tvCourseTitle.setText(courseList.get(getRealPosition(position)).getTitle());
                viewHolder.tvPublishDate.setText(courseList.get(getRealPosition(position)).getPublishDateFormatting());

                // Both listeners capture the adapter position as it was at bind time.
                // showCourseDetail maps it to a course index itself.
                viewHolder.ivCourseImage.setOnClickListener(view -> showCourseDetail(position));
                viewHolder.tvCourseTitle.setOnClickListener(view -> showCourseDetail(position));
                viewHolder.setItemClickListener((view, position1, isLongClick) -> {
                });
            }
        }
        else if (getItemViewType(position) == VIEW_TYPE_AD)
        {
            // A new ad request is made on every bind of an ad row. The result goes into the
            // template view of this holder's row.
            showAds(holder);
        }
    }

    private void displayNativeAd(NativeAdHolder holder,NativeAd nativeAd) {
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String callToAction = nativeAd.getCallToAction();
        NativeAd.Image icon = nativeAd.getIcon();
        String price = nativeAd.getPrice();
        String store = nativeAd.getStore();
        Double stars = nativeAd.getStarRating();
        String advertiser = nativeAd.getAdvertiser();
        MediaContent mc = nativeAd.getMediaContent();

        if(headline == null) {
            holder.ad_headline.setVisibility(View.INVISIBLE);
        } else {
            holder.ad_headline.setVisibility(View.VISIBLE);
            holder.ad_headline.setText(headline);
        }

        if(body == null) {
            holder.ad_body.setVisibility(View.INVISIBLE);
        } else {
            holder.ad_body.setVisibility(View.VISIBLE);
            holder.ad_body.setText(body);
        }

        if(icon == null) {
            holder.ad_app_icon.setVisibility(View.INVISIBLE);
        } else {
            holder.ad_app_icon.setVisibility(View.VISIBLE);
            holder.ad_app_icon.setImageDrawable(icon.getDrawable());
        }

        if(stars == null) {
            holder.ad_stars.setVisibility(View.INVISIBLE);
        } else {
            holder.ad_stars.setVisibility(View.VISIBLE);
            holder.ad_stars.setRating(stars.floatValue());
        }

        if(price == null) {
            holder.ad_price.setVisibility(View.INVISIBLE);
        } else {
            holder.ad_price.setVisibility(View.VISIBLE);
            holder.ad_price.setText(price);
        }

        if(store == null) {
            holder.ad_store.setVisibility(View.INVISIBLE);
        } else {
            holder.ad_store.setVisibility(View.VISIBLE);
            holder.ad_store.setText(store);
        }

        if(advertiser == null) {
            holder.ad_advertiser.setVisibility(View.INVISIBLE);
        } else {
            holder.ad_advertiser.setVisibility(View.VISIBLE);
            holder.ad_advertiser.setText(advertiser);
        }

        if(mc == null) {
            holder.media_view.setVisibility(View.INVISIBLE);
        } else {
            holder.media_view.setVisibility(View.VISIBLE);
            holder.media_view.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.media_view.setMediaContent(mc);
        }

        if(callToAction == null) {
            holder.ad_call_to_action.setVisibility(View.INVISIBLE);
        } else {
            holder.ad_call_to_action.setVisibility(View.VISIBLE);
            holder.ad_call_to_action.setText(callToAction);
            holder.nativeAdView.setCallToActionView(holder.ad_call_to_action);
        }

        holder.nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Builds a new AdLoader on every call, and nothing is cached between rows. The holder passed
     * in is only used to find the TemplateView once the ad arrives.
     */
    private void showAds(RecyclerView.ViewHolder holder)
    {
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Native video ads are set to start with sound.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        // The ad unit ID is read from a string resource, so changing the unit needs no code
        // change.
        String adUnitId = activity.getString(R.string.native_ad_4);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);

        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.d(TAG, "onNativeAdLoaded: ");
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                // Every loaded ad targets the template view in the row that triggered
                // the load.
                TemplateView template = holder.itemView.findViewById(R.id.nativeAdsTemplateViewCourses);
                // A default NativeTemplateStyle is applied before the ad is set, so the template
                // uses its built-in styling.
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
                Log.d(TAG, "setMediaContent: " + nativeAd.getMediaContent().getAspectRatio());
            }
        };
        adLoaderBuilder.forNativeAd(nativeAdListener);

        // Each callback here only calls the superclass and logs under TAG. None of them changes
        // the row, so a failed load leaves the ad row's template without an ad.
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
        // The video options above reach the loader only through these NativeAdOptions.
        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        AdLoader adLoader = adLoaderBuilder.build();

        // A plain request with no extra targeting or extras.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Holds the individual native ad views from the ad row layout so that displayNativeAd can fill
     * each one. The lookups depend on those view IDs existing in R.layout.row_native_ads_courses.
     */
    public static class NativeAdHolder extends RecyclerView.ViewHolder
    {
        public final NativeAdView nativeAdView;
        public final ImageView ad_app_icon;
        public final TextView ad_headline, ad_advertiser, ad_body, ad_price, ad_store;
        public final RatingBar ad_stars;
        public final MediaView media_view;
        public final Button ad_call_to_action;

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
     * Registers itself as the click listener for the whole row view in its constructor.
     */
    public static class CourseHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener{
        public final ConstraintLayout constraintLayout1;
        public final RoundedImageView ivCourseImage;
        public final TextView tvCourseTitle;
        public final TextView tvNbrViews;
        public final TextView tvPublishDate;

        /**
         * Replaced on every bind, because onBindViewHolder calls setItemClickListener each time
         * the row is bound.
         */
        public IItemClickListener itemClickListener;

        public CourseHolder(View itemView) {
            super(itemView);
            constraintLayout1 = itemView.findViewById(R.id.constraintLayout1);
            ivCourseImage = itemView.findViewById(R.id.ivCourseImage);
            tvCourseTitle = itemView.findViewById(R.id.tvCourseTitle);
            tvNbrViews = itemView.findViewById(R.id.tvNbrViews);
            tvPublishDate = itemView.findViewById(R.id.tvPublishDate);

            //when user click on item, write event here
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
     * Maps an adapter position to a courseList index by removing one slot for each multiple of 4
     * at or below it. For example, position 5 gives 5 - 1 = 4, and position 7 gives 7 - 1 = 6. It
     * is only meaningful for content positions, since 4, 8, 12 and so on are ad rows.
     */
    private int getRealPosition(int position)
    {
        // Integer division counts the multiples of 4 up to and including the position. For
        // example, position 9 gives 9 / 4 = 2 ad slots, so 9 - 2 = 7.
        return position - (position / 4);
    }

    // Every fourth position after 0 holds an ad
    @Override
    public int getItemViewType(int position) {
        // Zero also satisfies position % 4 == 0, but the check below excludes it with position >
        // 0. This branch makes the first row a course.
        if (position == 0)
        {
            return VIEW_TYPE_CONTENT;
        }
        // For a positive position, any multiple of 4 is an ad. For example, 8 gives an ad and 9
        // gives content.
        return position > 0 && position % 4 == 0 ? VIEW_TYPE_AD : VIEW_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // One ad row before each further group of three courses after the first four. For
        // example, 10 courses give 10 + 2 = 12 rows, while 4 courses give 4 rows and no extra
        // slots. This count and getItemViewType must agree on how many ad rows exist.
        int additionalCount = courseList.size() > 0 && courseList.size() > 4 ? (courseList.size() - 2) / 3 : 0 ;
        // With 7 courses, the extra count is (7 - 2) / 3 = 1, giving 8 rows. Positions 5, 6 and 7
        // then map to indices 4, 5 and 6, so the last course is reachable.
        return courseList.size() + additionalCount;
    }

    private void showCourseDetail(int position)
    {
        // The selected course is handed to the detail screen through the shared static
        // Common.currentCourse, not through the Intent.
        Common.currentCourse = null;
        Common.currentCourse = courseList.get(getRealPosition(position));

        Intent intent = new Intent(activity, CourseDetailActivity.class);

        // The activity is only started if the Intent resolves to an activity. Otherwise the tap
        // does nothing.
        if(activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null)
        {
            activity.startActivity(intent);
            // Called right after startActivity so the custom enter and exit animations replace the
            // default transition.
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
    }
}
