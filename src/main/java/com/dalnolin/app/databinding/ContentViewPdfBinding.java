/*
 * Builds the view tree for R.layout.content_view_pdf and binds six required views, including a
 * PDFView and a TemplateView, plus the root into final fields. The inflate methods create the tree
 * and pass it to bind. bind resolves the ids in a fixed order and returns the binding, or throws
 * naming the first missing one.
 */
package com.dalnolin.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.dalnolin.app.R;

@SuppressLint ("NonConstantResourceId") 
public final class ContentViewPdfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownloadBook;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TemplateView nativeAdsTemplateView;

  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoading;

  // Stores references without null checks, so a direct call skips the validation that bind
  // performs.
  public ContentViewPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownloadBook, @NonNull ConstraintLayout constraintLayout,
      @NonNull TemplateView nativeAdsTemplateView, @NonNull PDFView pdfViewer,
      @NonNull ProgressBar progressBar, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.btnDownloadBook = btnDownloadBook;
    this.constraintLayout = constraintLayout;
    this.nativeAdsTemplateView = nativeAdsTemplateView;
    this.pdfViewer = pdfViewer;
    this.progressBar = progressBar;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root, not parent; parent still informs the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.content_view_pdf, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // Each null result breaks out of this block, so the first missing id ends the search and is
    // the one reported.
    missingId: {
      missingId = "btnDownloadBook";
      Button btnDownloadBook = rootView.findViewById(R.id.btnDownloadBook);
      if (btnDownloadBook == null) {
        break missingId;
      }

      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "nativeAdsTemplateView";
      TemplateView nativeAdsTemplateView = rootView.findViewById(R.id.nativeAdsTemplateView);
      if (nativeAdsTemplateView == null) {
        break missingId;
      }

      missingId = "pdfViewer";
      // The message uses the field name, not the resource name: a missing R.id.pdf_viewer is
      // reported as pdfViewer.
      PDFView pdfViewer = rootView.findViewById(R.id.pdf_viewer);
      if (pdfViewer == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "tvLoading";
      TextView tvLoading = rootView.findViewById(R.id.tvLoading);
      if (tvLoading == null) {
        break missingId;
      }

      return new ContentViewPdfBinding((ConstraintLayout) rootView, btnDownloadBook,
          constraintLayout, nativeAdsTemplateView, pdfViewer, progressBar, tvLoading);
    }
    // Example: with btnDownloadBook through pdfViewer found and progressBar absent, the message is
    // "Missing required view with ID: progressBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
