/*
 * Shows a book's PDF from one of two sources and lets a signed-in user save the full book to local
 * storage. The "internet" mode fetches the preview URL into a file with FileLoader. The "device"
 * mode opens a local URI at the page stored in the book repository. A download goes through a
 * Retrofit call, then a single-thread executor that writes the body to disk, then main-looper
 * posts that drive a progress dialog and an ongoing notification before reopening the saved file
 * in device mode. Page changes and scroll-handle updates drive interstitial ad counters held in
 * Common. Back presses route through showInterstitialAd1 and backToPreviousActivity, which
 * restarts the screen named by the localClassName extra.
 */
package com.dalnolin.app.modules.viewPDF;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.CustomTypeFaceSpan;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.modules.detail.BookDetailActivity;
import com.dalnolin.app.modules.dialogFragment.NewReaderDialog;
import com.dalnolin.app.modules.favorite.FavoriteActivity;
import com.dalnolin.app.modules.home.HomeActivity;
import com.dalnolin.app.modules.search.SearchActivity;
import com.dalnolin.app.network.local.database.modelDB.MyBook;
import com.dalnolin.app.network.remote.retrofit.IAppBookAPI;

import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.builder.FileLoaderBuilder;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One live screen at a time is exposed through the static instance field. The viewer, the download
 * flow and the ads all read the shared Common.currentBook rather than data passed in the intent.
 */
