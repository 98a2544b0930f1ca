/*
 * Static helpers and shared global state for the app's screens: UI helpers (snack bar, status bar,
 * confirmation and waiting dialogs), intents for mail, links, sharing and leaving the app,
 * storage-permission checks, and the download folder path. The native library is loaded in the
 * static block before BASE_URL is read from it, and getAPI builds its service on that URL.
 * createRootPath, deleteRootPath and getRootPath each recompute and overwrite the shared rootPath
 * field. The "clear_favorite" pop-up needs myBookRepository to be set before the user confirms,
 * and waitingDialog keeps the last dialog shown so other code can dismiss it.
 */
package com.dalnolin.app.Utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.dalnolin.app.R;
import com.dalnolin.app.model.Book;
import com.dalnolin.app.model.Course;
import com.dalnolin.app.model.CourseVideos;
import com.dalnolin.app.model.Post;
import com.dalnolin.app.model.Product;
import com.dalnolin.app.model.TabLayoutMenu;
import com.dalnolin.app.modules.favorite.FavoriteActivity;
import com.dalnolin.app.network.local.database.dataSource.MyBookRepository;
import com.dalnolin.app.network.local.database.local.BookRoomDatabase;
import com.dalnolin.app.network.remote.retrofit.IAppBookAPI;
import com.dalnolin.app.network.remote.retrofit.RetrofitClient;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

/**
 * Every member is static, so each field here is one value shared by the whole process, and a
 * change made by one screen is seen by all others.
 */
public class Common {

    // for declare the native library
    static {
        // Static initialisation runs in text order, so this block runs before BASE_URL below calls
        // the native getBaseURL; if the library is missing, loading the class fails.
        System.loadLibrary("native-lib");
    }

    // to get base url from the native library
    public static native String getBaseURL();

    //File application's shared preferences
    public static final String myPrefsApp = "WoodPrefs";

    public static final int itemsCount = 10;
    public static final int categoryId = 5;

    //root folder for downloaded files
    public static File rootPath;

    public static final int LIST_AD_DELTA = 4;

    /**
     * Home screen ads counter bounds
     */
    public static final int showAdsHomeCountMin = 1;
    public static final int showAdsHomeCountMax = 3;

    public static final int firstDisplayInterstitialAd = 4;

    // activities counter bounds for interstitial ads
    public static int showAdsActivitiesCountMin = 0;
    public static int showAdsActivitiesCountMax = 3;
    // book page counter and page interval for interstitial ads
    public static int countBookPageForDisplayInterstitialAd = 1;
    public static int bookPageForDisplayInterstitialAd = 20;

    //App rating settings
    public static final int showRateAppCountMin = 0;
    public static final int showRateAppCountMax = 8;

    // app tabs menu
    public static List<TabLayoutMenu> tabLayoutMenu = new ArrayList<>();

    public static int booksMenu = 0, postsMenu = 0, storeMenu = 0, coursesMenu = 0;

    //download folder name and download notification settings
    public static final String downloadFolder = "WoodArtPlans";
    public static final String channelId = "wood_downloader_channel";
    public static final int DOWNLOAD_NOTIFICATION_ID = 1005;
    // vertical item space between posts
    public static final int VERTICAL_ITEM_SPACE = 38;

    // local database
    public static BookRoomDatabase bookRoomDatabase;
    // local database repository
    public static MyBookRepository myBookRepository;


    // horizontal item space between posts
    public static final int HORIZONTAL_ITEM_SPACE = 16;

    // post waiting dialog
    public static AlertDialog waitingDialog;

    /**
     * Read once when the class initialises and fixed after that; getAPI and endPointURL both
     * depend on it.
     */
    public static final String BASE_URL = getBaseURL();

    public static final String endPointURL = BASE_URL + "/";

    public static String webSiteLink = "";

    public static List<String> blackVersion = new ArrayList<>();

    public static int currentTabLayout = 0;

    //result of the last storage permission check
    public static boolean permissionChecked = false;

