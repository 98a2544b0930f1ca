// Stand-in for devlabs' FullscreenVideoView: a VideoView with media controls; videoUrl(...) loads a video and
// the builder's enableAutoStart() plays it once it is prepared.
package bg.devlabs.fullscreenvideoview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

public class FullscreenVideoView extends FrameLayout {
    private final VideoView videoView;
    private boolean autoStart;

    public FullscreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        videoView.setOnPreparedListener(player -> {
            if (autoStart) videoView.start();
        });
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Builder videoUrl(String videoUrl) {
        videoView.setVideoURI(Uri.parse(videoUrl));
        return new Builder();
    }

    public class Builder {
        public Builder enableAutoStart() {
            autoStart = true;
            return this;
        }
    }
}
