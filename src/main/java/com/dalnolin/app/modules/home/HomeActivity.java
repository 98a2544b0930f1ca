package com.dalnolin.app.modules.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.core.view.MenuCompat;
import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.Utils.ViewPagerAdapter;
import com.dalnolin.app.modules.dialogFragment.NewReaderDialog;
import com.dalnolin.app.modules.dialogFragment.RequestBookDialog;
import com.dalnolin.app.modules.favorite.FavoriteActivity;
import com.dalnolin.app.modules.fragment.BooksFragment;
import com.dalnolin.app.modules.fragment.CoursesFragment;
import com.dalnolin.app.modules.fragment.PostsFragment;
import com.dalnolin.app.modules.fragment.ProductsFragment;
import com.dalnolin.app.modules.search.SearchActivity;
import com.dalnolin.app.network.remote.retrofit.IAppBookAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is a Home activity
 */
public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    // local variables
    public IAppBookAPI mService;
    /**
     * Null until an ad loads, after a failed load, and once it has been shown; showInterstitialAds
     * exits straight away while it is null.
     */
    public InterstitialAd mInterstitialAd;
    public SaveSettings saveSettings;
    // fragments objects
    public BooksFragment booksFragment;
    public PostsFragment postsFragment;
    public ProductsFragment productsFragment;
    public CoursesFragment coursesFragment;
    // custom view pager adapter
    public ViewPagerAdapter viewPagerAdapter;

    public ImageView ivFacebook, ivInstagram, ivYoutube;
    public List<View> viewsList;
    public List<Fragment> fragmentsList;
    // views
    public DrawerLayout drawer;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /** Set when the wait for the new reader dialog has ended, so onResume shows one it could not show. */
    public boolean newReaderDialogDue;

    @SuppressLint({"InflateParams", "WrongConstant"})
    private void setupTabIcons() {
        // Index i is read from viewsList, which holds four views, so tabLayoutMenu must not have
        // more than four entries.
        for (int i = 0; i < Common.tabLayoutMenu.size(); i++) {
            TabLayout.Tab tabLayoutItem = tabLayout.getTabAt(i);
            tabLayoutItem.setCustomView(viewsList.get(i));
            // hide tab if we need to
            if (!Common.tabLayoutMenu.get(i).isActive()) {
                // Inactive entries keep their tab and only its view is hidden, so tab positions
                // still line up with fragmentsList.
                Objects.requireNonNull(tabLayout.getTabAt(i)).view.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint({"WrongConstant", "InflateParams"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // change color of status bar
        Common.changeStatusBarColor(this);

        // allocate fragments
        booksFragment = new BooksFragment();
        postsFragment = new PostsFragment();
        // The order here must match tabLayoutMenu and viewsList, because all three lists are read
        // by the same index.
        productsFragment = new ProductsFragment();
        coursesFragment = new CoursesFragment();

        // tab layout fragments list 
        fragmentsList = new ArrayList<>();
        fragmentsList.add(booksFragment);
        fragmentsList.add(postsFragment);
        fragmentsList.add(productsFragment);
        fragmentsList.add(coursesFragment);

        // tab layout views
        viewsList = new ArrayList<>();
        viewsList.add(getLayoutInflater().inflate(R.layout.books_tab_icon, null));
        viewsList.add(getLayoutInflater().inflate(R.layout.posts_tab_icon, null));
        viewsList.add(getLayoutInflater().inflate(R.layout.products_tab_icon, null));
        viewsList.add(getLayoutInflater().inflate(R.layout.courses_tab_icon, null));

        // API service
        mService = Common.getAPI();

        // save settings
        saveSettings = new SaveSettings(this);

        // send the saved token
        newToken(saveSettings.loadToken());

        // report the app view
        apkView(saveSettings.loadUserId(), saveSettings.loadToken());

        // check for upgrading
        if (Common.blackVersion.contains(Common.getAppVersion(this))) {
            Common.upgradeApp(this);
        } else {
            // wait in the background before checking the first install
            new Thread(() -> {
                doWork();
                // check for the new reader dialog.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // With the state saved, onResume shows the dialog; a destroyed screen leaves
                    // it to the screen that replaces it. Either way the install flag stays unset.
                    newReaderDialogDue = true;
                    if (isDestroyed() || getSupportFragmentManager().isStateSaved()) return;
                    // if the app was first installed
                    if (!saveSettings.loadAppInstall()) {
                        // The install flag is saved before the dialog is shown, so the dialog
                        // appears at most once, even if showing it does not complete.
                        saveSettings.saveAppInstall();
                        showNewReaderDialog();
                    }
                });
            }).start();
        }

        // Find our drawer view
        drawer = findViewById(R.id.drawer_layout);

        // set up the drawer toggle
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // register the toggle as a drawer listener
        drawer.addDrawerListener(toggle);
        // sync the toggle indicator with the drawer state
        toggle.syncState();

        // set up navigation view, set item selection listener
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // get nav view root
        View navViewRoot = navigationView.getRootView();
        // find the social media icons
        ivFacebook = navViewRoot.findViewById(R.id.ivFacebook);
        ivInstagram = navViewRoot.findViewById(R.id.ivInstagram);
        ivYoutube = navViewRoot.findViewById(R.id.ivYoutube);

        // set on click listener
        ivFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.openUrlLink(HomeActivity.this, getWindow().getDecorView().getRootView(),
                        saveSettings.loadMediaLink("facebook"));
            }
        });
        // set on click listener
        ivInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.openUrlLink(HomeActivity.this, getWindow().getDecorView().getRootView(),
                        saveSettings.loadMediaLink("instagram"));
            }
        });
        // set on click listener
        ivYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.openUrlLink(HomeActivity.this, getWindow().getDecorView().getRootView(),
                        saveSettings.loadMediaLink("youtube"));
            }
        });

        // set up tab layout
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // With four pages, a limit of 3 keeps every other page alive, so fragments such as
        // ProductsFragment keep their views and loaded lists when tabs change.
        viewPager.setOffscreenPageLimit(3);
        // set up tab layout
        tabLayout.setupWithViewPager(viewPager);

        //Listener for your ViewPager Swipe event
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                boolean smoothScroll = false;
                viewPager.setCurrentItem(i, smoothScroll);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i1) {

                // The last scrolled position is stored in Common and restored by setCurrentItem on
                // the next onCreate.
                Common.currentTabLayout = i;
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);

        // setup view pager
        setupViewPager(viewPager);

        // set current item
        viewPager.setCurrentItem(Common.currentTabLayout);

        // setup tab layout icon
        setupTabIcons();

        // initialize the mobile ads sdk
        MobileAds.initialize(this, initializationStatus ->
                Log.d("ConstraintLayoutStates", "onInitializationComplete: " + initializationStatus));

        // interstitial AD
        AdRequest adRequest = new AdRequest.Builder().build();
        // load interstitial ad
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_1),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ConstraintLayoutStates", loadAdError.getMessage());
                        // A failed load leaves the field null, so the exit path closes the app
                        // without an ad.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("ConstraintLayoutStates", "onAdLoaded");

                        // The ad is reached only from the exit path, so closing it finishes the
                        // exit.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");

                                // exit the app
                                try {
                                    Common.exitApp(HomeActivity.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                // The failed ad is dropped and the exit goes on without it.
                                mInterstitialAd = null;
                                Common.exitApp(HomeActivity.this);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_home, menu);
        MenuCompat.setGroupDividerEnabled(menu, true);
        return true;
    }

    /**
     * This method reports an app view for the given user
     */
    private void apkView(int UserId, String Token) {
        // set the requested category
        int categoryId = 5;
        // apkView and newToken both send the fixed category 5; keep the two in step.
        mService.apkView(UserId, Token, categoryId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * This method is to confirm rating or
     * exit the app
     */
    private void confirmRateExitApp() {
        // Counters advance only when one of these four values matches; otherwise the app exits and
        // nothing is saved.
        if (saveSettings.loadRateCount() == 0 || saveSettings.loadRateCount() == 8 ||
                saveSettings.loadAdsCount() == 1 || saveSettings.loadAdsCount() == 3) {
            if (saveSettings.loadRateCount() == 0 || saveSettings.loadRateCount() == 8) {
                // At 8 the counter goes to 0, and the increment below makes it 1 before it is
                // saved.
                if (saveSettings.loadRateCount() == 8) {
                    // reset counter
                    SaveSettings.displayRateAppCount = 0;
                }
                // display rate app dialog
                Common.displayPopMessage(this, getResources().getString(R.string.confirm_rate_app), "rate_exit_app");
            }
            // increment rate count
            SaveSettings.displayRateAppCount++;
            saveSettings.saveRateCount();

            // If both checks hold, the rate popup is requested first and then showInterstitialAds
            // runs, which exits at once when no ad is loaded.
            if (saveSettings.loadAdsCount() == 1 || saveSettings.loadAdsCount() == 3) {
                // At 3 the counter goes to 1, and the increment below makes it 2 before it is
                // saved.
                if (saveSettings.loadAdsCount() == 3) {
                    // reset counter
                    SaveSettings.displayAdsCount = 1;
                }
                // show interstitial ads
                showInterstitialAds();
            }
            // increment ads count
            SaveSettings.displayAdsCount++;
            saveSettings.saveAdsCount();

        } else {
            Common.exitApp(this);
        }
    }

    /**
     * This method is to simulate a screen wait
     */
    private void doWork() {
        // Eleven passes (0 to 100 in steps of 10) of 300 ms each wait about 3.3 s; an interrupted
        // sleep is logged and the loop carries on.
        for (int progress = 0; progress <= 100; progress += 10) {
            // sleep for 300 milliseconds
            try {
                Thread.sleep(300);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This method sends the saved token to the server
     */
    private void newToken(String Token) {
        // set the requested category
        int categoryId = 5;
        mService.newToken(Token, categoryId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * This method is to set up view pager fragments
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        for (int i = 0; i < Common.tabLayoutMenu.size(); i++) {
            viewPagerAdapter.addFragment(fragmentsList.get(i), Common.tabLayoutMenu.get(i).getLabel());
            // hide tab if we need to
            if (!Common.tabLayoutMenu.get(i).isActive()) {
                // Inactive entries are still added to the adapter, so page positions keep matching
                // tabLayoutMenu indexes.
                viewPagerAdapter.getItem(i).setUserVisibleHint(false);
            }
        }
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * This method shows new reader dialog
     */
    private void showNewReaderDialog() {
        Bundle args = new Bundle();
        args.putString("intentType", "fromHome");

        // show newReaderDialog dialog
        NewReaderDialog newReaderDialog = new NewReaderDialog();
        FragmentManager fragmentManager = getSupportFragmentManager();
        newReaderDialog.setArguments(args);
        newReaderDialog.show(fragmentManager, NewReaderDialog.TAG);
    }

    /**
     * This method is for the request book alert dialog
     */
    private void showRequestBookDialog() {
        // create an instance of the dialog fragment and show it
        RequestBookDialog dialog = new RequestBookDialog();
        dialog.show(getSupportFragmentManager(), RequestBookDialog.TAG);
    }

    @Override
    public void onBackPressed() {
        // Close the drawer first if it's open
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            // close the drawer
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // confirm rating or exit the app
            confirmRateExitApp();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks that arrive after destruction find the field null.
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here
        int id = item.getItemId();

        if (id == R.id.nav_my_books) {
            Intent favoriteIntent = new Intent(this, FavoriteActivity.class);
            // verify the intent will resolve to at least one activity
            if (getPackageManager().resolveActivity(favoriteIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                startActivity(favoriteIntent);
                // animate the activity
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        }
        // Each item is tested separately, and the drawer is closed after any selection, including
        // exit.
        if (id == R.id.nav_request_book) {
            // show request book dialog
            showRequestBookDialog();
        }
        if (id == R.id.nav_share) {
            // share the app
            Common.shareApp(HomeActivity.this);
        }
        if (id == R.id.nav_rate) {
            // open the app link to rate it
            Common.openUrlLink(this, getWindow().getDecorView().getRootView(),
                    getResources().getString(R.string.app_url));
        }
        if (id == R.id.nav_visit_website) {
            Common.openUrlLink(this, getWindow().getDecorView().getRootView(), Common.webSiteLink);
        }
        if (id == R.id.nav_contact_us) {
            Common.composeEmail(this, new String[]{getResources().getString(R.string.email)},
                    getResources().getString(R.string.subject));
        }
        if (id == R.id.nav_exit) {
            // exit the app
            confirmRateExitApp();
        }

        // Close the drawer
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == R.id.action_search) {

            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            }
            // open the search
            Intent searchIntent = new Intent(this, SearchActivity.class);
            startActivity(searchIntent);
            // animate the activity
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (newReaderDialogDue && !saveSettings.loadAppInstall()) {
            saveSettings.saveAppInstall();
            showNewReaderDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows interstitial ads
     */
    public void showInterstitialAds() {
        // When an ad is loaded, exiting is left to the dismissal callback registered in onCreate.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(HomeActivity.this);
        } else {
            Common.exitApp(HomeActivity.this);
        }
    }

}
