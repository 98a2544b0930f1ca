/*
 * Shows the product stored in Common.currentProduct: its title, subtitle, description, either an
 * image list or an MP4 video, and an optional button that opens the product's link. onCreate binds
 * the views, reports the view to the server together with Common.categoryId, fills the views, and
 * then starts loading an interstitial ad and a native ad. Each back press advances a counter
 * shared through Common to choose between showing the interstitial and returning to HomeActivity.
 * Closing a shown interstitial also goes home. onDestroy clears Common.currentProduct, so it must
 * be set again before this screen next opens.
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
 * The detail screen for one product. It takes its data from static fields in Common, not from the
 * starting Intent.
 */
public class ProductDetailActivity extends AppCompatActivity {

    public IAppBookAPI mService;
    public SaveSettings saveSettings;

    public RecyclerView recyclerProductImages;
    public ImagesAdapter imagesAdapter;
    public LinearLayoutManager linearLayoutManager;

    public ProgressBar pbLoadingVideo;
    public FullscreenVideoView fullscreenVideoView;

    public TextView tvProductTitle;
    public TextView tvProductSubTitle;
    public TextView tvProductDescription;
    public Button btnOpenLink;

    public AdLoader adLoader;
    /**
     * Null until the interstitial loads, and null again once the ad has been shown.
     */
    public InterstitialAd mInterstitialAd;


