package com.dalnolin.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.RemoteException;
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

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbls;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.interfaces.IItemClickListener;
import com.dalnolin.app.model.Course;
import com.dalnolin.app.modules.detail.CourseDetailActivity;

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
import e.c.b.c.a.c_2;
import e.c.b.c.a.d0.a;
import e.c.b.c.a.e_2;
import e.c.b.c.a.j0;
import e.c.b.c.a.l_2;
import e.c.b.c.a.m_2;
import e.c.b.c.a.t;
import e.c.b.c.i.a.c40;
import e.c.b.c.i.a.ct;
import e.c.b.c.i.a.ld0;
import e.c.b.c.i.a.nu;
import e.c.b.c.i.a.wd0;
import e.c.b.c.i.a.ws;
import e.c.b.c.i.a.x60;
import e.c.b.c.i.a.y60;
import e.c.b.c.i.a.z60;
import e.f.a.d_2;
import e.h.a.x;

import java.util.List;

/**
 * Shows courses mixed with native ad rows in a single RecyclerView. The view type of each position
 * decides which holder is created and how it is bound. Counts and bindings read courseList on
 * every call.
 */
public class CourseAdapter extends RecyclerView.e_2<RecyclerView.z> {
    public static final String TAG = "COURSE_TAG";
    public final Activity activity;
    public final List<Course> courseList;
    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_AD = 1;

    public CourseAdapter(Activity activity, List<Course> courseList)
    {
        this.activity = activity;
        this.courseList = courseList;
    }

    @Override
    public RecyclerView.z onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_CONTENT falls through to the ad layout.
        if (viewType == VIEW_TYPE_CONTENT) {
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
    public void onBindViewHolder(RecyclerView.z holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_CONTENT)
        {
            if (holder instanceof CourseHolder)
            {
                CourseHolder viewHolder = (CourseHolder) holder;

                // Alternate columns get the 8 px gap on opposite sides: even mapped indices pad on
                // the left, odd ones on the right. setPadding takes pixels, not dp.
                if (getRealPosition(position) % 2 == 0)
                {
                    viewHolder.constraintLayout1.setPadding(8,0,0,0);
                }
                else
                {
                    viewHolder.constraintLayout1.setPadding(0,0,8,0);
                }

                d_2 transformationBuilder = new d_2();
                transformationBuilder.a(-1);
                transformationBuilder.a(0.0F);
                transformationBuilder.b(0.0F);
                transformationBuilder.c = false;
                e.f.a.c_2 transformation = new e.f.a.c_2(transformationBuilder);
                x requestCreator = e.h.a.t.a(activity).a(courseList.get(getRealPosition(position)).getImage());
                requestCreator.a(transformation);
                requestCreator.a(viewHolder.ivCourseImage, null);
                viewHolder.ivCourseImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.ivCourseImage.setAdjustViewBounds(true);
                viewHolder.tvCourseTitle.setText(courseList.get(getRealPosition(position)).getTitle());
                viewHolder.tvPublishDate.setText(courseList.get(getRealPosition(position)).getPublishDateFormatting());

                // The listeners capture the adapter position, not the course index.
                // showCourseDetail maps it again with getRealPosition.
                viewHolder.ivCourseImage.setOnClickListener(view -> showCourseDetail(position));
                viewHolder.tvCourseTitle.setOnClickListener(view -> showCourseDetail(position));
                viewHolder.setItemClickListener((view, position1, isLongClick) -> {
                });
            }
        }
        else if (getItemViewType(position) == VIEW_TYPE_AD)
        {
            // A new ad request is made on every bind of an ad row. The result goes into the
            // template view found in the activity, not into this holder.
            showAds();
        }
    }

    /**
     * Each missing asset hides its view with INVISIBLE, so the layout keeps its space. Every
     * non-null asset is set visible again, because a recycled holder may have hidden it earlier.
     */
    private void displayNativeAd(NativeAdHolder holder,a nativeAd) {
        String headline = nativeAd.d();
        String body = nativeAd.b();
        String callToAction = nativeAd.c();
        x60 icon = ((y60) nativeAd).c;
        String price = nativeAd.f();
        String store = nativeAd.h();
        Double stars = nativeAd.g();
        String advertiser = nativeAd.a();
        m_2 mc = nativeAd.e();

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
            holder.ad_app_icon.setImageDrawable(icon.b);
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
            // The call-to-action view is registered only when its text exists.
            holder.nativeAdView.setCallToActionView(holder.ad_call_to_action);
        }

