/*
 * Wraps the courses fragment layout: a ConstraintLayout root plus seven children, among them a
 * refresh icon, a progress bar, a RecyclerView and two text views. Both inflate overloads create
 * the tree from R.layout.courses_fragment and hand its root to bind. bind resolves the children
 * one at a time and either returns a fully populated holder or throws, naming the first view that
 * is absent.
 */
package com.dalnolin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnolin.app.R;

public final class CoursesFragmentBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout constraintLayout1;

@NonNull
public final ConstraintLayout coursesFragment;

@NonNull
public final ImageView icRefresh;

@NonNull
public final ProgressBar progressBar;

@NonNull
public final RecyclerView recyclerViewCourses;

@NonNull
public final TextView tvLoading;

@NonNull
public final TextView tvNoDataFound;

public CoursesFragmentBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout coursesFragment,
    @NonNull ImageView icRefresh, @NonNull ProgressBar progressBar,
    @NonNull RecyclerView recyclerViewCourses, @NonNull TextView tvLoading,
    @NonNull TextView tvNoDataFound) {
  // Stores the references as given; nothing here checks them for null.
  this.rootView = rootView;
  this.constraintLayout1 = constraintLayout1;
  this.coursesFragment = coursesFragment;
  this.icRefresh = icRefresh;
  this.progressBar = progressBar;
  this.recyclerViewCourses = recyclerViewCourses;
  this.tvLoading = tvLoading;
  this.tvNoDataFound = tvNoDataFound;
}

@NonNull
public View getRoot() {
  return getRootLayout();
}

@NonNull
public ConstraintLayout getRootLayout() {
  return rootView;
}

@NonNull
public static CoursesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static CoursesFragmentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater receives the parent only to build the root's layout parameters. Because false is
  // passed, it returns the inflated root rather than the parent.
  View root = inflater.inflate(R.layout.courses_fragment, parent, false);
  // A true flag with a null parent fails here, since addView is called on parent without a check.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static CoursesFragmentBinding bind(@NonNull View rootView) {
  // Reports the first required view that is missing.
  int id;
  String idName;
  // The labeled block lets any failed lookup jump straight to the throw below, with id and idName
  // still holding the values for the view that failed.
  missingId: {
    id = R.id.constraintLayout1;
    idName = "constraintLayout1";
    ConstraintLayout constraintLayout1 = rootView.findViewById(id);
    if (constraintLayout1 == null) {
      break missingId;
    }

    // The resource name is courses_fragment, but the message uses coursesFragment, which matches
    // the field name.
    id = R.id.courses_fragment;
    idName = "coursesFragment";
    ConstraintLayout coursesFragment = rootView.findViewById(id);
    if (coursesFragment == null) {
      break missingId;
    }

    id = R.id.icRefresh;
    idName = "icRefresh";
    ImageView icRefresh = rootView.findViewById(id);
    if (icRefresh == null) {
      break missingId;
    }

    id = R.id.progressBar;
    idName = "progressBar";
    ProgressBar progressBar = rootView.findViewById(id);
    if (progressBar == null) {
      break missingId;
    }

    id = R.id.recyclerViewCourses;
    idName = "recyclerViewCourses";
    RecyclerView recyclerViewCourses = rootView.findViewById(id);
    if (recyclerViewCourses == null) {
      break missingId;
    }

    id = R.id.tvLoading;
    idName = "tvLoading";
    TextView tvLoading = rootView.findViewById(id);
    if (tvLoading == null) {
      break missingId;
    }

    id = R.id.tvNoDataFound;
    idName = "tvNoDataFound";
    TextView tvNoDataFound = rootView.findViewById(id);
    if (tvNoDataFound == null) {
      break missingId;
    }

    // The unchecked cast requires the bound root to be a ConstraintLayout; any other type throws
    // ClassCastException here.
    return new CoursesFragmentBinding((ConstraintLayout) rootView, constraintLayout1,
        coursesFragment, icRefresh, progressBar, recyclerViewCourses, tvLoading, tvNoDataFound);
  }
  // For example, if the first four lookups succeed and recyclerViewCourses returns null, the
  // message ends with "recyclerViewCourses", and tvLoading and tvNoDataFound are not checked.
  throw new NullPointerException("Missing required view with ID: ".concat(idName));
}
}
