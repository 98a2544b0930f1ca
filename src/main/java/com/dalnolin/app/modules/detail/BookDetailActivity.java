/*
 * Shows the book held in Common.currentBook: it loads the cover with Picasso, fills in the title,
 * meta and description, reports a view to the server, and wires up the read and share buttons. The
 * read button does one of two things. For a link book it opens an external URL with the saved
 * token and user id appended. Otherwise readBook opens ViewPDFActivity, on a local file when the
 * repository marks the book as favorite, or on the online preview when it does not. onCreate also
 * loads an interstitial ad and a native ad. Back presses go through showInterstitialAds, which
 * uses the shared counters in Common to choose between showing the interstitial and calling
 * backToPreviousActivity, which reopens the screen named by the "localClassName" intent extra.
 */
package com.dalnolin.app.modules.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.modules.favorite.FavoriteActivity;
import com.dalnolin.app.modules.home.HomeActivity;
import com.dalnolin.app.modules.search.SearchActivity;
import com.dalnolin.app.modules.viewPDF.ViewPDFActivity;
import com.dalnolin.app.network.remote.retrofit.IAppBookAPI;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.Objects;

public class BookDetailActivity extends AppCompatActivity {

    public RoundedImageView ivBookImage;
    public ImageView icShare;
    public Button btnRead;
    public TextView tvBookName;
    public TextView tvBookMeta;
    public TextView tvBookDescription;
    /**
     * Retrofit service from Common.getAPI, used here only to post the book view count.
     */
    public IAppBookAPI mService;
    public SaveSettings saveSettings;
    public AdLoader adLoader;
    /**
     * Set when the interstitial finishes loading, and cleared once it is shown, when loading
     * fails, or in onDestroy; showInterstitialAds treats null as no ad available.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Read from the intent extra and compared in backToPreviousActivity against three fixed names;
     * any other value matches no branch there, so no screen is started.
     */
    public String localClassName;
    /**
     * Folder in which readBook expects the downloaded book file.
     */
    public File rootPath;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);

        Common.changeStatusBarColor(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mService = Common.getAPI();
        saveSettings = new SaveSettings(BookDetailActivity.this);

        // On API 30 (R) and later the folder sits under the app-specific external files directory;
        // on older versions it sits under the shared external storage root. Both paths end in
        // "WoodArtPlans".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rootPath = new File(getExternalFilesDir(null) + File.separator + "WoodArtPlans");
        }else {
            rootPath = new File(Environment.getExternalStorageDirectory() + File.separator + "WoodArtPlans");
        }

        if (getIntent() != null){
            localClassName = getIntent().getStringExtra("localClassName");
        }

        ivBookImage = (RoundedImageView)findViewById(R.id.ivBookImage);
        tvBookName = (TextView)findViewById(R.id.tvBookTitle);
        tvBookMeta = (TextView)findViewById(R.id.tvBookMeta);
        tvBookDescription = (TextView)findViewById(R.id.tvBookDescription);
        btnRead = (Button)findViewById(R.id.btnRead);
        icShare = (ImageView)findViewById(R.id.icShare);

        // setJustificationMode exists only from API 26 (O), so it is called only behind this
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvBookMeta.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvBookDescription.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        // Any exception while binding the book is printed, and the screen keeps whatever was set
        // up to that point; the ad loading below still runs because it sits outside this block.
        try {
            if (Common.currentBook != null){
                // A getIsLink() value of 1 marks an external-link book, so the button shows the
                // book's own text with no icon and no padding.
                if (Common.currentBook.getIsLink() == 1){
                    btnRead.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    btnRead.setPadding(0,0,0,0);
                    btnRead.setText(Common.currentBook.getBtnText());
                }else {
                    // isFavorite is the same check readBook uses to decide whether to open the
                    // local file, so a result of 1 shows a forward arrow and any other result
                    // shows the download icon.
                    if (Common.myBookRepository.isFavorite(Common.currentBook.getId()) == 1){
                        btnRead.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_navigate_right,0);
                    }else {
                        btnRead.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_download_gray,0,0,0);
                        btnRead.setPadding(4,0,30,0);
                    }
                }

                // Sent once per onCreate, asynchronously; the screen does not wait for the
                // server's reply.
                calculateBookViewed(Common.currentBook.getId());

                // With zero border width, zero corner radius and oval off, the transformation adds
                // no rounding or border to the cover.
                RoundedTransformationBuilder transformationBuilder = new RoundedTransformationBuilder();
                transformationBuilder.borderColor(Color.WHITE);
                transformationBuilder.borderWidthDp(0f);
                transformationBuilder.cornerRadiusDp(0f);
                transformationBuilder.oval(false);
                Transformation roundedTransformations = transformationBuilder.build();

                RequestCreator requestCreator = Picasso.get().load(Common.currentBook.getImage());
                requestCreator.transform(roundedTransformations);
                // The callback is null, so a failed image load is not handled here.
                requestCreator.into(ivBookImage, null);

                ivBookImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivBookImage.setAdjustViewBounds(true);
                // " :" is appended to the title, so "Oak Table" is shown as "Oak Table :".
                tvBookName.setText(Common.currentBook.getTitle() + " :");

                // An empty meta or description hides its view instead of leaving a blank gap.
                if (Common.currentBook.getMeta().isEmpty()){
                    tvBookMeta.setVisibility(View.GONE);
                }else {
                    tvBookMeta.setText(Common.currentBook.getMeta());
                }

                if (Common.currentBook.getDescription().isEmpty()){
                    tvBookDescription.setVisibility(View.GONE);
                }else {
                    tvBookDescription.setText(Common.currentBook.getDescription());
                }

                // The lambda reads Common.currentBook at click time, not at bind time. For a link
                // book whose link is "L", with token "abc" and user id 7, it opens "L/abc/7".
                btnRead.setOnClickListener((View view) -> {
                    if (Common.currentBook.getIsLink() == 1) {
                        Common.openUrlLink(BookDetailActivity.this, getWindow().getDecorView().getRootView(),Common.currentBook.getLink() + "/" + saveSettings.loadToken() + "/" + saveSettings.loadUserId());
                    }else {
                        readBook();
                    }
                });

                // Opens the book's share URL through the same helper that the link button uses.
                icShare.setOnClickListener((View view) -> {
                    Common.openUrlLink(BookDetailActivity.this, getWindow().getDecorView().getRootView(),Common.currentBook.getBookShare());
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The listener is empty, and the ad loads below are started without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        //====================================== Init Ads ==========================================//
        AdRequest.Builder builder = new AdRequest.Builder();
        // This single request is reused for both the interstitial load and the native ad load.
        AdRequest adRequest = builder.build();
        String InterstitialAds2 = getResources().getString(R.string.interstitial_ad_2);

        // Loading is asynchronous. Until onAdLoaded runs, mInterstitialAd stays null, and a back
        // press goes straight to backToPreviousActivity.
        InterstitialAd.load(this, InterstitialAds2, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // Dismissing the ad calls backToPreviousActivity; this is how showInterstitialAds
                // navigates on the branches where it shows the ad instead of navigating itself.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        try {
                            backToPreviousActivity();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {}

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad is on screen, so later back presses find no ad
                        // and navigate directly.
                        mInterstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in native ads starts with sound on.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        String NativeAds1 = getResources().getString(R.string.native_ad_1);

        // Create the native ad loader builder for this context and ad unit
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, NativeAds1);

        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                // The template view is looked up each time an ad arrives and is given the default
                // style before the ad is attached.
                TemplateView template = findViewById(R.id.nativeAdsTemplateView);
                template.setStyles(styles);
                template.setNativeAd(ad);
            }
        };

        adLoaderBuilder.forNativeAd(nativeAdListener);

        // Each override only delegates to the superclass, so load events from the native ad add no
        // behavior here.
        AdListener adListener = new AdListener(){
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

        adLoaderBuilder.withAdListener(adListener);

        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        AdLoader builtAdLoader = adLoaderBuilder.build();
        // Kept in a field so that onDestroy can drop the reference.
        adLoader = builtAdLoader;

        adLoader.loadAd(adRequest);
        //====================================== Finish Ads ==========================================//
    }

    /**
     * Counter rule while an ad is loaded: navigate back only when min is non-zero and differs from
     * max. When min equals max it resets to 0. Then min is incremented. With max = 3 and min
     * starting at 0, successive calls give: no navigation (min 1), back (min 2), back (min 3),
     * reset with no navigation (min 1). With no ad loaded it always goes back and leaves the
     * counter untouched.
     * Where it does not navigate, it shows the ad, whose dismissal navigates back.
     */
    private void showInterstitialAds() {
        if (mInterstitialAd != null) {
            if (Common.showAdsActivitiesCountMin != 0 && Common.showAdsActivitiesCountMin != Common.showAdsActivitiesCountMax) {
                backToPreviousActivity();
            } else if (Common.showAdsActivitiesCountMin == Common.showAdsActivitiesCountMax) {
                Common.showAdsActivitiesCountMin = 0;
            }
            // min is 0 here exactly when the branch above did not navigate back.
            if (Common.showAdsActivitiesCountMin == 0) mInterstitialAd.show(BookDetailActivity.this);

            // The counters are static fields of Common, so their values carry over between
            // instances of this activity.
            Common.showAdsActivitiesCountMin++;
        }else {
            backToPreviousActivity();
        }
    }

    /**
     * Each of the three checks, when its name matches, finishes this activity, starts the matching
     * activity and plays the back animation. For example, "modules.home.HomeActivity" reopens
     * HomeActivity.
     */
    private void backToPreviousActivity(){
        if(localClassName.equals("modules.home.HomeActivity")){
            Intent intent = new Intent(BookDetailActivity.this, HomeActivity.class);
            // The intent is started only when the package manager resolves it to an activity;
            // otherwise nothing happens and this activity is not finished.
            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
            }
        }

        if (localClassName.equals("modules.favorite.FavoriteActivity")){
            Intent intent = new Intent(BookDetailActivity.this, FavoriteActivity.class);
            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
            }
        }

        if (localClassName.equals("modules.search.SearchActivity")){
            Intent intent = new Intent(BookDetailActivity.this, SearchActivity.class);
            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
            }
        }
    }

    /**
     * Fire-and-forget: both callbacks are empty, so a success or a failure of the view count has
     * no effect on the screen.
     */
    public void calculateBookViewed(final int bookId){
        mService.bookView(bookId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {}

            @Override
            public void onFailure(Call<Void> call, Throwable t) {}
        });
    }

    public final int bookPage = 1;

    private void readBook() {
        if (Common.myBookRepository.isFavorite(Common.currentBook.getId()) == 1){
            final File pdfFile = new File(rootPath + File.separator, Common.currentBook.getTitle() + "." + getResources().getString(R.string.crypt_extension));
            Uri fileUri = Uri.parse("file://" + pdfFile);

            Intent viewPDFActivity = new Intent(BookDetailActivity.this, ViewPDFActivity.class);

            // getLocalClassName gives this activity's name relative to the package,
            // "modules.detail.BookDetailActivity", which is the same form as the names
            // backToPreviousActivity compares.
            viewPDFActivity.putExtra("localClassName", this.getLocalClassName());
            viewPDFActivity.putExtra("viewType","device");
            viewPDFActivity.putExtra("fileUri", fileUri.toString());

            // Returns without starting anything or playing the transition when no activity
            // resolves.
            if (getPackageManager().resolveActivity(viewPDFActivity, PackageManager.MATCH_DEFAULT_ONLY) == null) return;
            startActivity(viewPDFActivity);
        }else {
            // Only a preview value of exactly one space counts as missing; in that case a snackbar
            // with no_link_found is shown and nothing is opened.
            if (Common.currentBook.getPdfPrev().equals(" ")){
                Common.displaySnackBarMessage(BookDetailActivity.this, BookDetailActivity.this.getWindow().getDecorView().getRootView(), BookDetailActivity.this.getResources().getString(R.string.no_link_found));
                return;
            }else {
                Intent viewPDFActivity = new Intent(BookDetailActivity.this, ViewPDFActivity.class);

                viewPDFActivity.putExtra("localClassName", this.getLocalClassName());
                viewPDFActivity.putExtra("viewType","internet");

                if (getPackageManager().resolveActivity(viewPDFActivity, PackageManager.MATCH_DEFAULT_ONLY) == null) return;
                startActivity(viewPDFActivity);
            }
        }

        // Reached only after one of the startActivity calls, because every other path returns
        // earlier.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * super.onBackPressed runs first and finishes this activity; showInterstitialAds then either
     * shows the ad or starts the previous screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitialAds();
    }

    /**
     * Only drops the references to the ad loader and the interstitial; the null checks decide only
     * whether the assignments run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adLoader != null){
            adLoader = null;
        }

        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow (android.R.id.home) goes through the same back path, ad logic
        // included; any other item returns false so that default handling continues.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return  true;
            default:
                return false;
        }
    }
}