        // This is called last, after the asset views are filled and registered.
        holder.nativeAdView.setNativeAd(nativeAd);
    }

    private void showAds()
    {
        t.a builder = new t.a();
        builder.a = false;
        t adOptions = new t(builder);
        String adUnitId = activity.getString(R.string.native_ad_4);
        c.b0.a.a(activity, "context cannot be null");
        e.c.b.c.a.a0.a.m_2 clientApi = o.f.b;
        c40 adapterCreator = new c40();
        if (clientApi == null) {
            // Throws a NullPointerException, so no loader is built without a client API.
            throw null;
        }
        f0 builder1 = (f0) new i_2(clientApi, activity, adUnitId, adapterCreator).a(activity, false);

        a.b_2 nativeAdListener = new a.b_2() {
            @Override
            public void onNativeAdLoaded(a nativeAd) {
                Log.d(TAG, "onNativeAdLoaded: ");
                e.c.b.a.a.a styles = new e.c.b.a.a.a();
                // Every loaded ad targets this same activity-level view, whichever row triggered
                // the load.
                TemplateView template = activity.findViewById(R.id.nativeAdsTemplateViewCourses);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
                Log.d(TAG, "setMediaContent: " + ((q2) nativeAd.e()).a());
            }
        };
        try {
            builder1.a(new z60(nativeAdListener));
        } catch (RemoteException exception) {
            wd0.c("Failed to add google native ad listener", exception);
        }

        c_2 adListener = new c_2() {
            @Override
            public void onAdFailedToLoad(l_2 loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d(TAG, "onAdFailedToLoad: Ad Failed due to " + loadAdError.b);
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
            builder1.a(new i3(adListener));
        } catch (RemoteException exception) {
            wd0.c("Failed to set AdListener.", exception);
        }
        try {
            builder1.a(new zzbls(4, false, -1, false, 1, new zzff(adOptions), false, 0));
        } catch (RemoteException exception) {
            wd0.c("Failed to specify native ad options", exception);
        }

        e_2 adLoader;
        try {
            // If building fails, the loader is built on an empty loader instead. This keeps
            // adLoader assigned so the load step below still runs.
            adLoader = new e_2(activity, builder1.b(), p3.a);
        } catch (RemoteException exception) {
            wd0.b("Failed to build AdLoader.", exception);
            u2 emptyLoader = new u2();
            adLoader = new e_2(activity, new t2(emptyLoader), p3.a);
        }

        d2 requestBuilder = new d2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        e2 adRequest = new e2(requestBuilder);
        ct.a(adLoader.b);
        // Load on the background executor when the corresponding flags are enabled
        if ((Boolean) nu.c.a()) {
            ws flag = ct.Z7;
            if ((Boolean) p.d.c.a(flag)) {
                ld0.b.execute(new j0(adLoader, adRequest));
                // Returning here stops the same request from also being loaded on the calling
                // thread below.
                return;
            }
        }
        try {
            // Runs only when the background path above was not taken. A failure is logged and
            // nothing is shown.
            adLoader.c_5.a(adLoader.a_4.a(adLoader.b, adRequest));
        } catch (RemoteException exception) {
            wd0.b("Failed to load ad.", exception);
        }
    }

    public static class NativeAdHolder extends RecyclerView.z
    {
        public final NativeAdView nativeAdView;
        public final ImageView ad_app_icon;
        public final TextView ad_headline, ad_advertiser, ad_body, ad_price, ad_store;
        public final RatingBar ad_stars;
        public final MediaView media_view;
        public final Button ad_call_to_action;

        /**
         * View lookups run once per holder. Field names follow the view ids in
         * row_native_ads_courses.
         */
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
     * The whole item view is wired to onClick. The image and the title also get their own
     * listeners in onBindViewHolder.
     */
    public static class CourseHolder extends RecyclerView.z implements
            View.OnClickListener{
        public final ConstraintLayout constraintLayout1;
        public final RoundedImageView ivCourseImage;
        public final TextView tvCourseTitle;
        public final TextView tvNbrViews;
        public final TextView tvPublishDate;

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
     * is only meaningful for content positions, since 0, 4, 8 and so on are ad rows.
     */
    private int getRealPosition(int position)
    {
        return position - (position / 4);
    }

    // Position 0 and every fourth position after it hold an ad
    @Override
    public int getItemViewType(int position) {
        // Zero also satisfies position % 4 == 0, but the check below excludes it with position >
        // 0. This branch is what makes the first row an ad.
        if (position == 0)
        {
            return VIEW_TYPE_AD;
        }
        return position > 0 && position % 4 == 0 ? VIEW_TYPE_AD : VIEW_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // One extra ad row for every four courses, added only when there are more than four. For
        // example, 10 courses give 10 + 2 = 12 rows, while 4 courses give 4 rows and no extra
        // slots. This count and getItemViewType must agree on how many ad rows exist.
        int additionalCount = courseList.size() > 0 && courseList.size() > 4 ? courseList.size() / 4 : 0 ;
        return courseList.size() + additionalCount;
    }

    /**
     * The selected course is handed over through Common.currentCourse, not through intent extras.
     */
    private void showCourseDetail(int position)
    {
        Common.currentCourse = null;
        Common.currentCourse = courseList.get(getRealPosition(position));

        Intent intent = new Intent(activity, CourseDetailActivity.class);

        // The detail screen is started only if an activity resolves for the intent. Otherwise the
        // click does nothing.
        if(activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null)
        {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
    }
}
