package com.zalnotec.androidx.videoplayer.utils;

/**
 * The app's handle on casting, kept by MyApplication (and the live screens). Its cast actions join as
 * the screens that call them come into the build.
 */
public class CastUtils {
}
