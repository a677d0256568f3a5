package com.zalnotec.androidx.videoplayer.models;

/** A language the app can be shown in: its name and its code ("en", "fr"…). */
public class LanguageModel {
    private String name;
    private String code;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