    // method to display the snack bar interface at the bottom of the user screen
    @SuppressLint("NewApi")
    public static void displaySnackBarMessage(Context activity, View view, String message) {
        // 0 is the long snack bar duration
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // The snack bar's own view is restyled in place; the two TextViews are found through the
        // Material component's built-in ids.
        View sb_view = snackbar.getView();
        TextView tv_action = sb_view.findViewById(R.id.snackbar_action);
        TextView tv_message = sb_view.findViewById(R.id.snackbar_text);
        // Long messages are cut to one line instead of wrapping.
        tv_message.setMaxLines(1);
        // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to keep it from being
        // scaled a second time.
        tv_action.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.snackbar_textsize));
        tv_message.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.snackbar_textsize));
        // The font is loaded from the assets folder on every call, and that asset must exist or
        // creation fails.
        Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "avenir_medium.otf");
        tv_action.setTypeface(custom_font);
        tv_message.setTypeface(custom_font);
        sb_view.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_primary));
        sb_view.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        // The first child of the snack bar layout is cast to SnackbarContentLayout to reach its
        // action and message views directly; both get the background colour, which contrasts with
        // the primary-coloured bar.
        int snackbarActionTextColor = ContextCompat.getColor(activity, R.color.color_background);
        ((SnackbarContentLayout) ((ViewGroup) sb_view).getChildAt(0)).getActionView().setTextColor(snackbarActionTextColor);
        int snackbarMessageTextColor = ContextCompat.getColor(activity, R.color.color_background);
        ((SnackbarContentLayout) ((ViewGroup) sb_view).getChildAt(0)).getMessageView().setTextColor(snackbarMessageTextColor);
        // Forces left-to-right layout whatever the device locale, so text starts on the left even
        // in right-to-left languages.
        ViewCompat.setLayoutDirection(sb_view, ViewCompat.LAYOUT_DIRECTION_LTR);
        snackbar.show();
    }

    // build the API service from the retrofit client
    public static IAppBookAPI getAPI()
    {
        // A new service proxy is created on each call from the client for BASE_URL.
        Retrofit retrofit = RetrofitClient.getClient(BASE_URL);
        return retrofit.create(IAppBookAPI.class);
    }

    // set status bar color
    public static void changeStatusBarColor(Activity activity) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and the translucent flag cleared, or the
        // window ignores the colour set below.
        Window window = activity.getWindow();
        //clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //finally change the color
        window.setStatusBarColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_app_bar));
    }

    //request storage permissions
    public static boolean checkedPermission(final Context context) {
        // The grant state now: when Dexter has to ask, its answer comes after this returns.
        permissionChecked = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        Dexter.withContext(context)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Both permissions must be granted; a single denial leaves the flag false.
                permissionChecked = report.areAllPermissionsGranted();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Dexter waits for the token: without it the request never ends and no dialog shows.
                token.continuePermissionRequest();
            }
        }).check();
        // Returns the value computed before the request, unless the listener has already run and
        // replaced it.
        return permissionChecked;
    }

    //send mail through an installed email app
    public static void composeEmail(Context mContext, String[] addresses, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto URI limits the matching apps to mail clients, and the
        // recipients travel in EXTRA_EMAIL instead of in the URI.
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // With no mail app installed, the method silently does nothing.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(intent);
        }
    }

    //create and obtain root path to save files
    public static File createRootPath(Context context) {
        // From Android 11 (API 30) the app-specific external files directory is used, which needs
        // no storage permission; older versions use a folder at the root of shared external
        // storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rootPath = new File(context.getExternalFilesDir(null) + File.separator + downloadFolder);
        } else {
            rootPath = new File(Environment.getExternalStorageDirectory() + File.separator + downloadFolder);
        }
        if (!rootPath.exists()) {
            // The result of mkdirs is ignored, so the returned File may point to a folder that
            // does not exist.
            rootPath.mkdirs();
        }
        return rootPath;
    }

    //delete root path to save files
    public static void deleteRootPath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rootPath = new File(context.getExternalFilesDir(null) + File.separator + downloadFolder);
        } else {
            rootPath = new File(Environment.getExternalStorageDirectory() + File.separator + downloadFolder);
        }
        // Only direct children are deleted; File.delete does not remove a subfolder that still
        // holds files, and in that case the root folder's own delete also fails.
        if (rootPath.isDirectory()) {
            String[] children = rootPath.list();
            for (String child : children) {
                new File(rootPath, child).delete();
            }
            rootPath.delete();
        }
    }

    //display confirmation pop up for clearing favorites, rating and exiting the app
    public static void displayPopMessage(final Context context, String message, final String type) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        View v1 = LayoutInflater.from(context)
                .inflate(R.layout.dialog_pop_message, null);
        TextView tvMessage = v1.findViewById(R.id.tvMessage);
        TextView tvYes = v1.findViewById(R.id.tvYes);
        TextView tvNo = v1.findViewById(R.id.tvNo);
        tvMessage.setText(message);
        // Without a matching type, tvNo keeps the text from the layout.
        if (type.equals("clear_favorite")) tvNo.setText(context.getResources().getString(R.string.no));
        if (type.equals("rate_app") || type.equals("rate_exit_app"))
            tvNo.setText(context.getResources().getString(R.string.remind_me_later));
        alertDialog.setView(v1);
        alertDialog.setCancelable(false);
        alertDialog.show();
        // The type string decides the action: "clear_favorite" empties the stored favourites,
        // resets the FavoriteActivity views to the empty state and deletes the download folder;
        // the rate types open the store link; "exit_app" goes to the home screen. Any exception is
        // printed and whatever already ran stays done.
        tvYes.setOnClickListener(v -> {
            try {
                if (type.equals("clear_favorite")) {
                    alertDialog.dismiss();
                    myBookRepository.emptyFavorite();
                    // Reaches the favourites screen through its static instance to update its
                    // views at once, so that screen must exist when this runs.
                    FavoriteActivity favorite = FavoriteActivity.getInstance();
                    favorite.tvFavoriteEmpty.setVisibility(View.VISIBLE);
                    favorite.progressBar.setVisibility(View.GONE);
                    favorite.tvLoading.setVisibility(View.GONE);
                    favorite.recyclerFavorite.setVisibility(View.GONE);
                    favorite.tvDeleteAll.setVisibility(View.GONE);
                    favorite.icDeleteAll.setVisibility(View.GONE);
                    deleteRootPath(context);
                }
                if (type.equals("rate_app") || type.equals("rate_exit_app")) {
                    alertDialog.dismiss();
                    openUrlLink(context, v1, context.getResources().getString(R.string.app_url));
                }
                if (type.equals("exit_app")) {
                    alertDialog.dismiss();
                    exitApp(context);
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
        });
        // Every "No" closes the pop-up; only the rate-then-exit type also leaves the app.
        tvNo.setOnClickListener(v -> {
            try {
                alertDialog.dismiss();
                // "rate_app" only closes the pop-up: the rate counter brings it back later.
                // "rate_exit_app" leaves the app without rating.
                if (type.equals("rate_exit_app")) {
                    alertDialog.dismiss();
                    exitApp(context);
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
        });
    }

    //loading dialog
    public static void displayWaitingDialog(Activity activity) {
        // Replaces any earlier reference in waitingDialog, so only the latest dialog can be
        // dismissed through the field.
        waitingDialog = new SpotsDialog(activity, R.style.CustomSpotsDialog);
        waitingDialog.show();
        // The message is set after show.
        waitingDialog.setMessage(activity.getResources().getString(R.string.please_waiting));
    }

    //exit app intent
    public static void exitApp(final Context context) {
        // Opens the home screen instead of finishing activities, so the app stays in the
        // background with its state intact.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(startMain);
    }

    //app in full screen without title bar
    public static void fullScreenActivity(Activity mContext) {
        // requestWindowFeature only works before the activity's content view is set, so this must
        // be called early in onCreate.
        mContext.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //obtain app version name
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup fails, so callers must handle null.
        return null;
    }

    //get root part to save files inside
    public static File getRootPath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rootPath = new File(context.getExternalFilesDir(null) + File.separator + downloadFolder);
        } else {
            rootPath = new File(Environment.getExternalStorageDirectory() + File.separator + downloadFolder);
        }
        return rootPath;
    }

    //check internet connection
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (connectivity != null) {
            NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
            // Counts a network that is still connecting as connected; false when the service or
            // the active network is missing.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                connected = true;
            }
        }
        return connected;
    }

    //method for open specific link
    public static void openUrlLink(Context context, View view, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // If nothing can open the URL the call returns silently; the snack bar is shown only
            // if starting the activity itself throws.
            if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(browserIntent);
            }
        } catch (ActivityNotFoundException error) {
            displaySnackBarMessage(context, view, context.getResources().getString(R.string.browser_not_found));
        }
    }

    //layout slide from bottom animation for recycler view and scheduleLayoutAnimation
    @SuppressLint("NotifyDataSetChanged")
    public static void runRecyclerViewAnimation(RecyclerView recyclerView) {
        try {
            // add animation on each recyclerView's item
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(),
                    R.anim.layout_slide_from_bottom);
            // Order matters: set the animation, rebind all items, then schedule it so it plays on
            // the next layout pass.
            recyclerView.setLayoutAnimation(controller);
            // With no adapter attached, requireNonNull throws, the exception is printed, and no
            // animation runs.
            Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
            recyclerView.scheduleLayoutAnimation();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    //method for sharing app link
    public static void shareApp(Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.share_app_url));
        // The chooser lets the user pick the sharing app each time, even if a default was set.
        context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.share_app_using)));
    }

    //redirect user to app latest version
    public static void upgradeApp(final Context context) {
        // Not cancelable, and both buttons end by sending the user to the home screen, so the app
        // cannot be used from this dialog without leaving.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        View v1 = LayoutInflater.from(context)
                .inflate(R.layout.dialog_upgrade_app, null);
        Button btnUpdate = v1.findViewById(R.id.btnUpdate);
        Button btnCancel = v1.findViewById(R.id.btnCancel);
        alertDialog.setView(v1);
        alertDialog.setCancelable(false);
        alertDialog.show();
        btnUpdate.setOnClickListener(v -> {
            // Opens the store link, then switches to the home screen; the dialog itself is not
            // dismissed on this path.
            openUrlLink(context, v1, context.getResources().getString(R.string.app_url));
            exitApp(context);
        });
        btnCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            exitApp(context);
        });
    }

    //Current selected item and menu
    public static Book currentBook = null;
    /**
     * These selections start null and hold only the last item set, so any reader must handle null
     * and a stale item left by an earlier screen.
     */
    public static Post currentPost = null;
    public static Product currentProduct = null;
    public static Course currentCourse = null;
    public static CourseVideos currentCourseVideo = null;

}
