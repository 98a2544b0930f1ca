/*
 * Shows the post stored in Common.currentPost: its title, subtitle, description, either a list of
 * images or an MP4 video, and an optional button that opens the post's link. onCreate binds the
 * views, reports the view to the server, fills the views, and then starts loading one interstitial
 * ad and one native ad. Each back press checks a counter kept in Common to decide whether to show
 * the interstitial or go straight to HomeActivity. Closing a shown interstitial also returns to
 * HomeActivity. onDestroy clears Common.currentPost, so the post must be set there again before
 * this screen next starts.
 */
package com.dalnolin.app.modules.detail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bg.devlabs.fullscreenvideoview.FullscreenVideoView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.adapter.ImagesAdapter;
import com.dalnolin.app.modules.home.HomeActivity;
import com.dalnolin.app.network.remote.retrofit.IAppBookAPI;
import com.dalnolin.app.recyclerview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The detail screen for one post. It reads its data from static state in Common, not from the
 * Intent that started it.
 */
public class PostDetailActivity extends AppCompatActivity {

    public IAppBookAPI mService;
    public SaveSettings saveSettings;

    public RecyclerView recyclerPostImages;
    public ImagesAdapter imagesAdapter;
    public LinearLayoutManager linearLayoutManager;

    public ProgressBar pbLoadingVideo;
    public FullscreenVideoView fullscreenVideoView;

    public TextView tvPostTitle;
    public TextView tvPostSubTitle;
    public TextView tvPostDescription;
    public Button btnOpenLink;

    public AdLoader adLoader;
    /**
     * Stays null until the interstitial finishes loading, and is set back to null once the ad has
     * been shown.
     */
    public InterstitialAd mInterstitialAd;

    /**
     * Gives the URL to the full-screen video view and turns on auto-start, so playback begins
     * without a tap.
     */
    private void playVideo(String videoUrl) {
        if(!videoUrl.startsWith("http://") && !videoUrl.startsWith("https://")) videoUrl = "http://" + videoUrl;

        fullscreenVideoView.videoUrl(videoUrl).enableAutoStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);

        Common.changeStatusBarColor(PostDetailActivity.this);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if no action bar is present. setSupportActionBar on the
        // line above installs the layout's toolbar as the action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        saveSettings = new SaveSettings(PostDetailActivity.this);

        //Init service
        mService = Common.getAPI();

        recyclerPostImages = findViewById(R.id.recyclerPostImages);
        linearLayoutManager = new LinearLayoutManager(PostDetailActivity.this, RecyclerView.VERTICAL, false);
        recyclerPostImages.setLayoutManager(linearLayoutManager);
        recyclerPostImages.setHasFixedSize(true);

        recyclerPostImages.addItemDecoration(new SpacesItemDecoration(Common.VERTICAL_ITEM_SPACE, 0));

        pbLoadingVideo = findViewById(R.id.pbLoadingVideo);
        fullscreenVideoView = findViewById(R.id.fullscreenVideoView);

        tvPostTitle = findViewById(R.id.tvPostTitle);
        tvPostSubTitle = findViewById(R.id.tvPostSubTitle);
        tvPostDescription = findViewById(R.id.tvPostDescription);
        btnOpenLink = findViewById(R.id.btnOpenLink);

