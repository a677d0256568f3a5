package com.zalnotec.androidx.videoplayer.models.mode_code;

/** The server of a code login that serves 24/7 channels (key "247"). */
public class JsonMember247 extends ModeServer {
}
