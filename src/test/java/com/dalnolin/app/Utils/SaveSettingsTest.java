/*
 * Checks SaveSettings against Robolectric's application: the defaults for missing keys, values and
 * counters read back by a second instance, and how the install flag behaves once the stored
 * preferences are cleared.
 */
package com.dalnolin.app.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalnolin.app.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveSettingsTest {
    /**
     * Each test starts with SaveSettings' static counters and install flag back at 1, 0 and false.
     */
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    /**
     * A new instance on each call, so a value read through it must have come from storage, not
     * from fields of the instance that wrote it.
     */
    private static SaveSettings settings() {
        return new SaveSettings(RuntimeEnvironment.getApplication());
    }

    /** The launch keeps the first token only while none is saved; a dialog asks for a reader while the id is 0. */
    @Test
    public void missingKeysGiveTheirDefaults() {
        SaveSettings settings = settings();
        assertNull(settings.loadToken());
        assertNull(settings.loadAppVersion());
        assertNull(settings.loadMediaLink("facebook"));
        assertEquals(0, settings.loadUserId());
        assertEquals("No user email defined", settings.loadUserEmail());
        assertEquals(0, settings.loadAdsCount());
        assertEquals(0, settings.loadRateCount());
        assertFalse(settings.loadAppInstall());
    }

    @Test
    public void savedValuesAndCountersReachAnotherInstance() {
        SaveSettings settings = settings();
        settings.saveToken("token-1");
        settings.saveUser(4, "reader@example.com");
        settings.saveMediaLinks("fb", "ig", "yt");
        settings.saveAppVersion("1.0");
        // The counters are static fields; saveAdsCount and saveRateCount store their current
        // values, here 3 and 8.
        SaveSettings.displayAdsCount = 3;
        SaveSettings.displayRateAppCount = 8;
        settings.saveAdsCount();
        settings.saveRateCount();

        SaveSettings other = settings();
        assertEquals("token-1", other.loadToken());
        assertEquals(4, other.loadUserId());
        assertEquals("reader@example.com", other.loadUserEmail());
        assertEquals("ig", other.loadMediaLink("instagram"));
        assertEquals("yt", other.loadMediaLink("youtube"));
        assertEquals("1.0", other.loadAppVersion());
        assertEquals(3, other.loadAdsCount());
        assertEquals(8, other.loadRateCount());
    }

    @Test
    public void installFlagIsSavedAndStaysForTheProcess() {
        SaveSettings settings = settings();
        settings.saveAppInstall();
        assertTrue(settings().loadAppInstall());
        // The test expects loadAppInstall to stay true after the stored keys are wiped, so the
        // answer must come from state kept in the process; TestSupport.reset clears
        // SaveSettings.isInstall between tests.
        settings.sharedPreferences.edit().clear().commit();
        assertTrue(settings.loadAppInstall());
    }
}
