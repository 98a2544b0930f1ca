/*
 * Shows the user's saved books in a vertical list, lets a swipe remove one book together with its
 * stored file and database row, and offers delete-all controls, all driven by the repository's
 * favourite count. onCreate wires the views and the swipe helper and starts loading an
 * interstitial ad and a native ad. displayClearFavorite and onResume choose between the empty
 * message and loadFavoriteItems, which subscribes to the repository and hands each emitted list to
 * displayFavoriteItems. Back and up navigation both go through showInterstitialAds, which uses ad
 * counters in Common to decide when backToHomeActivity runs.
 */
package com.dalnolin.app.modules.favorite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.adapter.FavoriteAdapter;
import com.dalnolin.app.modules.home.HomeActivity;
import com.dalnolin.app.network.local.database.modelDB.MyBook;
import com.dalnolin.app.recyclerview.RecyclerItemTouchHelper;
import com.dalnolin.app.recyclerview.RecyclerItemTouchHelperListener;
import com.dalnolin.app.recyclerview.SpacesItemDecoration;


import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements RecyclerItemTouchHelperListener so that swipes on list rows arrive in onSwiped.
 */
public class FavoriteActivity extends AppCompatActivity implements RecyclerItemTouchHelperListener {
    /**
     * Holds every favourite-list subscription; it is created in onCreate before any load starts
     * and disposed in onDestroy.
     */
    public CompositeDisposable compositeDisposable;
    public RecyclerView recyclerFavorite;
    public ProgressBar progressBar;
    public final int bookPage = 1;
    public ImageView icDeleteAll;
    public TextView tvDeleteAll, tvLoading, tvFavoriteEmpty;
    /**
     * The list last shown by the adapter; onSwiped indexes it by adapter position, so it must stay
     * the same list the adapter holds, which displayFavoriteItems ensures by setting both from one
     * argument.
     */
    public List<MyBook> localMyBook = new ArrayList<>();
    public FavoriteAdapter favoriteAdapter;
    public AdLoader adLoader;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this screen.
     */
    @SuppressLint("StaticFieldLeak")
    public static FavoriteActivity instance;

