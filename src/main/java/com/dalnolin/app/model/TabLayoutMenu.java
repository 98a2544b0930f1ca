package com.dalnolin.app.model;

/**
 * One tab of the home screen: its label and whether the settings show it.
 */
public class TabLayoutMenu {

    public String label;
    public boolean active;

    public TabLayoutMenu(String label, boolean active) {
        this.label = label;
        this.active = active;
    }

    public String getLabel() {
        return label;
    }

    public boolean isActive() {
        return active;
    }
}
