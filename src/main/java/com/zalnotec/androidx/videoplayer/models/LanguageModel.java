package com.zalnotec.androidx.videoplayer.models;

/**
 * A language the app can be shown in: its display name and its locale code (e.g. "fr").
 */
public class LanguageModel {
    String name;
    String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
