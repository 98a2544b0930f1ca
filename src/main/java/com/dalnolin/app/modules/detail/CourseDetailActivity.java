package com.dalnolin.app.modules.detail;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.adapter.CourseVideosAdapter;
import com.dalnolin.app.model.CourseVideos;
import com.dalnolin.app.network.remote.retrofit.IAppBookAPI;
import com.dalnolin.app.recyclerview.SpacesItemDecoration;

import e.c.b.c.a.z.b_2;
import e.h.a.t;
import e.h.a.x;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows the course held in Common.currentCourse with its video list. When it is null, only the
 * layout and toolbar appear.
 */
public class CourseDetailActivity extends AppCompatActivity {

    public LinearLayoutManager linearLayoutManager;
    public RoundedImageView ivCourseImage;
    public Button btnReadMore;
    public TextView tvCourseTitle;
    public TextView tvCourseSubTitle;
    public TextView tvCourseDescription;
    public RecyclerView recyclerViewCourseVideos;
    public CourseVideosAdapter courseVideosAdapter;
    public SaveSettings saveSettings;
    public IAppBookAPI mService;
    public final List<CourseVideos> courseVideosList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);

        Common.changeStatusBarColor(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).c(true);

        saveSettings = new SaveSettings(CourseDetailActivity.this);
        mService = Common.getAPI();

        ivCourseImage = (RoundedImageView) findViewById(R.id.ivCourseImage);
        tvCourseTitle = (TextView) findViewById(R.id.tvCourseTitle);
        tvCourseSubTitle = (TextView) findViewById(R.id.tvCourseSubTitle);
        tvCourseDescription = (TextView) findViewById(R.id.tvCourseDescription);
        btnReadMore = (Button) findViewById(R.id.btnReadMore);
        recyclerViewCourseVideos = (RecyclerView) findViewById(R.id.recyclerViewCourseVideos);

        linearLayoutManager = new LinearLayoutManager(RecyclerView.VERTICAL, false);
        recyclerViewCourseVideos.setLayoutManager(linearLayoutManager);
        recyclerViewCourseVideos.setHasFixedSize(true);
        recyclerViewCourseVideos.a(new SpacesItemDecoration(38,0));

        if (Common.currentCourse != null) {
            // Reports the view with the user id. Both callbacks are empty, so results and failures
            // are ignored.
            calculateCourseViewed(Common.currentCourse.getId(), saveSettings.loadUserId());

            e.f.a.d_2 transformationBuilder = new e.f.a.d_2();
            transformationBuilder.a(-1);
            transformationBuilder.a(0f);
            transformationBuilder.b(0f);
            transformationBuilder.c = false;
            e.f.a.c_2 roundedTransformations = new e.f.a.c_2(transformationBuilder);

            x requestCreator = t.a(this).a(Common.currentCourse.getImage());
            requestCreator.a(roundedTransformations);
            requestCreator.a(ivCourseImage, null);

            ivCourseImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivCourseImage.setAdjustViewBounds(true);

            tvCourseTitle.setText(Common.currentCourse.getTitle());

            if (Common.currentCourse.getSubTitle().isEmpty()){
                tvCourseSubTitle.setVisibility(View.GONE);
            }else{
                tvCourseSubTitle.setText(Common.currentCourse.getSubTitle());
            }

            // With no description there is nothing to expand, so the Read more button is hidden as
            // well.
            if (Common.currentCourse.getDescription().isEmpty()){
                tvCourseDescription.setVisibility(View.GONE);
                btnReadMore.setVisibility(View.GONE);
            }else{
                tvCourseDescription.setMovementMethod(new ScrollingMovementMethod());
                tvCourseDescription.setText(Common.currentCourse.getDescription());
            }

            // The state is taken from the button's current text, compared to read_more ignoring
            // case. Collapsed shows 3 lines; expanded is unlimited. The first tap expands only if
            // the layout starts with the read_more text.
            btnReadMore.setOnClickListener((View view) -> {
                if (btnReadMore.getText().toString().equalsIgnoreCase(getString(R.string.read_more))) {
                    tvCourseDescription.setMaxLines(Integer.MAX_VALUE);
                    btnReadMore.setText(getResources().getString(R.string.read_less));
                    btnReadMore.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.ic_navigate_up);
                }else {
                    tvCourseDescription.setMaxLines(3);
                    btnReadMore.setText(getString(R.string.read_more));
                    btnReadMore.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.ic_navigate_down);
                }
            });

            // getVideos() must not be null here; nothing in this method catches the exception.
            final int videoSize = Common.currentCourse.getVideos().size();

            // The adapter is attached only when there is at least one video; otherwise the list
            // has no adapter.
            if (videoSize > 0) {
                courseVideosList.addAll(Common.currentCourse.getVideos());

                setCourseVideosAdapter();
            }
        }

        c.b0.a.a(this, new e.c.b.c.a.z.c_2() {
                    @Override
                    public void onInitializationComplete(b_2 bVar) {}
                });
    }

    private void calculateCourseViewed(final int courseId, int userId) {
        mService.courseView(courseId, userId).a(new m.d_2<Void>() {
            @Override
            public void onResponse(m.b_2<Void> call, m.x<Void> response) {}

            @Override
            public void onFailure(m.b_2<Void> call, Throwable t) {}
        });
    }

    private void setCourseVideosAdapter() {
        courseVideosAdapter = new CourseVideosAdapter(CourseDetailActivity.this, courseVideosList);
        recyclerViewCourseVideos.setAdapter(courseVideosAdapter);
    }

    /**
     * Shared state is cleared only on back press. Leaving another way keeps Common.currentCourse
     * set and the list filled.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Common.currentCourse = null;
        courseVideosList.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
