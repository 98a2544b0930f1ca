/*
 * Binds the course video detail layout to final references to its root and to three child views: a
 * container, a progress bar and a VideoView. The inflate methods build the layout's view tree and
 * pass it to bind, which looks up each child by ID and throws, naming the view, if one is missing.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnolin.app.R;

public final class ContentCourseVideoDetailBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentCourseVideoDetail;

  public final ProgressBar pbLoadingVideo;

  public final VideoView videoViewCourse;

  public ContentCourseVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCourseVideoDetail, @NonNull ProgressBar pbLoadingVideo,
      @NonNull VideoView videoViewCourse) {
    this.rootView = rootView;
    this.contentCourseVideoDetail = contentCourseVideoDetail;
    this.pbLoadingVideo = pbLoadingVideo;
    this.videoViewCourse = videoViewCourse;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCourseVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCourseVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so the returned view is the layout root; it is
    // added to parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.content_course_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCourseVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      // findViewById also matches rootView itself, so this lookup succeeds if the root carries the
      // content_course_video_detail ID.
      id = R.id.content_course_video_detail;
      missingId = "contentCourseVideoDetail";
      ConstraintLayout contentCourseVideoDetail = rootView.findViewById(id);
      if (contentCourseVideoDetail == null) {
        break missingId;
      }

      id = R.id.pbLoadingVideo;
      missingId = "pbLoadingVideo";
      ProgressBar pbLoadingVideo = rootView.findViewById(id);
      if (pbLoadingVideo == null) {
        break missingId;
      }

      id = R.id.videoViewCourse;
      missingId = "videoViewCourse";
      VideoView videoViewCourse = rootView.findViewById(id);
      if (videoViewCourse == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ContentCourseVideoDetailBinding((ConstraintLayout) rootView,
          contentCourseVideoDetail, pbLoadingVideo, videoViewCourse);
    }
    // For example, if videoViewCourse is missing but the other two views are present, the message
    // reads "Missing required view with ID: videoViewCourse".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
