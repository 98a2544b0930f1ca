/*
 * Exercises MyBookRepository over the Room database's DAO, joined the way SplashActivity.initDB
 * joins it. The tests cover inserts, lookups by book id, page updates, deletes and the Flowable
 * list of books. setUp takes the three singletons, and tearDown closes BookRoomDatabase.instance
 * after each test.
 */
package com.dalnolin.app.network;

import static org.junit.Assert.assertEquals;

import com.dalnolin.app.TestSupport;
import com.dalnolin.app.network.local.database.dataSource.MyBookRepository;
import com.dalnolin.app.network.local.database.local.BookRoomDatabase;
import com.dalnolin.app.network.local.database.local.MyBookDataSource;
import com.dalnolin.app.network.local.database.modelDB.MyBook;

import io.reactivex.subscribers.TestSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** My Books' store, joined as SplashActivity.initDB joins it. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesStoreTest {
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    private MyBookRepository store;

    @Before
    public void setUp() {
        store = MyBookRepository.getInstance(MyBookDataSource.getInstance(
                BookRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).myBookDAO()));
    }

    @After
    public void tearDown() {
        BookRoomDatabase.instance.close();
    }

    /**
     * Every book starts at page 3, so an updated page can be told apart from an untouched one.
     */
    private static MyBook book(int bookId, String title) {
        MyBook myBook = new MyBook();
        myBook.bookId = bookId;
        myBook.bookTitle = title;
        myBook.bookCurrentPage = 3;
        return myBook;
    }

    @Test
    public void keepsBooksAndTheirCurrentPage() {
        store.insertFav(book(7, "Garden Bench"), book(9, "Toy Box"));
        // isFavorite answers 1 or 0 as an int, and book 8 was never inserted.
        assertEquals(1, store.isFavorite(7));
        assertEquals(0, store.isFavorite(8));
        assertEquals(2, store.countFavoriteItems());
        store.updateCurrentPage(7, 12);
        assertEquals(12, store.getCurrentPage(7));
        assertEquals(3, store.getCurrentPage(9));
        // blockingFirst takes the list's current emission. Garden Bench comes first and carries
        // its updated page, 12.
        List<MyBook> list = store.getFavItems().blockingFirst();
        assertEquals(2, list.size());
        assertEquals("Garden Bench", list.get(0).bookTitle);
        assertEquals(12, list.get(0).bookCurrentPage);
    }

    @Test
    public void deletesAndTheListFollows() {
        store.insertFav(book(7, "Garden Bench"), book(9, "Toy Box"), book(11, "Wine Rack"));
        // Subscribing before the delete gives two emissions: three books first, then two after
        // book 9 is deleted.
        TestSubscriber<List<MyBook>> list = store.getFavItems().test();
        list.awaitCount(1);
        store.deleteFavoriteByBookId(9);
        assertEquals(0, store.isFavorite(9));
        assertEquals(2, store.countFavoriteItems());
        list.awaitCount(2);
        assertEquals(3, list.values().get(0).size());
        assertEquals(2, list.values().get(1).size());
        // emptyFavorite removes every row. dispose then ends the open subscription.
        store.emptyFavorite();
        assertEquals(0, store.countFavoriteItems());
        assertEquals(0, store.getFavItems().blockingFirst().size());
        list.dispose();
    }
}
