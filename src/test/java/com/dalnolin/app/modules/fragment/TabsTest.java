/*
 * Robolectric tests of Home's four tabs (books, posts, products and courses), each opened through
 * open(), which starts Home and then sends a connectivity broadcast. Some tests first replace
 * RetrofitClient.retrofit with a client whose interceptor fails calls, to show the no-data state
 * and refresh. Others scroll the books list to check paging and its reset on a reconnect, or tap
 * row 1 of a tab to check that the tapped item is stored in Common and its detail activity
 * started. One test rebuilds tab views and then checks that a reconnect loads each tab only once.
 */
package com.dalnolin.app.modules.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnolin.app.R;
import com.dalnolin.app.TestSupport;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.modules.detail.BookDetailActivity;
import com.dalnolin.app.modules.detail.CourseDetailActivity;
import com.dalnolin.app.modules.detail.PostDetailActivity;
import com.dalnolin.app.modules.detail.ProductDetailActivity;
import com.dalnolin.app.modules.home.HomeActivity;
import com.dalnolin.app.network.remote.retrofit.RetrofitClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

/** Jobs 4-7: Home's four tabs list their items from the REST server stand-in; a tap opens the item's detail. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    private HomeActivity home;

    private void open() {
        home = TestSupport.openHome();
        TestSupport.sendConnectivityBroadcast();
    }

    // Taps the title of row 1 (the second item), scrolled into view once listed; gives the title tapped.
    private String tapRow(RecyclerView list, int titleId) {
        // Waits for more than one row so that row 1 exists, then for its view holder, since
        // findViewHolderForAdapterPosition gives null for a row not yet laid out.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 1, 5000));
        list.scrollToPosition(1);
        assertTrue(TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 5000));
        TextView view = list.findViewHolderForAdapterPosition(1).itemView.findViewById(titleId);
        view.performClick();
        return view.getText().toString();
    }

    private String started() {
        // Takes the next activity recorded by the shadow, so each call reads the next start in
        // order.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void booksComePageByPageAndABookOpensItsDetail() {
        open();
        BooksFragment books = home.booksFragment;
        String title = tapRow(books.recyclerViewBooks, R.id.tvBookTitle);

        // Page one holds 10 books.
        assertEquals(10, books.bookList.size());
        assertEquals(BookDetailActivity.class.getName(), started());
        // The tap must store the very object from the list, not a copy.
        assertSame(books.bookList.get(1), Common.currentBook);
        assertEquals(Common.currentBook.getTitle(), title);

        // Scrolling to the last row loads page two, which adds three books for 13 in all.
        books.recyclerViewBooks.scrollToPosition(books.bookAdapter.getItemCount() - 1);
        assertTrue(TestSupport.idleUntil(() -> books.bookList.size() == 13, 5000));
    }

    @Test
    public void aFailedLoadShowsNoDataAndRefreshLoadsPageOne() {
        // The tab keeps the service it made at start: the server goes down and comes back behind that one client.
        AtomicBoolean down = new AtomicBoolean(true);
        RetrofitClient.retrofit = RetrofitClient.getClient(Common.BASE_URL).newBuilder()
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    // While down is set, each call fails with an IOException before reaching the
                    // network.
                    if (down.get()) throw new IOException("server down");
                    return chain.proceed(chain.request());
                }).build()).build();
        open();
        BooksFragment books = home.booksFragment;
        assertTrue(TestSupport.idleUntil(() -> books.icRefresh.getVisibility() == View.VISIBLE, 5000));
        // A failed load shows the no-data text next to the refresh icon.
        assertEquals(View.VISIBLE, books.tvNoDataFound.getVisibility());

        down.set(false);
        // The server is back before the click, so the refresh must list page one with its 10
        // books.
        books.icRefresh.performClick();

        assertTrue(TestSupport.idleUntil(() -> books.bookList.size() == 10, 5000));
        assertEquals(View.GONE, books.tvNoDataFound.getVisibility());
        assertEquals(View.VISIBLE, books.recyclerViewBooks.getVisibility());
    }

    @Test
    public void aReconnectAfterTheLastPageListsPageOneAgainAndScrollingLoadsPageTwo() {
        open();
        BooksFragment books = home.booksFragment;
        RecyclerView list = books.recyclerViewBooks;
        List<String> inserted = new ArrayList<>();
        // Records each insertion as "start+count" so the rows added by page two can be checked
        // exactly.
        books.bookAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        assertTrue(TestSupport.idleUntil(() -> books.bookList.size() == 10, 5000));
        // Cleared after page one so that only page two's insertions are left.
        inserted.clear();
        list.scrollToPosition(books.bookAdapter.getItemCount() - 1);
        assertTrue(TestSupport.idleUntil(() -> books.bookList.size() == 13, 5000));
        // Rows 0-11 hold page 1 (ads at 4 and 8); page 2 adds its ad row and three books
        assertEquals(Collections.singletonList("12+4"), inserted);
        list.scrollToPosition(books.bookAdapter.getItemCount() - 1);
        TestSupport.idleFor(500); // page 3 is empty: the end of the list

        // A reconnect after the end of the list must list page one again, back to 10 books with
        // the list visible.
        TestSupport.sendConnectivityBroadcast();
        assertTrue(TestSupport.idleUntil(() -> books.bookList.size() == 10 && list.getVisibility() == View.VISIBLE, 5000));
        // Idles so that the reloaded rows are laid out before row 0 is tapped.
        TestSupport.idleFor(200);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvBookTitle).performClick();
        // Row 0 must map to the first book of the reloaded list.
        assertSame(books.bookList.get(0), Common.currentBook);

        // Paging must work again after the reset, so scrolling reaches 13 books once more.
        list.scrollToPosition(books.bookAdapter.getItemCount() - 1);
        assertTrue(TestSupport.idleUntil(() -> books.bookList.size() == 13, 5000));
    }

    @Test
    public void anErrorStatusShowsNoDataWithRefreshInEveryTab() {
        // Every call gets a 500 with an empty body and no network call, so each tab's first load
        // fails.
        RetrofitClient.retrofit = RetrofitClient.getClient(Common.BASE_URL).newBuilder()
                .client(new OkHttpClient.Builder().addInterceptor(chain -> new okhttp3.Response.Builder()
                        .request(chain.request()).protocol(Protocol.HTTP_1_1).code(500).message("Server Error")
                        .body(ResponseBody.create(null, "")).build()).build()).build();
        open();
        // All four tabs must end with their refresh icon shown.
        for (ImageView refresh : new ImageView[]{home.booksFragment.icRefresh, home.postsFragment.icRefresh,
                home.productsFragment.icRefresh, home.coursesFragment.icRefresh}) {
            assertTrue(TestSupport.idleUntil(() -> refresh.getVisibility() == View.VISIBLE, 5000));
        }
        // The progress bar is hidden once the error has come back.
        assertEquals(View.GONE, home.booksFragment.progressBar.getVisibility());
    }

    @Test
    public void aTabWhoseViewIsMadeAgainLoadsOncePerReconnect() {
        open();
        // Products are left out; the sizes are the first-load counts of books, posts and courses.
        Fragment[] tabs = {home.booksFragment, home.postsFragment, home.coursesFragment};
        List<?>[] lists = {home.booksFragment.bookList, home.postsFragment.postList, home.coursesFragment.courseList};
        int[] sizes = {10, 4, 2};
        for (int i = 0; i < tabs.length; i++) {
            List<?> list = lists[i];
            int size = sizes[i];
            assertTrue(TestSupport.idleUntil(() -> list.size() == size, 5000));
            // What a pager or the back stack does to a fragment's view
            home.getSupportFragmentManager().beginTransaction().detach(tabs[i]).commitNow();
            home.getSupportFragmentManager().beginTransaction().attach(tabs[i]).commitNow();
        }

        // One broadcast and a second of idling must leave every list at its first-load size, so
        // each tab loaded once for the reconnect although its view was made twice.
        TestSupport.sendConnectivityBroadcast();
        TestSupport.idleFor(1000);
        for (int i = 0; i < tabs.length; i++) assertEquals(sizes[i], lists[i].size());
    }

    @Test
    public void postsListAndAPostOpensItsDetail() {
        open();
        // Same check as for books: row 1's title is tapped, and the post at index 1 must be stored
        // and its detail started.
        String title = tapRow(home.postsFragment.recyclerViewPosts, R.id.tvPostTitle);

        assertEquals(PostDetailActivity.class.getName(), started());
        assertSame(home.postsFragment.postList.get(1), Common.currentPost);
        assertEquals(Common.currentPost.getTitle(), title);
    }

    @Test
    public void storeListsAndAProductOpensItsDetail() {
        open();
        String title = tapRow(home.productsFragment.recyclerViewProducts, R.id.tvProductTitle);

        assertEquals(ProductDetailActivity.class.getName(), started());
        assertSame(home.productsFragment.productList.get(1), Common.currentProduct);
        assertEquals(Common.currentProduct.getTitle(), title);
    }

    @Test
    public void coursesListAndACourseOpensItsDetail() {
        open();
        String title = tapRow(home.coursesFragment.recyclerViewCourses, R.id.tvCourseTitle);

        assertEquals(CourseDetailActivity.class.getName(), started());
        assertSame(home.coursesFragment.courseList.get(1), Common.currentCourse);
        assertEquals(Common.currentCourse.getTitle(), title);
    }
}
