/*
 * Holds final references to the views of the course detail layout so callers can reach them
 * without repeating lookups. Both inflate methods build the layout's view tree and then hand it to
 * bind, and callers with an already inflated tree can call bind directly. bind finds each of
 * thirteen child views by ID in a fixed order and passes them, with the root, to the constructor.
 * The first lookup that returns null stops the search and throws a NullPointerException that names
 * the missing view. Because every reference is final, a binding stays tied to the tree it was
 * built from, and a new tree needs a new bind call.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;

public final class ContentCourseDetailBinding {
  /**
   * Holds the same view that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  public final ConstraintLayout rootView;

  public final Button btnReadMore;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout3;

  public final ConstraintLayout constraintLayoutRoot;

  /**
   * This view is found through R.id.content_course_detail; findViewById also checks the view it is
   * called on, so the root alone satisfies this lookup if it carries that ID.
   */
  public final ConstraintLayout contentCourseDetail;

  public final RoundedImageView ivCourseImage;

  public final ProgressBar pbLoadingVideo;

  public final RecyclerView recyclerViewCourseVideos;

  public final ScrollView scrollViewRoot;

  public final TextView tvCourseDescription;

  public final TextView tvCourseSubTitle;

  public final TextView tvCourseTitle;

  public ContentCourseDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReadMore,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayoutRoot,
      @NonNull ConstraintLayout contentCourseDetail, @NonNull RoundedImageView ivCourseImage,
      @NonNull ProgressBar pbLoadingVideo, @NonNull RecyclerView recyclerViewCourseVideos,
      @NonNull ScrollView scrollViewRoot, @NonNull TextView tvCourseDescription,
      @NonNull TextView tvCourseSubTitle, @NonNull TextView tvCourseTitle) {
    // The constructor stores each argument as given and checks none for null, so only a binding
    // built through bind is sure to have every field set.
    this.rootView = rootView;
    this.btnReadMore = btnReadMore;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.contentCourseDetail = contentCourseDetail;
    this.ivCourseImage = ivCourseImage;
    this.pbLoadingVideo = pbLoadingVideo;
    this.recyclerViewCourseVideos = recyclerViewCourseVideos;
    this.scrollViewRoot = scrollViewRoot;
    this.tvCourseDescription = tvCourseDescription;
    this.tvCourseSubTitle = tvCourseSubTitle;
    this.tvCourseTitle = tvCourseTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the new root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and it returns the
    // layout root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.content_course_detail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name so a missing view can be reported by name.
    int id;
    String missingId;
    // Any lookup that fails breaks out of this labeled block straight to the throw, skipping the
    // remaining lookups and the constructor call.
    missingId: {
      id = R.id.btnReadMore;
      missingId = "btnReadMore";
      Button btnReadMore = rootView.findViewById(id);
      if (btnReadMore == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      missingId = "constraintLayout1";
      ConstraintLayout constraintLayout1 = rootView.findViewById(id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      missingId = "constraintLayout2";
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      missingId = "constraintLayout3";
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRoot;
      missingId = "constraintLayoutRoot";
      ConstraintLayout constraintLayoutRoot = rootView.findViewById(id);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      id = R.id.content_course_detail;
      // The name reported on failure is the camel-case field name, not the resource name
      // content_course_detail.
      missingId = "contentCourseDetail";
      ConstraintLayout contentCourseDetail = rootView.findViewById(id);
      if (contentCourseDetail == null) {
        break missingId;
      }

      id = R.id.ivCourseImage;
      missingId = "ivCourseImage";
      RoundedImageView ivCourseImage = rootView.findViewById(id);
      if (ivCourseImage == null) {
        break missingId;
      }

      id = R.id.pbLoadingVideo;
      missingId = "pbLoadingVideo";
      ProgressBar pbLoadingVideo = rootView.findViewById(id);
      if (pbLoadingVideo == null) {
        break missingId;
      }

      id = R.id.recyclerViewCourseVideos;
      missingId = "recyclerViewCourseVideos";
      RecyclerView recyclerViewCourseVideos = rootView.findViewById(id);
      if (recyclerViewCourseVideos == null) {
        break missingId;
      }

      id = R.id.scrollViewRoot;
      missingId = "scrollViewRoot";
      ScrollView scrollViewRoot = rootView.findViewById(id);
      if (scrollViewRoot == null) {
        break missingId;
      }

      id = R.id.tvCourseDescription;
      missingId = "tvCourseDescription";
      TextView tvCourseDescription = rootView.findViewById(id);
      if (tvCourseDescription == null) {
        break missingId;
      }

      id = R.id.tvCourseSubTitle;
      missingId = "tvCourseSubTitle";
      TextView tvCourseSubTitle = rootView.findViewById(id);
      if (tvCourseSubTitle == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      missingId = "tvCourseTitle";
      TextView tvCourseTitle = rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ContentCourseDetailBinding((ConstraintLayout) rootView, btnReadMore,
          constraintLayout1, constraintLayout2, constraintLayout3, constraintLayoutRoot,
          contentCourseDetail, ivCourseImage, pbLoadingVideo, recyclerViewCourseVideos,
          scrollViewRoot, tvCourseDescription, tvCourseSubTitle, tvCourseTitle);
    }
    // Only the first missing view is named. If both ivCourseImage and tvCourseTitle are absent,
    // the message ends in ivCourseImage, because its lookup runs earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
