package com.zalnotec.androidx.videoplayer.models;

/** A saved recording: the file's name and its full path on the device or the chosen storage. */
public class RecordingModel {
    private final String fileName;
    private final String filePath;

    public RecordingModel(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
