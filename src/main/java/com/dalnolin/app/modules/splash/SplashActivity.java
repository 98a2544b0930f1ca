/*
 * Runs the launch screen. On create it reports a changed app version, requests remote settings and
 * media links, sets up the local favorites database and saves the messaging token. It then waits
 * about five and a half seconds on a worker thread while a horizontal bar fills. When the wait
 * ends, work returns to the main thread, shows a loading indicator when online, and asks the
 * application to show an ad if one is available. It finally opens the home screen when online or
 * the favorites screen when offline. Network results land in SaveSettings and in static fields of
 * Common, not in this activity.
 */
package com.dalnolin.app.modules.splash;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.application.MyApplication;
import com.dalnolin.app.model.AppInfoSettings;
import com.dalnolin.app.model.AppMediaLinks;
import com.dalnolin.app.model.TabLayoutMenu;
import com.dalnolin.app.modules.favorite.FavoriteActivity;
import com.dalnolin.app.modules.home.HomeActivity;
import com.dalnolin.app.network.local.database.dataSource.MyBookRepository;
import com.dalnolin.app.network.local.database.local.BookRoomDatabase;
import com.dalnolin.app.network.local.database.local.MyBookDataSource;
import com.dalnolin.app.network.remote.retrofit.IAppBookAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    public static final String TAG = "SPLASH_TAG";
    public SaveSettings saveSettings;
    public IAppBookAPI mService;
    public ProgressBar progressBarHoriz, progressBarLoading;
    public TextView tvAppVersion, tvLoading;
    public RoundedImageView rivLogo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.fullScreenActivity(this);
        setContentView(R.layout.activity_splash);

        mService = Common.getAPI();
        saveSettings = new SaveSettings(this);

        // The stored version is null on first run. In that case, or whenever it differs from the
        // installed one (say stored "1.2", installed "1.3"), the new value is saved and reported
        // once. Later launches with "1.3" skip both steps.
        if (saveSettings.loadAppVersion() == null || (!Common.getAppVersion(this).equals(saveSettings.loadAppVersion()))) {
            saveSettings.saveAppVersion(Common.getAppVersion(this));
            addAppVersion(Common.getAppVersion(this));
        }

        // Fetched on every launch, unlike the media links, so the share link, version value and
        // tab visibility are refreshed on each start.
        getAppSettings();

        // A stored Facebook link is taken as proof that the links were fetched before; until one
        // is saved, each launch asks again.
        if (saveSettings.loadMediaLink("facebook") == null) {
            getAppMediaLinks();
        }

        // Sets the shared database and repository singletons in Common before any screen opened
        // from here reads them.
        initDB();

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        // fetch the FCM registration token
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                    return;
                }

                String token = task.getResult();
                // Only the first token is kept; a later, different token does not replace a stored
                // one.
                if (saveSettings.loadToken() == null) {
                    saveSettings.saveToken(token);
                }
            }
        });

        // These views are looked up before the worker thread starts, so doWork can already use
        // progressBarHoriz.
        rivLogo = findViewById(R.id.rivLogo);
        progressBarHoriz = findViewById(R.id.progressBarHoriz);
        progressBarLoading = findViewById(R.id.progressBarLoading);
        tvLoading = findViewById(R.id.tvLoading);
        tvAppVersion = findViewById(R.id.tvAppVersion);

        // Sleeps off the main thread so the UI stays responsive. It then posts back to the main
        // looper, because view changes and starting activities have to happen there.
        Thread thread = new Thread(() -> {
            doWork();
            new Handler(Looper.getMainLooper()).post(() -> {
                // A splash finishing or destroyed when the wait ends opens nothing.
                if (isFinishing() || isDestroyed()) return;
                // When online, the logo, bar and version text give way to a loading indicator
                // while an ad may be shown; offline the splash views stay as they are.
                if (Common.isConnectingToInternet(SplashActivity.this)) {
                    progressBarLoading.setVisibility(View.VISIBLE);
                    tvLoading.setVisibility(View.VISIBLE);

                    rivLogo.setVisibility(View.INVISIBLE);
                    progressBarHoriz.setVisibility(View.INVISIBLE);
                    tvAppVersion.setVisibility(View.INVISIBLE);
                }

                Application application = getApplication();
                // Without MyApplication no ad can be requested, so the normal views are restored
                // and the app starts at once.
                if (!(application instanceof MyApplication)) {
                    Log.d(TAG, "onFinish: Failed to cast application to MyApplication");

                    progressBarLoading.setVisibility(View.INVISIBLE);
                    tvLoading.setVisibility(View.INVISIBLE);

                    rivLogo.setVisibility(View.VISIBLE);
                    progressBarHoriz.setVisibility(View.VISIBLE);
                    tvAppVersion.setVisibility(View.VISIBLE);

                    startApp();
                    return;
                }

                ((MyApplication) application).showAdIfAvailable(
                        this,
                        new MyApplication.OnShowAdCompleteListener() {
                            // MyApplication calls this once its ad flow ends. It restores the
                            // splash views and only then leaves for the next screen.
                            @Override
                            public void onShowAdComplete() {
                                Log.d(TAG, "onShowAdComplete: ");
                                progressBarLoading.setVisibility(View.INVISIBLE);
                                tvLoading.setVisibility(View.INVISIBLE);

                                rivLogo.setVisibility(View.VISIBLE);
                                progressBarHoriz.setVisibility(View.VISIBLE);
                                tvAppVersion.setVisibility(View.VISIBLE);
                                startApp();
                            }
                        });
            });
        });
        thread.start();
    }

    private void addAppVersion(String version) {
        // Reports the version under Common.categoryId and ignores both outcomes. Because the
        // version was saved before this call, a failed report is not sent again on a later launch
        // with the same version.
        mService.addAppVersion(Common.categoryId, version).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * Runs eleven steps (progress 0, 10, … 100), each after a 500 ms sleep, so the bar fills in
     * about 5.5 seconds. An interrupt is printed and the loop carries on.
     */
    private void doWork() {
        for (int i = 0; i <= 100; i += 10) {
            try {
                Thread.sleep(500);
                progressBarHoriz.setProgress(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getAppMediaLinks() {
        mService.getAppMediaLinks(Common.categoryId).enqueue(new Callback<AppMediaLinks>() {
            @Override
            public void onResponse(Call<AppMediaLinks> call, Response<AppMediaLinks> response) {
                // Only a successful response is used, and its three links are stored together. A
                // failure stores nothing, so the next launch fetches again.
                if (response.isSuccessful()) {
                    saveSettings.saveMediaLinks(response.body().getMediaLinks().getFacebook(),
                            response.body().getMediaLinks().getInstagram(),
                            response.body().getMediaLinks().getYoutube());
                }
            }

            @Override
            public void onFailure(Call<AppMediaLinks> call, Throwable t) {
            }
        });
    }

    private void getAppSettings() {
        mService.getAppSettings(Common.categoryId).enqueue(new Callback<AppInfoSettings>() {
            @Override
            public void onResponse(Call<AppInfoSettings> call, Response<AppInfoSettings> response) {
                // On success, the share link and black-version value go into static fields of
                // Common for other screens to read.
                if (response.isSuccessful()) {
                    Common.webSiteLink = response.body().getInfoSettings().getShareLink();
                    Common.blackVersion = response.body().getInfoSettings().getBlackVersion();

                    // Cleared first so a repeat call does not stack duplicates, then refilled in
                    // the fixed order Books, Posts, Store, Courses. A part is shown only when its
                    // string parses to 1: "1" gives true, while "0" or "2" gives false. A
                    // non-numeric value makes parseInt throw before the remaining parts are added.
                    Common.tabLayoutMenu.clear();
                    // add Hide and Show Items to tabLayoutMenu
                    // Books
                    if (Integer.parseInt(response.body().getInfoSettings().getParts().getBooks()) == 1) {
                        Common.tabLayoutMenu.add(new TabLayoutMenu("Books", true));
                    } else {
                        Common.tabLayoutMenu.add(new TabLayoutMenu("Books", false));
                    }

                    // Posts
                    if (Integer.parseInt(response.body().getInfoSettings().getParts().getPosts()) == 1) {
                        Common.tabLayoutMenu.add(new TabLayoutMenu("Posts", true));
                    } else {
                        Common.tabLayoutMenu.add(new TabLayoutMenu("Posts", false));
                    }

                    // Store
                    if (Integer.parseInt(response.body().getInfoSettings().getParts().getStore()) == 1) {
                        Common.tabLayoutMenu.add(new TabLayoutMenu("Store", true));
                    } else {
                        Common.tabLayoutMenu.add(new TabLayoutMenu("Store", false));
                    }

                    // Courses
                    if (Integer.parseInt(response.body().getInfoSettings().getParts().getCourses()) == 1) {
                        Common.tabLayoutMenu.add(new TabLayoutMenu("Courses", true));
                    } else {
                        Common.tabLayoutMenu.add(new TabLayoutMenu("Courses", false));
                    }
                }
            }

            @Override
            public void onFailure(Call<AppInfoSettings> call, Throwable t) {
            }
        });
    }

    private void goToActivity(Intent intent) {
        // The target starts only if some activity resolves the intent. finish() then removes the
        // splash so Back does not return to it; if nothing resolves, the splash stays open.
        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivity(intent);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            finish();
        }
    }

    private void initDB() {
        Common.bookRoomDatabase = BookRoomDatabase.getInstance(this);
        Common.myBookRepository = MyBookRepository.getInstance(MyBookDataSource.getInstance(Common.bookRoomDatabase.myBookDAO()));
    }

    final void startApp() {
        // Connectivity is checked again here, so a launch that goes offline during the wait opens
        // the favorites screen.
        if (Common.isConnectingToInternet(this)) {
            goToActivity(new Intent(SplashActivity.this, HomeActivity.class));
        } else {
            goToActivity(new Intent(SplashActivity.this, FavoriteActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
