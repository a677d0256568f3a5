package com.zalnotec.androidx.videoplayer.models.mode_code;

/** The server of a code login that serves shows. */
public class Show extends ModeServer {
}
