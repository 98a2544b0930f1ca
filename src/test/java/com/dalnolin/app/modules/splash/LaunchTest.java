/*
 * Launches the app through SplashActivity, checks which screen it leads to, and checks what Home
 * does once open, using Robolectric controllers and shadows. launch() builds the splash, waits up
 * to 15 s for it to start an activity, and starts that activity through TestSupport.startNext. The
 * other tests build HomeActivity directly after filling the static Common.tabLayoutMenu
 * themselves, because Home's tabs follow that list. Effects on the server are read back as JSON
 * through TestSupport.serverState.
 */
package com.dalnolin.app.modules.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.dalnolin.app.R;
import com.dalnolin.app.TestSupport;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.model.TabLayoutMenu;
import com.dalnolin.app.modules.dialogFragment.NewReaderDialog;
import com.dalnolin.app.modules.favorite.FavoriteActivity;
import com.dalnolin.app.modules.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 1 (launch) and job 2 (Home), against the REST server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * As a JUnit rule, TestSupport.newProcess() wraps every test in this class.
     */
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    private Activity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity stays null until the splash has started something, so the bound
        // has to cover the splash's whole wait.
        assertTrue(TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 15000));
        return TestSupport.startNext(splash);
    }

    @Test
    public void launchOnlineOpensHomeWithTheTabsOfTheSettings() {
        Activity next = launch();

        assertTrue(next instanceof HomeActivity);
        // An online launch fills Common.tabLayoutMenu with four tabs, Books first and the fourth
        // active. It also creates the book store and saves a token.
        assertEquals(4, Common.tabLayoutMenu.size());
        assertEquals("Books", Common.tabLayoutMenu.get(0).getLabel());
        assertTrue(Common.tabLayoutMenu.get(3).isActive());
        assertNotNull(Common.myBookRepository);
        assertNotNull(new SaveSettings(next).loadToken());
        assertEquals("Books", ((HomeActivity) next).tabLayout.getTabAt(0).getText());
    }

    @Test
    public void launchOfflineOpensMyBooks() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, and launch then lands on
        // FavoriteActivity instead of Home.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertTrue(launch() instanceof FavoriteActivity);
    }

    @Test
    public void aSplashClosedDuringItsWaitOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is destroyed before its wait ends. After 7000 ms of idle time no activity has
        // been started, so the pending start does not outlive the screen.
        splash.pause().stop().destroy();

        TestSupport.idleFor(7000);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }

    @Test
    public void theNewReaderDialogDueWhileHomeIsAwayShowsOnItsReturn() {
        // Home reads its tabs at setup, so all four, each active, are added first.
        for (String tab : new String[]{"Books", "Posts", "Store", "Courses"})
            Common.tabLayoutMenu.add(new TabLayoutMenu(tab, true));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Home is paused with its state saved and then stopped, so the dialog that falls due
        // during the 4500 ms idle cannot show while Home is away. After restart and resume, the
        // main looper is idled so the fragment transaction runs before the lookup by
        // NewReaderDialog.TAG.
        home.pause().saveInstanceState(new Bundle()).stop();

        TestSupport.idleFor(4500);
        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.get().getSupportFragmentManager().findFragmentByTag(NewReaderDialog.TAG));
    }

    /**
     * Adds the four tabs in Home's order, and only Posts can be turned off. With false, the second
     * tab's view is GONE while the first stays VISIBLE.
     */
    private HomeActivity openHome(boolean postsActive) {
        Common.tabLayoutMenu.add(new TabLayoutMenu("Books", true));
        Common.tabLayoutMenu.add(new TabLayoutMenu("Posts", postsActive));
        Common.tabLayoutMenu.add(new TabLayoutMenu("Store", true));
        Common.tabLayoutMenu.add(new TabLayoutMenu("Courses", true));
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void aPartTurnedOffHidesItsTab() {
        HomeActivity home = openHome(false);

        assertEquals(View.VISIBLE, home.tabLayout.getTabAt(0).view.getVisibility());
        assertEquals(View.GONE, home.tabLayout.getTabAt(1).view.getVisibility());
    }

    @Test
    public void homeSendsTheSavedTokenAndTheAppView() throws Exception {
        // nanoTime makes the token unique, so no value left in the server state by another test
        // can match.
        String token = "token-" + System.nanoTime();
        new SaveSettings(RuntimeEnvironment.getApplication()).saveToken(token);

        openHome(true);

        // Both the "tokens" and the "apkViews" arrays must hold the token.
        assertTrue(TestSupport.idleUntil(() -> sent("tokens", token) && sent("apkViews", token), 5000));
    }

    private static boolean sent(String list, String token) {
        try {
            // Searching with quotes on both sides matches a whole JSON string, so "token-1" does
            // not match inside "token-12". Exceptions become AssertionError so the idleUntil
            // lambda can call this.
            return TestSupport.serverState().getAsJsonArray(list).toString().contains("\"" + token + "\"");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aBlockedVersionShowsTheUpgradeDialog() {
        // Adding the running app's version to Common.blackVersion before Home opens makes Home
        // show the upgrade dialog, which the test finds by its btnUpdate view.
        Common.blackVersion.add(Common.getAppVersion(RuntimeEnvironment.getApplication()));

        openHome(true);

        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnUpdate));
    }
}
