/*
 * Lists courses from the remote API page by page as the user scrolls, showing either a loading
 * state, the list, or a no-data message with a refresh icon. onCreateView registers a connectivity
 * receiver on the activity, starts the mobile ads SDK, and wires the views, the adapter over
 * courseList and the endless scroll listener, but sends no request of its own. A page-1 load
 * starts only from networkAvailable or the refresh icon, and each first clears courseList and
 * resets coursePage and scrollListener. Scrolling near the end raises coursePage and appends
 * through loadAllCourses, whose callback is the single place where loaded data enters courseList.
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
import com.dalnolin.app.adapter.CourseAdapter;
import com.dalnolin.app.model.Course;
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

public class CoursesFragment extends Fragment implements View.OnClickListener, NetworkStateReceiver.NetworkStateReceiverListener {

    // constants
    public static final String TAG = "NATIVE_AD_TAG";

    /**
     * Handed to courseAdapter when it is built, and each add or clear here while the view exists
     * is followed by a notify call on that adapter.
     */
    public final List<Course> courseList = new ArrayList<>();
    public CourseAdapter courseAdapter;
    public LinearLayoutManager linearLayoutManager;

    public IAppBookAPI mService;
    /**
     * Page most recently requested; after a restart the first load-more makes it 2, the next 3,
     * and so on.
     */
    public int coursePage = 1;
    // set in setCoursesAdapter; reset with coursePage when the list restarts from page 1
    public EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Tied to the activity, not the view: onDestroy unregisters it and a new onCreateView replaces
     * it.
     */
    public NetworkStateReceiver networkStateReceiver;

    public ProgressBar progressBar;

    public TextView tvLoading;

    public TextView tvNoDataFound;

    public ImageView icRefresh;

    public RecyclerView recyclerViewCourses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares to the host that this fragment contributes options menu items.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.courses_fragment, container, false);

        // Service used by loadAllCourses; obtained again each time the view is created.
        mService = Common.getAPI();

        // broadcast to detect the network connection and the change that occurs
        // A view made again (back stack, pager) replaces the receiver that the earlier view registered.
        if (networkStateReceiver != null) requireActivity().unregisterReceiver(networkStateReceiver);
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        // Subscribes to the system connectivity-change broadcast, with this fragment attached as
        // the receiver's listener.
        this.requireActivity().registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // make SDK requests for the native ad to start right away
        MobileAds.initialize(this.requireContext(), initializationStatus -> Log.d(TAG, "onInitializationComplete: " + initializationStatus));

        // initialize views
        progressBar = view.findViewById(R.id.progressBar);
        tvLoading = view.findViewById(R.id.tvLoading);
        tvNoDataFound = view.findViewById(R.id.tvNoDataFound);
        icRefresh = view.findViewById(R.id.icRefresh);
        recyclerViewCourses = view.findViewById(R.id.recyclerViewCourses);
        // linear layout manager for the courses recycler view
        linearLayoutManager = new LinearLayoutManager(requireActivity());
        // set layout manager
        recyclerViewCourses.setLayoutManager(linearLayoutManager);
        // add some performance for the recycler view
        recyclerViewCourses.setHasFixedSize(true);
        // add spaces between the items in recycler view
        recyclerViewCourses.addItemDecoration(new SpacesItemDecoration(38, 16));

        // initialize the courses adapter
        setCoursesAdapter();

        // refresh layouts
        icRefresh.setOnClickListener(refreshLayout -> {
            // Refresh empties the list first and notifies the adapter so no stale rows remain when
            // the new first page is appended.
            if (courseList.size() > 0) {
                courseList.clear();
                courseAdapter.notifyDataSetChanged();
            }

            // Only the loading views stay visible until the callback decides between the list and
            // the no-data view.
            tvNoDataFound.setVisibility(View.GONE);
            icRefresh.setVisibility(View.GONE);
            recyclerViewCourses.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            tvLoading.setVisibility(View.VISIBLE);

            // Resetting to 1 makes the next load-more request page 2 and lets the first-page
            // animation run again.
            coursePage = 1;
            scrollListener.resetState();
            loadAllCourses(5, 1, 10);
        });

        return view;
    }

    /**
     * Issues one asynchronous page request and applies the result in the callback. Category 5 and
     * count 10 are the same in every call, so pages differ only by number. Non-empty results are
     * appended, an empty result shows the no-data view only while the list is still empty, and any
     * failure clears the list.
     */
    private void loadAllCourses(int category, int page, int count) {

        mService.getAllCourses(category, page, count).enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(@NonNull Call<JSONResponse> call, @NonNull Response<JSONResponse> response) {

                // A non-successful HTTP response is a failed load: the else branch hands it to
                // onFailure.
                if (response.isSuccessful()) {
                    JSONResponse allCoursesResponse = response.body();
                    if (allCoursesResponse.getAllCourses().length > 0) {
                        // Notifies just the appended range: 20 rows before and 10 added gives
                        // start 20 and count 10.
                        int start = courseAdapter.getItemCount();
                        courseList.addAll(Arrays.asList(allCoursesResponse.getAllCourses()));
                        courseAdapter.notifyItemRangeInserted(start, courseAdapter.getItemCount() - start);
                        recyclerViewCourses.setVisibility(View.VISIBLE);
                        tvNoDataFound.setVisibility(View.GONE);
                        icRefresh.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        tvLoading.setVisibility(View.GONE);

                        // page is the value passed in, so this runs for refresh and reconnect
                        // loads, never for scroll-triggered ones.
                        if (page == 1) {// show animation only once when loading the first page
                            // run layout animation
                            Common.runRecyclerViewAnimation(recyclerViewCourses);
                        }
                    } else if (courseList.size() == 0) {
                        tvNoDataFound.setVisibility(View.VISIBLE);
                        icRefresh.setVisibility(View.VISIBLE);
                        recyclerViewCourses.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        tvLoading.setVisibility(View.GONE);
                    }
                } else {
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JSONResponse> call, @NonNull Throwable t) {
                // Failure is handled the same on every page: all loaded rows go and the no-data
                // view with the refresh icon is shown.
                if (courseList.size() > 0) {
                    courseList.clear();
                    courseAdapter.notifyDataSetChanged();
                }

                tvNoDataFound.setVisibility(View.VISIBLE);
                icRefresh.setVisibility(View.VISIBLE);
                recyclerViewCourses.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                tvLoading.setVisibility(View.GONE);
            }
        });
    }

    private void setCoursesAdapter() {
        // Adapter and scroll listener are both built here; scrollListener is stored so page-1
        // restarts can reset it.
        courseAdapter = new CourseAdapter(requireActivity(), courseList);

        // set adapter
        recyclerViewCourses.setAdapter(courseAdapter);

        // add endless recycler scroll listener that it handles the number of items and decides when
        // to load more items
        recyclerViewCourses.addOnScrollListener(scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener's own page argument is not used. coursePage alone decides which page
                // is requested.
                coursePage++;
                // After a restart the first two load-more calls request pages 2 and 3.
                loadAllCourses(5, coursePage, 10);
            }
        });
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // clear the list
        if (courseList.size() > 0) {
            // Releases the loaded courses when the fragment itself is destroyed.
            courseList.clear();
        }

        // stop receiving broadcasts
        networkStateReceiver.removeListener(this);
        // Removes this fragment as listener and unregisters the receiver from the activity that
        // registered it.
        this.requireActivity().unregisterReceiver(networkStateReceiver);
    }

    @Override
    public void networkAvailable() {
        // On reconnect the screen switches to the loading state and the list restarts from page 1,
        // even when rows were already loaded.
        progressBar.setVisibility(View.VISIBLE);
        tvLoading.setVisibility(View.VISIBLE);

        tvNoDataFound.setVisibility(View.GONE);
        icRefresh.setVisibility(View.GONE);
        recyclerViewCourses.setVisibility(View.GONE);

        // clear the list
        if (courseList.size() > 0) {
            courseList.clear();
            courseAdapter.notifyDataSetChanged();
        }

        // Page counter and scroll listener go back to the start before the first-page request.
        coursePage = 1;
        scrollListener.resetState();
        loadAllCourses(5, 1, 10);
    }

    @Override
    public void networkUnavailable() {
        // Without connectivity, loaded rows stay on screen; an empty list shows the no-data view
        // and refresh icon.
        if (courseList.size() > 0) {
            recyclerViewCourses.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            tvNoDataFound.setVisibility(View.GONE);
            icRefresh.setVisibility(View.GONE);
        } else {
            tvNoDataFound.setVisibility(View.VISIBLE);
            icRefresh.setVisibility(View.VISIBLE);
            recyclerViewCourses.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
