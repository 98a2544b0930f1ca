/*
 * Robolectric tests of Home's navigation drawer, its media icons and its exit path. setUp sets
 * isInstall so no first-install dialog appears, and saves the site link and three media links
 * before Home opens. tap runs a drawer item's menu action, idles the main looper and returns the
 * next activity Home started, or null when it started none. installBrowserAndMailApp registers an
 * activity for https and mailto intents so that links and mail can resolve. The exit test sets the
 * rate and ads counters and checks which pop-up appears and which counter values are saved.
 */
package com.dalnolin.app.modules.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import com.dalnolin.app.R;
import com.dalnolin.app.TestSupport;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.modules.favorite.FavoriteActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    private HomeActivity home;

    @Before
    public void setUp() {
        // With isInstall true Home does not show the new-reader dialog over the drawer.
        SaveSettings.isInstall = true;
        Common.webSiteLink = "https://example.com/site";
        // Saved before Home opens, in the same order as the media icons clicked below.
        new SaveSettings(RuntimeEnvironment.getApplication())
                .saveMediaLinks("https://facebook.com/p", "https://instagram.com/p", "https://youtube.com/p");
        home = TestSupport.openHome();
    }

    // Request a book: DialogsTest opens its dialog through this drawer item.
    @Test
    public void itemsAndMediaIconsStartTheirIntents() {
        // Gives the browser and mail intents an activity to resolve to.
        installBrowserAndMailApp();

        assertEquals(FavoriteActivity.class.getName(), tap(R.id.nav_my_books).getComponent().getClassName());
        // Share starts a chooser, so the share intent itself is read from EXTRA_INTENT.
        Intent share = tap(R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.share_app_url), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(home.getString(R.string.app_url), tap(R.id.nav_rate).getDataString());
        assertEquals(Common.webSiteLink, tap(R.id.nav_visit_website).getDataString());
        assertArrayEquals(new String[]{home.getString(R.string.email)},
                tap(R.id.nav_contact_us).getStringArrayExtra(Intent.EXTRA_EMAIL));
        home.ivFacebook.performClick();
        assertEquals("https://facebook.com/p", shadowOf(home).getNextStartedActivity().getDataString());
        home.ivInstagram.performClick();
        assertEquals("https://instagram.com/p", shadowOf(home).getNextStartedActivity().getDataString());
        home.ivYoutube.performClick();
        assertEquals("https://youtube.com/p", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void exitAndBackRunTheRateAndAdCounters() {
        SaveSettings saved = home.saveSettings;
        // rate count 0: the rating pop-up; ads count 0: no ad; both counters saved one up
        assertNull(tap(R.id.nav_exit));
        // Exit started nothing, and the latest dialog is the rating pop-up.
        Dialog pop = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.confirm_rate_app),
                ((TextView) pop.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(1, saved.loadRateCount());
        assertEquals(2, saved.loadAdsCount());
        pop.findViewById(R.id.tvNo).performClick();
        // Declining the pop-up leaves by starting the home screen.
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // neither count due: leaves at once and saves nothing
        home.onBackPressed();
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(1, saved.loadRateCount());
        assertEquals(2, saved.loadAdsCount());

        // rate count 8 and ads count 3: both start again, the rating pop-up, no ad filled, so it leaves
        SaveSettings.displayRateAppCount = 8;
        saved.saveRateCount();
        SaveSettings.displayAdsCount = 3;
        saved.saveAdsCount();
        home.onBackPressed();
        // A new pop-up was shown, not the one from the first exit.
        assertNotSame(pop, ShadowDialog.getLatestDialog());
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(1, saved.loadRateCount());
        assertEquals(2, saved.loadAdsCount());
    }

    @Test
    public void remindMeLaterOnTheRatePopUpOpensNoStoreLink() {
        installBrowserAndMailApp();
        // Opens the rating pop-up directly with the "rate_app" tag, with a browser installed so
        // that a store link would have resolved had one been started.
        Common.displayPopMessage(home, home.getString(R.string.confirm_rate_app), "rate_app");
        Dialog pop = ShadowDialog.getLatestDialog();
        pop.findViewById(R.id.tvNo).performClick();
        // The decline closes the pop-up and starts nothing.
        assertFalse(pop.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private void installBrowserAndMailApp() {
        // One outside activity serves both filters.
        ComponentName outside = new ComponentName("org.example", "org.example.Viewer");
        ShadowPackageManager pm = shadowOf(home.getPackageManager());
        pm.addActivityIfNotPresent(outside);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        for (IntentFilter f : new IntentFilter[]{web, mail}) {
            // Implicit activity intents only match filters that have CATEGORY_DEFAULT, so each
            // filter is given it.
            f.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addIntentFilterForActivity(outside, f);
        }
    }

    private Intent tap(int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Idles so that work posted by the item runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }
}
