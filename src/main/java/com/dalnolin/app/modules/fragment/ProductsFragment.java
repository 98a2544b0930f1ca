/*
 * Shows a paged list of products fetched from the API for category 5, ten per page, and switches
 * between list, loading and no-data views. onCreateView registers a NetworkStateReceiver on the
 * activity but starts no load itself: networkAvailable or the refresh icon resets to page 1 and
 * calls loadAllProducts. The endless scroll listener requests each later page. Every path shares
 * productList, productsPage and scrollListener: productList is the adapter's backing list, and
 * each reset clears it before page 1 is loaded again.
 */
package com.dalnolin.app.modules.fragment;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.NetworkStateReceiver;
import com.dalnolin.app.adapter.ProductAdapter;
import com.dalnolin.app.model.Product;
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

/**
 * This class is the fragment for displaying products
 */
public class ProductsFragment extends Fragment implements View.OnClickListener,
        NetworkStateReceiver.NetworkStateReceiverListener {

    public static final String TAG = "NATIVE_AD_TAG";

    // views
    public RecyclerView recyclerViewProducts;
    public ImageView icRefresh;
    public ProgressBar progressBar;
    public TextView tvLoading, tvNoDataFound;
    // model list
    public final List<Product> productList = new ArrayList<>();
    // local variables
    public LinearLayoutManager linearLayoutManager;
    public IAppBookAPI mService;
    /**
     * Page most recently requested. Resets set it to 1 and request page 1 directly; onLoadMore
     * increments it before requesting, so the first scroll load after a reset asks for page 2.
     */
    public int productsPage = 1;
    // set in setProductsAdapter; reset with productsPage when the list restarts from page 1
    public EndlessRecyclerViewScrollListener scrollListener;

    // network state receiver
    public NetworkStateReceiver networkStateReceiver;

    // adapter
    public ProductAdapter productAdapter;

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void onClick(View view) { }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (productList.size() > 0) {
            productList.clear();
        }
        // The receiver was registered on the activity, not the fragment, so it must be
        // unregistered through requireActivity() as well; the fragment is detached as listener
        // first.
        networkStateReceiver.removeListener(this);
        requireActivity().unregisterReceiver(networkStateReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.products_fragment, container, false);

        // API service
        mService = Common.getAPI();

        // network status
        // A view made again (back stack, pager) replaces the receiver that the earlier view registered.
        if (networkStateReceiver != null) requireActivity().unregisterReceiver(networkStateReceiver);
        // A fresh receiver is created for each view, with this fragment as its listener, so
        // connectivity changes reach networkAvailable and networkUnavailable.
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        requireActivity().registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // initialize the mobile ads sdk
        MobileAds.initialize(requireContext(), initializationStatus ->
                Log.d("NATIVE_AD_TAG", "onInitializationComplete: " + initializationStatus));

        // findViewById
        progressBar = view.findViewById(R.id.progressBar);
        tvLoading = view.findViewById(R.id.tvLoading);
        tvNoDataFound = view.findViewById(R.id.tvNoDataFound);
        icRefresh = view.findViewById(R.id.icRefresh);
        recyclerViewProducts = view.findViewById(R.id.recyclerViewProducts);

        // set up recyclerViewProducts
        linearLayoutManager = new LinearLayoutManager(requireActivity());
        // This same linearLayoutManager is handed to the scroll listener in setProductsAdapter, so
        // it must be assigned before setProductsAdapter runs.
        recyclerViewProducts.setLayoutManager(linearLayoutManager);
        recyclerViewProducts.setHasFixedSize(true);
        // set up decoration
        recyclerViewProducts.addItemDecoration(new SpacesItemDecoration(38, 16));
        // set adapter
        setProductsAdapter();

        // set click listener on icRefresh
        icRefresh.setOnClickListener(iv -> {
            // The refresh icon discards every loaded item and shows the loading state before page
            // 1 is requested again.
            if (productList.size() > 0) {
                productList.clear();
                productAdapter.notifyDataSetChanged();
            }
            tvNoDataFound.setVisibility(View.GONE);
            icRefresh.setVisibility(View.GONE);
            recyclerViewProducts.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            tvLoading.setVisibility(View.VISIBLE);
            productsPage = 1;
            // Without this reset, the scroll listener's state would still reflect the discarded
            // list while productsPage restarts at 1.
            scrollListener.resetState();
            // Category 5 and page size 10 are the same literals used in onLoadMore; the two calls
            // must agree or later pages will not continue this list.
            loadAllProducts(5, 1, 10);
        });

        return view;
    }

    @Override
    public void networkAvailable() {
        // Each reconnect repeats the refresh-icon reset, so items loaded before the connection
        // dropped are replaced by a new page 1.
        progressBar.setVisibility(View.VISIBLE);
        tvLoading.setVisibility(View.VISIBLE);
        tvNoDataFound.setVisibility(View.GONE);
        icRefresh.setVisibility(View.GONE);
        recyclerViewProducts.setVisibility(View.GONE);
        if (productList.size() > 0) {
            productList.clear();
            productAdapter.notifyDataSetChanged();
        }
        productsPage = 1;
        scrollListener.resetState();
        loadAllProducts(5, 1, 10);
    }

    @Override
    public void networkUnavailable() {
        // Losing the network keeps any loaded items on screen; the no-data text and refresh icon
        // appear only when nothing has loaded.
        if (productList.size() > 0) {
            recyclerViewProducts.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            tvNoDataFound.setVisibility(View.GONE);
            icRefresh.setVisibility(View.GONE);
        } else {
            tvNoDataFound.setVisibility(View.VISIBLE);
            icRefresh.setVisibility(View.VISIBLE);
            recyclerViewProducts.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
        }
    }

    /**
     * This method loads all the products data
     */
    private void loadAllProducts(int Product_Category_Id, int Page_Number, int Page_Size) {

        // The request runs asynchronously. On Android, Retrofit delivers both callbacks on the
        // main thread, which is why they touch views directly.
        mService.getAllProducts(Product_Category_Id, Page_Number, Page_Size).enqueue(new Callback<JSONResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<JSONResponse> call, @NonNull Response<JSONResponse> response) {
                        if (response.isSuccessful()) {
                            JSONResponse jsonResponse = response.body();
                            if (jsonResponse.getAllProducts().length > 0) {
                                // The count is taken before appending. For example, with 10 items
                                // shown and 10 arriving, notifyItemRangeInserted(10, 10) animates
                                // only the new rows.
                                int start = productAdapter.getItemCount();
                                productList.addAll(Arrays.asList(jsonResponse.getAllProducts()));
                                productAdapter.notifyItemRangeInserted(start, productAdapter.getItemCount() - start);
                                recyclerViewProducts.setVisibility(View.VISIBLE);
                                tvNoDataFound.setVisibility(View.GONE);
                                icRefresh.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                                tvLoading.setVisibility(View.GONE);
                                // The entry animation runs only for a first page, not when a
                                // scroll appends more items.
                                if (Page_Number == 1) {
                                    Common.runRecyclerViewAnimation(recyclerViewProducts);
                                }
                            } else {
                                // An empty page after items are already shown changes nothing, so
                                // reaching the end of the data just stops further growth.
                                if (productList.size() == 0) {
                                    tvNoDataFound.setVisibility(View.VISIBLE);
                                    icRefresh.setVisibility(View.VISIBLE);
                                    recyclerViewProducts.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.GONE);
                                    tvLoading.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A non-successful HTTP response is a failed load.
                            onFailure(call, new HttpException(response));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JSONResponse> call, @NonNull Throwable t) {
                        // A failure on any page, including a later scroll page, clears the whole
                        // list and shows the no-data view; loading resumes only through the
                        // refresh icon or a reconnect.
                        if (productList.size() > 0) {
                            productList.clear();
                            productAdapter.notifyDataSetChanged();
                        }
                        tvNoDataFound.setVisibility(View.VISIBLE);
                        icRefresh.setVisibility(View.VISIBLE);
                        recyclerViewProducts.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        tvLoading.setVisibility(View.GONE);
                    }
                }
        );
    }


    /**
     * This method set up parameters for the
     * recyclerViewProducts
     */
    private void setProductsAdapter() {
        // The adapter is given productList itself, so every change to that list elsewhere is
        // followed by a notify call on this adapter.
        productAdapter = new ProductAdapter(requireActivity(), productList);
        recyclerViewProducts.setAdapter(productAdapter);
        // set onLoadMore listener on recyclerViewProducts
        recyclerViewProducts.addOnScrollListener(scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView recyclerView) {
                // Triggered only when new data needs to be appended to the list
                productsPage++;
                // The listener's own page argument is ignored; productsPage, already incremented,
                // chooses the page to request.
                loadAllProducts(5, productsPage, 10);
            }
        });
    }
}
