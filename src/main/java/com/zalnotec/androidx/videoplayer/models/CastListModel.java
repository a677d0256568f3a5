package com.zalnotec.androidx.videoplayer.models;

/**
 * One entry of the "Play with" list: the label shown and the value the choice hands back (the
 * player's package name; the cast entry hands back its label).
 */
public class CastListModel {
    private final String name;
    private final String packageName;

    public CastListModel(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() { return name; }
    public String getPackageName() { return packageName; }
}