        // If reading the post throws, for example because a field is null, the exception is
        // printed and the rest of this block is skipped. The views keep their layout defaults, and
        // the ad setup below still runs.
        try{
            if(Common.currentPost != null){
                // This server call is sent before any view is filled, and its outcome has no
                // effect on this screen.
                calculatePostViewed(Common.currentPost.getId(), saveSettings.loadUserId());

                // With at least one image, the image list is shown and the video player and its
                // spinner are hidden.
                if(Common.currentPost.getImages().size() > 0) {
                    recyclerPostImages.setVisibility(View.VISIBLE);

                    fullscreenVideoView.setVisibility(View.GONE);
                    pbLoadingVideo.setVisibility(View.GONE);

                    //Set adapter
                    final ArrayList<String> imagesList = new ArrayList<>(Common.currentPost.getImages());
                    // The adapter receives a copy of the post's image list, so later changes to
                    // the post's list do not reach it.
                    setPostImagesAdapter(imagesList);
                }

                // This check runs after the image branch, so a post with both images and an MP4
                // video ends up showing only the video. A video with any other extension is not
                // played.
                if(!Common.currentPost.getVideoLink().equals("") && Common.currentPost.getVideoLinkExtension().equals(getResources().getString(R.string.mp4_extension))){
                    fullscreenVideoView.setVisibility(View.VISIBLE);

                    pbLoadingVideo.setVisibility(View.GONE);
                    recyclerPostImages.setVisibility(View.GONE);

                    playVideo(Common.currentPost.getVideoLink());
                }

                // With a link set, the button keeps its layout label unless the post supplies its
                // own text. Without a link, GONE removes the button from the layout entirely.
                if(!Common.currentPost.getLink().equals("")){
                    if(!Common.currentPost.getBtnOpenLinkText().equals("")){
                        btnOpenLink.setText(Common.currentPost.getBtnOpenLinkText());
                    }
                    btnOpenLink.setOnClickListener(v -> {
                        // The URL opened is the link, the saved token and the user id joined by
                        // '/'. For example, link "L", token "t" and id 7 give "L/t/7".
                        // Common.currentPost is read when the button is clicked, not when the
                        // listener is set.
                        Common.openUrlLink(PostDetailActivity.this, getWindow().getDecorView().getRootView(), Common.currentPost.getLink() + '/' + saveSettings.loadToken() + '/' + saveSettings.loadUserId());
                    });
                }else{
                    btnOpenLink.setVisibility(View.GONE);
                }

                tvPostTitle.setText(Common.currentPost.getTitle());
                // An empty subtitle or description hides its view instead of leaving a blank line.
                if(Common.currentPost.getSubTitle().isEmpty()) tvPostSubTitle.setVisibility(View.GONE);
                else tvPostSubTitle.setText(Common.currentPost.getSubTitle());
                if(Common.currentPost.getDescription().isEmpty()) tvPostDescription.setVisibility(View.GONE);
                else{
                    // ScrollingMovementMethod lets a long description scroll inside its own
                    // TextView.
                    tvPostDescription.setMovementMethod(new ScrollingMovementMethod());
                    tvPostDescription.setText(Common.currentPost.getDescription());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        //AdMob Interstitial
        MobileAds.initialize(PostDetailActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest.Builder interstitAdRequestBuilder = new AdRequest.Builder();
        AdRequest interstitAdRequest = interstitAdRequestBuilder.build();
        // Loads the interstitial in the background. Until onAdLoaded runs, mInterstitialAd stays
        // null, so a back press in that time goes straight home.
        InterstitialAd.load(PostDetailActivity.this, getResources().getString(R.string.interstitial_ad_2), interstitAdRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Dropping the reference once the ad is shown means a later back press
                        // takes the no-ad path instead of showing the same ad again.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // After a shown ad is closed, the user moves on to HomeActivity from here.
                        try{
                            backToHomeActivity();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } );
            }
        });

        //AdMob Native
        VideoOptions.Builder builder = new VideoOptions.Builder();
        // Native ad videos start with sound on, because setStartMuted receives false.
        Boolean test = false;
        builder.setStartMuted(test);
        VideoOptions videoOptions = builder.build();

        String AD_UNIT_ID = getResources().getString(R.string.native_ad_2);

        AdLoader.Builder nativeAdBuilder = new AdLoader.Builder(PostDetailActivity.this, AD_UNIT_ID);
        // Each native ad that loads is drawn into the layout's template view with default template
        // styles.
        nativeAdBuilder.forNativeAd(nativeAd -> {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                TemplateView template = findViewById(R.id.nativeAdsTemplateView);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
        });

        // Every override here only calls the base method, so native ad events change nothing on
        // this screen.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        };

        nativeAdBuilder.withAdListener(adListener);

        nativeAdBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        adLoader = nativeAdBuilder.build();

        // The native loader reuses the same request object that was built for the interstitial.
        adLoader.loadAd(interstitAdRequest);
    }

    /**
     * Finishes this screen and starts HomeActivity with the back animation. This happens only when
     * the package manager can resolve HomeActivity; otherwise nothing happens.
     */
    private void backToHomeActivity(){
        Intent backToHomeActivity = new Intent(PostDetailActivity.this, HomeActivity.class);
        if (getPackageManager().resolveActivity(backToHomeActivity, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            finish();
            startActivity(backToHomeActivity);
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        }
    }

    /**
     * Both callbacks are empty, so the server's answer and any network failure are ignored.
     */
    private void calculatePostViewed(int postId, int userId){
        mService.postView(postId, userId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    private void setPostImagesAdapter(ArrayList<String> images) {
        imagesAdapter = new ImagesAdapter(PostDetailActivity.this, images);
        recyclerPostImages.setAdapter(imagesAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows the interstitial on the first back press, then once every
     * Common.showAdsActivitiesCountMax presses, and goes home on the other presses. With Max 3:
     * count 0 shows the ad and becomes 1; counts 1 and 2 go home and become 2 and 3; count 3 shows
     * the ad, resets to 0 and becomes 1. Both detail screens use this same counter.
     */
    private void showInterstitialAds(){
        if(mInterstitialAd != null){
            if(Common.showAdsActivitiesCountMin != 0 && Common.showAdsActivitiesCountMin != Common.showAdsActivitiesCountMax) backToHomeActivity();
            else mInterstitialAd.show(PostDetailActivity.this);
            if (Common.showAdsActivitiesCountMin == Common.showAdsActivitiesCountMax) Common.showAdsActivitiesCountMin = 0;
            Common.showAdsActivitiesCountMin++;
        }else{
            // When no ad has loaded, the counter is not advanced and the user goes home directly.
            backToHomeActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, and only after it does the ad-or-home decision.
        super.onBackPressed();
        showInterstitialAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared post means the next detail screen shows only a post that has been
        // set again.
        Common.currentPost = null;
        if (adLoader != null) adLoader = null;
        if (mInterstitialAd != null) mInterstitialAd = null;
    }
}
