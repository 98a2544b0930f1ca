/*
 * Builds the view tree for R.layout.content_splash and binds six required views plus the root into
 * public final fields. The inflate methods produce the tree and delegate to bind. bind checks each
 * id in a fixed order and throws on the first one it cannot find.
 */
package com.dalnolin.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;

@SuppressLint ("NonConstantResourceId") 
public final class ContentSplashBinding implements ViewBinding {
  // Root received by bind; the cast to ConstraintLayout happens only after every lookup succeeds,
  // and it throws ClassCastException if the root has another type.
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar progressBarHoriz;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RoundedImageView rivLogo;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvLoading;

  public ContentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBarHoriz,
      @NonNull ProgressBar progressBarLoading, @NonNull RoundedImageView rivLogo,
      @NonNull TextView tvAppVersion, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.progressBarHoriz = progressBarHoriz;
    this.progressBarLoading = progressBarLoading;
    this.rivLogo = rivLogo;
    this.tvAppVersion = tvAppVersion;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent; adding it to parent is done
    // separately below.
    View root = inflater.inflate(R.layout.content_splash, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // A failed lookup breaks out here, skips the return and reaches the throw with the name of
    // that lookup.
    missingId: {
      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "progressBarHoriz";
      ProgressBar progressBarHoriz = rootView.findViewById(R.id.progressBarHoriz);
      if (progressBarHoriz == null) {
        break missingId;
      }

      missingId = "progressBarLoading";
      ProgressBar progressBarLoading = rootView.findViewById(R.id.progressBarLoading);
      if (progressBarLoading == null) {
        break missingId;
      }

      missingId = "rivLogo";
      // The lookup assigns to RoundedImageView, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      RoundedImageView rivLogo = rootView.findViewById(R.id.rivLogo);
      if (rivLogo == null) {
        break missingId;
      }

      missingId = "tvAppVersion";
      TextView tvAppVersion = rootView.findViewById(R.id.tvAppVersion);
      if (tvAppVersion == null) {
        break missingId;
      }

      missingId = "tvLoading";
      TextView tvLoading = rootView.findViewById(R.id.tvLoading);
      if (tvLoading == null) {
        break missingId;
      }

      return new ContentSplashBinding((ConstraintLayout) rootView, constraintLayout,
          progressBarHoriz, progressBarLoading, rivLogo, tvAppVersion, tvLoading);
    }
    // Example: if tvAppVersion is not found, the message is "Missing required view with ID:
    // tvAppVersion", and tvLoading is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
