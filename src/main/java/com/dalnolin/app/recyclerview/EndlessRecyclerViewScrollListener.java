/*
 * Triggers paged loading as a RecyclerView scrolls near its end. onScrolled reads the last visible
 * position and tracks the item count to tell when a requested page has arrived or the list was
 * cleared. It calls the subclass's onLoadMore with the next page number once the last visible item
 * comes within visibleThreshold of the end. loading blocks further requests until the item count
 * grows.
 */
package com.dalnolin.app.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Counted in items. The grid constructors multiply it by the span count so it stays four rows,
     * for example 3 spans gives 12.
     */
    public int visibleThreshold = 4;

    public int currentPage = 0;

    public int previousTotalItemCount = 0;

    /**
     * Starts true so the first growth in the item count is taken as the initial page arriving
     * rather than as a reason to load.
     */
    public boolean loading = true;

    public int startingPageIndex = 0;

    public RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        visibleThreshold *= layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        visibleThreshold *= layoutManager.getSpanCount();
    }

    /**
     * Returns the largest of the per-span positions; an empty array yields 0.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;

        for (int i = 0; i < lastVisibleItemPositions.length; i++)
            if (i == 0) maxSize = lastVisibleItemPositions[i];
            else if (lastVisibleItemPositions[i] > maxSize) maxSize = lastVisibleItemPositions[i];

        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = mLayoutManager.getItemCount();

        // GridLayoutManager must be tested before LinearLayoutManager because it is a subclass of
        // it.
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) mLayoutManager;
            // Last visible position of each span, searched in layout order
            int[] lastVisibleItemPositions = manager.findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // A shrinking count means the data set was replaced, so paging restarts. With zero items,
        // loading stays true until items arrive.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) loading = true;
        }

        // Growth while loading means the requested page arrived, and recording the count stops the
        // same size from triggering twice.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // Example: with 20 items, a threshold of 4 and last visible 17, 21 > 20, so currentPage
        // goes from 0 to 1 and page 1 is requested.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, recyclerView);
            loading = true;
        }
    }

    /**
     * Call when the list is cleared by hand so the next load starts again from startingPageIndex.
     */
    public void resetState() {
        currentPage = startingPageIndex;
        previousTotalItemCount = 0;
        loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
