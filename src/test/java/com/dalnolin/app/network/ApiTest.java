/*
 * Calls IAppBookAPI as Common.getAPI builds it, and checks paging, title search, settings, reader
 * registration and view counting against the server. answer enqueues a call and idles until a
 * callback fills an AtomicReference. A marker string is stored instead when the callback ran off
 * the main looper, so that case fails the caller's type check. body additionally requires a
 * successful Response and returns its body. The last test resets the shared Retrofit client so it
 * can reach the failure callback.
 */
package com.dalnolin.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dalnolin.app.TestSupport;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.model.Book;
import com.dalnolin.app.model.InfoSettings;
import com.dalnolin.app.network.remote.retrofit.IAppBookAPI;
import com.dalnolin.app.network.remote.retrofit.RetrofitClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** IAppBookAPI as Common.getAPI builds it, answered by the REST server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    private IAppBookAPI api;

    @Before
    public void setUp() {
        api = Common.getAPI();
    }

    /** Enqueues the call as the screens do; the answer (Response or Throwable) must come on the main looper. */
    private static <T> Object answer(Call<T> call) {
        AtomicReference<Object> answer = new AtomicReference<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // Stores the marker string instead of the response when the callback did not run
                // on the main looper, so a caller expecting a Response fails.
                answer.set(Looper.myLooper() == Looper.getMainLooper() ? response : "off the main looper");
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                answer.set(Looper.myLooper() == Looper.getMainLooper() ? t : "off the main looper");
            }
        });
        // Enqueued callbacks are delivered only while the looper is idled, so the wait idles for
        // up to 10000 ms.
        assertTrue(TestSupport.idleUntil(() -> answer.get() != null, 10000));
        return answer.get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T body(Call<T> call) {
        Object answer = answer(call);
        // String.valueOf(answer) puts the Throwable, the marker or the failed Response into the
        // failure message.
        assertTrue(String.valueOf(answer), answer instanceof Response && ((Response<T>) answer).isSuccessful());
        return ((Response<T>) answer).body();
    }

    @Test
    public void booksArePagedAndSearchedByTitle() {
        // Page 2 must not repeat the first book of page 2 within page 1: each of the ten books on
        // page 1 is compared with next[0].
        Book[] first = body(api.getAllBooks(Common.categoryId, 1, 10)).getAllBooks();
        Book[] next = body(api.getAllBooks(Common.categoryId, 2, 10)).getAllBooks();
        assertEquals(10, first.length);
        assertTrue(next.length > 0);
        for (Book book : first) assertTrue(book.getId() != next[0].getId());
        Book[] found = body(api.searchBook(Common.categoryId, 1, 10, "chair")).getAllBooks();
        assertTrue(found.length > 0);
        for (Book book : found) assertTrue(book.getTitle(), book.getTitle().toLowerCase().contains("chair"));
    }

    @Test
    public void settingsGiveThePartsAndShareLink() {
        InfoSettings info = body(api.getAppSettings(Common.categoryId)).getInfoSettings();
        // Each part arrives as a string and parses to 1, so all four parts are switched on in the
        // server's settings.
        assertEquals(1, Integer.parseInt(info.getParts().getBooks()));
        assertEquals(1, Integer.parseInt(info.getParts().getPosts()));
        assertEquals(1, Integer.parseInt(info.getParts().getStore()));
        assertEquals(1, Integer.parseInt(info.getParts().getCourses()));
        assertTrue(info.getShareLink().startsWith("http"));
        assertNotNull(info.getBlackVersion());
    }

    @Test
    public void readerRegisteredTwiceKeepsOneId() {
        // nanoTime gives a new email each run. Registering it twice must return the same positive
        // id.
        String email = "reader" + System.nanoTime() + "@example.com";
        int id = body(api.newReader(email, "token-1", Common.categoryId)).getUserId();
        assertTrue(id > 0);
        assertEquals(id, body(api.newReader(email, "token-1", Common.categoryId)).getUserId());
    }

    @Test
    public void bookViewIsCounted() throws Exception {
        // Reading the count before the call keeps the assertion independent of earlier views of
        // book 13.
        int before = TestSupport.serverCount("bookView:13");
        body(api.bookView(13));
        assertEquals(before + 1, TestSupport.serverCount("bookView:13"));
    }

    @Test
    public void failsWhenNothingAnswers() {
        // The client is built once per process: dropped here, it is built again for a closed port.
        RetrofitClient.retrofit = null;
        // Nothing answers on localhost port 1, so the call through the rebuilt client ends in an
        // IOException delivered on the main looper.
        RetrofitClient.getClient("http://localhost:1/");
        Object answer = answer(Common.getAPI().getAppSettings(Common.categoryId));
        assertTrue(String.valueOf(answer), answer instanceof IOException);
    }
}
