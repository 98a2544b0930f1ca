/*
 * Wraps a single InfoSettings in the field info, which getInfoSettings and setInfoSettings read
 * and replace.
 */
package com.dalnolin.app.model;

public class AppInfoSettings {

    public InfoSettings info;

    public AppInfoSettings(InfoSettings infoSetting) {
        this.info = infoSetting;
    }

    public InfoSettings getInfoSettings() {
        return info;
    }

    public void setInfoSettings(InfoSettings info) {
        this.info = info;
    }
}
