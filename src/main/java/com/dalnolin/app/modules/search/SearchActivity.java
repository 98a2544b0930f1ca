package com.dalnolin.app.modules.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.NetworkStateReceiver;
import com.dalnolin.app.adapter.BookAdapter;
import com.dalnolin.app.model.Book;
import com.dalnolin.app.modules.home.HomeActivity;
import com.dalnolin.app.network.remote.jsonResponse.JSONResponse;
import com.dalnolin.app.network.remote.retrofit.IAppBookAPI;
import com.dalnolin.app.recyclerview.EndlessRecyclerViewScrollListener;
import com.dalnolin.app.recyclerview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateReceiverListener {

    public IAppBookAPI mService;

    public LinearLayoutManager linearLayoutManager;

    public RecyclerView recyclerViewBooks;

    public int bookPage = 1;
    // set in setBooksAdapter; reset with bookPage when the list restarts from page 1
    public EndlessRecyclerViewScrollListener scrollListener;

    /** The title of the search shown, whose next page a scroll loads; null while the category books are shown. */
    public String searchTitle;

    public BookAdapter bookAdapter;

    public final List<Book> bookList = new ArrayList<>();

    public ProgressBar progressBar;

    public TextView tvLoading, tvNoDataFound;
    
    public MaterialSearchBar searchBar;
    
    public ImageView icRefresh;

    public NetworkStateReceiver networkStateReceiver;

    public InterstitialAd mInterstitialAd;

    @Override
    @SuppressLint({"InlinedApi", "NewApi", "WrongConstant"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Common.fullScreenActivity(this);

        setContentView(R.layout.activity_search);
        
        /// API service used for all requests
        mService = Common.getAPI();

        /// To Check Network Connection
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        // Paired with unregisterReceiver in onDestroy. onCreate starts no book load itself. Books
        // arrive through networkAvailable, the refresh button or the search bar.
        this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        
        searchBar = findViewById(R.id.searchBar);
        searchBar.setHint(getResources().getString(R.string.enter_book_title));
        searchBar.setEnabled(true);
        searchBar.setFocusable(true);

        progressBar = findViewById(R.id.progressBar);

        tvLoading =findViewById(R.id.tvLoading);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        icRefresh = findViewById(R.id.icRefresh);

        recyclerViewBooks = findViewById(R.id.recyclerViewBooks);
        
        /// Recyclerview vertical linear layout
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewBooks.setLayoutManager(linearLayoutManager);
        // Allowed because item changes do not resize the RecyclerView itself.
        recyclerViewBooks.setHasFixedSize(true);
        /// Books recyclerview items(Banner) spaces
        recyclerViewBooks.addItemDecoration(new SpacesItemDecoration(38, 16));
        /// Set the books adapter and the paging scroll listener
        setBooksAdapter();

        /// Refresh button click to reload data when no data found
        icRefresh.setOnClickListener(view -> {
            /// Clear search bar text
            searchBar.setText("");
            // Clearing before the page-1 load is required because loadAllBooks only appends.
            if (bookList.size() > 0)
                bookList.clear();
            bookAdapter.notifyDataSetChanged();
            bookPage = 1;
            scrollListener.resetState();
            searchTitle = null;
            
            progressBar.setVisibility(View.VISIBLE);
            tvLoading.setVisibility(View.VISIBLE);
            tvNoDataFound.setVisibility(View.GONE);
            icRefresh.setVisibility(View.GONE);
            recyclerViewBooks.setVisibility(View.GONE);

            loadAllBooks(5, 1, 10);
        });

        /// Search bar elevation and text watcher
        searchBar.setCardViewElevation(10);
        // All three callbacks are empty. Searching runs only on confirm, not while typing.
        searchBar.getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        /// Search bar action listener
        searchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {
            /// here you can track when the user opens the search field, closes it or uses the back button
            @Override
            public void onSearchStateChanged(boolean state) {
                // method is called every time when the user opens the search field or closes it (state is a boolean that indicated the state of the search field, enabled = true, disabled = false )
                if (!state) {
                    /// Search field closed: load the category books again
                    searchTitle = null;
                    bookPage = 1;
                    scrollListener.resetState();
                    bookList.clear();
                    bookAdapter.notifyDataSetChanged();
                    loadAllBooks(5, bookPage, 10);
                }
            }

            /// It allows you to get notified when a user completed his input in the search field and pressed the search button
            ///@param text -> contains the search string
            @Override
            public void onSearchConfirmed(CharSequence text) {
                // Shows the loading state before the request, so a second confirm before a reply
                // sends another request.
                progressBar.setVisibility(View.VISIBLE);
                tvLoading.setVisibility(View.VISIBLE);
                tvNoDataFound.setVisibility(View.GONE);
                icRefresh.setVisibility(View.GONE);
                recyclerViewBooks.setVisibility(View.GONE);
                searchTitle = text.toString();
                bookPage = 1;
                scrollListener.resetState();
                startSearch(5, 1, 10, text.toString());
            }

            /// it correlates with the button on the left of the search field and provides the button id that was pressed
            @Override
            public void onButtonClicked(int i) {
            }
        });


        /// InterstitialAd Google Ad Code

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(SearchActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // Load the InterstitialAd for the ad unit id.
        AdRequest adRequest = new AdRequest.Builder().build();
        // mInterstitialAd stays null until onAdLoaded, so a back press before then goes home
        // directly.
        InterstitialAd.load(SearchActivity.this,getResources().getString(R.string.interstitial_ad_4), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The interstitialAd reference will be null until an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("ConstraintLayoutStates", "onAdLoaded");

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");

                                    // The dismiss callback is the route home on the branch of
                                    // showInterstitialAd that does not navigate itself. Exceptions
                                    // are caught so a failed navigation does not crash the ad
                                    // callback.
                                    try {
                                        backToHomeActivity();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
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

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("ConstraintLayoutStates", loadAdError.getMessage());
                        // A null ad makes every later back press go home directly.
                        mInterstitialAd = null;
                    }
                });

    }


    /**
     * finish() runs before startActivity so this screen leaves the back stack. If no activity
     * resolves the intent, nothing happens and the user stays here.
     */
    private void backToHomeActivity() {
        Intent intentHome = new Intent(this, HomeActivity.class);
        // Verify that the intent will resolve to an activity
        if (intentHome.resolveActivity(getPackageManager()) != null) {
            finish();
            /// You need to pass intents to 'startActivity':
            startActivity(intentHome);
            /// Activity transition animations
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        }
    }

    /// Set the books adapter and load the next page on scroll
    private void setBooksAdapter() {
        // The adapter keeps bookList as its data. bookList is final so that list is never swapped,
        // only cleared and refilled.
        bookAdapter = new BookAdapter(this, bookList);
        recyclerViewBooks.setAdapter(bookAdapter);

        /// Recyclerview Scrollistener is used for get next page data
        recyclerViewBooks.addOnScrollListener(scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                /// peform Pagination on json api
                bookPage += 1;
                if (searchTitle != null) startSearch(5, bookPage, 10, searchTitle);
                else loadAllBooks(5, bookPage, 10);
            }
        });
    }

    /**
     * Decides on back press between going home at once and relying on the ad's dismiss callback.
     * The counter cycles up to Common.showAdsActivitiesCountMax. With a max of 3 and min starting
     * at 0: 0 makes no navigation here and becomes 1; 1 and 2 go home and become 2 and 3; 3 is
     * reset to 0 and becomes 1.
     * On 0 and max the loaded ad is shown, and its dismiss callback goes home.
     */
    private void showInterstitialAd() {
        if (mInterstitialAd != null) {
            if (Common.showAdsActivitiesCountMin != 0 &&
                    Common.showAdsActivitiesCountMin != Common.showAdsActivitiesCountMax) {
               
                backToHomeActivity();
            } else {
                if (Common.showAdsActivitiesCountMin == Common.showAdsActivitiesCountMax) {
                    Common.showAdsActivitiesCountMin = 0;
                }
                mInterstitialAd.show(SearchActivity.this);
            }

            // Incremented on every path with a loaded ad, after the reset, so a reset value of 0
            // leaves this method as 1.
            Common.showAdsActivitiesCountMin = Common.showAdsActivitiesCountMin + 1;

        } else {
            // With no loaded ad, whether it failed, was never loaded or was already shown, back
            // always goes straight home.
            backToHomeActivity();
        }
    }

    /// Search from API function
    private void startSearch(int catId,int page, int catLimit, String searchString) {
        // Page 1 replaces bookList. A later page (a scroll) is added at the end, as by loadAllBooks,
        // which appends.
        mService.searchBook(catId, page, catLimit, searchString).enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                // An unsuccessful HTTP response is a failure, shown as onFailure shows it.
                if (response.isSuccessful()) {
                    JSONResponse jsonResponse = response.body();
                    /// check if all books has response greater than 0 its mean data got 
                    if (jsonResponse.getAllBooks() != null && jsonResponse.getAllBooks().length > 0) {
                        if (jsonResponse.getAllBooks() != null) {
                            /// Replace previous results
                            if (page == 1 && bookList.size() > 0) {
                                bookList.clear();
                                bookAdapter.notifyDataSetChanged();
                            }
                            int start = bookAdapter.getItemCount();
                            bookList.addAll(Arrays.asList(jsonResponse.getAllBooks()));
                            bookAdapter.notifyItemRangeInserted(start, bookAdapter.getItemCount() - start);
                        }

                        /// Visibility of Views or Button
                        recyclerViewBooks.setVisibility(View.VISIBLE);
                        tvNoDataFound.setVisibility(View.GONE);
                        icRefresh.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        tvLoading.setVisibility(View.GONE);

                        /// Runs layout animation again if page == 1
                        int currentPage = page;
                        if (currentPage == 1) {
                            Common.runRecyclerViewAnimation(recyclerViewBooks);
                        }
                    } else if (page == 1) {
                        /// Visibility of Views or Button
                        tvNoDataFound.setVisibility(View.VISIBLE);
                        icRefresh.setVisibility(View.VISIBLE);
                        recyclerViewBooks.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        tvLoading.setVisibility(View.GONE);
                    }
                }
                else onFailure(call, new HttpException(response));
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                /// Visibility of Views or Button
                tvNoDataFound.setVisibility(View.VISIBLE);
                icRefresh.setVisibility(View.VISIBLE);
                recyclerViewBooks.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                tvLoading.setVisibility(View.GONE);
            }
        });
    }

    /// To get all books by category Function
    /// Fetching data from API and send to its categories recyclerviews or books views
    public void loadAllBooks(int catId, int page, int catLimit) {
        // Results are only appended, never cleared here. Callers that start again from page 1
        // clear bookList first. The same 5 and 10 arguments are used on every call so pages line
        // up.
        mService.getAllBooks(catId, page, catLimit).enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                // An unsuccessful HTTP response is a failure, shown as onFailure shows it.
                if (response.isSuccessful()) {
                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse.getAllBooks() != null && (jsonResponse.getAllBooks().length > 0 || bookList.size() > 0)) {
                        // An empty array with nothing listed shows no data (below); otherwise the books stay
                        // visible and the list keeps what it had.
                        if (jsonResponse.getAllBooks().length > 0) {
                            
                            int start = bookAdapter.getItemCount();
                            bookList.addAll(Arrays.asList(jsonResponse.getAllBooks()));

                            bookAdapter.notifyItemRangeInserted(start, bookAdapter.getItemCount() - start);

                            recyclerViewBooks.setVisibility(View.VISIBLE);
                            tvNoDataFound.setVisibility(View.GONE);
                            icRefresh.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            tvLoading.setVisibility(View.GONE);

                            /// Runs layout animation again if page == 1
                            int currentPage = page;
                            // Only the first page replays the layout animation. Later pages would
                            // otherwise re-animate the whole list on each scroll.
                            if (currentPage == 1) {
                                Common.runRecyclerViewAnimation(recyclerViewBooks);
                            }

                        }
                    } else {
                        tvNoDataFound.setVisibility(View.VISIBLE);
                        icRefresh.setVisibility(View.VISIBLE);
                        recyclerViewBooks.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        tvLoading.setVisibility(View.GONE);
                    }
                }
                else onFailure(call, new HttpException(response));
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                /// When No Data Found Show Refresh button to reloading
                tvNoDataFound.setVisibility(View.VISIBLE);
                icRefresh.setVisibility(View.VISIBLE);
                recyclerViewBooks.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                tvLoading.setVisibility(View.GONE);
            }
        });
    }

    /// Network available: reload the books from the first page
    @Override
    public void networkAvailable() {
        // Every network return restarts from page 1 with the loading state shown, dropping books
        // already on screen.
        progressBar.setVisibility(View.VISIBLE);
        tvLoading.setVisibility(View.VISIBLE);
        tvNoDataFound.setVisibility(View.GONE);
        icRefresh.setVisibility(View.GONE);
        recyclerViewBooks.setVisibility(View.GONE);

        /// Clear previously loaded books
        if (bookList.size() > 0)
            bookList.clear();
        bookAdapter.notifyDataSetChanged();
        bookPage = 1;
        scrollListener.resetState();
        searchTitle = null;

        loadAllBooks(5, 1, 10);
    }

    @Override
    public void networkUnavailable() {
        // Losing the connection keeps loaded books visible. Only an empty list switches to the
        // no-data state with refresh.
        if (bookList.size() > 0) {
            recyclerViewBooks.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            tvNoDataFound.setVisibility(View.GONE);
            icRefresh.setVisibility(View.GONE);
        } else {
            tvNoDataFound.setVisibility(View.VISIBLE);
            icRefresh.setVisibility(View.VISIBLE);
            recyclerViewBooks.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
        }
    }

    /// When you want to exit from activity on Pressing Back button on Navigation Bar
    /// Triggers callback upon detecting that user taps the back button
    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first, so the activity is already finishing when the ad logic
        // decides whether to go home.
        super.onBackPressed();
        showInterstitialAd();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /// Perform any final cleanup before an activity is destroyed
    @Override
    public void onDestroy() {
        super.onDestroy();

        // remove listener
        networkStateReceiver.removeListener(this);
        this.unregisterReceiver(networkStateReceiver);

        // Dropping the reference lets the loaded ad and its callback, which refers to this
        // activity, be collected.
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
    }
}
