/*
 * Builds the view tree for R.layout.course_item and holds eleven required views from it, plus the
 * root, in public final fields. The inflate methods build the tree and pass it to bind, which
 * looks each id up in a fixed order. bind returns a complete binding or throws, naming the first
 * view it failed to find. Fields are set once in the constructor and never change afterward.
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

/**
 * A view binding class for the layout {@code res/layout/course_item.xml}.
 */
@SuppressLint ("NonConstantResourceId") 
public final class CourseItemBinding implements ViewBinding {
  // Root received by bind; it is cast to ConstraintLayout only after all eleven lookups succeed,
  // so a root of another type fails with ClassCastException at that last step.
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout courseItem;

  @NonNull
  public final RoundedImageView icViews;

  @NonNull
  public final RoundedImageView ivCourseImage;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvNbrViews;

  @NonNull
  public final TextView tvPublishDate;

  // Assigns each argument as given; the @NonNull marks are not enforced here, so passing null, or
  // calling this instead of bind, skips every check.
  public CourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout13,
      @NonNull ConstraintLayout courseItem, @NonNull RoundedImageView icViews,
      @NonNull RoundedImageView ivCourseImage, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvNbrViews,
      @NonNull TextView tvPublishDate) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.courseItem = courseItem;
    this.icViews = icViews;
    this.ivCourseImage = ivCourseImage;
    this.progressBarLoading = progressBarLoading;
    this.tvCourseTitle = tvCourseTitle;
    this.tvNbrViews = tvNbrViews;
    this.tvPublishDate = tvPublishDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to be resolved
    // against, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root rather than parent, while a non-null
    // parent still provides the layout parameters.
    View root = inflater.inflate(R.layout.course_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // Labeled block: a break on any failed lookup jumps past the return to the throw, carrying the
    // name set just before that lookup.
    missingId: {
      missingId = "constraintLayout1";
      ConstraintLayout constraintLayout1 = rootView.findViewById(R.id.constraintLayout1);
      if (constraintLayout1 == null) {
        break missingId;
      }

      missingId = "constraintLayout11";
      ConstraintLayout constraintLayout11 = rootView.findViewById(R.id.constraintLayout11);
      if (constraintLayout11 == null) {
        break missingId;
      }

      missingId = "constraintLayout12";
      ConstraintLayout constraintLayout12 = rootView.findViewById(R.id.constraintLayout12);
      if (constraintLayout12 == null) {
        break missingId;
      }

      missingId = "constraintLayout13";
      ConstraintLayout constraintLayout13 = rootView.findViewById(R.id.constraintLayout13);
      if (constraintLayout13 == null) {
        break missingId;
      }

      missingId = "courseItem";
      // The reported name is the field name: if R.id.course_item is missing, the message ends in
      // courseItem, not course_item.
      ConstraintLayout courseItem = rootView.findViewById(R.id.course_item);
      if (courseItem == null) {
        break missingId;
      }

      missingId = "icViews";
      // findViewById searches rootView and its descendants; a view found under this id that is not
      // a RoundedImageView throws ClassCastException instead of the missing-view error.
      RoundedImageView icViews = rootView.findViewById(R.id.icViews);
      if (icViews == null) {
        break missingId;
      }

      missingId = "ivCourseImage";
      RoundedImageView ivCourseImage = rootView.findViewById(R.id.ivCourseImage);
      if (ivCourseImage == null) {
        break missingId;
      }

      missingId = "progressBarLoading";
      ProgressBar progressBarLoading = rootView.findViewById(R.id.progressBarLoading);
      if (progressBarLoading == null) {
        break missingId;
      }

      missingId = "tvCourseTitle";
      TextView tvCourseTitle = rootView.findViewById(R.id.tvCourseTitle);
      if (tvCourseTitle == null) {
        break missingId;
      }

      missingId = "tvNbrViews";
      TextView tvNbrViews = rootView.findViewById(R.id.tvNbrViews);
      if (tvNbrViews == null) {
        break missingId;
      }

      missingId = "tvPublishDate";
      TextView tvPublishDate = rootView.findViewById(R.id.tvPublishDate);
      if (tvPublishDate == null) {
        break missingId;
      }

      return new CourseItemBinding((ConstraintLayout) rootView, constraintLayout1,
          constraintLayout11, constraintLayout12, constraintLayout13, courseItem, icViews,
          ivCourseImage, progressBarLoading, tvCourseTitle, tvNbrViews, tvPublishDate);
    }
    // Example: if every view through tvCourseTitle is found but tvNbrViews is not, the message is
    // "Missing required view with ID: tvNbrViews", and tvPublishDate is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
