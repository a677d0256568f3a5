package com.zalnotec.androidx.videoplayer.models.mode_code;

/** The server of a code login that serves live TV. */
public class Livetv extends ModeServer {
}
