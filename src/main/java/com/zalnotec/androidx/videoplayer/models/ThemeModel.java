package com.zalnotec.androidx.videoplayer.models;

/**
 * A dashboard layout (theme) or profile picture offered for selection: its name (e.g. "L3") and
 * its thumbnail drawable resource id.
 */
public class ThemeModel {
    String theme_name;
    int theme_thumb;

    public String getTheme_name() {
        return theme_name;
    }

    public void setTheme_name(String theme_name) {
        this.theme_name = theme_name;
    }

    public int getTheme_thumb() {
        return theme_thumb;
    }

    public void setTheme_thumb(int theme_thumb) {
        this.theme_thumb = theme_thumb;
    }
}
