/*
 * Tests the PDF viewer opened from a book's page or from My Books. They check the page count, the
 * download button, the saved file, the notification text and the server's counters. setUp opens
 * the database through TestSupport before each test, which the My Books checks rely on.
 * readFromBookPage fetches a book through the API into Common.currentBook, builds
 * BookDetailActivity and taps Read to reach the viewer. Counters are read before and after each
 * action, so the assertions hold whatever earlier tests added.
 */
package com.dalnolin.app.modules.viewPDF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalnolin.app.R;
import com.dalnolin.app.TestSupport;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.modules.detail.BookDetailActivity;
import com.dalnolin.app.modules.dialogFragment.NewReaderDialog;
import com.dalnolin.app.modules.favorite.FavoriteActivity;
import com.dalnolin.app.network.local.database.modelDB.MyBook;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Job 15: the PDF viewer, opened from the book page or from My Books, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ViewPDFActivityTest {
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    private Context app;

    @Before
    public void setUp() {
        TestSupport.openDatabase();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Turns serverCount's checked exception into an AssertionError, so it can be called inside
     * idleUntil lambdas.
     */
    private static int count(String key) {
        try {
            return TestSupport.serverCount(key);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the text of the notification posted under Common.DOWNLOAD_NOTIFICATION_ID, which is
     * where the download reports success or failure.
     */
    private static String notificationText() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(Common.DOWNLOAD_NOTIFICATION_ID);
        return notification.extras.getString(Notification.EXTRA_TEXT);
    }

    /** The book page of the given book, its Read button tapped: the viewer it starts. */
    private ViewPDFActivity readFromBookPage(int bookId) throws Exception {
        // getBook answers with an array, and its first element becomes Common.currentBook before
        // the detail screen is built.
        Common.currentBook = Common.getAPI().getBook(bookId).execute().body().getBook()[0];
        // The localClassName extra names Home as the screen the book page was opened from.
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app, BookDetailActivity.class).putExtra("localClassName", "modules.home.HomeActivity"))
                .setup().get();
        detail.btnRead.performClick();
        return TestSupport.startNext(detail);
    }

    @Test
    public void thePreviewOpensWithItsPageCountAndIsCounted() throws Exception {
        int previews = count("bookPreview:1");
        ViewPDFActivity page = readFromBookPage(1);

        // Book 1 opens as a two-page preview with the download button visible, and its
        // "bookPreview:1" counter rises by exactly one.
        assertTrue(TestSupport.idleUntil(() -> page.pdfView.getPageCount() == 2, 10000));
        assertEquals(View.VISIBLE, page.btnDownloadBook.getVisibility());
        assertTrue(TestSupport.idleUntil(() -> count("bookPreview:1") == previews + 1, 5000));
    }

    @Test
    public void aRegisteredReadersDownloadSavesTheBookNotifiesAndAddsItToMyBooks() throws Exception {
        // A saved user id (7) and email make the reader registered, so Download saves the book
        // instead of asking for registration.
        new SaveSettings(app).saveUser(7, "reader@example.com");
        int reads = count("bookRead:2");
        ViewPDFActivity page = readFromBookPage(2);

        page.btnDownloadBook.performClick();

        // isFavorite returning 1 means book 2 is in My Books. The saved "Adirondack Chair.pdf"
        // must be as long as the server's book.pdf, and the full six-page book then replaces the
        // preview.
        assertTrue(TestSupport.idleUntil(() -> Common.myBookRepository.isFavorite(2) == 1, 15000));
        assertEquals(Files.size(Paths.get("stubs/server/files/book.pdf")),
                new File(Common.getRootPath(app), "Adirondack Chair.pdf").length());
        assertEquals(app.getString(R.string.book_preparation_successfully), notificationText());
        assertTrue(TestSupport.idleUntil(() -> count("bookRead:2") == reads + 1, 5000));
        assertTrue(TestSupport.idleUntil(() -> page.pdfView.getPageCount() == 6, 10000));
    }

    @Test
    public void anUnregisteredReaderGetsTheNewReaderDialog() throws Exception {
        // No user is saved here, so tapping download shows NewReaderDialog after a 100 ms idle.
        ViewPDFActivity page = readFromBookPage(1);

        page.btnDownloadBook.performClick();
        TestSupport.idleFor(100);

        assertTrue(page.getSupportFragmentManager().findFragmentByTag(NewReaderDialog.TAG) instanceof NewReaderDialog);
    }

    @Test
    public void aSavedBookOpensFromTheDeviceAtItsPageAndKeepsTheNextOne() throws Exception {
        // The copy is named from the book's title plus ".pdf", the same pattern the downloaded
        // book got above.
        Files.copy(Paths.get("stubs/server/files/book.pdf"),
                new File(Common.createRootPath(app), "Garden Bench.pdf").toPath());
        MyBook saved = new MyBook();
        saved.bookId = 1;
        saved.bookTitle = "Garden Bench";
        // The viewer must open at page 3, and it hides the download button because the book is
        // already on the device.
        saved.bookCurrentPage = 3;
        Common.myBookRepository.insertFav(saved);
        FavoriteActivity list = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> list.recyclerFavorite.findViewHolderForAdapterPosition(0) != null, 5000));
        list.recyclerFavorite.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRead).performClick();
        ViewPDFActivity page = TestSupport.startNext(list);

        assertTrue(TestSupport.idleUntil(() -> page.pdfView.getPageCount() == 6, 10000));
        assertEquals(3, page.pdfView.getCurrentPage());
        assertEquals(View.GONE, page.btnDownloadBook.getVisibility());

        int finishes = count("finishBook:1");
        // Index 5 is the last of the six pages. Jumping there stores 5 as the current page and
        // adds one to "finishBook:1".
        page.pdfView.jumpTo(5);
        assertEquals(5, Common.myBookRepository.getCurrentPage(1));
        assertTrue(TestSupport.idleUntil(() -> count("finishBook:1") == finishes + 1, 5000));
    }

    @Test
    public void aStreamShorterThanItsLengthIsAFailedDownload() throws Exception {
        ViewPDFActivity page = readFromBookPage(1);
        // The body claims 100 bytes but supplies only 10, so the copy to disk runs short.
        ResponseBody shortBody = new ResponseBody() {
            @Override
            public MediaType contentType() {
                return null;
            }

            @Override
            public long contentLength() {
                return 100;
            }

            @Override
            public BufferedSource source() {
                return new Buffer().write(new byte[10]);
            }
        };

        // The short copy returns false and sets the notification to the failure text.
        assertFalse(page.writeResponseBodyToDisk("Short", "pdf", shortBody));
        assertEquals(app.getString(R.string.book_preparation_failed), notificationText());
    }
}
