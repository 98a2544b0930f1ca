/*
 * Drives the search screen, opened from Home's toolbar menu, through Robolectric. Tests type
 * titles into the search bar, fire the keyboard's search action, and then wait on the screen's
 * bookList, its adapter and which of its views are visible. Each test opens the screen, sends a
 * connectivity broadcast and waits for the first page of ten books before it acts. The cases are a
 * title with three matches, a title with none, a scroll past the last match, and paging again
 * after the network returns.
 */
package com.dalnolin.app.modules.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnolin.app.R;
import com.dalnolin.app.TestSupport;
import com.dalnolin.app.model.Book;
import com.dalnolin.app.modules.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job 13: Search, opened from Home's toolbar, finds books by title on the REST server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * As a JUnit rule, the TestRule from TestSupport.newProcess() wraps every test in this class.
     */
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    /**
     * Sets the title, then sends IME_ACTION_SEARCH to the search bar's edit text, as the
     * keyboard's search key would. Callers then wait for the list to change.
     */
    private static void search(SearchActivity screen, String title) {
        screen.searchBar.setText(title);
        screen.searchBar.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    // Search opened from Home, with the first page of books listed.
    private static SearchActivity open() {
        HomeActivity home = TestSupport.openHome();
        shadowOf(home).clickMenuItem(R.id.action_search);
        SearchActivity screen = TestSupport.startNext(home);
        // Sent once the screen has started. The wait of up to 5000 ms for ten books confirms the
        // first page loaded, and a timeout fails the assertion.
        TestSupport.sendConnectivityBroadcast();
        assertTrue(TestSupport.idleUntil(() -> screen.bookList.size() == 10, 5000));
        return screen;
    }

    @Test
    public void aTitleFindsItsBooksAndNoMatchShowsTheNoResultState() {
        HomeActivity home = TestSupport.openHome();
        shadowOf(home).clickMenuItem(R.id.action_search);
        SearchActivity screen = TestSupport.startNext(home);
        TestSupport.sendConnectivityBroadcast();
        assertTrue(TestSupport.idleUntil(() -> screen.bookList.size() == 10, 5000));

        // The lower-case "chair" finds three titles that contain "Chair", so matching does not
        // depend on case.
        search(screen, "chair");
        assertTrue(TestSupport.idleUntil(() -> screen.bookList.size() == 3, 5000));
        for (Book book : screen.bookList) assertTrue(book.getTitle(), book.getTitle().contains("Chair"));
        assertEquals(View.VISIBLE, screen.recyclerViewBooks.getVisibility());

        // A title with no match leaves tvNoDataFound and the refresh icon visible and hides the
        // list with GONE.
        search(screen, "no such plan");
        assertTrue(TestSupport.idleUntil(() -> screen.tvNoDataFound.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.VISIBLE, screen.icRefresh.getVisibility());
        assertEquals(View.GONE, screen.recyclerViewBooks.getVisibility());
    }

    @Test
    public void theEndOfTheBooksFoundAddsNoOtherBooks() {
        SearchActivity screen = open();
        search(screen, "chair");
        assertTrue(TestSupport.idleUntil(() -> screen.bookList.size() == 3, 5000));
        // Index 2 is the last of the three rows, where paging would begin if the results had not
        // ended. After idling 1000 ms the count is still 3 and every row still matches.
        screen.recyclerViewBooks.scrollToPosition(2);
        TestSupport.idleFor(1000);
        assertEquals(3, screen.bookList.size());
        for (Book book : screen.bookList) assertTrue(book.getTitle(), book.getTitle().contains("Chair"));
    }

    @Test
    public void afterTheNetworkReturnsAScrollLoadsPageTwo() {
        SearchActivity screen = open();
        // Records each insertion as "start+count", so the test can check that page two arrived as
        // one block.
        List<String> inserted = new ArrayList<>();
        screen.bookAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        // Scrolling to the last adapter row loads page two. bookList goes from 10 to 13 books,
        // while adapter rows go from 12 to 16.
        screen.recyclerViewBooks.scrollToPosition(screen.bookAdapter.getItemCount() - 1);
        assertTrue(TestSupport.idleUntil(() -> screen.bookList.size() == 13, 5000));
        // page 2 adds its ad row and three books after the 12 rows of page 1
        assertEquals(Collections.singletonList("12+4"), inserted);
        screen.recyclerViewBooks.scrollToPosition(screen.bookAdapter.getItemCount() - 1);
        TestSupport.idleFor(500); // page 3 is empty: the end of the list

        // A new connectivity broadcast reloads the list to ten books. A scroll must then load page
        // two again, so reaching the end of the list does not stop paging after a reload.
        TestSupport.sendConnectivityBroadcast();
        assertTrue(TestSupport.idleUntil(() -> screen.bookList.size() == 10, 5000));
        screen.recyclerViewBooks.scrollToPosition(screen.bookAdapter.getItemCount() - 1);
        assertTrue(TestSupport.idleUntil(() -> screen.bookList.size() == 13, 5000));
    }
}
