package com.dalnolin.app.modules.detail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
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

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.zzbls;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.adapter.ImagesAdapter;
import com.dalnolin.app.modules.home.HomeActivity;
import com.dalnolin.app.network.remote.retrofit.IAppBookAPI;
import com.dalnolin.app.recyclerview.SpacesItemDecoration;

import d.a.a.m_2;

import e.c.b.c.a.a0.a.f0;
import e.c.b.c.a.a0.a.i3;
import e.c.b.c.a.a0.a.i_2;
import e.c.b.c.a.a0.a.o;
import e.c.b.c.a.a0.a.p3;
import e.c.b.c.a.a0.a.t2;
import e.c.b.c.a.a0.a.u2;
import e.c.b.c.a.e_2;
import e.c.b.c.a.f_2;
import e.c.b.c.a.k_2;
import e.c.b.c.a.l_2;
import e.c.b.c.a.t;
import e.c.b.c.a.z.b_2;
import e.c.b.c.i.a.c40;
import e.c.b.c.i.a.wd0;
import e.c.b.c.i.a.z60;

import java.util.ArrayList;
import java.util.Objects;

import m.x;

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

    public e_2 adLoader;
    public e.c.b.c.a.b0.a mInterstitialAd;


    private void playVideo(String videoUrl) {
        fullscreenVideoView.setupMediaPlayer(videoUrl);
        m_2 mediaController = fullscreenVideoView.u;
        if(mediaController!=null){
            mediaController.b = true;
            fullscreenVideoView.A.a = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        Common.changeStatusBarColor(ProductDetailActivity.this);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).c(true);

        saveSettings = new SaveSettings(ProductDetailActivity.this);

        //Init service
        mService = Common.getAPI();

        recyclerProductImages = findViewById(R.id.recyclerProductImages);
        linearLayoutManager = new LinearLayoutManager(ProductDetailActivity.this, RecyclerView.VERTICAL, false);
        recyclerProductImages.setLayoutManager(linearLayoutManager);
        recyclerProductImages.setHasFixedSize(true);

        recyclerProductImages.a(new SpacesItemDecoration(38, 0));

        pbLoadingVideo = findViewById(R.id.pbLoadingVideo);
        fullscreenVideoView = findViewById(R.id.fullscreenVideoView);

        tvProductTitle = findViewById(R.id.tvProductTitle);
        tvProductSubTitle = findViewById(R.id.tvProductSubTitle);
        tvProductDescription = findViewById(R.id.tvProductDescription);
        btnOpenLink = findViewById(R.id.btnOpenLink);

        try{
            if(Common.currentProduct != null){
                calculateProductViewed(Common.currentProduct.getId(), saveSettings.loadUserId());

                if(Common.currentProduct.getImages().size() > 0) {
                    recyclerProductImages.setVisibility(View.VISIBLE);

                    fullscreenVideoView.setVisibility(View.GONE);
                    pbLoadingVideo.setVisibility(View.GONE);

                    //Set adapter
                    final ArrayList<String> imagesList = new ArrayList<>(Common.currentProduct.getImages());
                    setProductImagesAdapter(imagesList);
                }

                if(!Common.currentProduct.getVideoLink().equals("") && Common.currentProduct.getVideoLinkExtension().equals(getResources().getString(R.string.mp4_extension))){
                    fullscreenVideoView.setVisibility(View.VISIBLE);

                    pbLoadingVideo.setVisibility(View.GONE);
                    recyclerProductImages.setVisibility(View.GONE);

                    playVideo(Common.currentProduct.getVideoLink());
                }

                if(!Common.currentProduct.getLink().equals("")){
                    if(!Common.currentProduct.getBtnOpenLinkText().equals("")){
                        btnOpenLink.setText(Common.currentProduct.getBtnOpenLinkText());
                        btnOpenLink.setOnClickListener(v -> {
                            Common.openUrlLink(ProductDetailActivity.this, getWindow().getDecorView().getRootView(), Common.currentProduct.getLink() + '/' + saveSettings.loadToken() + '/' + saveSettings.loadUserId());
                        });
                    }
                }else{
                    btnOpenLink.setVisibility(View.INVISIBLE);
                }

                tvProductTitle.setText(Common.currentProduct.getTitle());

                if(Common.currentProduct.getSubTitle().isEmpty()) tvProductSubTitle.setVisibility(View.GONE);
                else tvProductSubTitle.setText(Common.currentProduct.getSubTitle());
                if(Common.currentProduct.getDescription().isEmpty()) tvProductDescription.setVisibility(View.GONE);
                else{
                    tvProductDescription.setMovementMethod(new ScrollingMovementMethod());
                    tvProductDescription.setText(Common.currentProduct.getDescription());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        //AdMob Interstitial
        c.b0.a.a(ProductDetailActivity.this, new e.c.b.c.a.z.c_2() {
            @Override
            public void onInitializationComplete(b_2 initializationStatus) {
            }
        });

        f_2.a interstitAdRequestBuilder = new f_2.a();
        f_2 interstitAdRequest = new f_2(interstitAdRequestBuilder);
        e.c.b.c.a.b0.a.a(ProductDetailActivity.this, getResources().getString(R.string.interstitial_ad_2), interstitAdRequest, new e.c.b.c.a.b0.b_2() {
            @Override
            public void onAdFailedToLoad(l_2 adError) {
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(e.c.b.c.a.b0.a interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.a(new k_2() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(e.c.b.c.a.a adError) {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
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
        t.a builder = new t.a();
        Boolean test = false;
        builder.a = test;
        t tReqConfig = new t(builder);

        String AD_UNIT_ID = getResources().getString(R.string.native_ad_3);

        c.b0.a.a(ProductDetailActivity.this, "context cannot be null");
        e.c.b.c.a.a0.a.m_2 clientApi = o.f.b;
        c40 adapterCreator = new c40();
        f0 nativeAdBuilder = (f0) new i_2(clientApi, ProductDetailActivity.this, AD_UNIT_ID, adapterCreator).a(ProductDetailActivity.this, false);
        try {
            nativeAdBuilder.a(new z60(nativeAd -> {
                e.c.b.a.a.a styles = new e.c.b.a.a.a();
                TemplateView template = findViewById(R.id.nativeAdsTemplateView);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
            }));
        } catch (RemoteException e) {
            wd0.c("Failed to add google native ad listener", e);
        }

        e.c.b.c.a.c_2 adListener = new e.c.b.c.a.c_2() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(l_2 loadAdError) {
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

        try {
            nativeAdBuilder.a(new i3(adListener));
        } catch (RemoteException e) {
            wd0.c("Failed to set AdListener.", e);
        }

        try {
            nativeAdBuilder.a(new zzbls(4, false, -1, false, 1, new zzff(tReqConfig), false, 0));
        } catch (RemoteException e) {
            wd0.c("Failed to specify native ad options", e);
        }

        try {
            adLoader = new e_2(ProductDetailActivity.this, nativeAdBuilder.b(), p3.a);
        } catch (RemoteException e) {
            wd0.b("Failed to build AdLoader.", e);
            adLoader = new e_2(ProductDetailActivity.this, new t2(new u2()), p3.a);
        }

        adLoader.a(interstitAdRequest);
    }

    private void backToHomeActivity(){
        Intent backToHomeActivity = new Intent(ProductDetailActivity.this, HomeActivity.class);
        if (getPackageManager().resolveActivity(backToHomeActivity, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            finish();
            startActivity(backToHomeActivity);
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        }
    }

    private void calculateProductViewed(int productId, int userId){
        mService.productView(5, productId, userId).a(new m.d_2<Void>() {
            @Override
            public void onResponse(m.b_2<Void> call, x<Void> response) {
            }

            @Override
            public void onFailure(m.b_2<Void> call, Throwable t) {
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

    private void showInterstitialAds(){
        if(mInterstitialAd != null){
            if(Common.showAdsActivitiesCountMin != 0 && Common.showAdsActivitiesCountMin != Common.showAdsActivitiesCountMax) backToHomeActivity();
            if (Common.showAdsActivitiesCountMin == Common.showAdsActivitiesCountMax) Common.showAdsActivitiesCountMin = 0;
            Common.showAdsActivitiesCountMin++;
        }else{
            backToHomeActivity();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitialAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Common.currentProduct = null;
        if (adLoader != null) adLoader = null;
        if (mInterstitialAd != null) mInterstitialAd = null;
    }
}
