/*
 * Items come from the server at Common.BASE_URL through the app's own API, so each page gets the
 * objects a list would hand it. setUp saves a token and user id, opens the database and registers
 * a browser. The tests then check the texts shown, the view counters the server keeps and the
 * intents each button starts, reading each counter before a page opens and waiting for exactly one
 * more.
 */
package com.dalnolin.app.modules.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.VideoView;

import com.dalnolin.app.R;
import com.dalnolin.app.TestSupport;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.model.Book;
import com.dalnolin.app.model.Course;
import com.dalnolin.app.model.Post;
import com.dalnolin.app.network.local.database.modelDB.MyBook;
import com.dalnolin.app.network.remote.retrofit.IAppBookAPI;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Jobs 8-12: each page opened as its list opens it, with Common's current item set, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    private IAppBookAPI api;

    @Before
    public void setUp() throws Exception {
        // Opened first because the book page looks up saved books through Common.myBookRepository,
        // which the book test also writes to.
        TestSupport.openDatabase();
        api = Common.getAPI();
        SaveSettings settings = new SaveSettings(RuntimeEnvironment.getApplication());
        // The token and user id are what the opened links are expected to end in.
        settings.saveToken("t1");
        settings.saveUser(7, "reader@example.com");
        // A browser, as a device has one: the pages open a link only when it resolves.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // The DEFAULT category is added because implicit activity intents, and resolves made with
        // MATCH_DEFAULT_ONLY, match only filters that carry it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);
    }

    private static <T extends Activity> T open(Class<T> type) {
        // The extra names HomeActivity, as BookAdapter's showBookDetail would pass the calling
        // screen's getLocalClassName.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("localClassName", "modules.home.HomeActivity");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void assertCounted(String key, int before) {
        // The count may reach the server after the page opens, so this runs the main looper and
        // polls for up to 5 seconds. A checked exception is rethrown as AssertionError because
        // BooleanSupplier cannot throw it.
        assertTrue(key, TestSupport.idleUntil(() -> {
            try {
                return TestSupport.serverCount(key) == before + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 5000));
    }

    private Book book(int id) throws Exception {
        // The book endpoint answers with an array; its first entry is the book asked for.
        return api.getBook(id).execute().body().getBook()[0];
    }

    private Post post(int index) throws Exception {
        // First page of ten posts in Common.categoryId; the tests use index 0 as a post with
        // images and index 2 as one with a video.
        return api.getAllPosts(Common.categoryId, 1, 10).execute().body().getAllPosts()[index];
    }

    private Course course() throws Exception {
        return api.getAllCourses(Common.categoryId, 1, 10).execute().body().getAllCourses()[0];
    }

    @Test
    public void bookPageShowsTheBookCountsItsViewAndItsButtonsOpenTheirTargets() throws Exception {
        Common.currentBook = book(1);
        // Read before the page opens, since opening it is what adds one.
        int views = TestSupport.serverCount("bookView:1");
        BookDetailActivity page = open(BookDetailActivity.class);

        // The name is shown with a trailing " :".
        assertEquals("Garden Bench :", page.tvBookName.getText().toString());
        assertEquals("Plan 1, 6 pages", page.tvBookMeta.getText().toString());
        assertCounted("bookView:1", views);

        // With the book not saved, Read opens the PDF viewer for the internet copy and passes this
        // page's local class name on.
        page.btnRead.performClick();
        Intent read = shadowOf(page).getNextStartedActivity();
        assertEquals("com.dalnolin.app.modules.viewPDF.ViewPDFActivity", read.getComponent().getClassName());
        assertEquals("internet", read.getStringExtra("viewType"));
        assertEquals("modules.detail.BookDetailActivity", read.getStringExtra("localClassName"));

        // A saved row with the same book id switches Read to the device copy, whose file name is
        // built from the saved title.
        MyBook saved = new MyBook();
        saved.bookId = 1;
        saved.bookTitle = "Garden Bench";
        Common.myBookRepository.insertFav(saved);
        page.btnRead.performClick();
        read = shadowOf(page).getNextStartedActivity();
        assertEquals("device", read.getStringExtra("viewType"));
        assertTrue(read.getStringExtra("fileUri"), read.getStringExtra("fileUri").endsWith("/WoodArtPlans/Garden Bench.pdf"));

        page.icShare.performClick();
        // Share is expected to start an intent whose data is the book's address.
        assertEquals("https://example.com/books/1", shadowOf(page).getNextStartedActivity().getDataString());

        // Book 13 is one whose button is expected to open a link: it reads Open plan, and its
        // address ends with the token and user id.
        Common.currentBook = book(13);
        BookDetailActivity linkPage = open(BookDetailActivity.class);
        assertEquals("Open plan", linkPage.btnRead.getText().toString());
        linkPage.btnRead.performClick();
        assertEquals("https://example.com/plans/13/t1/7", shadowOf(linkPage).getNextStartedActivity().getDataString());
    }

    @Test
    public void postWithImagesListsThemCountsItsViewAndOpensItsLink() throws Exception {
        Common.currentPost = post(0);
        int views = TestSupport.serverCount("postView:1");
        PostDetailActivity page = open(PostDetailActivity.class);

        assertEquals("New plans this month", page.tvPostTitle.getText().toString());
        assertEquals("Five new plans", page.tvPostSubTitle.getText().toString());
        // Post 0 has two images, so the image list shows and the video view stays hidden.
        assertEquals(View.VISIBLE, page.recyclerPostImages.getVisibility());
        assertEquals(2, page.imagesAdapter.getItemCount());
        assertEquals(View.GONE, page.fullscreenVideoView.getVisibility());
        assertCounted("postView:1", views);

        assertEquals("Read more", page.btnOpenLink.getText().toString());
        page.btnOpenLink.performClick();
        assertEquals("https://example.com/news/1/t1/7", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void postWithVideoPlaysItInsteadOfImages() throws Exception {
        Common.currentPost = post(2);
        PostDetailActivity page = open(PostDetailActivity.class);

        assertEquals(View.VISIBLE, page.fullscreenVideoView.getVisibility());
        assertEquals(View.GONE, page.recyclerPostImages.getVisibility());
        assertEquals(View.GONE, page.btnOpenLink.getVisibility());
        // The video view is the first child of the container; its URI must be the post's own video
        // link.
        VideoView video = (VideoView) page.fullscreenVideoView.getChildAt(0);
        assertEquals(Common.currentPost.getVideoLink(), shadowOf(video).getVideoURIString());
    }

    @Test
    public void productPageListsItsImagesCountsItsViewAndOpensItsLink() throws Exception {
        // First product of the first page in Common.categoryId.
        Common.currentProduct = api.getAllProducts(Common.categoryId, 1, 10).execute().body().getAllProducts()[0];
        int views = TestSupport.serverCount("productView:1");
        ProductDetailActivity page = open(ProductDetailActivity.class);

        assertEquals("Chisel set", page.tvProductTitle.getText().toString());
        assertEquals(2, page.imagesAdapter.getItemCount());
        assertCounted("productView:1", views);

        page.btnOpenLink.performClick();
        assertEquals("https://example.com/store/1/t1/7", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void coursePageListsItsVideosCountsItsViewAndFoldsItsText() throws Exception {
        Common.currentCourse = course();
        int views = TestSupport.serverCount("courseView:1");
        CourseDetailActivity page = open(CourseDetailActivity.class);

        assertEquals("Woodworking basics", page.tvCourseTitle.getText().toString());
        assertEquals(3, page.courseVideosAdapter.getItemCount());
        assertCounted("courseView:1", views);

        // Read more unfolds the description to Integer.MAX_VALUE lines and switches the label to
        // read_less; a second click folds it back to 3 lines.
        page.btnReadMore.performClick();
        assertEquals(Integer.MAX_VALUE, page.tvCourseDescription.getMaxLines());
        assertEquals(page.getString(R.string.read_less), page.btnReadMore.getText().toString());
        page.btnReadMore.performClick();
        assertEquals(3, page.tvCourseDescription.getMaxLines());
    }

    @Test
    public void aCourseVideoOpensItsPageWhichPlaysItAndCountsItsView() throws Exception {
        Common.currentCourse = course();
        CourseDetailActivity course = open(CourseDetailActivity.class);
        // The key names course 1 and video 2; it is read before the click that opens the video
        // page.
        int views = TestSupport.serverCount("courseVideoView:1:2");

        // Adapter position 1 is the course's second video, which the test expects to carry id 2;
        // its holder exists because setup() has laid out the list.
        course.recyclerViewCourseVideos.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.btnWatch).performClick();
        // startNext builds and resumes the activity the click asked for, as the system would.
        CourseVideoDetailActivity page = TestSupport.startNext(course);

        assertEquals(2, Common.currentCourseVideo.getVideoId());
        assertEquals(Common.currentCourseVideo.getVideoLink(), shadowOf(page.videoViewCourse).getVideoURIString());
        assertCounted("courseVideoView:1:2", views);
    }
}
