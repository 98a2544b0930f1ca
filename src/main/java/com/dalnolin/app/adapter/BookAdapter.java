/*
 * Feeds a RecyclerView with book rows and native ad rows from one list of books. getItemViewType
 * marks the ad positions, getItemCount adds the ad rows to the book count, and getRealPosition
 * turns a row position back into a book index, so all three must agree on Common.LIST_AD_DELTA.
 * Book rows load their cover with Picasso and open BookDetailActivity through Common.currentBook.
 * Ad rows ask the Google Mobile Ads loader for a native ad on every bind.
 */
package com.dalnolin.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.databinding.BookItemBinding;
import com.dalnolin.app.databinding.RowNativeAdBinding;
import com.dalnolin.app.model.Book;
import com.dalnolin.app.modules.detail.BookDetailActivity;

import java.util.List;

/**
 * Lists books with native ad rows mixed in, placed as in the other list adapters: every multiple of
 * Common.LIST_AD_DELTA after position 0 is an ad row.
 */
public class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "BOOK_TAG";

    public final Activity activity;
    public final List<Book> bookList;
    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_AD = 1;

    public BookAdapter(Activity activity, List<Book> bookList) {
        this.activity = activity;
        this.bookList = bookList;
    }

    // Maps an adapter position to a book index, skipping the ad rows
    private int getRealPosition(int position) {
        // Subtracts one for each ad row at or before the position. With a delta of 4, row 5 gives
        // 5 - 1 = 4 and row 11 gives 11 - 2 = 9. Ad rows never reach this method, since only
        // BookHolder rows call it.
        return position - (position / Common.LIST_AD_DELTA);
    }

    @Override
    public int getItemCount() {
        // No ads while the list has at most LIST_AD_DELTA books, and beyond that an ad row is only
        // counted when at least one book follows it. With a delta of 4, 5 books give 6 rows (ad at
        // 4, book index 4 at row 5), 7 give 8, 10 give 10 + 8/3 = 12 and 20 give 20 + 18/3 = 26.
        int adsSize = bookList.size() > Common.LIST_AD_DELTA ? (bookList.size() - 2) / (Common.LIST_AD_DELTA - 1) : 0;
        return bookList.size() + adsSize;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is excluded so a list never opens with an ad. The test is on the row position, the
        // same one getRealPosition undoes.
        return position > 0 && position % Common.LIST_AD_DELTA == 0 ? VIEW_TYPE_AD : VIEW_TYPE_CONTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == VIEW_TYPE_CONTENT) return new BookHolder(BookItemBinding.inflate(inflater, parent, false));
        return new NativeAdHolder(RowNativeAdBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BookHolder) {
            BookItemBinding row = ((BookHolder) holder).binding;
            Book book = bookList.get(getRealPosition(position));

            // Alternates an 8-pixel padding between the left and right side by book index rather
            // than row position, so ad rows do not shift the pattern: index 0 pads left, index 1
            // right.
            if (getRealPosition(position) % 2 == 0) row.constraintLayout1.setPadding(8, 0, 0, 0);
            else row.constraintLayout1.setPadding(0, 0, 8, 0);

            // The spinner shows until Picasso reports either outcome. Both callbacks hide it, so a
            // cover that fails to load leaves no spinner behind.
            row.progressBarLoading.setVisibility(View.VISIBLE);
            Picasso.get().load(book.getImage())
                    .transform(new RoundedTransformationBuilder().borderColor(Color.WHITE).borderWidthDp(0.0F).cornerRadiusDp(0.0F).oval(false).build())
                    .into(row.ivBookImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            row.progressBarLoading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            row.progressBarLoading.setVisibility(View.GONE);
                        }
                    });
            row.tvBookTitle.setText(book.getTitle());
            row.tvBookMeta.setText(book.getMeta());
            row.tvBookMetaDescription.setText(book.getMetaDescription());
            row.tvNbrReaders.setText(String.valueOf(book.getReaders()));

            View.OnClickListener showDetail = view -> showBookDetail(book);
            row.getRoot().setOnClickListener(showDetail);
            row.ivBookImage.setOnClickListener(showDetail);
            row.tvBookTitle.setOnClickListener(showDetail);
            row.btnRead.setOnClickListener(showDetail);
        } else {
            // Every bind of an ad row starts a new ad load
            showAds((NativeAdHolder) holder);
        }
    }

    // The intent carries only the caller's class name, the book goes through Common.currentBook
    private void showBookDetail(Book book) {
        Common.currentBook = book;
        Intent intent = new Intent(activity, BookDetailActivity.class);
        intent.putExtra("localClassName", activity.getLocalClassName());
        // The detail screen starts only when the intent resolves; otherwise the click does
        // nothing, though Common.currentBook is already set.
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            activity.startActivity(intent);
            // The transition is set right after startActivity, the call it applies to.
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
    }

    //Native Ads
    private void showAds(NativeAdHolder holder) {
        // Videos inside the ad play with sound from the start.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        // The ad unit id comes from the native_ad_1 string resource. When an ad arrives, the
        // callback fills this holder's views; a failure is only logged.
        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.native_ad_1))
                .forNativeAd(nativeAd -> displayNativeAd(holder.binding, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "onAdFailedToLoad: Ad Failed due to " + loadAdError.getMessage());
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void displayNativeAd(RowNativeAdBinding ad, NativeAd nativeAd) {
        ad.adHeadline.setText(nativeAd.getHeadline());
        ad.adBody.setText(nativeAd.getBody());
        ad.adCallToAction.setText(nativeAd.getCallToAction());
        // The text assets are set first, then the call-to-action view is registered, and
        // setNativeAd attaches the ad to the NativeAdView last, once its asset views are known.
        ad.nativeAdView.setCallToActionView(ad.adCallToAction);
        ad.nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Holds the row's binding so binds reach its views directly; onBindViewHolder tells the two
     * kinds of row apart by holder class.
     */
    public static class BookHolder extends RecyclerView.ViewHolder {
        public final BookItemBinding binding;

        public BookHolder(BookItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class NativeAdHolder extends RecyclerView.ViewHolder {
        public final RowNativeAdBinding binding;

        public NativeAdHolder(RowNativeAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
