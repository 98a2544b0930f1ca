/*
 * Robolectric tests that drive the new-reader and request-book dialogs shown from Home, clicking
 * their buttons and checking the messages on screen, the saved settings and the records held in
 * TestSupport.serverState(). Each test sets SaveSettings.isInstall before opening Home, because
 * that flag decides whether Home shows NewReaderDialog on its own. The error tests call
 * serverErrorOn before opening Home, so the replaced RetrofitClient.retrofit is in place for every
 * call the dialogs make. The helpers find a dialog by fragment tag, look for a message string in
 * its window, and read records back from the server state by one key.
 */
package com.dalnolin.app.modules.dialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dalnolin.app.R;
import com.dalnolin.app.TestSupport;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.modules.home.HomeActivity;
import com.dalnolin.app.network.remote.retrofit.RetrofitClient;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    /**
     * Appended to every email and title, so that a lookup by email or title can only match the
     * record this test made.
     */
    private final String stamp = Long.toString(System.nanoTime());

    @Test
    public void newReaderDialogChecksTheEmailAndKeepsTheUserId() throws Exception {
        SaveSettings.isInstall = false;
        HomeActivity home = TestSupport.openHome();
        // shown by Home on the first install
        NewReaderDialog d = (NewReaderDialog) waitForDialog(home, NewReaderDialog.TAG);
        // The first click goes with an empty email, which must give enter_all_info rather than the
        // email-format message.
        d.viewDialog.findViewById(R.id.btnSubmit).performClick();
        assertTrue(shows(d, R.string.enter_all_info));
        // Text with no domain part, here "reader" plus the stamp, passes the empty check but must
        // fail the email check.
        d.etUserEmail.setText("reader" + stamp);
        d.viewDialog.findViewById(R.id.btnSubmit).performClick();
        assertTrue(shows(d, R.string.enter_valid_email));
        String email = "reader" + stamp + "@example.com";
        d.etUserEmail.setText(email);
        d.viewDialog.findViewById(R.id.btnSubmit).performClick();
        SaveSettings saved = new SaveSettings(home);
        // Saving happens after the server answers, so the id is polled for up to 10000 ms; 0 means
        // nothing saved yet.
        assertTrue(TestSupport.idleUntil(() -> saved.loadUserId() > 0, 10000));
        // The saved id must equal the userId the server gave the reader record with this email.
        assertEquals(kept("readers", "email", email).get("userId").getAsInt(), saved.loadUserId());
        assertEquals(email, saved.loadUserEmail());
    }

    @Test
    public void requestBookAsksTheEmailOnlyWithoutASavedReader() throws Exception {
        // With isInstall true Home does not show NewReaderDialog, so the request dialog is the
        // only dialog on screen.
        SaveSettings.isInstall = true;
        HomeActivity home = TestSupport.openHome();
        RequestBookDialog d = (RequestBookDialog) openRequest(home);
        // No reader is saved yet, so the dialog asks for the email.
        assertEquals(View.VISIBLE, d.etUserEmail.getVisibility());
        String email = "asker" + stamp + "@example.com";
        d.etUserEmail.setText(email);
        d.etBookTitle.setText("Title " + stamp);
        d.viewDialog.findViewById(R.id.btnSend).performClick();
        assertTrue(TestSupport.idleUntil(() -> has("requests", "title", "Title " + stamp), 10000));
        // Sending with an email first registers a reader, and the request must then carry that
        // reader's userId.
        int userId = kept("readers", "email", email).get("userId").getAsInt();
        assertEquals(userId, kept("requests", "title", "Title " + stamp).get("userId").getAsInt());

        // After saving the reader, the test waits until the first dialog has left the fragment
        // manager; otherwise waitForDialog could return the old instance under the same tag.
        new SaveSettings(home).saveUser(userId, email);
        assertTrue(TestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag(RequestBookDialog.TAG) == null, 5000));
        d = (RequestBookDialog) openRequest(home);
        // With a saved reader the email field is hidden, and the request takes the saved userId.
        assertEquals(View.GONE, d.etUserEmail.getVisibility());
        d.etBookTitle.setText("Other " + stamp);
        d.viewDialog.findViewById(R.id.btnSend).performClick();
        assertTrue(TestSupport.idleUntil(() -> has("requests", "title", "Other " + stamp), 10000));
        assertEquals(userId, kept("requests", "title", "Other " + stamp).get("userId").getAsInt());
    }

    @Test
    public void newReaderDialogClosesTheWaitAndTellsOnAServerError() {
        SaveSettings.isInstall = false;
        serverErrorOn("/api/newReader");
        HomeActivity home = TestSupport.openHome();
        NewReaderDialog d = (NewReaderDialog) waitForDialog(home, NewReaderDialog.TAG);
        d.etUserEmail.setText("reader" + stamp + "@example.com");
        // The wait must close and the internet message appear even though registration got a 500.
        assertTrue(clickClosesTheWait(d.viewDialog.findViewById(R.id.btnSubmit)));
        assertTrue(shows(d, R.string.check_internet));
        // A failed registration leaves the saved user id at 0.
        assertEquals(0, new SaveSettings(home).loadUserId());
    }

    @Test
    public void requestBookClosesTheWaitAndTellsWhenRegisteringGetsAServerError() {
        SaveSettings.isInstall = true;
        serverErrorOn("/api/newReader");
        HomeActivity home = TestSupport.openHome();
        RequestBookDialog d = (RequestBookDialog) openRequest(home);
        d.etUserEmail.setText("asker" + stamp + "@example.com");
        d.etBookTitle.setText("Title " + stamp);
        assertTrue(clickClosesTheWait(d.viewDialog.findViewById(R.id.btnSend)));
        assertTrue(shows(d, R.string.check_internet));
    }

    @Test
    public void requestBookClosesTheWaitAndTellsWhenTheRequestGetsAServerError() {
        SaveSettings.isInstall = true;
        serverErrorOn("/api/requestBook");
        HomeActivity home = TestSupport.openHome();
        // A saved reader makes the dialog skip registration and go straight to /api/requestBook,
        // the one path set to fail.
        new SaveSettings(home).saveUser(1, "asker" + stamp + "@example.com");
        RequestBookDialog d = (RequestBookDialog) openRequest(home);
        d.etBookTitle.setText("Title " + stamp);
        assertTrue(clickClosesTheWait(d.viewDialog.findViewById(R.id.btnSend)));
        assertTrue(shows(d, R.string.check_internet));
    }

    /**
     * Clicks and runs the looper until the waiting dialog is gone, or ten seconds. Meanwhile frames wait for
     * the clock: a waiting dialog left up would otherwise run its spots, and the clock with them, without end.
     */
    private static boolean clickClosesTheWait(View button) {
        ShadowChoreographer.setPaused(true);
        button.performClick();
        boolean closed = TestSupport.idleUntil(() -> !Common.waitingDialog.isShowing(), 10000);
        // Unpaused whether or not the wait closed, so that frames are drawn again for the rest of
        // the test.
        ShadowChoreographer.setPaused(false);
        return closed;
    }

    // The server answers 500 to one endpoint; every other call reaches the stand-in.
    private static void serverErrorOn(String path) {
        // newBuilder keeps the current Retrofit setup and swaps only its OkHttp client. The
        // interceptor compares the encoded path exactly: any other path proceeds, while the
        // matching one gets a built 500 response with body "{}" and no network call.
        RetrofitClient.retrofit = RetrofitClient.getClient(Common.BASE_URL).newBuilder()
                .client(new OkHttpClient.Builder().addInterceptor(chain -> !chain.request().url().encodedPath().equals(path)
                        ? chain.proceed(chain.request())
                        : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(500).message("Server Error")
                        .body(ResponseBody.create(MediaType.get("application/json"), "{}")).build()).build()).build();
    }

    /**
     * Opens the dialog through the drawer menu action, as a tap on the request-book item would.
     */
    private static DialogFragment openRequest(HomeActivity home) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_request_book, 0);
        return waitForDialog(home, RequestBookDialog.TAG);
    }

    /**
     * Waits for both the fragment and its Dialog, because getDialog() stays null until the dialog
     * is created and the tests use its views right away.
     */
    private static DialogFragment waitForDialog(HomeActivity home, String tag) {
        FragmentManager fm = home.getSupportFragmentManager();
        assertTrue(TestSupport.idleUntil(() -> fm.findFragmentByTag(tag) != null
                && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null, 10000));
        return (DialogFragment) fm.findFragmentByTag(tag);
    }

    /**
     * Idles 100 ms first so that a message posted by the click is on screen, then searches the
     * dialog window for any view whose text contains the message, ignoring case.
     */
    private static boolean shows(DialogFragment d, int message) {
        TestSupport.idleFor(100);
        ArrayList<View> found = new ArrayList<>();
        d.getDialog().getWindow().getDecorView().findViewsWithText(found, d.getString(message), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Any exception while reading the server state, such as a missing list or a record without the
     * key, counts as not there yet, so this can be polled with idleUntil.
     */
    private static boolean has(String list, String key, String value) {
        try {
            return kept(list, key, value) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the first record in the named array whose key equals the value, or null; it throws
     * when the list is missing from the state.
     */
    private static JsonObject kept(String list, String key, String value) throws Exception {
        for (JsonElement e : TestSupport.serverState().getAsJsonArray(list))
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        return null;
    }
}
