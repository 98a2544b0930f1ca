/*
 * Holds one video entry of a course. The constructor sets all nine fields and the accessors read
 * and write them one at a time. getVideoLinkExtension derives a short suffix from video.
 */
package com.dalnolin.app.model;

public class CourseVideos {
    public int video_id;
    /**
     * video and video_link are independent strings; getVideoLinkExtension reads video, not
     * video_link.
     */
    public String video;
    public String video_link;
    public String video_text_btn;
    public String video_description;
    public String video_s_title;
    public String video_title;
    public String video_image;
    /**
     * Stored as an int and passed through unchanged; nothing in this class interprets it.
     */
    public int video_status;

    /**
     * Parameters follow the field order, and null strings are stored as given.
     */
    public CourseVideos(int video_id, String video,String video_link, String video_text_btn, String video_description,
                        String video_s_title, String video_title, String video_image, int video_status) {
        this.video_id = video_id;
        this.video = video;
        this.video_link = video_link;
        this.video_text_btn = video_text_btn;
        this.video_description = video_description;
        this.video_s_title = video_s_title;
        this.video_title = video_title;
        this.video_image = video_image;
        this.video_status = video_status;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoDescription() {
        return video_description;
    }

    public int getVideoId() {
        return video_id;
    }

    public String getVideoImage() {
        return video_image;
    }

    public String getVideoLink() {
        return video_link;
    }

    /**
     * Returns exactly the last three characters of video with no dot or query handling, so
     * "clip.mp4" gives "mp4". A value under three characters throws
     * StringIndexOutOfBoundsException, and null throws NullPointerException.
     */
    public String getVideoLinkExtension() {
        return video.substring(video.length() - 3);
    }

    public String getVideoSTitle() {
        return video_s_title;
    }

    public int getVideoStatus() {
        return video_status;
    }

    public String getVideoTextBtn() {
        return video_text_btn;
    }

    public String getVideoTitle() {
        return video_title;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoDescription(String video_description) {
        this.video_description = video_description;
    }

    public void setVideoId(int video_id) {
        this.video_id = video_id;
    }

    public void setVideoImage(String video_image) {
        this.video_image = video_image;
    }

    /**
     * Changing video_link leaves the extension as it was; only setVideo changes what
     * getVideoLinkExtension returns.
     */
    public void setVideoLink(String video_link) {
        this.video_link = video_link;
    }

    public void setVideoSTitle(String video_s_title) {
        this.video_s_title = video_s_title;
    }

    public void setVideoStatus(int video_status) {
        this.video_status = video_status;
    }

    public void setVideoTextBtn(String video_text_btn) {
        this.video_text_btn = video_text_btn;
    }

    public void setVideoTitle(String video_title) {
        this.video_title = video_title;
    }

}
