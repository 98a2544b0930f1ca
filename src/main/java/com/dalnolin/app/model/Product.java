/*
 * Holds one product record with the same thirteen fields and derived methods as Post. The
 * constructor sets everything and the accessors read and write single fields.
 * getPublishDateFormatting reorders the date part of created_at, and getVideoLinkExtension takes
 * the extension from video. Some accessor names differ from their fields, for example getPSTitle
 * for p_s_title and getBtnOpenLinkText for btn_text.
 */
package com.dalnolin.app.model;

import java.util.ArrayList;

public class Product {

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
     * The list is kept by reference and getImages hands back that same list, so outside edits
     * change this product. primary_image is independent of it.
     */
    public ArrayList<String> images;
    public String video;

    public Product(int id, int category_id, String title, String s_title, String p_s_title, String description,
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
     * Reads fixed slices of created_at: characters 0-3, 5-6 and 8-9, with positions 4 and 7
     * skipped unchecked. The output order is month-day-year, so "abcd-ef-gh" gives "ef-gh-abcd". A
     * string under 10 characters throws StringIndexOutOfBoundsException, and null throws
     * NullPointerException.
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
        // Splits on the first '?' or '#' and keeps the leading piece; an empty video yields an
        // empty path.
        String path = video.split("[?#]")[0];
        // If there is no dot, lastIndexOf returns -1 and the whole path comes back, so "clip"
        // gives "clip". A path ending in a dot yields "".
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
