package com.dalnolin.app.modules.dialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dalnolin.app.R;
import com.dalnolin.app.TestSupport;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.modules.home.HomeActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    private final String stamp = Long.toString(System.nanoTime());

    @Test
    public void newReaderDialogChecksTheEmailAndKeepsTheUserId() throws Exception {
        SaveSettings.isInstall = false;
        HomeActivity home = TestSupport.openHome();
        // shown by Home on the first install
        NewReaderDialog d = (NewReaderDialog) waitForDialog(home, NewReaderDialog.TAG);
        d.viewDialog.findViewById(R.id.btnSubmit).performClick();
        assertTrue(shows(d, R.string.enter_all_info));
        d.etUserEmail.setText("reader" + stamp);
        d.viewDialog.findViewById(R.id.btnSubmit).performClick();
        assertTrue(shows(d, R.string.enter_valid_email));
        String email = "reader" + stamp + "@example.com";
        d.etUserEmail.setText(email);
        d.viewDialog.findViewById(R.id.btnSubmit).performClick();
        SaveSettings saved = new SaveSettings(home);
        assertTrue(TestSupport.idleUntil(() -> saved.loadUserId() > 0, 10000));
        assertEquals(kept("readers", "email", email).get("userId").getAsInt(), saved.loadUserId());
        assertEquals(email, saved.loadUserEmail());
    }

    @Test
    public void requestBookAsksTheEmailOnlyWithoutASavedReader() throws Exception {
        SaveSettings.isInstall = true;
        HomeActivity home = TestSupport.openHome();
        RequestBookDialog d = (RequestBookDialog) openRequest(home);
        assertEquals(View.VISIBLE, d.etUserEmail.getVisibility());
        String email = "asker" + stamp + "@example.com";
        d.etUserEmail.setText(email);
        d.etBookTitle.setText("Title " + stamp);
        d.viewDialog.findViewById(R.id.btnSend).performClick();
        assertTrue(TestSupport.idleUntil(() -> has("requests", "title", "Title " + stamp), 10000));
        int userId = kept("readers", "email", email).get("userId").getAsInt();
        assertEquals(userId, kept("requests", "title", "Title " + stamp).get("userId").getAsInt());

        new SaveSettings(home).saveUser(userId, email);
        assertTrue(TestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag(RequestBookDialog.TAG) == null, 5000));
        d = (RequestBookDialog) openRequest(home);
        assertEquals(View.GONE, d.etUserEmail.getVisibility());
        d.etBookTitle.setText("Other " + stamp);
        d.viewDialog.findViewById(R.id.btnSend).performClick();
        assertTrue(TestSupport.idleUntil(() -> has("requests", "title", "Other " + stamp), 10000));
        assertEquals(userId, kept("requests", "title", "Other " + stamp).get("userId").getAsInt());
    }

    private static DialogFragment openRequest(HomeActivity home) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_request_book, 0);
        return waitForDialog(home, RequestBookDialog.TAG);
    }

    private static DialogFragment waitForDialog(HomeActivity home, String tag) {
        FragmentManager fm = home.getSupportFragmentManager();
        assertTrue(TestSupport.idleUntil(() -> fm.findFragmentByTag(tag) != null
                && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null, 10000));
        return (DialogFragment) fm.findFragmentByTag(tag);
    }

    private static boolean shows(DialogFragment d, int message) {
        TestSupport.idleFor(100);
        ArrayList<View> found = new ArrayList<>();
        d.getDialog().getWindow().getDecorView().findViewsWithText(found, d.getString(message), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static boolean has(String list, String key, String value) {
        try {
            return kept(list, key, value) != null;
        } catch (Exception e) {
            return false;
        }
    }

    private static JsonObject kept(String list, String key, String value) throws Exception {
        for (JsonElement e : TestSupport.serverState().getAsJsonArray(list))
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        return null;
    }
}
