/*
 * Shows a full-screen app open ad from the Mobile Ads SDK when the app comes back to the
 * foreground, or when the splash activity asks for one. The Application registers itself for
 * per-activity callbacks, which remember the last started activity. It also observes process
 * lifecycle events, and its ON_START handler hands that activity to the inner manager. The manager
 * holds at most one loaded ad, a flag for a pending load and a flag for an ad on screen. After an
 * ad is dismissed, fails to show or was not ready, it starts loading the next one.
 */
package com.dalnolin.app.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.dalnolin.app.R;

import java.util.Date;

@SuppressLint("Registered")
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static final String TAG = "APP_OPEN_AD_TAG";

    /**
     * Last activity started while no ad was on screen; the foreground handler shows the ad on it.
     * Null until the first activity starts.
     */
    public Activity currentActivity;

    public AppOpenManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        // Initialization runs asynchronously and its listener only logs; nothing here waits for it
        // before requesting ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "onInitializationComplete: ");
            }
        });

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The manager must exist before any activity starts, because onActivityStarted reads its
        // isShowingAd flag; Application.onCreate finishes before any activity is created.
        appOpenAdManager = new AppOpenManager();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated: ");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(TAG, "onActivityDestroyed: ");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(TAG, "onActivityPaused: ");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(TAG, "onActivityResumed: ");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d(TAG, "onActivitySaveInstanceState: ");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d(TAG, "onActivityStarted: ");
        // While an ad is on screen the tracked activity stays as it was, so an activity started
        // during the ad does not become the target of the next foreground show.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d(TAG, "onActivityStopped: ");
    }

    /**
     * Runs when the whole process reaches the started state, dispatched through
     * MyApplication_LifecycleAdapter; the listener used on this path only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForceGround() {
        appOpenAdManager.showAdIFAvailable(currentActivity);
    }

    /**
     * Acts only when the activity's local class name is exactly modules.splash.SplashActivity. For
     * any other activity nothing happens and the listener is never called, so a caller that waits
     * on it must pass that activity.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        if (activity.getLocalClassName().equals("modules.splash.SplashActivity")) {
            appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
        }
    }

    public class AppOpenManager {

        /**
         * Null when no ad has loaded yet, and again after the held ad is dismissed or fails to
         * show.
         */
        public AppOpenAd appOpenAd = null;

        /**
         * True from the moment a request is sent until either load callback runs.
         */
        public boolean isLoadingAd = false;

        public boolean isShowingAd = false;

        /**
         * Wall-clock milliseconds of the last successful load; it is only checked together with a
         * non-null ad.
         */
        public long loadTime = 0;

        private void loadAd(Context context) {
            // Returns without a request when one is already pending or a fresh ad is held, so
            // repeated triggers never stack loads.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            isLoadingAd = true;
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest request = adRequestBuilder.build();

            AppOpenAd.load(context, context.getString(R.string.app_open_ad_1), request, 1, new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                    // Clearing the flag lets the next show attempt request again; no retry is
                    // scheduled from here.
                    isLoadingAd = false;
                }

                @Override
                public void onAdLoaded(AppOpenAd appOpenAd) {
                    super.onAdLoaded(MyApplication.AppOpenManager.this.appOpenAd);
                    // The ad and its load time are stored together, so the freshness check counts
                    // from this moment.
                    MyApplication.AppOpenManager.this.appOpenAd = appOpenAd;
                    isLoadingAd = false;
                    loadTime = (new Date()).getTime();
                    Log.d(TAG, "onLoaded: ");
                }
            });
        }

        private void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
            // A second request while an ad is on screen returns without calling the listener.
            if (isShowingAd) {
                Log.d(TAG, "showAdIfAvailable: The app open ad is already showing...");
                return;
            }

            if (!isAdAvailable()) {
                Log.d(TAG, "showAdIfAvailable: The app open ad is not yet ready...");
                // The listener fires at once so the caller can go on without an ad, then a load
                // starts for a later attempt; this call never shows the ad, even if the load
                // completes quickly.
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    // Failure and dismissal both drop the used ad, clear the showing flag, notify
                    // the caller and load a replacement, so each loaded ad is shown at most once.
                    appOpenAd = null;
                    isShowingAd = false;

                    onShowAdCompleteListener.onShowAdComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.d(TAG, "onAdClicked: ");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    Log.d(TAG, "onAdDismissedFullScreenContent: ");

                    appOpenAd = null;
                    isShowingAd = false;

                    onShowAdCompleteListener.onShowAdComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Log.d(TAG, "onAdImpression: ");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    Log.d(TAG, "onAdShowedFullScreenContent: ");
                }
            });

            // Set before show so that an activity start or a second ON_START while the ad is up
            // already sees it as showing.
            isShowingAd = true;
            // Show the ad on the given activity
            appOpenAd.show(activity);
        }

        private boolean isAdAvailable() {
            // An ad counts as available only when one is held and it is younger than 4 hours.
            return appOpenAd != null && wasLoadedTimeLessThanNHoursAgo(4);
        }

        /**
         * Entry used by the foreground handler; it supplies a listener that only logs.
         */
        private void showAdIFAvailable(Activity activity) {
            showAdIfAvailable(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                    Log.d(TAG, "onShowAdComplete: ");
                }
            });
        }

        /**
         * For 4 hours the limit is 3600000 × 4 = 14,400,000 ms; an ad loaded 14,000,000 ms ago
         * passes, one loaded exactly 14,400,000 ms ago fails because the comparison is strict.
         */
        private boolean wasLoadedTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondPerHour = 3600000;
            return (dateDifference < (numMilliSecondPerHour * numHours));
        }
    }


    /**
     * Called once the ad no longer holds up the caller: right away when no ad is ready, or after
     * the ad fails to show or is dismissed.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }
}