public class ViewPDFActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and returned by getInstance, so it refers to the most recently created
     * activity and stays null until the first onCreate.
     */
    @SuppressLint("StaticFieldLeak")
    public static ViewPDFActivity instance = null;

    public PDFView pdfView;
    /**
     * Set only by the device-mode page listener and copied into the favourite record by
     * addOrRemoveFavorite. In internet mode it stays 0.
     */
    public int pdfCurrentPage = 0;
    public ProgressBar progressBar;
    public TextView tvLoading;
    public Button btnDownloadBook;

    public AdLoader adLoader;
    public AdRequest adRequest;
    /**
     * The first ad is loaded once in onCreate and used on back press. The second is reloaded on
     * every call of showInterstitialAd2. Each is set to null once shown, so a shown ad is not
     * shown again.
     */
    public InterstitialAd mInterstitialAd1;
    public InterstitialAd mInterstitialAd2;
    /**
     * Created by showProgressDialog for a download and updated from posts made on the download
     * thread. Most close paths dismiss it and set it to null.
     */
    public ProgressDialog mProgressDialog;
    public IAppBookAPI mService;
    public SaveSettings saveSettings;

    public NotificationManagerCompat notificationManagerCompat;
    /**
     * A single builder is reused for the create, update and finish notifications, so fields set in
     * "create" (content intent, ticker, only-alert-once) carry over into later updates.
     */
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Set to true inside writeResponseBodyToDisk when the byte count read equals the content
     * length. That method returns this field.
     */
    public boolean downloadSuccess = false;
    /**
     * Holds the caller screen name from the intent. backToPreviousActivity matches it against
     * fixed strings to choose where to go back.
     */
    public String localClassName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup order matters: full-screen flags and the layout come first, then the service,
        // settings and notification builder the handlers rely on, then views, then the
        // source-specific viewer, then the ads.
        super.onCreate(savedInstanceState);

        instance = ViewPDFActivity.this;

        Common.fullScreenActivity(ViewPDFActivity.this);
        setContentView(R.layout.activity_view_pdf);

        mService = Common.getAPI();
        saveSettings = new SaveSettings(ViewPDFActivity.this);
        notificationManagerCompat = NotificationManagerCompat.from(ViewPDFActivity.this);
        // Building it here creates the notification channel on API 26+ before any download can
        // post to it.
        notificationBuilder = createNotificationBuilder();

        progressBar = findViewById(R.id.progressBar);
        tvLoading = findViewById(R.id.tvLoading);
        pdfView = findViewById(R.id.pdf_viewer);

        btnDownloadBook = findViewById(R.id.btnDownloadBook);
        // Each gate is checked in turn. Offline shows a snackbar. With no current book nothing
        // happens. A user id of 0 or less opens the new-reader dialog. Below API 30 the download
        // also needs Common.checkedPermission to return true; if it returns false, the click does
        // nothing further here.
        btnDownloadBook.setOnClickListener(view -> {
            if (Common.isConnectingToInternet(ViewPDFActivity.this)) {
                if (Common.currentBook != null) {
                    if (saveSettings.loadUserId() > 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || Common.checkedPermission(ViewPDFActivity.this))
                            downloadBook(Common.currentBook.getTitle(), Common.currentBook.getPdf(),
                                    getResources().getString(R.string.crypt_extension));
                    } else showNewReaderDialog();
                }
            } else
                Common.displaySnackBarMessage(ViewPDFActivity.this, getWindow().getDecorView().getRootView(),
                        getResources().getString(R.string.check_internet));
        });

        // The extras decide the mode. "internet" needs Common.currentBook; "device" needs a
        // fileUri extra. The device branch also reads Common.currentBook inside displayPDFDevice.
        if (getIntent() != null) {
            localClassName = getIntent().getStringExtra("localClassName");
            String viewType = getIntent().getStringExtra("viewType");

            // Internet mode loads the preview PDF (getPdfPrev), not the full book, and reports one
            // preview to the server.
            if (viewType.equals("internet") && Common.currentBook != null) {
                displayPDFInternet(Common.currentBook.getPdfPrev());
                calculateBookPreview(Common.currentBook.getId());
            }

            if (viewType.equals("device")) {
                // Resets the scroll-handle ad counter to 1, the value the scroll handlers count up
                // from. The download button is hidden because the book is already on the device.
                Common.countBookPageForDisplayInterstitialAd = 1;
                btnDownloadBook.setVisibility(View.GONE);
                displayPDFDevice(Uri.parse(getIntent().getStringExtra("fileUri")));
            }
        }

        // The listener is empty and the ad loads below are not chained to it, so they start
        // without waiting for initialization to finish.
        MobileAds.initialize(ViewPDFActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // One request object is shared by the first interstitial, the native loader and every
        // later showInterstitialAd2 call.
        adRequest = requestBuilder.build();

        // InterstitialAd1 load
        String interstitialAd1Id = getResources().getString(R.string.interstitial_ad_5);
        InterstitialAd.load(
                this, interstitialAd1Id, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("ConstraintLayoutStates", adError.getMessage());
                        mInterstitialAd1 = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd1 = interstitialAd;
                        Log.i("ConstraintLayoutStates", "onAdLoaded");

                        // Dismissing this ad is what performs back navigation after
                        // showInterstitialAd1 shows it. Failing to show only logs, so no
                        // navigation happens in that case.
                        mInterstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                                backToPreviousActivity();
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the field on show means a later back press finds no ad
                                // and goes straight to backToPreviousActivity.
                                mInterstitialAd1 = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                });

        // Native ad start
        String nativeAdId = getResources().getString(R.string.native_ad_5);

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(ViewPDFActivity.this, nativeAdId);
        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                TemplateView template = findViewById(R.id.nativeAdsTemplateView);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
            }
        };
        adLoaderBuilder.forNativeAd(nativeAdListener);

        AdLoader loader = adLoaderBuilder.build();
        adLoader = loader;
        // Keeping the loader in a field lets onDestroy drop the reference.
        loader.loadAd(adRequest);
    }

    private void displayPDFDevice(Uri fileUri) {
        // The viewer starts at the page last saved for this book id in the repository.
        // onPageChange below writes that same value back.
        PDFView.Configurator config = pdfView.fromUri(fileUri);
        config.defaultPage(Common.myBookRepository.getCurrentPage(Common.currentBook.getId()));
        config.onLoad(new OnLoadCompleteListener() {
            @Override
            public void loadComplete(int nbPages) {
                pdfView.getCurrentPage();
                // The viewer stays hidden behind the spinner and loading text until the document
                // has loaded.
                pdfView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                tvLoading.setVisibility(View.INVISIBLE);
            }
        });
        config.onDraw(new OnDrawListener() {
            @Override
            public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
            }
        });
        config.onDrawAll(new OnDrawListener() {
            @Override
            public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
            }
        });
        config.onPageError(new OnPageErrorListener() {
            @Override
            public void onPageError(int page, Throwable error) {
            }
        });
        config.onPageScroll(new OnPageScrollListener() {
            @Override
            public void onPageScrolled(int page, float positionOffset) {
            }
        });
        config.onPageChange(new OnPageChangeListener() {
            @Override
            public void onPageChanged(int page, int pageCount) {
                // Page numbers are zero-based, so page 4 is the fifth page. The saved page is
                // updated on every change and is what reopens the book at the same spot.
                pdfCurrentPage = page;
                Common.myBookRepository.updateCurrentPage(Common.currentBook.getId(), page);

                if (page == 4)
                    showInterstitialAd2();

                // Finishing is only reported while online, always with category 5.
                if (Common.isConnectingToInternet(ViewPDFActivity.this))
                    if (page + 1 == pageCount)
                        finishBook(Common.currentBook.getId(), saveSettings.loadUserId(), 5);
            }
        });
        config.onTap(new OnTapListener() {
            @Override
            public boolean onTap(MotionEvent e) {
                // Returning true marks every tap as handled by this listener.
                return true;
            }
        });
        config.onRender(new OnRenderListener() {
            @Override
            public void onInitiallyRendered(int nbPages) {
                // After the first render the view is zoomed so the current page fills the width.
                pdfView.fitToWidth(pdfView.getCurrentPage());
            }
        });
        config.scrollHandle(new DefaultScrollHandle(this) {
            @Override
            public void setPageNum(int pageNum) {
                super.setPageNum(pageNum);

                // Counts every page-number update from the scroll handle. Example: with
                // Common.bookPageForDisplayInterstitialAd at 10 and the counter starting at 1, the
                // ninth update makes it 10, shows an ad and resets it to 1. The check uses ==
                // only, so a counter that is already above the target keeps rising and does not
                // trigger.
                ++Common.countBookPageForDisplayInterstitialAd;
                if (Common.countBookPageForDisplayInterstitialAd == Common.bookPageForDisplayInterstitialAd) {
                    Common.countBookPageForDisplayInterstitialAd = 1;
                    showInterstitialAd2();
                }
            }
        });
        // Device files are opened with a fixed password, while the internet preview passes null.
        config.password("1234");
        config.enableSwipe(true);
        config.swipeHorizontal(false);
        config.enableDoubletap(true);
        config.enableAnnotationRendering(true);
        // Ten units of vertical space separate pages in the vertical scrolling mode set just
        // above.
        config.spacing(10);
        config.load();
    }

    private void displayPDFInternet(String pdfUrl) {
        // FileLoader fetches the URL into a File, and only its onLoad callback configures the
        // viewer. Unlike device mode, this path starts at page 0, does not save the page and does
        // not report finishing.
        FileLoaderBuilder fileLoader = FileLoader.with(ViewPDFActivity.this);
        fileLoader.load(pdfUrl);
        FileRequestListener<File> listener = new FileRequestListener<File>() {
            @Override
            public void onLoad(FileLoadRequest request, FileResponse<File> result) {
                File pdfFile = result.getBody();
                PDFView.Configurator configInternet = pdfView.fromFile(pdfFile);
                configInternet.defaultPage(0);
                configInternet.onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        pdfView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        tvLoading.setVisibility(View.INVISIBLE);
                    }
                });
                configInternet.onDraw(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
                    }
                });
                configInternet.onDrawAll(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
                    }
                });
                configInternet.onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable error) {
                    }
                });
                configInternet.onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // Same fifth-page rule as device mode, with page numbers starting at 0.
                        if (page == 4)
                            showInterstitialAd2();
                    }
                });
                configInternet.onTap(new OnTapListener() {
                    @Override
                    public boolean onTap(MotionEvent e) {
                        return true;
                    }
                });
                configInternet.onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int nbPages) {
                        pdfView.fitToWidth(pdfView.getCurrentPage());
                    }
                });
                configInternet.scrollHandle(new DefaultScrollHandle(ViewPDFActivity.this) {
                    @Override
                    public void setPageNum(int pageNum) {
                        super.setPageNum(pageNum);

                        // Same counter as device mode, but here the ad call comes before the
                        // reset. showInterstitialAd2 does not read the counter, so the order has
                        // no effect.
                        ++Common.countBookPageForDisplayInterstitialAd;
                        if (Common.countBookPageForDisplayInterstitialAd == Common.bookPageForDisplayInterstitialAd) {
                            showInterstitialAd2();
                            Common.countBookPageForDisplayInterstitialAd = 1;
                        }
                    }
                });
                configInternet.password(null);
                configInternet.enableSwipe(true);
                configInternet.swipeHorizontal(false);
                configInternet.enableDoubletap(true);
                configInternet.enableAnnotationRendering(true);
                configInternet.spacing(10);
                configInternet.load();
            }
            @Override
            public void onError(FileLoadRequest request, Throwable error) {
                // On a fetch error the spinner is hidden and the viewer is shown empty. No message
                // is displayed.
                pdfView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                tvLoading.setVisibility(View.INVISIBLE);
            }
        };
        // Starts the fetch. Everything above only prepares the listener.
        fileLoader.asFile(listener);
    }

    private void displayNotification(String actionType, int progress, boolean downloadSuccess) {
        // The action string picks one block: "create", "update" or "finish". Any other value posts
        // nothing. The downloadSuccess parameter shadows the field, so this method reads only what
        // the caller passes.
        if (actionType.equals("create")) {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.setAction(Intent.ACTION_MAIN);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            homeIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            // Tapping the notification opens HomeActivity as a launcher entry in a new task. The
            // fixed request code 1005 with FLAG_UPDATE_CURRENT means repeated creates reuse and
            // refresh the same PendingIntent.
            @SuppressLint("WrongConstant") PendingIntent pendingIntent = PendingIntent.getActivity(
                    this, 1005, homeIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            String contentTitle = getResources().getString(R.string.book_is_in_preparation);

            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setTicker(getResources().getString(R.string.book_is_in_preparation));
            // Ongoing and not auto-cancelled, so the user cannot swipe it away while the download
            // runs. Only-alert-once keeps the frequent updates from alerting again.
            notificationBuilder.setOngoing(true);
            notificationBuilder.setAutoCancel(false);
            notificationBuilder.setOnlyAlertOnce(true);
            notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
            notificationBuilder.setContentTitle(contentTitle);
            notificationBuilder.setContentText("0%");
            notificationBuilder.setProgress(100, 0, false);
            // Every stage posts under the same Common.DOWNLOAD_NOTIFICATION_ID, so each post
            // replaces the previous one.
            notificationManagerCompat.notify(Common.DOWNLOAD_NOTIFICATION_ID, notificationBuilder.build());
        }

        if (actionType.equals("update")) {
            notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
            // Example: progress 37 shows the text "37%" and fills the bar to 37 of a maximum of
            // 100.
            notificationBuilder.setContentText(progress +"%");
            notificationBuilder.setProgress(100, progress, false);
            notificationManagerCompat.notify(Common.DOWNLOAD_NOTIFICATION_ID, notificationBuilder.build());
        }

        if (actionType.equals("finish")) {
            int icon;
            String contentTitle = getResources().getString(R.string.book_preparation);
            String contentText;

            if (downloadSuccess) {
                icon = android.R.drawable.stat_sys_download_done;
                contentText = getResources().getString(R.string.book_preparation_successfully);

                // A successful finish vibrates for 500 ms, using VibrationEffect on API 26+ and
                // the older duration-only call below that.
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                else
                    vibrator.vibrate(500);
            }else {
                icon = android.R.drawable.stat_notify_error;
                contentText = getResources().getString(R.string.book_preparation_failed);
            }

            notificationBuilder.setSmallIcon(icon);
            notificationBuilder.setContentTitle(contentTitle);
            notificationBuilder.setContentText(contentText);
            // The finished notification becomes dismissible and clears itself when tapped.
            notificationBuilder.setOngoing(false);
            notificationBuilder.setAutoCancel(true);
            // The progress bar is removed only on API 25 and lower, so on newer systems the last
            // bar set stays on the finished notification.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)
                notificationBuilder.setProgress(0, 0, false);
            notificationManagerCompat.notify(Common.DOWNLOAD_NOTIFICATION_ID, notificationBuilder.build());
        }
    }

    /**
     * Runs on the executor thread started by downloadBook. It streams the body into the file
     * name.extension under Common.createRootPath in 4096-byte chunks. The result is true only when
     * the byte count read equals the content length. An IOException while reading or writing
     * returns false, and an IOException while closing is caught by the outer try, which also
     * returns false.
     */
    public boolean writeResponseBodyToDisk(String pdfName, String bookExtension, ResponseBody body) {
        try {
            // Before downloading
            displayNotification("create", 0, false);

            File pdfFile = new File(Common.createRootPath(this),
                    pdfName +"."+ bookExtension);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(pdfFile);

                // Download start
                int downloadProgress = 0;
                while (true) {
                    int read = inputStream.read(fileReader);

                    // Download complete
                    if (read == -1) {
                        // Success is decided by comparing the byte count with the Content-Length
                        // reported by the body, not by the stream simply ending.
                        if (fileSizeDownloaded == fileSize) {
                            downloadSuccess = true;

                            // UI work must run on the main thread. The button is hidden, the
                            // viewer is swapped for the spinner and the saved file is reopened in
                            // device mode. The ad page counter restarts at 1.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                Common.countBookPageForDisplayInterstitialAd = 1;
                                btnDownloadBook.setVisibility(View.GONE);
                                pdfView.setVisibility(View.INVISIBLE);
                                progressBar.setVisibility(View.VISIBLE);
                                tvLoading.setVisibility(View.VISIBLE);

                                // The path is rebuilt from Common.currentBook's title and the
                                // crypt_extension string. It names the file just written when
                                // downloadBook was given those same values, as the download button
                                // does.
                                File file = new File(Common.createRootPath(this) + File.separator,
                                        Common.currentBook.getTitle() + "." +
                                                getResources().getString(R.string.crypt_extension));
                                Uri myUri = Uri.parse("file://" + file);
                                displayPDFDevice(myUri);
                            });
                        }

                        // Posted on the download thread with the current value of the field. On
                        // success downloadBook posts a second "finish" notification from the main
                        // thread.
                        displayNotification("finish", 0, downloadSuccess);
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (mProgressDialog != null) {
                                mProgressDialog.setProgress(0);
                                mProgressDialog.cancel();
                            }
                        });
                        break;
                    }
                    outputStream.write(fileReader, 0, read);

                    // Download progress
                    fileSizeDownloaded += read;
                    // Uses long arithmetic, so large files cannot overflow. Example: 50,000 of
                    // 200,000 bytes gives 50,000 × 100 / 200,000 = 25.
                    int progress = (int) (fileSizeDownloaded * 100L / fileSize);
                    int x = progress - downloadProgress;
                    // The notification is only re-posted when the whole percentage rises, so it
                    // gets at most about one update per percent, no matter how many chunks arrive.
                    if (x > 0) {
                        downloadProgress = progress;
                        displayNotification("update", downloadProgress, false);
                    }

                    // The dialog gets an update on every chunk, even when the percentage has not
                    // changed.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (mProgressDialog != null && mProgressDialog.isShowing())
                            mProgressDialog.setProgress(progress);
                    });
                }
                outputStream.flush();

                return downloadSuccess;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    // Update local database
    private void addOrRemoveFavorite(boolean isFavorite) {
        // The record copies the current book's fields plus the page held in pdfCurrentPage. In
        // device mode that is the last page viewed; otherwise it is 0.
        MyBook book = new MyBook();
        book.bookId = Common.currentBook.getId();
        book.bookTitle = Common.currentBook.getTitle();
        book.bookMeta = Common.currentBook.getMeta();
        book.bookDescription = Common.currentBook.getDescription();
        book.bookMetaDescription = Common.currentBook.getMetaDescription();
        book.bookImage = Common.currentBook.getImage();
        book.isLink = Common.currentBook.getIsLink();
        book.link = Common.currentBook.getLink();
        book.btnText = Common.currentBook.getBtnText();
        book.bookShare = Common.currentBook.getBookShare();
        book.bookReaders = Common.currentBook.getReaders();
        book.bookCurrentPage = pdfCurrentPage;

        if (isFavorite) {
            // Update to local
            Common.myBookRepository.insertFav(book);
            Common.displaySnackBarMessage(getApplicationContext(), getWindow().getDecorView().getRootView(),
                    getResources().getString(R.string.preparation_successfully));
        } else {
            // Removal goes by book id, so the MyBook object built above is used only when
            // inserting.
            Common.myBookRepository.deleteFavoriteByBookId(Common.currentBook.getId());
            Common.displaySnackBarMessage(getApplicationContext(), getWindow().getDecorView().getRootView(),
                    getResources().getString(R.string.remove_book_favorite));
        }
    }

    private void deleteBookFromStorage(String bookName, String bookExtension) {
        // Builds the path the same way as writeResponseBodyToDisk, so it removes the file a failed
        // attempt may have left.
        File receiverFile = new File(Common.createRootPath(this), bookName +"."+ bookExtension);

        if (receiverFile.exists()) //check if file exists
            receiverFile.delete();
    }

    public static ViewPDFActivity getInstance() {
        // Returns the last activity assigned in onCreate, or null if none has been created yet.
        return instance;
    }

    /**
     * Without a loaded ad, returns to the previous screen at once. With one,
     * Common.showAdsActivitiesCountMin counts back presses: at 0 or at the maximum it does not
     * navigate back here, otherwise it does. At the maximum it wraps to 0 and the increment below
     * makes it 1. With a maximum of 3 the values go 0→1, 1→2, 2→3, 3→1.
     * Where it does not navigate back here, it shows the ad, whose dismissal navigates back.
     */
    private void showInterstitialAd1() {
        if (mInterstitialAd1 != null) {
            // Common.showAdsActivitiesCountMin == 0 it means it's the first time
            if (Common.showAdsActivitiesCountMin == 0 || Common.showAdsActivitiesCountMin == Common.showAdsActivitiesCountMax) {
                if (Common.showAdsActivitiesCountMin == Common.showAdsActivitiesCountMax)
                    Common.showAdsActivitiesCountMin = 0;
                mInterstitialAd1.show(ViewPDFActivity.this);
            }else
                backToPreviousActivity();

            Common.showAdsActivitiesCountMin++;
        }else {
            backToPreviousActivity();
        }
    }

    /**
     * Each call starts a new load with the interstitial_ad_6 id. The loaded ad is kept in
     * mInterstitialAd2, and unlike the first ad its dismissal does not navigate anywhere.
     */
    private void showInterstitialAd2() {
        // InterstitialAd load
        String interstitialAd2Id = getResources().getString(R.string.interstitial_ad_6);
        InterstitialAd.load(
                this, interstitialAd2Id, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("ConstraintLayoutStates", adError.getMessage());
                        mInterstitialAd2 = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd2 = interstitialAd;
                        Log.i("ConstraintLayoutStates", "onAdLoaded");

                        mInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                mInterstitialAd2 = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                });

        // Shows whatever ad mInterstitialAd2 holds at this moment.
        if (mInterstitialAd2 != null)
            mInterstitialAd2.show(ViewPDFActivity.this);
    }

    private void showNewReaderDialog() {
        Bundle bundle = new Bundle();
        // Tells the dialog it was opened from this screen.
        bundle.putString("intentType", "fromViewPDF");

        NewReaderDialog dialog = new NewReaderDialog();
        FragmentManager manager = getSupportFragmentManager();
        dialog.setArguments(bundle);
        dialog.show(manager, NewReaderDialog.TAG);
    }

    private void backToPreviousActivity() {
        // Each branch compares the stored caller name with a fixed string. It finishes this
        // activity and starts the target only if the system can resolve it. A name matching no
        // branch leaves this screen in place.
        if (localClassName.equals("modules.home.HomeActivity")) {
            Intent intent = new Intent(ViewPDFActivity.this, HomeActivity.class);
            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
            }
        }

        if (localClassName.equals("modules.detail.BookDetailActivity")) {
            Intent intent = new Intent(ViewPDFActivity.this, BookDetailActivity.class);
            // The detail screen's own back then leads to HomeActivity.
            intent.putExtra("localClassName", "modules.home.HomeActivity");
            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
            }
        }

        if (localClassName.equals("modules.favorite.FavoriteActivity")) {
            Intent intent = new Intent(ViewPDFActivity.this, FavoriteActivity.class);
            // The favourite and search screens receive short names without the "modules." prefix,
            // unlike the detail screen, which receives the home screen's full name.
            intent.putExtra("localClassName", "favorite.FavoriteActivity");
            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
            }
        }

        if (localClassName.equals("modules.search.SearchActivity")) {
            Intent intent = new Intent(ViewPDFActivity.this, SearchActivity.class);
            intent.putExtra("localClassName", "search.SearchActivity");
            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
            }
        }
    }

    /**
     * On API 26+ a low-importance channel is created, so progress posts make no sound. Creating a
     * channel whose id already exists does not add a new one. On older APIs the channel id passed
     * to the builder is ignored.
     */
    @SuppressLint("WrongConstant")
    private NotificationCompat.Builder createNotificationBuilder() {
        // Create channel and notification
        String channelId = "wood_downloader_channel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null)
                mNotificationManager.createNotificationChannel(mChannel);
        }
        return new NotificationCompat.Builder(this, channelId);
    }

    /**
     * Fire-and-forget report sent after a successful download. Both the response and any failure
     * are ignored.
     */
    private void bookRead(int bookId, int userId, int categoryId) {
        mService.bookRead(bookId, userId, categoryId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    /**
     * Fire-and-forget call made once per internet-mode open. Results and errors are ignored.
     */
    public void calculateBookPreview(int bookId) {
        mService.bookPreview(bookId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    /**
     * Fire-and-forget report sent when the last page is reached in device mode. Outcomes are
     * ignored.
     */
    private void finishBook(int bookId, int userId, int categoryId) {
        mService.finishBook(bookId, userId, categoryId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    // Show progressDialog
    private void showProgressDialog() {
        // Set the value
        String text = getString(R.string.book_is_in_preparation);
        // The message uses a font loaded from assets and is drawn at 1.2 times the normal size.
        Typeface face = Typeface.createFromAsset(getAssets(), "avenir_medium.otf");
        SpannableString name = new SpannableString(text);
        name.setSpan(new CustomTypeFaceSpan("", face), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        name.setSpan(new RelativeSizeSpan(1.2f), 0, name.length(), 0);

        mProgressDialog = new ProgressDialog(ViewPDFActivity.this, R.style.CustomProgressDialog);
        mProgressDialog.setMessage(name);
        // The horizontal style shows a bar whose default maximum of 100 matches the percentages
        // posted from writeResponseBodyToDisk.
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Cancelable, so the user can close the dialog. The download itself continues, and later
        // updates skip the dialog once it is no longer showing.
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void downloadBook(String bookTitle, String bookUrl, String downloadExtension) {
        // The button is marked done and disabled before the request starts, so a second tap cannot
        // start a parallel download. Every failure path below turns it back into the sync icon and
        // enables it.
        showProgressDialog();

        btnDownloadBook.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done, 0, 0, 0);
        btnDownloadBook.setEnabled(false);

        mService.downloadBook(bookUrl).enqueue(new Callback<ResponseBody>() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit delivers these callbacks on the main thread, so the body is handed to a
                // single-thread executor for writing. The UI is then touched only through
                // main-looper posts.
                if (response.isSuccessful()) {
                    // Download ebook async.
                    ExecutorService downloadExecutor = Executors.newSingleThreadExecutor();
                    downloadExecutor.execute(() -> {
                        // If the body is null, nothing is written and no callback is posted.
                        if (response.body() != null) {
                            // Save ebook locally
                            boolean result = writeResponseBodyToDisk(bookTitle, downloadExtension, response.body());
                            // After a successful write, the read is reported with category 5 and
                            // the book is stored as a favourite. This happens after the dialog is
                            // dismissed.
                            if (result) {
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    displayNotification("finish", 0, true);

                                    if (mProgressDialog != null) {
                                        if (mProgressDialog.isShowing())
                                            mProgressDialog.dismiss();

                                        mProgressDialog = null;
                                    }

                                    // Reports the read with category 5, then stores the book and the
                                    // current page as a favourite.
                                    bookRead(Common.currentBook.getId(), saveSettings.loadUserId(), 5);
                                    addOrRemoveFavorite(true);
                                });
                            }else {
                                // The partial file is deleted on the worker thread, before the
                                // failure UI is posted.
                                deleteBookFromStorage(bookTitle, downloadExtension);
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    displayNotification("finish", 0, false);

                                    if (mProgressDialog != null) {
                                        if (mProgressDialog.isShowing())
                                            mProgressDialog.dismiss();

                                        mProgressDialog = null;
                                    }

                                    btnDownloadBook.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sync, 0, 0, 0);
                                    btnDownloadBook.setEnabled(true);

                                    Common.displaySnackBarMessage(getApplicationContext(), getWindow().getDecorView().getRootView(),
                                            getResources().getString(R.string.preparation_failed));
                                });
                            }
                        }
                    });
                    // The worker thread ends once this one download is done.
                    downloadExecutor.shutdown();
                }else {
                    // A non-success HTTP status writes nothing. The delete removes any file
                    // already stored under that name before the failure is shown.
                    deleteBookFromStorage(bookTitle, downloadExtension);

                    displayNotification("finish", 0, false);
                    if (mProgressDialog != null) {
                        if (mProgressDialog.isShowing())
                            mProgressDialog.dismiss();

                        mProgressDialog = null;
                    }

                    btnDownloadBook.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sync, 0, 0, 0);
                    btnDownloadBook.setEnabled(true);

                    Common.displaySnackBarMessage(getApplicationContext(), getWindow().getDecorView().getRootView(),
                            getResources().getString(R.string.check_internet));
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failure follows the same cleanup as a non-success status: delete the
                // file, post a failed notification, close the dialog and re-enable the button.
                deleteBookFromStorage(bookTitle, downloadExtension);

                displayNotification("finish", 0, false);
                if (mProgressDialog != null) {
                    if (mProgressDialog.isShowing())
                        mProgressDialog.dismiss();

                    mProgressDialog = null;
                }

                btnDownloadBook.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sync, 0, 0, 0);
                btnDownloadBook.setEnabled(true);

                Common.displaySnackBarMessage(getApplicationContext(), getWindow().getDecorView().getRootView(),
                        getResources().getString(R.string.check_internet));
            }
        });
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving its window once the activity is
        // destroyed.
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();

            mProgressDialog = null;
        }

        // Dropping the ad references lets them be released along with the activity.
        if (adLoader != null)
            adLoader = null;
        if (mInterstitialAd1 != null)
            mInterstitialAd1 = null;
        if (mInterstitialAd2 != null)
            mInterstitialAd2 = null;
    }

    @Override
    public void onBackPressed() {
        // The superclass call runs first and finishes this activity. The ad shown afterwards, or
        // the restart of the previous screen, still runs from this instance.
        super.onBackPressed();

        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();

            mProgressDialog = null;
        }

        // This is the only caller of showInterstitialAd1, so every back press goes through its
        // counter logic.
        showInterstitialAd1();
    }
}
