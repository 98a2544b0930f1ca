package com.dalnolin.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.RemoteException;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbls;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.interfaces.IItemClickListener;
import com.dalnolin.app.model.Product;
import com.dalnolin.app.modules.detail.ProductDetailActivity;

import e.c.b.c.a.a0.a.d2;
import e.c.b.c.a.a0.a.e2;
import e.c.b.c.a.a0.a.f0;
import e.c.b.c.a.a0.a.i3;
import e.c.b.c.a.a0.a.i_2;
import e.c.b.c.a.a0.a.o;
import e.c.b.c.a.a0.a.p;
import e.c.b.c.a.a0.a.p3;
import e.c.b.c.a.a0.a.q2;
import e.c.b.c.a.a0.a.t2;
import e.c.b.c.a.a0.a.u2;
import e.c.b.c.a.c_2;
import e.c.b.c.a.d0.a;
import e.c.b.c.a.e_2;
import e.c.b.c.a.j0;
import e.c.b.c.a.l_2;
import e.c.b.c.a.m_2;
import e.c.b.c.a.t;
import e.c.b.c.i.a.c40;
import e.c.b.c.i.a.ct;
import e.c.b.c.i.a.ld0;
import e.c.b.c.i.a.nu;
import e.c.b.c.i.a.wd0;
import e.c.b.c.i.a.ws;
import e.c.b.c.i.a.x60;
import e.c.b.c.i.a.y60;
import e.c.b.c.i.a.z60;
import e.f.a.d_2;
import e.h.a.x;

import java.util.List;

@SuppressWarnings("ALL")
public class ProductAdapter extends RecyclerView.e_2<RecyclerView.z> {

    /**
     * The adapter keeps the caller's list itself rather than a copy, so later changes to that list
     * show up in the item count and in what each row binds.
     */
    public final Activity activity;
    public final List<Product> productList;
    /**
     * These two values are the only results of getItemViewType. onCreateViewHolder inflates the
     * product layout for 0 and the ad layout for any other value.
     */
    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_AD = 1;
    public static final String TAG = "PRODUCT_TAG";

    public ProductAdapter(Activity activity, List<Product> products) {
        this.activity = activity;
        this.productList = products;
    }