    /**
     * Passes the URL to the video view exactly as given, with no scheme added, and lets playback
     * start by itself.
     */
    private void playVideo(String videoUrl) {
        fullscreenVideoView.videoUrl(videoUrl).enableAutoStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        Common.changeStatusBarColor(ProductDetailActivity.this);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if there is no action bar. The toolbar was installed as the
        // action bar on the line above.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        saveSettings = new SaveSettings(ProductDetailActivity.this);

        //Init service
        mService = Common.getAPI();

        recyclerProductImages = findViewById(R.id.recyclerProductImages);
        linearLayoutManager = new LinearLayoutManager(ProductDetailActivity.this, RecyclerView.VERTICAL, false);
        recyclerProductImages.setLayoutManager(linearLayoutManager);
        recyclerProductImages.setHasFixedSize(true);

        recyclerProductImages.addItemDecoration(new SpacesItemDecoration(Common.VERTICAL_ITEM_SPACE, 0));

        pbLoadingVideo = findViewById(R.id.pbLoadingVideo);
        fullscreenVideoView = findViewById(R.id.fullscreenVideoView);

        tvProductTitle = findViewById(R.id.tvProductTitle);
        tvProductSubTitle = findViewById(R.id.tvProductSubTitle);
        tvProductDescription = findViewById(R.id.tvProductDescription);
        btnOpenLink = findViewById(R.id.btnOpenLink);

        // Any exception while reading the product is printed and skips the rest of this block. The
        // views keep their layout state, and the ads are still set up afterwards.
        try{
            if(Common.currentProduct != null){
                // The view report is sent before the views are filled, and the screen does not
                // depend on its result.
                calculateProductViewed(Common.currentProduct.getId(), saveSettings.loadUserId());

                // When the product has images, the image list is shown and the video player and
                // its spinner are hidden.
                if(Common.currentProduct.getImages().size() > 0) {
                    recyclerProductImages.setVisibility(View.VISIBLE);

                    fullscreenVideoView.setVisibility(View.GONE);
                    pbLoadingVideo.setVisibility(View.GONE);

                    //Set adapter
                    final ArrayList<String> imagesList = new ArrayList<>(Common.currentProduct.getImages());
                    // The adapter receives a copy of the product's image list, not the list
                    // itself.
                    setProductImagesAdapter(imagesList);
                }

                // This runs after the image branch, so an MP4 video wins over images and hides the
                // list. A video with any other extension is not played.
                if(!Common.currentProduct.getVideoLink().equals("") && Common.currentProduct.getVideoLinkExtension().equals(getResources().getString(R.string.mp4_extension))){
                    fullscreenVideoView.setVisibility(View.VISIBLE);

                    pbLoadingVideo.setVisibility(View.GONE);
                    recyclerProductImages.setVisibility(View.GONE);

                    playVideo(Common.currentProduct.getVideoLink());
                }

                // With a link set, the button shows the product's own label if one is given, or
                // keeps its layout text otherwise.
                if(!Common.currentProduct.getLink().equals("")){
                    if(!Common.currentProduct.getBtnOpenLinkText().equals("")){
                        btnOpenLink.setText(Common.currentProduct.getBtnOpenLinkText());
                    }
                    btnOpenLink.setOnClickListener(v -> {
                        // Opens the link, the saved token and the user id joined by '/'. For
                        // example, link "L", token "t" and id 7 give "L/t/7". The product is read
                        // again at click time.
                        Common.openUrlLink(ProductDetailActivity.this, getWindow().getDecorView().getRootView(), Common.currentProduct.getLink() + '/' + saveSettings.loadToken() + '/' + saveSettings.loadUserId());
                    });
                }else{
                    // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
                    btnOpenLink.setVisibility(View.INVISIBLE);
                }

                tvProductTitle.setText(Common.currentProduct.getTitle());

                // An empty subtitle or description is hidden rather than shown blank.
                if(Common.currentProduct.getSubTitle().isEmpty()) tvProductSubTitle.setVisibility(View.GONE);
                else tvProductSubTitle.setText(Common.currentProduct.getSubTitle());
                if(Common.currentProduct.getDescription().isEmpty()) tvProductDescription.setVisibility(View.GONE);
                else{
                    // Lets a long description scroll inside its own TextView.
                    tvProductDescription.setMovementMethod(new ScrollingMovementMethod());
                    tvProductDescription.setText(Common.currentProduct.getDescription());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        //AdMob Interstitial
        MobileAds.initialize(ProductDetailActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest.Builder interstitAdRequestBuilder = new AdRequest.Builder();
        AdRequest interstitAdRequest = interstitAdRequestBuilder.build();
        // Loads the interstitial in the background. A back press before it arrives finds
        // mInterstitialAd null and goes straight home.
        InterstitialAd.load(ProductDetailActivity.this, getResources().getString(R.string.interstitial_ad_2), interstitAdRequest, new InterstitialAdLoadCallback() {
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
                        // Clearing the reference once the ad is shown stops the same ad from being
                        // shown again on a later back press.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        try{
                            // Closing a shown ad is what sends the user to HomeActivity.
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
        // setStartMuted(false) makes native ad videos play with sound.
        Boolean test = false;
        builder.setStartMuted(test);
        VideoOptions videoOptions = builder.build();

        // This screen uses the native_ad_3 unit, while the interstitial uses interstitial_ad_2.
        String AD_UNIT_ID = getResources().getString(R.string.native_ad_3);

        AdLoader.Builder nativeAdBuilder = new AdLoader.Builder(ProductDetailActivity.this, AD_UNIT_ID);
        // Each loaded native ad is drawn into the layout's template view with default styles.
        nativeAdBuilder.forNativeAd(nativeAd -> {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                TemplateView template = findViewById(R.id.nativeAdsTemplateView);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
        });

        // Each override only calls the base method, so these events have no effect on this screen.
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

        // The native loader is started with the request that was built for the interstitial.
        adLoader.loadAd(interstitAdRequest);
    }

    /**
     * Closes this screen and opens HomeActivity with the back animation, but only when
     * HomeActivity resolves through the package manager. Otherwise the screen stays open.
     */
    private void backToHomeActivity(){
        Intent backToHomeActivity = new Intent(ProductDetailActivity.this, HomeActivity.class);
        if (getPackageManager().resolveActivity(backToHomeActivity, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            finish();
            startActivity(backToHomeActivity);
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        }
    }

    /**
     * Sends the category id stored in Common along with the product and user ids. The reply and
     * any failure are ignored.
     */
    private void calculateProductViewed(int productId, int userId){
        mService.productView(Common.categoryId, productId, userId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    private void setProductImagesAdapter(ArrayList<String> images) {
        imagesAdapter = new ImagesAdapter(ProductDetailActivity.this, images);
        recyclerProductImages.setAdapter(imagesAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Decides per back press between the ad and going home, using the shared counter. An ad is
     * shown when the count is 0 or equals Max. After that check, a count equal to Max resets to 0,
     * and the count always gains 1. For example, with Max 2 the presses go: 0 shows the ad, 1 goes
     * home, 2 shows the ad and resets, then 1 goes home.
     */
    private void showInterstitialAds(){
        if(mInterstitialAd != null){
            if(Common.showAdsActivitiesCountMin != 0 && Common.showAdsActivitiesCountMin != Common.showAdsActivitiesCountMax) backToHomeActivity();
            else mInterstitialAd.show(ProductDetailActivity.this);
            if (Common.showAdsActivitiesCountMin == Common.showAdsActivitiesCountMax) Common.showAdsActivitiesCountMin = 0;
            Common.showAdsActivitiesCountMin++;
        }else{
            // When no ad is loaded, the counter stays unchanged and the user goes home.
            backToHomeActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // Base back handling runs before the ad-or-home decision.
        super.onBackPressed();
        showInterstitialAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared product so that the next screen starts without it.
        Common.currentProduct = null;
        if (adLoader != null) adLoader = null;
        if (mInterstitialAd != null) mInterstitialAd = null;
    }
}
