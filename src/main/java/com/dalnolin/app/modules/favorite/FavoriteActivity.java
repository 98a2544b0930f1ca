package com.dalnolin.app.modules.favorite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.i.n.i0;
import c.i.n.j_2;
import c.u.e.n;

import com.google.android.ads.nativetemplates.TemplateView;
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

import e.c.b.c.a.a0.a.f0;
import e.c.b.c.a.a0.a.i_2;
import e.c.b.c.a.a0.a.o;
import e.c.b.c.a.a0.a.p3;
import e.c.b.c.a.a0.a.t2;
import e.c.b.c.a.a0.a.u2;
import e.c.b.c.a.e_2;
import e.c.b.c.a.k_2;
import e.c.b.c.a.l_2;
import e.c.b.c.i.a.c40;
import e.c.b.c.i.a.wd0;
import e.c.b.c.i.a.z60;

import f.a.m_2;
import f.a.p.b_2;
import f.a.s.d.a.f_2;
import f.a.s.d.a.h_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FavoriteActivity extends AppCompatActivity implements RecyclerItemTouchHelperListener {
    public b_2 compositeDisposable;
    public RecyclerView recyclerFavorite;
    public ProgressBar progressBar;
    public final int bookPage = 1;
    public ImageView icDeleteAll;
    public TextView tvDeleteAll, tvLoading, tvFavoriteEmpty;
    public List<MyBook> localMyBook = new ArrayList<>();
    public FavoriteAdapter favoriteAdapter;
    public e_2 adLoader;
    @SuppressLint("StaticFieldLeak")
    public static FavoriteActivity instance;

    public e.c.b.c.a.b0.a mInterstitialAd;

    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        // Set on every onCreate, so getInstance returns the most recently created
        // FavoriteActivity.
        instance = this;
        Common.changeStatusBarColor(this);
        final Toolbar toolbarReturn = findViewById(R.id.toolbar);
        setSupportActionBar(toolbarReturn);
        Objects.requireNonNull(getSupportActionBar()).c(true);
        tvDeleteAll = toolbarReturn.findViewById(R.id.tvDeleteAll);
        icDeleteAll = toolbarReturn.findViewById(R.id.icDeleteAll);
        tvFavoriteEmpty = findViewById(R.id.tvFavoriteEmpty);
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
        compositeDisposable = new b_2();
        progressBar = findViewById(R.id.progressBar);
        tvLoading = findViewById(R.id.tvLoading);
        recyclerFavorite = findViewById(R.id.recyclerViewFavorite);
        // vertical, not reversed
        recyclerFavorite.setLayoutManager(new LinearLayoutManager(1, false));
        recyclerFavorite.setHasFixedSize(true);
        recyclerFavorite.a(new SpacesItemDecoration(38, 16));
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, 8, this);
        n itemTouchHelper = new n(itemTouchHelperCallback);
        // attach the swipe helper to the list, detaching it from any previous one
        RecyclerView attachedView = itemTouchHelper.r_2;
        if (attachedView != recyclerFavorite) {
            if (attachedView != null) {
                attachedView.b(itemTouchHelper);
                RecyclerView oldView = itemTouchHelper.r_2;
                RecyclerView.p itemTouchListener = itemTouchHelper.B;
                oldView.D.remove(itemTouchListener);
                if (oldView.E == itemTouchListener) {
                    oldView.E = null;
                }
                List<RecyclerView.n> childAttachListeners = itemTouchHelper.r_2.Q;
                if (childAttachListeners != null) {
                    childAttachListeners.remove(itemTouchHelper);
                }
                for (int i = itemTouchHelper.p.size() - 1; i >= 0; i--) {
                    n.f_2 recoverAnimation = itemTouchHelper.p.get(0);
                    itemTouchHelper.m.clearView(itemTouchHelper.r_2, recoverAnimation.e);
                }
                itemTouchHelper.p.clear();
                itemTouchHelper.x = null;
                itemTouchHelper.y = -1;
                // A VelocityTracker must not be used after recycle, so the field is nulled
                // together with the recycle call.
                VelocityTracker velocityTracker = itemTouchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.t = null;
                }
                n.e_2 gestureListener = itemTouchHelper.A;
                if (gestureListener != null) {
                    gestureListener.o = false;
                    itemTouchHelper.A = null;
                }
                if (itemTouchHelper.z != null) {
                    itemTouchHelper.z = null;
                }
            }
            itemTouchHelper.r_2 = recyclerFavorite;
            if (recyclerFavorite != null) {
                Resources resources = recyclerFavorite.getResources();
                // These thresholds depend on the attached list's resources and density, so they
                // are read only once a list is set.
                itemTouchHelper.f = resources.getDimension(c.u.b_2.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.g = resources.getDimension(c.u.b_2.item_touch_helper_swipe_escape_max_velocity);
                // Touch slop is already scaled for the device, so it is not converted again.
                itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r_2.getContext()).getScaledTouchSlop();
                itemTouchHelper.r_2.a(itemTouchHelper);
                RecyclerView newView = itemTouchHelper.r_2;
                RecyclerView.p itemTouchListener = itemTouchHelper.B;
                newView.D.add(itemTouchListener);
                RecyclerView listenerView = itemTouchHelper.r_2;
                if (listenerView.Q == null) {
                    listenerView.Q = new ArrayList<>();
                }
                listenerView.Q.add(itemTouchHelper);
                itemTouchHelper.A = itemTouchHelper.new e_2();
                itemTouchHelper.z = new j_2(itemTouchHelper.r_2.getContext(), itemTouchHelper.A);
            }
        }
        // onResume runs right after onCreate and repeats this same count check. On first start the
        // list can therefore be queried twice, adding a second subscriber to compositeDisposable.
        displayClearFavorite();
        //init Ads

        c.b0.a.a(this, new e.c.b.c.a.z.c_2() {
            // The callback is empty, so the ad loads below do not wait for initialization to
            // finish.
            @Override
            public void onInitializationComplete(e.c.b.c.a.z.b_2 initializationStatus) {
            }
        });

        e.c.b.c.a.f_2.a adRequestBuilder = new e.c.b.c.a.f_2.a();
        // This one request is used for both the interstitial load and the native load.
        e.c.b.c.a.f_2 adRequest = new e.c.b.c.a.f_2(adRequestBuilder);

        e.c.b.c.a.b0.a.a(FavoriteActivity.this, getResources().getString(R.string.interstitial_ad_3), adRequest,
                new e.c.b.c.a.b0.b_2() {
                    @Override
                    public void onAdLoaded(e.c.b.c.a.b0.a interstitialAd) {

                        // The loaded ad is kept until it is shown or fails to load.
                        // showInterstitialAds treats a null here as the signal to navigate home
                        // directly.
                        mInterstitialAd = interstitialAd;
                        Log.i("ConstraintLayoutStates", "onAdLoaded");
                        mInterstitialAd.a(new k_2() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                Log.d("TAG", "The ad was dismissed.");

                                try {

                                    // Dismissing the ad is what takes the user home when the ad
                                    // path was used. Any failure is only logged.
                                    backToHomeActivity();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(e.c.b.c.a.a adError) {

                                Log.d("TAG", "The ad failed to show.");

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                                // Cleared as soon as it shows, so one loaded ad is shown at most
                                // once.
                                mInterstitialAd = null;

                                Log.d("TAG", "The ad was shown.");

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(l_2 adError) {

                        Log.i("ConstraintLayoutStates", adError.b);

                        // Leaving this null on failure makes back navigation skip the ad path.
                        mInterstitialAd = null;
                    }
                });

        //Native Ad

        String native_ad_unit_id = getResources().getString(R.string.native_ad_6);

        //show ads
        c.b0.a.a((Object) this, (Object) "context cannot be null");
        e.c.b.c.a.a0.a.m_2 adClientFactory = o.f.b;
        c40 adapterCreator = new c40();
        f0 adLoaderBuilder = (f0) new i_2(adClientFactory, this, native_ad_unit_id, adapterCreator).a(this, false);

        e.c.b.c.a.d0.a.b_2 nativeAdListener = new e.c.b.c.a.d0.a.b_2() {
            @Override
            public void onNativeAdLoaded(e.c.b.c.a.d0.a nativeAd) {

                e.c.b.a.a.a styles = new e.c.b.a.a.a();
                // The template is looked up on every native load, so the layout must contain
                // nativeAdsTemplateView.
                TemplateView template = findViewById(R.id.nativeAdsTemplateView);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);

            }
        };
        try {
            adLoaderBuilder.a(new z60(nativeAdListener));
        } catch (RemoteException ex) {
            wd0.c("Failed to add google native ad listener", ex);
        }

        e_2 nativeAdLoader;
        try {
            // When building fails, a fallback loader is still created, so adLoader is never null
            // before the load call below.
            nativeAdLoader = new e_2(this, adLoaderBuilder.b(), p3.a);
        } catch (RemoteException ex) {
            wd0.b("Failed to build AdLoader.", ex);
            u2 emptyLoader = new u2();
            nativeAdLoader = new e_2(this, new t2(emptyLoader), p3.a);
        }
        adLoader = nativeAdLoader;

        nativeAdLoader.a(adRequest);


    }

    @SuppressLint("NewApi")
    @Override
    public void onSwiped(RecyclerView.z viewHolder, int direction, int position) {
        if (viewHolder instanceof FavoriteAdapter.FavoriteViewHolder) {
            // Title, index and item are all read before removeItem below, so they describe the
            // swiped row and not whatever row moves into its position afterwards.
            String bookTitle = localMyBook.get(viewHolder.getAdapterPosition()).bookTitle;
            int deleteIndex = viewHolder.getAdapterPosition();
            MyBook item = localMyBook.get(viewHolder.getAdapterPosition());
            // The stored file is named after the book title, so a book titled Oak maps to
            // Oak.<crypt_extension> under the root path.
            removeItemFromStorage(item.bookTitle);
            favoriteAdapter.removeItem(deleteIndex);
            Common.myBookRepository.delete(item);
            // The count is taken after the delete, so removing the last favorite gives 0 and also
            // removes the root path.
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
            Snackbar snackbar = Snackbar.a(getWindow().getDecorView().getRootView(), bookTitle + " " + getResources().getString(R.string.book_removed_favorite) + " ", 0);
            View setAction = snackbar.c_5;
            TextView action = setAction.findViewById(R.id.snackbar_action);
            TextView text = setAction.findViewById(R.id.snackbar_text);
            text.setMaxLines(1);
            action.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_textsize));
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_textsize));
            Typeface face = Typeface.createFromAsset(getAssets(), "avenir_medium.otf");
            action.setTypeface(face);
            text.setTypeface(face);
            setAction.setBackgroundColor(c.i.f.a.a(this, R.color.color_primary));
            setAction.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            final int actionShownUrlColor = c.i.f.a.a(FavoriteActivity.this, R.color.color_background);
            ((SnackbarContentLayout) snackbar.c_5.getChildAt(0)).getActionView().setTextColor(actionShownUrlColor);
            final int textVewColor = c.i.f.a.a(FavoriteActivity.this, R.color.color_background);
            ((SnackbarContentLayout) snackbar.c_5.getChildAt(0)).getMessageView().setTextColor(textVewColor);
            i0.e_2.b(snackbar.c_5, 0);
            snackbar.c_5.setPadding(0, 0, 0, 0);
            snackbar.f();
        }
    }

    /**
     * Each call subscribes again and keeps the subscriber in compositeDisposable, which onDestroy
     * calls a() on.
     */
    private void loadFavoriteItems() {
        f.a.c_2 favItems = Common.myBookRepository.getFavItems();
        // deliver results on the main thread
        m_2 mainScheduler = f.a.o.a.a.a_4;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = f.a.c_2.a;
        f.a.s.b.b_2.a(mainScheduler, "scheduler is null");
        f.a.s.b.b_2.a(bufferSize, "bufferSize");
        f_2 observed = new f_2<>(favItems, mainScheduler, false, bufferSize);
        // query on the io scheduler
        m_2 ioScheduler = f.a.t.a.b;
        f.a.s.b.b_2.a(ioScheduler, "scheduler is null");
        boolean nonScheduledRequests = !((Object) observed instanceof f.a.s.d.a.b_2);
        f.a.s.b.b_2.a(ioScheduler, "scheduler is null");
        f.a.c_2 subscribed = new h_2<>(observed, ioScheduler, nonScheduledRequests);
        f.a.r.b_2 onNext = new f.a.r.b_2<List<MyBook>>() {
            @Override
            public void accept(List<MyBook> myBooks) throws Exception {
                // Runs on the main scheduler, since it touches views.
                displayFavoriteItems(myBooks);
            }
        };
        f.a.r.b_2 onError = f.a.s.b.a.c;
        f.a.r.a onComplete = f.a.s.b.a.b;
        f.a.s.d.a.e_2 onSubscribe = f.a.s.d.a.e_2.INSTANCE;
        f.a.s.b.b_2.a(onNext, "onNext is null");
        f.a.s.b.b_2.a(onError, "onError is null");
        f.a.s.b.b_2.a(onComplete, "onComplete is null");
        f.a.s.b.b_2.a(onSubscribe, "onSubscribe is null");
        f.a.s.g.a subscriber = new f.a.s.g.a<>(onNext, onError, onComplete, onSubscribe);
        subscribed.a(subscriber);
        compositeDisposable.c(subscriber);
    }

    /**
     * localMyBook is replaced with the same list handed to the new adapter, because onSwiped
     * indexes localMyBook with adapter positions.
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
     * An empty store shows only the empty message and never starts a query. The progress bar and
     * loading text are left as they were.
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

    private void confirmClearFavorite() {
        Common.displayPopMessage(FavoriteActivity.this, getResources().getString(R.string.confirm_clear_favorite), "clear_favorite");
    }

    /**
     * The adapter is notified before scheduleLayoutAnimation so the slide animation plays on
     * freshly bound rows. A missing adapter throws inside the try and is only logged.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void runAnimation(RecyclerView recyclerFavorite) {
        try {
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recyclerFavorite.getContext(), R.anim.layout_slide_from_bottom);
            recyclerFavorite.setLayoutAnimation(controller);
            Objects.requireNonNull(recyclerFavorite.getAdapter()).notifyDataSetChanged();
            recyclerFavorite.scheduleLayoutAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeItemFromStorage(String bookTitle) {
        // The separator is appended to the root path before the child name is joined onto it.
        File file = new File(Common.createRootPath(FavoriteActivity.this) + File.separator, bookTitle + "." + getResources().getString(R.string.crypt_extension));
        // A missing file is skipped. The result of delete is not checked, so a failed delete goes
        // unnoticed.
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onBackPressed() {
        // By the time showInterstitialAds runs, the default back handling has already happened.
        // The branches below only decide whether HomeActivity is started as well.
        super.onBackPressed();
        showInterstitialAds();
    }

    private void showInterstitialAds() {

        //check to prevent null point exception
        if (mInterstitialAd != null) {
            // Worked example with an ad loaded and a max of 3. A min of 0 only increments to 1 and
            // stays put. A min of 1 or 2 goes home and then increments. A min of 3 resets to 0 and
            // then increments to 1, again without navigating.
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
        // If nothing resolves the intent, this activity is neither finished nor replaced here.
        if (getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            // The custom transition is set after startActivity so it applies to this switch to
            // HomeActivity.
            finish();
            startActivity(i);
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed, so it gets the same ad counter and
        // navigation handling as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * This branch logic is the same as displayClearFavorite, so the list is re-queried every time
     * the activity resumes.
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
        // The ad references are dropped after compositeDisposable.a() runs.
        compositeDisposable.a();
        if (adLoader != null) {
            adLoader = null;
        }

        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
    }

    public FavoriteActivity() {
    }

    public static FavoriteActivity getInstance() {
        return instance;
    }
}
