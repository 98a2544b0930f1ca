package com.dalnolin.app.model;

/**
 * The app's social media links, filled by Gson from the server's answer.
 */
public class MediaLinks {

    public String facebook;
    public String instagram;
    public String youtube;

    public MediaLinks(String facebook, String instagram, String youtube) {
        this.facebook = facebook;
        this.instagram = instagram;
        this.youtube = youtube;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getYoutube() {
        return youtube;
    }
}
