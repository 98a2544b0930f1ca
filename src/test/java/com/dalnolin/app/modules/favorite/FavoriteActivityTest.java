/*
 * Robolectric tests of FavoriteActivity over the database opened by TestSupport and the root
 * folder returned by Common.createRootPath. setUp opens the database before asking for the root,
 * and each test stores book rows through Common.myBookRepository, each with an empty "<title>.pdf"
 * file under that root. The tests then open the activity and check the listed rows, the empty
 * state, deleting by swipe, tapping a row that moved up, and delete-all with its confirmation. The
 * checks read both the repository and the file system, so a deletion must remove the row and its
 * file.
 */
package com.dalnolin.app.modules.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnolin.app.R;
import com.dalnolin.app.TestSupport;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.network.local.database.modelDB.MyBook;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

/** Job 14: My Books, with books saved as the viewer saves them (a row and its file under the root path). */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    /**
     * Set again in setUp for each test; files are created and checked against it, and delete-all
     * must remove the folder itself.
     */
    private File root;

    @Before
    public void setUp() {
        TestSupport.openDatabase();
        root = Common.createRootPath(RuntimeEnvironment.getApplication());
    }

    /**
     * Stores the row and then creates its file; createNewFile returning true proves no file of
     * that name was left over from before.
     */
    private void save(int bookId, String title) throws Exception {
        MyBook book = new MyBook();
        book.bookId = bookId;
        book.bookTitle = title;
        Common.myBookRepository.insertFav(book);
        assertTrue(new File(root, title + ".pdf").createNewFile());
    }

    private static FavoriteActivity open() {
        return Robolectric.buildActivity(FavoriteActivity.class).setup().get();
    }

    /** A finger dragging the row across the list to the right, as the swipe helper expects. */
    private static void swipeRight(RecyclerView list, int position) {
        // The gesture runs along the row's vertical middle, so the touch lands on that row.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Starts 5 px from the left edge; each of the ten moves is 10 ms later and width/11
        // further right. For a 1100 px list the moves land at x = 105, 205 … 1005 and the lift at
        // 1095.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 5 + i * list.getWidth() / 11f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, list.getWidth() - 5, y, 0));
        // Two seconds of looper time let the swipe animation and the removal it triggers finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void listsTheSavedBooksAndASwipeDeletesOneWithItsFile() throws Exception {
        save(1, "Garden Bench");
        save(2, "Adirondack Chair");
        FavoriteActivity page = open();

        // The adapter is made after the rows are read, so the test polls until it exists and lists
        // both books.
        assertTrue(TestSupport.idleUntil(() -> page.favoriteAdapter != null && page.favoriteAdapter.getItemCount() == 2, 5000));
        assertEquals(View.GONE, page.tvFavoriteEmpty.getVisibility());

        swipeRight(page.recyclerFavorite, 0);

        // isFavorite gives 0 once the row for book 1 is gone.
        assertEquals(0, Common.myBookRepository.isFavorite(1));
        assertFalse(new File(root, "Garden Bench.pdf").exists());
        assertTrue(TestSupport.idleUntil(() -> page.recyclerFavorite.getAdapter().getItemCount() == 1, 5000));
        // The remaining row is the second saved book.
        assertEquals("Adirondack Chair", page.localMyBook.get(0).bookTitle);
    }

    // The row removed as a swipe removes it; the store is left alone, since its change gives the page a new adapter.
    @Test
    public void aRowMovedUpByARemovalOpensItsOwnBook() throws Exception {
        save(1, "Garden Bench");
        save(2, "Adirondack Chair");
        FavoriteActivity page = open();
        assertTrue(TestSupport.idleUntil(() -> page.favoriteAdapter != null && page.favoriteAdapter.getItemCount() == 2, 5000));

        // Only the adapter loses its row, so the row left at position 0 is the one that moved up.
        page.favoriteAdapter.removeItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page.recyclerFavorite.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvBookTitle).performClick();

        // The tap must open the moved book, not the one that used to be at position 0.
        assertEquals("Adirondack Chair", Common.currentBook.getTitle());
    }

    @Test
    public void deleteAllEmptiesTheListAndTheFolderAfterConfirming() throws Exception {
        save(1, "Garden Bench");
        save(2, "Adirondack Chair");
        FavoriteActivity page = open();

        page.tvDeleteAll.performClick();
        // The confirmation is a custom layout, so the yes view is found by id in the latest alert
        // dialog.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvYes).performClick();

        assertEquals(0, Common.myBookRepository.countFavoriteItems());
        assertEquals(View.VISIBLE, page.tvFavoriteEmpty.getVisibility());
        assertEquals(View.GONE, page.recyclerFavorite.getVisibility());
        assertEquals(View.GONE, page.tvDeleteAll.getVisibility());
        // The folder itself must be gone, not just emptied.
        assertFalse(root.exists());
    }

    @Test
    public void noSavedBookShowsTheEmptyState() {
        FavoriteActivity page = open();

        assertEquals(View.VISIBLE, page.tvFavoriteEmpty.getVisibility());
        assertEquals(View.GONE, page.tvDeleteAll.getVisibility());
        // With no saved rows the adapter is never created.
        assertNull(page.favoriteAdapter);
    }
}
