/*
 * Wraps a single MediaLinks in the field info, which its two accessors read and replace.
 */
package com.dalnolin.app.model;

public class AppMediaLinks {

    public MediaLinks info;

    public AppMediaLinks(MediaLinks info) {
        this.info = info;
    }

    public MediaLinks getMediaLinks() {
        return info;
    }

    public void setMediaLinks(MediaLinks info) {
        this.info = info;
    }
}