    @Override
    public RecyclerView.z onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false in both inflations because RecyclerView attaches the returned
        // views itself.
        if (viewType == VIEW_TYPE_CONTENT) {
            // Create View with product layout
            View product = LayoutInflater.from(activity)
                    .inflate(R.layout.product_item,
                            parent, false);
            return new ProductHolder(product);

        } else {
            // Create View with native ads layout
            View nativeAd = LayoutInflater.from(activity)
                    .inflate(R.layout.row_native_ads_products,
                            parent, false);
            return new HolderNativeAd(nativeAd);
        }
    }

    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @Override
    public void onBindViewHolder(RecyclerView.z holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_CONTENT) {
            // The instanceof check skips binding if the recycled holder does not match the
            // requested view type.
            if (holder instanceof ProductHolder) {
                ProductHolder productHolder = (ProductHolder) holder;
                // Cards alternate their padding by product index, not adapter position, so ad rows
                // do not shift the pattern. Even indexes get 8px on the left and odd indexes get
                // 8px on the right.
                if (getRealPosition(position) % 2 == 0) {
                    productHolder.constraintLayout1.setPadding(8, 0, 0, 0);
                } else {
                    productHolder.constraintLayout1.setPadding(0, 0, 8, 0);
                }

                d_2 circleCrop = new d_2();
                circleCrop.a(-1);
                circleCrop.a(0.0F);
                circleCrop.b(0.0F);
                circleCrop.c = false;

                e.f.a.c_2 transformation = new e.f.a.c_2(circleCrop);
                x create = e.h.a.t.a(activity).a(productList.get(getRealPosition(position)).getPrimaryImage());
                create.a(transformation);
                create.a(productHolder.ivProductPrimaryImage, null);
                productHolder.ivProductPrimaryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                productHolder.ivProductPrimaryImage.setAdjustViewBounds(true);
                productHolder.tvProductTitle.setText((productList.get(getRealPosition(position)).getTitle()));
                productHolder.tvProductSubTitle.setText((productList.get(getRealPosition(position)).getSubTitle()));
                productHolder.tvNbrViews.setText(String.valueOf(productList.get(getRealPosition(position)).getViews()));
                productHolder.tvPublishDate.setText(productList.get(getRealPosition(position)).getPublishDateFormatting());

                // setJustificationMode exists only from API 26 (O), so older devices keep the
                // default alignment.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    productHolder.tvProductSubTitle.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                }

                // The listeners are replaced on every bind, so a recycled holder always uses the
                // position of its latest bind. The same open-detail action is attached to the
                // image, the title and the subtitle.
                productHolder.ivProductPrimaryImage.setOnClickListener((view) -> {
                    Common.currentProduct = null;
                    // The product is stored in Common.currentProduct before the detail screen
                    // starts, because the Intent carries no extras.
                    Common.currentProduct = productList.get(getRealPosition(position));
                    Intent intent = new Intent(activity, ProductDetailActivity.class);
                    // startActivity runs only when the Intent resolves, so an unresolvable target
                    // does nothing instead of throwing ActivityNotFoundException.
                    if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        activity.startActivity(intent);
                        // overridePendingTransition has to come right after startActivity to apply
                        // to that transition.
                        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    }
                });

                productHolder.tvProductTitle.setOnClickListener((view) -> {
                    Common.currentProduct = null;
                    Common.currentProduct = productList.get(getRealPosition(position));
                    Intent intent = new Intent(activity, ProductDetailActivity.class);
                    if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    }
                });

                productHolder.tvProductSubTitle.setOnClickListener((view) -> {
                    Common.currentProduct = null;
                    Common.currentProduct = productList.get(getRealPosition(position));
                    Intent intent = new Intent(activity, ProductDetailActivity.class);
                    if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    }
                });

                productHolder.setItemClickListener(new IItemClickListener() {
                    @Override
                    public void onCLickListener(View view, int position, boolean isLongCLick) {

                    }
                });
            }
        } else if (viewType == VIEW_TYPE_AD) {
            // A new ad load starts each time an ad row is bound. Nothing is cached between binds.
            showAds();
        }
    }

    /**
     * One ad slot is added per four products, but only when there are more than four. For example,
     * 10 products give 10 / 4 = 2 ads and 12 rows, while exactly 4 products give 4 rows. An empty
     * list gives 0.
     */
    @Override
    public int getItemCount() {
        int nbrAds = 0;
        if (productList.size() > 0) {
            if (productList.size() > 4) {
                nbrAds = productList.size() / 4;
            }
        }
        return productList.size() + nbrAds;
    }

    /**
     * Position 0 and every multiple of 4 (0, 4, 8, ...) is an ad slot. Every other position,
     * including a negative one, is content.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_AD;
        } else if (position > 0) {
            if ((position % 4) == 0) {
                return VIEW_TYPE_AD;
            }
            return VIEW_TYPE_CONTENT;
        }
        return VIEW_TYPE_CONTENT;
    }

    /**
     * This loads one native ad for the unit id in R.string.native_ad_3 and shows it in the
     * activity's nativeAdsTemplateViewProducts view. That view is looked up in the activity, not
     * in the bound holder.
     */
    private void showAds() {
        t.a videoOptionsBuilder = new t.a();
        videoOptionsBuilder.a = false;
        final t videoOptions = new t(videoOptionsBuilder);

        Activity activity = this.activity;

        String unitId = activity.getString(R.string.native_ad_3);
        c.b0.a.a((Object) activity, (Object) "context cannot be null");
        final e.c.b.c.a.a0.a.m_2 clientApi = o.f.b;
        final c40 adapterCreator = new c40();
        f0 adLoaderBuilder = (f0) new i_2(clientApi, activity, unitId, adapterCreator).a(activity, false);
        try {
            // Each registration has its own try, so a RemoteException in one step is logged and
            // the remaining steps still run.
            adLoaderBuilder.a(new z60(new a.b_2() {
                @Override
                public void onNativeAdLoaded(a unifiedNativeAd) {
                    Log.d(TAG, "onNativeAdLoaded: ");
                    e.c.b.a.a.a styles = new e.c.b.a.a.a();
                    // findViewById returns null when the current activity layout has no
                    // nativeAdsTemplateViewProducts view. In that case the next line throws.
                    TemplateView template = activity.findViewById(R.id.nativeAdsTemplateViewProducts);
                    template.setStyles(styles);
                    template.setNativeAd(unifiedNativeAd);
                    Log.d(TAG, "setMediaContent: " + ((q2) unifiedNativeAd.e()).a());
                }
            }));
        } catch (RemoteException e) {
            wd0.c("Failed to add google native ad listener", e);
        }
        try {
            adLoaderBuilder.a(new i3(new c_2() {
                @Override
                public void onAdFailedToLoad(l_2 loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d(TAG, "onAdFailedToLoad: Ad Failed due to " + loadAdError.b);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.d(TAG, "onAdClicked: Ad Clicked");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.d(TAG, "onAdClosed: Ad Closed");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Log.d(TAG, "onAdImpression: ");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d(TAG, "onAdLoaded: ");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Log.d(TAG, "onAdOpened: ");
                }
            }));
        } catch (RemoteException e) {
            wd0.c("Failed to set AdListener.", e);
        }
        try {
            adLoaderBuilder.a(new zzbls(4, false, -1, false, 1, new zzff(videoOptions), false, 0));
        } catch (RemoteException e) {
            wd0.c("Failed to specify native ad options", e);
        }
        e_2 adLoader;
        try {
            // If building throws, adLoader is still assigned a fallback in the catch. The request
            // code below therefore always has a loader to use.
            adLoader = new e_2(activity, adLoaderBuilder.b(), p3.a);
        } catch (RemoteException e) {
            wd0.b("Failed to build AdLoader.", e);
            u2 emptyAdLoader = new u2();
            adLoader = new e_2(activity, new t2(emptyAdLoader), p3.a);
        }
        // Build Ad request
        d2 adRequestBuilder = new d2();
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        e2 adRequest = new e2(adRequestBuilder);
        ct.a(adLoader.b);
        // When both checked values are true, the load is handed to ld0.b and the method returns
        // early. Otherwise the load runs on the calling thread in the try below.
        if (((Boolean) nu.c.a()).booleanValue()) {
            ws flag = ct.Z7;
            if (((Boolean) p.d.c.a(flag)).booleanValue()) {
                ld0.b.execute(new j0(adLoader, adRequest));
                return;
            }
        }
        try {
            adLoader.c_5.a(adLoader.a_4.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            wd0.b("Failed to load ad.", e);
        }
    }

    /**
     * This holds the views of R.layout.product_item. They are looked up once here so each bind
     * avoids repeated findViewById calls.
     */
    public static class ProductHolder extends RecyclerView.z implements View.OnClickListener {

        public final RoundedImageView ivProductPrimaryImage;
        public final TextView tvProductTitle;
        public final TextView tvProductSubTitle;
        public final TextView tvNbrViews;
        public final TextView tvPublishDate;
        public final ConstraintLayout constraintLayout1;

        public IItemClickListener itemClickListener;

        public void setItemClickListener(IItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public ProductHolder(View itemView) {
            super(itemView);
            constraintLayout1 = itemView.findViewById(R.id.constraintLayout1);
            ivProductPrimaryImage = itemView.findViewById(R.id.ivProductPrimaryImage);
            tvProductTitle = itemView.findViewById(R.id.tvProductTitle);
            tvProductSubTitle = itemView.findViewById(R.id.tvProductSubTitle);
            tvNbrViews = itemView.findViewById(R.id.tvNbrViews);
            tvPublishDate = itemView.findViewById(R.id.tvPublishDate);
            // The holder registers itself as the row's click handler. The real navigation comes
            // from the per-view listeners set in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * This holds the asset views of R.layout.row_native_ads_products, looked up once when the
     * holder is created.
     */
    public static class HolderNativeAd extends RecyclerView.z {
        public final NativeAdView nativeAdView;
        public final TextView ad_headline;
        public final ImageView ad_app_icon;
        public final TextView ad_advertiser;
        public final RatingBar ad_stars;
        public final TextView ad_body;
        public final MediaView media_view;
        public final Button ad_call_to_action;
        public final TextView ad_price;
        public final TextView ad_store;

        public HolderNativeAd(View itemView) {
            super(itemView);
            // Get Views to show in Native Ad
            nativeAdView = itemView.findViewById(R.id.nativeAdView);
            ad_app_icon = itemView.findViewById(R.id.ad_app_icon);
            ad_headline = itemView.findViewById(R.id.ad_headline);
            ad_advertiser = itemView.findViewById(R.id.ad_advertiser);
            ad_stars = itemView.findViewById(R.id.ad_stars);
            ad_body = itemView.findViewById(R.id.ad_body);
            media_view = itemView.findViewById(R.id.media_view);
            ad_price = itemView.findViewById(R.id.ad_price);
            ad_store = itemView.findViewById(R.id.ad_store);
            ad_call_to_action = itemView.findViewById(R.id.ad_call_to_action);
        }
    }

    // Subtracts the ad slots placed every 4 positions
    private int getRealPosition(int position) {
        // This maps an adapter position to a product index by removing one ad slot for each full
        // group of 4 positions. For example, position 5 gives 5 - 5 / 4 = 4, and position 3 gives
        // 3.
        return position - position / 4;
    }

    private void displayNativeAd(HolderNativeAd holderNativeAd, a nativeAd) {
        String addHeadline = null;
        addHeadline = nativeAd.d();
        String addBody = null;
        addBody = nativeAd.b();
        String addCallToAction = null;
        addCallToAction = nativeAd.c();
        y60 nativeAdImpl = (y60) nativeAd;
        x60 addIcon = nativeAdImpl.c;
        String addPrice = null;
        addPrice = nativeAd.f();
        String addStore = null;
        addStore = nativeAd.h();
        Double addStar = null;
        addStar = nativeAd.g();
        String addAdvertiser = null;
        addAdvertiser = nativeAd.a();
        m_2 addMediaContent = null;
        addMediaContent = nativeAd.e();


        if (addHeadline == null) {
            holderNativeAd.ad_headline.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_headline.setVisibility(View.VISIBLE);
            holderNativeAd.ad_headline.setText(addHeadline);
        }

        if (addBody == null) {
            holderNativeAd.ad_body.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_body.setVisibility(View.VISIBLE);
            holderNativeAd.ad_body.setText(addBody);
        }

        if (addIcon == null) {
            holderNativeAd.ad_app_icon.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_app_icon.setVisibility(View.VISIBLE);
            holderNativeAd.ad_app_icon.setImageDrawable(addIcon.b);
        }

        if (addStar == null) {
            holderNativeAd.ad_stars.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_stars.setVisibility(View.VISIBLE);
            holderNativeAd.ad_stars.setRating(addStar.floatValue());
        }

        if (addPrice == null) {
            holderNativeAd.ad_price.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_price.setVisibility(View.VISIBLE);
            holderNativeAd.ad_price.setText(addPrice);
        }

        if (addStore == null) {
            holderNativeAd.ad_store.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_store.setVisibility(View.VISIBLE);
            holderNativeAd.ad_store.setText(addStore);
        }

        if (addAdvertiser == null) {
            holderNativeAd.ad_advertiser.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_advertiser.setVisibility(View.VISIBLE);
            holderNativeAd.ad_advertiser.setText(addAdvertiser);
        }

        if (addMediaContent == null) {
            holderNativeAd.media_view.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.media_view.setVisibility(View.VISIBLE);
            holderNativeAd.media_view.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            holderNativeAd.media_view.setMediaContent(addMediaContent);
        }

        if (addCallToAction == null) {
            holderNativeAd.ad_call_to_action.setVisibility(View.INVISIBLE);
        } else {
            holderNativeAd.ad_call_to_action.setVisibility(View.VISIBLE);
            holderNativeAd.ad_call_to_action.setText(addCallToAction);
            holderNativeAd.nativeAdView.setCallToActionView(holderNativeAd.ad_call_to_action);
        }

        // Assign native ad object to the native view
        holderNativeAd.nativeAdView.setNativeAd(nativeAd);
    }
}
