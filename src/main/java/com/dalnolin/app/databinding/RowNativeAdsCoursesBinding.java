/*
 * Wraps the row_native_ads_courses layout in a typed object. Inflating goes through bind, which
 * looks up the TemplateView nativeAdsTemplateViewCourses. It returns a binding holding that view
 * and the ConstraintLayout root, or throws NullPointerException naming the absent ID.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.dalnolin.app.R;

public final class RowNativeAdsCoursesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TemplateView nativeAdsTemplateViewCourses;

  public RowNativeAdsCoursesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateView nativeAdsTemplateViewCourses) {
    this.rootView = rootView;
    this.nativeAdsTemplateViewCourses = nativeAdsTemplateViewCourses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNativeAdsCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNativeAdsCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done
    // separately below. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.row_native_ads_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNativeAdsCoursesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label reaches the throw below; a found view returns from inside, so the
    // error path runs only when lookup fails.
    missingId: {
      id = R.id.nativeAdsTemplateViewCourses;
      TemplateView nativeAdsTemplateViewCourses = rootView.findViewById(id);
      if (nativeAdsTemplateViewCourses == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new RowNativeAdsCoursesBinding((ConstraintLayout) rootView,
          nativeAdsTemplateViewCourses);
    }
    String missingId = "nativeAdsTemplateViewCourses";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
