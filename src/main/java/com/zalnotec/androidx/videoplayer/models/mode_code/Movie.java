package com.zalnotec.androidx.videoplayer.models.mode_code;

/** The server of a code login that serves movies. */
public class Movie extends ModeServer {
}
