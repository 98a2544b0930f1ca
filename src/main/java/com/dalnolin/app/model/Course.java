/*
 * Holds one course record together with its list of CourseVideos. The constructor sets every
 * field, and the accessors read and write them directly. getPublishDateFormatting is the only
 * method that derives a value, reordering the date part of created_at.
 */
package com.dalnolin.app.model;

import java.util.ArrayList;

public class Course {
    public int id;
    public int category_id;
    public String title;
    public String s_title;

    public String description;
    public String created_at;
    public String image;
    public String link;
    public String btn_text;

    /**
     * The list reference is stored exactly as passed to the constructor or setVideos. getVideos
     * returns that same list, so changes made through any holder are seen by all of them.
     */
    public ArrayList<CourseVideos> videos;

    public Course(int id, int category_id, String title, String s_title, String description,
                  String created_at, String image, String link, String btn_text, ArrayList<CourseVideos> videos) {
        this.id = id;
        this.category_id = category_id;
        this.title = title;
        this.s_title = s_title;
        this.description = description;
        this.created_at = created_at;
        this.image = image;
        this.link = link;
        this.btn_text = btn_text;
        this.videos = videos;
    }

    public String getBtnText() {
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

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    /**
     * Slices fixed positions of created_at: characters 0-3, 5-6 and 8-9, skipping positions 4 and
     * 7 without checking them. It joins them as month-day-year, so "abcd-ef-gh" gives
     * "ef-gh-abcd". A value shorter than 10 characters throws StringIndexOutOfBoundsException, and
     * null throws NullPointerException.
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

    public ArrayList<CourseVideos> getVideos() {
        return videos;
    }

    public void setBtnText(String btn_text) {
        this.btn_text = btn_text;
    }

    public void setCategoryId(int category_id) {
        this.category_id = category_id;
    }

    /**
     * No format check is done here, so a malformed value only fails later, in
     * getPublishDateFormatting.
     */
    public void setCreatedAt(String created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSubTitle(String s_title) {
        this.s_title = s_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideos(ArrayList<CourseVideos> videos) {
        this.videos = videos;
    }
}
