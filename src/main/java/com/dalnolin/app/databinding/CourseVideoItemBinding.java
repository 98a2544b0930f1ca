/*
 * Holds typed references to the views of the course video item layout: a ConstraintLayout root and
 * eleven child views, among them a watch button, a rounded image, a progress bar and four text
 * views. Both inflate overloads build the view tree from R.layout.course_video_item and pass its
 * root to bind. bind looks up the children by ID in a fixed order and stops at the first one it
 * cannot find, so it either returns a holder with every field set or throws. All fields are final,
 * so a holder keeps pointing at the same views for its whole life.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;

public final class CourseVideoItemBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final Button btnWatch;

@NonNull
public final ConstraintLayout constraintLayout1;

@NonNull
public final ConstraintLayout constraintLayout12;

@NonNull
public final ConstraintLayout courseVideoItem;

@NonNull
public final ImageView icTime;

@NonNull
public final RoundedImageView ivCourseVideoImage;

@NonNull
public final ProgressBar progressBarLoading;

@NonNull
public final TextView tvCourseVideoDescription;

@NonNull
public final TextView tvCourseVideoSubTitle;

@NonNull
public final TextView tvCourseVideoTitle;

@NonNull
public final TextView tvVideoDuration;

public CourseVideoItemBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull Button btnWatch,
    @NonNull ConstraintLayout constraintLayout1,
    @NonNull ConstraintLayout constraintLayout12,
    @NonNull ConstraintLayout courseVideoItem,
    @NonNull ImageView icTime,
    @NonNull RoundedImageView ivCourseVideoImage,
    @NonNull ProgressBar progressBarLoading,
    @NonNull TextView tvCourseVideoDescription,
    @NonNull TextView tvCourseVideoSubTitle,
    @NonNull TextView tvCourseVideoTitle,
    @NonNull TextView tvVideoDuration) {
  // The constructor does no checking of its own, because @NonNull is only an annotation; a caller
  // that skips bind must pass real views itself.
  this.rootView = rootView;
  this.btnWatch = btnWatch;
  this.constraintLayout1 = constraintLayout1;
  this.constraintLayout12 = constraintLayout12;
  this.courseVideoItem = courseVideoItem;
  this.icTime = icTime;
  this.ivCourseVideoImage = ivCourseVideoImage;
  this.progressBarLoading = progressBarLoading;
  this.tvCourseVideoDescription = tvCourseVideoDescription;
  this.tvCourseVideoSubTitle = tvCourseVideoSubTitle;
  this.tvCourseVideoTitle = tvCourseVideoTitle;
  this.tvVideoDuration = tvVideoDuration;
}

@NonNull
public View getRoot() {
  // Returns the same object as getRootLayout, typed as View instead of ConstraintLayout.
  return getRootLayout();
}

@NonNull
public ConstraintLayout getRootLayout() {
  return rootView;
}

@NonNull
public static CourseVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes no parent and false, so the new tree is attached nowhere and its root gets no layout
  // parameters derived from a parent.
  return inflate(inflater, null, false);
}

@NonNull
public static CourseVideoItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent goes to the inflater only so the root's layout parameters can be generated for it.
  // Attaching is left to the next step, so the value returned is the layout root itself and not
  // the parent.
  View root = inflater.inflate(R.layout.course_video_item, parent, false);
  // When attachToParent is true, parent must be non-null, because addView is called on it
  // directly.
  if (attachToParent) {
    parent.addView(root);
  }
  // Binding runs after attaching, so a failed lookup throws while the view is already inside the
  // parent.
  return bind(root);
}

@NonNull
public static CourseVideoItemBinding bind(@NonNull View rootView) {
  // Reports the first required view that is missing.
  int id;
  String idName;
  // Each step stores the ID and its name before the lookup, so a break leaves both describing the
  // view that was not found. The code after this block runs only on a break.
  missingId: {
    id = R.id.btnWatch;
    idName = "btnWatch";
    Button btnWatch = rootView.findViewById(id);
    if (btnWatch == null) {
      break missingId;
    }

    id = R.id.constraintLayout1;
    idName = "constraintLayout1";
    ConstraintLayout constraintLayout1 = rootView.findViewById(id);
    if (constraintLayout1 == null) {
      break missingId;
    }

    id = R.id.constraintLayout12;
    idName = "constraintLayout12";
    ConstraintLayout constraintLayout12 = rootView.findViewById(id);
    if (constraintLayout12 == null) {
      break missingId;
    }

    // The resource ID uses underscores, but idName uses the camel-case field name, so error
    // messages name the field.
    id = R.id.course_video_item;
    idName = "courseVideoItem";
    ConstraintLayout courseVideoItem = rootView.findViewById(id);
    if (courseVideoItem == null) {
      break missingId;
    }

    id = R.id.icTime;
    idName = "icTime";
    ImageView icTime = rootView.findViewById(id);
    if (icTime == null) {
      break missingId;
    }

    id = R.id.ivCourseVideoImage;
    idName = "ivCourseVideoImage";
    RoundedImageView ivCourseVideoImage = rootView.findViewById(id);
    if (ivCourseVideoImage == null) {
      break missingId;
    }

    id = R.id.progressBarLoading;
    idName = "progressBarLoading";
    ProgressBar progressBarLoading = rootView.findViewById(id);
    if (progressBarLoading == null) {
      break missingId;
    }

    id = R.id.tvCourseVideoDescription;
    idName = "tvCourseVideoDescription";
    TextView tvCourseVideoDescription = rootView.findViewById(id);
    if (tvCourseVideoDescription == null) {
      break missingId;
    }

    id = R.id.tvCourseVideoSubTitle;
    idName = "tvCourseVideoSubTitle";
    TextView tvCourseVideoSubTitle = rootView.findViewById(id);
    if (tvCourseVideoSubTitle == null) {
      break missingId;
    }

    id = R.id.tvCourseVideoTitle;
    idName = "tvCourseVideoTitle";
    TextView tvCourseVideoTitle = rootView.findViewById(id);
    if (tvCourseVideoTitle == null) {
      break missingId;
    }

    id = R.id.tvVideoDuration;
    idName = "tvVideoDuration";
    TextView tvVideoDuration = rootView.findViewById(id);
    if (tvVideoDuration == null) {
      break missingId;
    }

    // rootView is cast without a check, so a root that is not a ConstraintLayout throws
    // ClassCastException even after every lookup succeeds.
    return new CourseVideoItemBinding((ConstraintLayout) rootView, btnWatch, constraintLayout1,
        constraintLayout12, courseVideoItem, icTime, ivCourseVideoImage, progressBarLoading,
        tvCourseVideoDescription, tvCourseVideoSubTitle, tvCourseVideoTitle, tvVideoDuration);
  }
  // For example, if btnWatch is found but constraintLayout1 is not, the message reads "Missing
  // required view with ID: constraintLayout1" and the remaining nine IDs are never looked up.
  throw new NullPointerException("Missing required view with ID: ".concat(idName));
}
}