    /**
     * Non-null only between a successful load and the moment the ad is shown; showInterstitialAds
     * branches on it.
     */
    public InterstitialAd mInterstitialAd;

    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        instance = this;
        Common.changeStatusBarColor(this);
        final Toolbar toolbarReturn = findViewById(R.id.toolbar);
        setSupportActionBar(toolbarReturn);
        // Throws if no action bar exists, but setSupportActionBar has just installed the toolbar
        // as one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        tvDeleteAll = toolbarReturn.findViewById(R.id.tvDeleteAll);
        icDeleteAll = toolbarReturn.findViewById(R.id.icDeleteAll);
        tvFavoriteEmpty = findViewById(R.id.tvFavoriteEmpty);
        // Both toolbar controls, the text and the icon, open the same confirmation.
        tvDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClearFavorite();
            }
        });
        icDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClearFavorite();
            }
        });
        compositeDisposable = new CompositeDisposable();
        progressBar = findViewById(R.id.progressBar);
        tvLoading = findViewById(R.id.tvLoading);
        recyclerFavorite = findViewById(R.id.recyclerViewFavorite);
        // vertical, not reversed
        recyclerFavorite.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of the parent.
        recyclerFavorite.setHasFixedSize(true);
        recyclerFavorite.addItemDecoration(new SpacesItemDecoration(38, 16));
        // Swipe callbacks from this helper are delivered to this activity's onSwiped.
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, 8, this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        // attach the swipe helper to the list, detaching it from any previous one
        itemTouchHelper.attachToRecyclerView(recyclerFavorite);
        // Decides between the empty message and loading; onResume runs the same count check right
        // after onCreate returns.
        displayClearFavorite();
        //init Ads

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // One AdRequest is built and reused for both the interstitial and the native load.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        // The load is asynchronous, so mInterstitialAd stays null until onAdLoaded runs, and a
        // back press before that goes straight home.
        InterstitialAd.load(FavoriteActivity.this, getResources().getString(R.string.interstitial_ad_3), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                        Log.i("ConstraintLayoutStates", "onAdLoaded");
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                Log.d("TAG", "The ad was dismissed.");

                                // Dismissing the ad takes the user home; any failure while
                                // navigating is only printed.
                                try {

                                    backToHomeActivity();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                Log.d("TAG", "The ad failed to show.");

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                                // Clearing the reference once shown means one loaded ad can be
                                // shown at most once; later back presses see null and go home
                                // directly.
                                mInterstitialAd = null;

                                Log.d("TAG", "The ad was shown.");

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                        Log.i("ConstraintLayoutStates", adError.getMessage());

                        // A failed load leaves the reference null, so showInterstitialAds takes
                        // its go-home branch.
                        mInterstitialAd = null;
                    }
                });

        //Native Ad

        String native_ad_unit_id = getResources().getString(R.string.native_ad_6);

        //show ads
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, native_ad_unit_id);

        // Each loaded native ad is placed into the template view with a default style.
        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                TemplateView template = findViewById(R.id.nativeAdsTemplateView);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);

            }
        };
        adLoaderBuilder.forNativeAd(nativeAdListener);

        AdLoader nativeAdLoader = adLoaderBuilder.build();
        // Kept in a field only so onDestroy can drop the reference.
        adLoader = nativeAdLoader;

        nativeAdLoader.loadAd(adRequest);


    }

    @SuppressLint("NewApi")
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Only favourite rows are handled; swipes on any other holder type are ignored.
        if (viewHolder instanceof FavoriteAdapter.FavoriteViewHolder) {
            // The position is read before any removal, so all three reads give the same index.
            String bookTitle = localMyBook.get(viewHolder.getAdapterPosition()).bookTitle;
            int deleteIndex = viewHolder.getAdapterPosition();
            MyBook item = localMyBook.get(viewHolder.getAdapterPosition());
            // The stored file goes first, then the adapter row, then the database row, so the
            // count below already excludes this book. Example: with one favourite left, a swipe
            // drops the count to 0, the root folder is deleted and the empty label replaces the
            // list.
            removeItemFromStorage(item.bookTitle);
            favoriteAdapter.removeItem(deleteIndex);
            Common.myBookRepository.delete(item);
            if (Common.myBookRepository.countFavoriteItems() == 0) {
                Common.deleteRootPath(FavoriteActivity.this);
                tvFavoriteEmpty.setVisibility(View.VISIBLE);
                tvDeleteAll.setVisibility(View.GONE);
                icDeleteAll.setVisibility(View.GONE);
                recyclerFavorite.setVisibility(View.GONE);
            } else {
                tvDeleteAll.setVisibility(View.VISIBLE);
                icDeleteAll.setVisibility(View.VISIBLE);
                recyclerFavorite.setVisibility(View.VISIBLE);
                tvFavoriteEmpty.setVisibility(View.GONE);
            }
            // duration 0 is the long snackbar duration
            Snackbar snackbar = Snackbar.make(getWindow().getDecorView().getRootView(), bookTitle + " " + getResources().getString(R.string.book_removed_favorite) + " ", Snackbar.LENGTH_LONG);
            View setAction = snackbar.getView();
            // These ids belong to the Material snackbar layout, so the lookups depend on that
            // library's view tree.
            TextView action = setAction.findViewById(R.id.snackbar_action);
            TextView text = setAction.findViewById(R.id.snackbar_text);
            text.setMaxLines(1);
            action.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_textsize));
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_textsize));
            Typeface face = Typeface.createFromAsset(getAssets(), "avenir_medium.otf");
            action.setTypeface(face);
            text.setTypeface(face);
            setAction.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary));
            setAction.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            final int actionColor = ContextCompat.getColor(FavoriteActivity.this, R.color.color_background);
            ((SnackbarContentLayout) ((ViewGroup) setAction).getChildAt(0)).getActionView().setTextColor(actionColor);
            final int textViewColor = ContextCompat.getColor(FavoriteActivity.this, R.color.color_background);
            ((SnackbarContentLayout) ((ViewGroup) setAction).getChildAt(0)).getMessageView().setTextColor(textViewColor);
            // Forces left-to-right order regardless of the device locale.
            ViewCompat.setLayoutDirection(setAction, ViewCompat.LAYOUT_DIRECTION_LTR);
            setAction.setPadding(0, 0, 0, 0);
            snackbar.show();
        }
    }

    /**
     * Each call subscribes again and keeps the subscriber in compositeDisposable, which onDestroy
     * disposes.
     */
    private void loadFavoriteItems() {
        Flowable<List<MyBook>> favItems = Common.myBookRepository.getFavItems();
        // deliver results on the main thread
        Flowable<List<MyBook>> observed = favItems.observeOn(AndroidSchedulers.mainThread());
        // query on the io scheduler
        Flowable<List<MyBook>> subscribed = observed.subscribeOn(Schedulers.io());
        // Every list the repository emits rebuilds the adapter through displayFavoriteItems.
        Consumer<List<MyBook>> onNext = new Consumer<List<MyBook>>() {
            @Override
            public void accept(List<MyBook> myBooks) throws Exception {
                displayFavoriteItems(myBooks);
            }
        };
        Disposable subscriber = subscribed.subscribe(onNext);
        compositeDisposable.add(subscriber);
    }

    /**
     * Replaces the list and the adapter outright instead of updating the old adapter; both share
     * the emitted list instance.
     */
    private void displayFavoriteItems(List<MyBook> mybooks) {
        localMyBook = mybooks;
        favoriteAdapter = new FavoriteAdapter(FavoriteActivity.this, mybooks);
        recyclerFavorite.setAdapter(favoriteAdapter);
        recyclerFavorite.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
        runAnimation(recyclerFavorite);
    }


    /**
     * With no favourites only the empty label shows; otherwise the progress views show until
     * displayFavoriteItems hides them.
     */
    private void displayClearFavorite() {
        if (Common.myBookRepository.countFavoriteItems() == 0) {
            tvFavoriteEmpty.setVisibility(View.VISIBLE);
            tvDeleteAll.setVisibility(View.GONE);
            icDeleteAll.setVisibility(View.GONE);
        } else {
            tvFavoriteEmpty.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            tvLoading.setVisibility(View.VISIBLE);
            loadFavoriteItems();
        }
    }

    /**
     * Nothing is deleted here; clearing is left to Common.displayPopMessage, identified by the
     * "clear_favorite" tag.
     */
    private void confirmClearFavorite() {
        Common.displayPopMessage(FavoriteActivity.this, getResources().getString(R.string.confirm_clear_favorite), "clear_favorite");
    }

    @SuppressLint("NotifyDataSetChanged")
    private void runAnimation(RecyclerView recyclerFavorite) {
        try {
            // notifyDataSetChanged makes every row lay out again, so the slide-in animation
            // scheduled next plays on them. Any exception, including the one from requireNonNull
            // when no adapter is set, is only printed.
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recyclerFavorite.getContext(), R.anim.layout_slide_from_bottom);
            recyclerFavorite.setLayoutAnimation(controller);
            Objects.requireNonNull(recyclerFavorite.getAdapter()).notifyDataSetChanged();
            recyclerFavorite.scheduleLayoutAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeItemFromStorage(String bookTitle) {
        // The path is the root folder plus the title and the configured extension, e.g. title
        // "Dune" gives root/Dune.<extension>.
        File file = new File(Common.createRootPath(FavoriteActivity.this) + File.separator, bookTitle + "." + getResources().getString(R.string.crypt_extension));
        // A book with no stored file is skipped without error.
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this screen first; showInterstitialAds may then still start
        // HomeActivity.
        super.onBackPressed();
        showInterstitialAds();
    }

    /**
     * With an ad loaded the shared counter decides: a value neither 0 nor equal to the maximum
     * goes home, while reaching the maximum resets it to 0, and either way it is then incremented.
     * Example with maximum 3: 1 goes home and becomes 2, 2 goes home and becomes 3, 3 resets and
     * becomes 1 without a call here. Without an ad the user always goes home.
     */
    private void showInterstitialAds() {

        //check to prevent null point exception
        if (mInterstitialAd != null) {
            if (Common.showAdsActivitiesCountMin != 0 && Common.showAdsActivitiesCountMin != Common.showAdsActivitiesCountMax) {
                backToHomeActivity();
            } else if (Common.showAdsActivitiesCountMin == Common.showAdsActivitiesCountMax) {
                Common.showAdsActivitiesCountMin = 0;
            }
            Common.showAdsActivitiesCountMin++;
        } else {
            backToHomeActivity();
        }
    }

    private void backToHomeActivity() {
        Intent i = new Intent(this, HomeActivity.class);
        // Navigates only when HomeActivity resolves; finishing before starting keeps this screen
        // off the back stack.
        if (getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            finish();
            startActivity(i);
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow shares the back-press path, including the ad counter logic.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Returning false leaves other menu items to other handlers.
        return false;
    }

    /**
     * Each resume with favourites adds another subscription to compositeDisposable, kept until
     * onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Common.myBookRepository.countFavoriteItems() == 0) {
            tvFavoriteEmpty.setVisibility(View.VISIBLE);
            tvDeleteAll.setVisibility(View.GONE);
            icDeleteAll.setVisibility(View.GONE);
        } else {
            tvFavoriteEmpty.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            tvLoading.setVisibility(View.VISIBLE);
            loadFavoriteItems();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad references are dropped after compositeDisposable.dispose() runs.
        compositeDisposable.dispose();
        if (adLoader != null) {
            adLoader = null;
        }

        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        // A destroyed screen is no longer handed out by getInstance.
        if (instance == this) instance = null;
    }

    /**
     * Android creates activities through a public no-argument constructor.
     */
    public FavoriteActivity() {
    }

    /**
     * Returns null before the first onCreate or after this screen's onDestroy.
     */
    public static FavoriteActivity getInstance() {
        return instance;
    }
}
