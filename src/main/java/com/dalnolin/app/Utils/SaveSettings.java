package com.dalnolin.app.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wrapper over the app's private preferences file. The counters and install flag are static, so
 * every instance shares them.
 */
public class SaveSettings {

    // declare shared preferences class
    public final SharedPreferences sharedPreferences;

    // import app shared preferences file
    public static final String myPrefsBooks = "WoodPrefs";

    // app install flag
    public static boolean isInstall = false;

    /**
     * In-memory counters. The save methods write whatever value these hold at call time.
     */
    public static int displayAdsCount = 1;
    public static int displayRateAppCount = 0;


    public SaveSettings(Context context) {
        // constructor
        sharedPreferences = context.getSharedPreferences(myPrefsBooks, Context.MODE_PRIVATE);
    }

    //save ads count
    public void saveAdsCount() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("display_ads_count", displayAdsCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    //load ads count
    public int loadAdsCount() {
        // An unsaved count reads as 0, not the in-memory start value of 1.
        return sharedPreferences.getInt("display_ads_count", 0);
    }

    //save rate app count
    public void saveRateCount() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("display_rate_app_count", displayRateAppCount);
        editor.apply();
    }

    //load rate app count
    public int loadRateCount() {
        return sharedPreferences.getInt("display_rate_app_count", 0);
    }

    //load app install flag
    public boolean loadAppInstall() {
        boolean install_app = sharedPreferences.getBoolean("is_install", false);
        // Only moves isInstall from false to true. Once true, it stays true for the life of the
        // process.
        if (install_app) isInstall = true;
        return isInstall;
    }

    //save app install flag
    public void saveAppInstall() {
        try {
            boolean install_app = sharedPreferences.getBoolean("is_install", false);
            // Writes only on the first call. Later calls leave the file unchanged, and errors are
            // ignored.
            if (!install_app) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("is_install", true);
                editor.apply();
            }
        } catch (Exception err) {

        }
    }

    //save user token
    public void saveToken(String user_token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("token", user_token);
        editor.apply();
    }

    //load user token
    public String loadToken() {
        // null when no token has been saved.
        return (sharedPreferences.getString("token", null));
    }

    //method for saving facebook, youtube and instagram links
    public void saveMediaLinks(String facebook, String instagram, String youtube) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("facebook", facebook);
        editor.putString("instagram", instagram);
        editor.putString("youtube", youtube);
        editor.apply();
    }

    //load a saved media link
    public String loadMediaLink(String media_link) {
        // media_link must be one of the keys written by saveMediaLinks: "facebook", "instagram" or
        // "youtube". Any other key gives null.
        return (sharedPreferences.getString(media_link, null));
    }

    //save user id and email
    public void saveUser(int id, String email) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("user_id", id);
        editor.putString("user_email", email);
        editor.apply();
    }

    //load user id from preferences
    public int loadUserId() {
        // 0 when no user has been saved.
        return (sharedPreferences.getInt("user_id", 0));
    }

    //load user email from preferences
    public String loadUserEmail() {
        // Never null. It falls back to a fixed text, so callers cannot test for null to detect a
        // missing user.
        return (sharedPreferences.getString("user_email", "No user email defined"));
    }

    //method for saving current application version on current device
    public void saveAppVersion(String versionName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("versionName", versionName);
        editor.apply();
    }

    //obtain saved app version
    public String loadAppVersion() {
        return (sharedPreferences.getString("versionName", null));
    }

}
