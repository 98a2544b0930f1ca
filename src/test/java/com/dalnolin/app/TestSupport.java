package com.dalnolin.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.model.TabLayoutMenu;
import com.dalnolin.app.modules.home.HomeActivity;
import com.dalnolin.app.network.local.database.dataSource.MyBookRepository;
import com.dalnolin.app.network.local.database.local.BookRoomDatabase;
import com.dalnolin.app.network.local.database.local.MyBookDataSource;
import com.dalnolin.app.network.remote.retrofit.RetrofitClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests: the host's part of a run (main looper, connectivity) and the stand-in's state. */
public final class TestSupport {
    private TestSupport() {
    }

    /** For a @Rule: each test runs as in a new process of the app (reset before it, endProcess after it). */
    public static TestRule newProcess() {
        return new ExternalResource() {
            @Override
            protected void before() {
                reset();
            }

            @Override
            protected void after() {
                endProcess();
            }
        };
    }

    /**
     * Forgets the process-wide singletons that a new Robolectric application must not inherit, and starts
     * the manifest's content providers, as a device does before the application runs.
     */
    public static void reset() {
        installProviders();
        BookRoomDatabase.instance = null;
        MyBookDataSource.instance = null;
        MyBookRepository.instance = null;
        Common.bookRoomDatabase = null;
        Common.myBookRepository = null;
        Common.currentBook = null;
        Common.currentPost = null;
        Common.currentProduct = null;
        Common.currentCourse = null;
        Common.currentCourseVideo = null;
        Common.waitingDialog = null;
        Common.tabLayoutMenu.clear();
        Common.blackVersion.clear();
        RetrofitClient.retrofit = null;
        SaveSettings.isInstall = false;
        SaveSettings.displayAdsCount = 1;
        SaveSettings.displayRateAppCount = 0;
    }

    /** Opens My Books' database into Common, as SplashActivity.initDB does before any other screen. */
    public static void openDatabase() {
        Common.bookRoomDatabase = BookRoomDatabase.getInstance(RuntimeEnvironment.getApplication());
        Common.myBookRepository = MyBookRepository.getInstance(MyBookDataSource.getInstance(Common.bookRoomDatabase.myBookDAO()));
    }

    /**
     * The end of a test's process, for an @After. The process lifecycle is a static that the next test's
     * application finds; left started, it calls that application's observer before its onCreate has ended,
     * which a new process never does.
     */
    public static void endProcess() {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
    }

    @SuppressWarnings("unchecked")
    public static void installProviders() {
        try {
            Application app = RuntimeEnvironment.getApplication();
            for (ProviderInfo provider : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(
                        (Class<ContentProvider>) Class.forName(provider.name), provider.authority);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, as a device would, until the condition holds or the time is up. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // The clock moves on with the looper, so delayed work and animations run as on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the main looper for a while, for work that gives no sign when it is done. */
    public static void idleFor(long millis) {
        idleUntil(() -> false, millis);
    }

    /**
     * The sticky connectivity broadcast that a device delivers, after the current message, to each receiver
     * registered for it. Sent plainly to the receivers registered now: Robolectric would deliver a sticky
     * one inside registerReceiver, before the screen has made its views.
     */
    public static void sendConnectivityBroadcast() {
        RuntimeEnvironment.getApplication()
                .sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** HomeActivity opened with the four tabs on, as SplashActivity leaves Common.tabLayoutMenu. */
    public static HomeActivity openHome() {
        for (String tab : new String[]{"Books", "Posts", "Store", "Courses"})
            Common.tabLayoutMenu.add(new TabLayoutMenu(tab, true));
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The next activity that the given one started, created and resumed as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** What the REST server stand-in has kept: readers, requests, tokens, versions, views and counts. */
    public static JsonObject serverState() throws Exception {
        try (InputStream in = new URL(Common.BASE_URL + "/stub/state").openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A counter of the stand-in, such as "bookView:1"; 0 when nothing was counted. */
    public static int serverCount(String key) throws Exception {
        JsonObject counts = serverState().getAsJsonObject("counts");
        return counts.has(key) ? counts.get(key).getAsInt() : 0;
    }
}
