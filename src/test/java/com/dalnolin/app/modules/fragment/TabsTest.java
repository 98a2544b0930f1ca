package com.dalnolin.app.modules.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

/** Jobs 4-7: Home's four tabs list their items from the REST server stand-in; a tap opens the item's detail. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        RetrofitClient.retrofit = null;
    }

    private void open() {
        home = TestSupport.openHome();
        TestSupport.sendConnectivityBroadcast();
    }

    // Taps the title of row 1 (row 0 is an ad row), scrolled into view once listed; gives its title and the activity started.
    private Intent tapRow(RecyclerView list, int titleId, String[] title) {
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 1, 5000));
        list.scrollToPosition(1);
        assertTrue(TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 5000));
        TextView view = list.findViewHolderForAdapterPosition(1).itemView.findViewById(titleId);
        title[0] = view.getText().toString();
        view.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void booksComePageByPageAndABookOpensItsDetail() {
        open();
        BooksFragment books = home.booksFragment;
        String[] title = new String[1];
        Intent detail = tapRow(books.recyclerViewBooks, R.id.tvBookTitle, title);

        assertEquals(10, books.bookList.size());
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertSame(books.bookList.get(1), Common.currentBook);
        assertEquals(Common.currentBook.getTitle(), title[0]);

        books.recyclerViewBooks.scrollToPosition(books.bookAdapter.getItemCount() - 1);
        assertTrue(TestSupport.idleUntil(() -> books.bookList.size() == 13, 5000));
        assertEquals(2, books.bookPage);
    }

    @Test
    public void aFailedLoadShowsNoDataAndRefreshLoadsPageOne() {
        AtomicBoolean down = new AtomicBoolean(true);
        RetrofitClient.retrofit = RetrofitClient.getClient(Common.BASE_URL).newBuilder()
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    if (down.get()) throw new IOException("server down");
                    return chain.proceed(chain.request());
                }).build()).build();
        open();
        BooksFragment books = home.booksFragment;
        assertTrue(TestSupport.idleUntil(() -> books.icRefresh.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.VISIBLE, books.tvNoDataFound.getVisibility());

        down.set(false);
        books.icRefresh.performClick();

        assertTrue(TestSupport.idleUntil(() -> books.bookList.size() == 10, 5000));
        assertEquals(View.GONE, books.tvNoDataFound.getVisibility());
        assertEquals(View.VISIBLE, books.recyclerViewBooks.getVisibility());
    }

    @Test
    public void postsListAndAPostOpensItsDetail() {
        open();
        String[] title = new String[1];
        Intent detail = tapRow(home.postsFragment.recyclerViewPosts, R.id.tvPostTitle, title);

        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertSame(home.postsFragment.postList.get(1), Common.currentPost);
        assertEquals(Common.currentPost.getTitle(), title[0]);
    }

    @Test
    public void storeListsAndAProductOpensItsDetail() {
        open();
        String[] title = new String[1];
        Intent detail = tapRow(home.productsFragment.recyclerViewProducts, R.id.tvProductTitle, title);

        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertSame(home.productsFragment.productList.get(1), Common.currentProduct);
        assertEquals(Common.currentProduct.getTitle(), title[0]);
    }

    @Test
    public void coursesListAndACourseOpensItsDetail() {
        open();
        String[] title = new String[1];
        Intent detail = tapRow(home.coursesFragment.recyclerViewCourses, R.id.tvCourseTitle, title);

        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertSame(home.coursesFragment.courseList.get(1), Common.currentCourse);
        assertEquals(Common.currentCourse.getTitle(), title[0]);
    }
}
