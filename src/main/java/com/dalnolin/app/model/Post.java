/*
 * Holds one post record. The constructor sets all thirteen fields and the accessors read and write
 * them directly. Two methods derive values: getPublishDateFormatting reorders the date part of
 * created_at, and getVideoLinkExtension extracts the file extension from video. Several accessor
 * names differ from their fields, such as getBtnOpenLinkText for btn_text and getVideoLink for
 * video.
 */
package com.dalnolin.app.model;

import java.util.ArrayList;

public class Post {

    public int id;
    public int category_id;
    public String title;
    public String s_title;
    public String p_s_title;
    public String description;
    public String link;
    public String btn_text;
    public int views;
    public String created_at;
    public String primary_image;
    /**
     * Stored by reference; getImages returns the same list, so changes made through it are seen by
     * this object. primary_image is a separate field and is not kept in step with this list.
     */
    public ArrayList<String> images;
    public String video;

    public Post(int id, int category_id, String title, String s_title, String p_s_title, String description,
                String link, String btn_text, int views, String created_at, String primary_image,
                ArrayList<String> images, String video) {
        this.id = id;
        this.category_id = category_id;
        this.title = title;
        this.s_title = s_title;
        this.p_s_title = p_s_title;
        this.description = description;
        this.link = link;
        this.btn_text = btn_text;
        this.views = views;
        this.created_at = created_at;
        this.primary_image = primary_image;
        this.images = images;
        this.video = video;
    }

    public String getBtnOpenLinkText() {
        return btn_text;
    }

    public int getCategoryId() {
        return category_id;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getLink() {
        return link;
    }

    public String getPSTitle() {
        return p_s_title;
    }

    public String getPrimaryImage() {
        return primary_image;
    }

    /**
     * Slices fixed positions of created_at: characters 0-3 as year, 5-6 as month and 8-9 as day,
     * joined month-day-year, so "abcd-ef-gh" gives "ef-gh-abcd". Fewer than 10 characters throws
     * StringIndexOutOfBoundsException, and null throws NullPointerException.
     */
    public String getPublishDateFormatting() {
        String year = created_at.substring(0,4);
        String month = created_at.substring(5,7);
        String day = created_at.substring(8,10);

        return month + "-" + day + "-" + year;
    }

    public String getSubTitle() {
        return s_title;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoLink() {
        return video;
    }

    /**
     * Gives what follows the last dot of video's path, before any query or fragment: "a.mp4?t=1"
     * gives "mp4", "a.webm" gives "webm". Throws on null.
     */
    public String getVideoLinkExtension() {
        // Keeps the text before the first '?' or '#'; an empty video gives an empty path.
        String path = video.split("[?#]")[0];
        // With no dot, lastIndexOf gives -1, so the whole path is returned and "clip" gives
        // "clip". A trailing dot gives an empty string, so "clip." gives "".
        return path.substring(path.lastIndexOf('.') + 1);
    }

    public int getViews() {
        return views;
    }

    public void setBtnOpenLinkText(String btn_text) {
        this.btn_text = btn_text;
    }

    public void setCategoryId(int category_id) {
        this.category_id = category_id;
    }

    public void setCreatedAt(String created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPSTitle(String p_s_title) {
        this.p_s_title = p_s_title;
    }

    public void setPrimaryImage(String primary_image) {
        this.primary_image = primary_image;
    }

    public void setSubTitle(String s_title) {
        this.s_title = s_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoLink(String video) {
        this.video = video;
    }

    public void setViews(int views) {
        this.views = views;
    }
}
