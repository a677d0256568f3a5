package com.zalnotec.androidx.videoplayer.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "links" object of a OneStream live channel: its TS and M3U8 stream URLs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveLinkOneStreamModel {
    @JsonProperty("ts")
    private String ts;
    @JsonProperty("m3u8")
    private String m3u8;

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getM3u8() {
        return m3u8;
    }

    public void setM3u8(String m3u8) {
        this.m3u8 = m3u8;
    }
}
