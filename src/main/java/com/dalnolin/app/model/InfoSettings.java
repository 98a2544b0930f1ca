/*
 * Holds app-wide display settings: four color strings, a nested Parts object, a share link and a
 * list of strings named black_version. The constructor sets them all, and each accessor reads or
 * writes one field with no parsing or validation.
 */
package com.dalnolin.app.model;

import java.util.ArrayList;

public class InfoSettings {
    /**
     * Colors are kept as raw strings; nothing here parses them or checks their format.
     */
    public String nav_color;
    public String background_color;
    public String title_color;
    public String text_color;

    /**
     * Held by reference, so changes made to the object returned by getParts are visible through
     * this instance.
     */
    public Parts parts;

    public String share_link;

    /**
     * Stored by reference; getBlackVersion returns the same list, so edits through it change this
     * object's state.
     */
    public ArrayList<String> black_version;

    public InfoSettings(String nav_color, String background_color, String title_color,
                        String text_color, Parts parts, String share_link, ArrayList<String> black_version) {
        this.nav_color = nav_color;
        this.background_color = background_color;
        this.title_color = title_color;
        this.text_color = text_color;
        this.parts = parts;
        this.share_link = share_link;
        this.black_version = black_version;
    }

    public String getBackgroundColor() {
        return background_color;
    }

    public ArrayList<String> getBlackVersion() {
        return black_version;
    }

    public String getNavColor() {
        return nav_color;
    }

    public Parts getParts() {
        return parts;
    }

    public String getShareLink() {
        return share_link;
    }

    public String getTextColor() {
        return text_color;
    }

    public String getTitleColor() {
        return title_color;
    }

    public void setBackgroundColor(String background_color) {
        this.background_color = background_color;
    }

    public void setBlackVersion(ArrayList<String> black_version) {
        this.black_version = black_version;
    }

    public void setNavColor(String nav_color) {
        this.nav_color = nav_color;
    }

    public void setParts(Parts parts) {
        this.parts = parts;
    }

    public void setShareLink(String share_link) {
        this.share_link = share_link;
    }

    public void setTextColor(String text_color) {
        this.text_color = text_color;
    }

    public void setTitleColor(String title_color) {
        this.title_color = title_color;
    }
}
