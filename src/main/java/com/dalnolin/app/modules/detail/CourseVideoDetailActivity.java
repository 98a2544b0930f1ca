/*
 * Plays Common.currentCourseVideo full screen in a VideoView with a MediaController, showing a
 * spinner until the video is prepared. It also reports the video view to the server with the
 * course id, video id and saved user id. Pressing back clears Common.currentCourseVideo, while
 * Common.currentCourse is left as it is.
 */
package com.dalnolin.app.modules.detail;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.network.remote.retrofit.IAppBookAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseVideoDetailActivity extends AppCompatActivity {

    public IAppBookAPI mService;
    public SaveSettings saveSettings;
    public VideoView videoViewCourse;
    public ProgressBar pbLoadingVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.fullScreenActivity(CourseVideoDetailActivity.this);
        setContentView(R.layout.activity_course_video_detail);

        Common.changeStatusBarColor(this);

        saveSettings = new SaveSettings(CourseVideoDetailActivity.this);
        mService = Common.getAPI();

        pbLoadingVideo = (ProgressBar)findViewById(R.id.pbLoadingVideo);
        videoViewCourse = (VideoView)findViewById(R.id.videoViewCourse);

        // Any exception while reporting or starting playback is printed, and the screen stays as
        // it is, with the spinner still visible.
        try {
            if (Common.currentCourseVideo != null){
                // The course id comes from Common.currentCourse, so that field must still be set
                // when this screen opens.
                calculateCourseVideoViewed(Common.currentCourse.getId(), Common.currentCourseVideo.getVideoId(), saveSettings.loadUserId());

                playVideo(Common.currentCourseVideo.getVideoLink());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void playVideo(String videoLink) {
        Uri playerUri = Uri.parse(videoLink.startsWith("http://") || videoLink.startsWith("https://") ? videoLink : "http://" + videoLink);

        videoViewCourse.setVideoURI(playerUri);
        MediaController mediaController = new MediaController(this);
        // Anchoring places the playback controls over the video view.
        mediaController.setAnchorView(videoViewCourse);
        videoViewCourse.setMediaController(mediaController);
        // start() returns before the video is prepared, so the spinner hides once it is.
        videoViewCourse.setOnPreparedListener(mediaPlayer -> pbLoadingVideo.setVisibility(View.INVISIBLE));

        videoViewCourse.start();

        // If playback is already running right after start(), the spinner is hidden and the video
        // view is made visible here; otherwise the prepared listener hides the spinner.
        if (videoViewCourse.isPlaying()) {
            pbLoadingVideo.setVisibility(View.INVISIBLE);
            videoViewCourse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fire-and-forget: neither callback does anything, so the result of the view report does not
     * affect playback.
     */
    private void calculateCourseVideoViewed(final int courseId, final int videoId, int userId){
        mService.courseVideoView(courseId, videoId, userId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {}

            @Override
            public void onFailure(Call<Void> call, Throwable t) {}
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleared after leaving, so a new video must be set in Common before this screen is opened
        // again.
        Common.currentCourseVideo = null;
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
