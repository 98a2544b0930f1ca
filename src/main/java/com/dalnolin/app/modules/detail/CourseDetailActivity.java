/*
 * Shows the course held in Common.currentCourse: its cover, its title, an optional subtitle, and
 * an optional description with a read more/less toggle. Below these it lists the course videos
 * vertically through CourseVideosAdapter. onCreate reports a course view to the server using the
 * saved user id. Pressing back clears Common.currentCourse and the local video list. If
 * currentCourse is null at start, only the toolbar and an empty list are set up.
 */
package com.dalnolin.app.modules.detail;

import android.graphics.Color;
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

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.adapter.CourseVideosAdapter;
import com.dalnolin.app.model.CourseVideos;
import com.dalnolin.app.network.remote.retrofit.IAppBookAPI;
import com.dalnolin.app.recyclerview.SpacesItemDecoration;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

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
    /**
     * Final list handed to the adapter: it is filled once in onCreate from the current course and
     * emptied on back.
     */
    public final List<CourseVideos> courseVideosList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);

        Common.changeStatusBarColor(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        saveSettings = new SaveSettings(CourseDetailActivity.this);
        mService = Common.getAPI();

        ivCourseImage = (RoundedImageView) findViewById(R.id.ivCourseImage);
        tvCourseTitle = (TextView) findViewById(R.id.tvCourseTitle);
        tvCourseSubTitle = (TextView) findViewById(R.id.tvCourseSubTitle);
        tvCourseDescription = (TextView) findViewById(R.id.tvCourseDescription);
        btnReadMore = (Button) findViewById(R.id.btnReadMore);
        recyclerViewCourseVideos = (RecyclerView) findViewById(R.id.recyclerViewCourseVideos);

        // Vertical and not reversed. setHasFixedSize tells the RecyclerView that changes in the
        // adapter's content do not change its own size.
        linearLayoutManager = new LinearLayoutManager(CourseDetailActivity.this, RecyclerView.VERTICAL, false);
        recyclerViewCourseVideos.setLayoutManager(linearLayoutManager);
        recyclerViewCourseVideos.setHasFixedSize(true);
        recyclerViewCourseVideos.addItemDecoration(new SpacesItemDecoration(Common.VERTICAL_ITEM_SPACE,0));

        if (Common.currentCourse != null) {
            // The view is reported with the course id and the stored user id, and the reply is
            // ignored.
            calculateCourseViewed(Common.currentCourse.getId(), saveSettings.loadUserId());

            // Zero border, zero corner radius and oval off, so the cover is drawn without rounding
            // or border.
            RoundedTransformationBuilder transformationBuilder = new RoundedTransformationBuilder();
            transformationBuilder.borderColor(Color.WHITE);
            transformationBuilder.borderWidthDp(0f);
            transformationBuilder.cornerRadiusDp(0f);
            transformationBuilder.oval(false);
            Transformation roundedTransformations = transformationBuilder.build();

            RequestCreator requestCreator = Picasso.get().load(Common.currentCourse.getImage());
            requestCreator.transform(roundedTransformations);
            requestCreator.into(ivCourseImage, null);

            ivCourseImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivCourseImage.setAdjustViewBounds(true);

            tvCourseTitle.setText(Common.currentCourse.getTitle());

            // An empty subtitle hides its view, and an empty description hides both the
            // description and the toggle button, since there is nothing to expand.
            if (Common.currentCourse.getSubTitle().isEmpty()){
                tvCourseSubTitle.setVisibility(View.GONE);
            }else{
                tvCourseSubTitle.setText(Common.currentCourse.getSubTitle());
            }

            if (Common.currentCourse.getDescription().isEmpty()){
                tvCourseDescription.setVisibility(View.GONE);
                btnReadMore.setVisibility(View.GONE);
            }else{
                // Lets the description scroll inside its view when its text is longer than the
                // visible lines.
                tvCourseDescription.setMovementMethod(new ScrollingMovementMethod());
                tvCourseDescription.setText(Common.currentCourse.getDescription());
            }

            // The toggle reads its state from the button's current text. If the text equals
            // read_more (ignoring case), the description expands to unlimited lines and the button
            // switches to read_less with an up arrow; any other text collapses the description
            // back to three lines.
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

            final int videoSize = Common.currentCourse.getVideos().size();

            // The list is filled and the adapter attached only when the course has at least one
            // video; otherwise the RecyclerView gets no adapter.
            if (videoSize > 0) {
                courseVideosList.addAll(Common.currentCourse.getVideos());

                setCourseVideosAdapter();
            }
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
    }

    /**
     * Fire-and-forget: both callbacks are empty, so a failure is not reported.
     */
    private void calculateCourseViewed(final int courseId, int userId) {
        mService.courseView(courseId, userId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {}

            @Override
            public void onFailure(Call<Void> call, Throwable t) {}
        });
    }

    private void setCourseVideosAdapter() {
        courseVideosAdapter = new CourseVideosAdapter(CourseDetailActivity.this, courseVideosList);
        recyclerViewCourseVideos.setAdapter(courseVideosAdapter);
    }

    /**
     * After leaving, the shared course is reset, so this screen needs Common.currentCourse set
     * again before it is reopened.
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
