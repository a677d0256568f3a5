package com.talnevex.sdk

/**
 * Enum representing the two types of sharing mode: Background and Foreground.
 */
enum class MassiveServiceType {

    /**
     * Sharing runs in the background.
     */
    Background,

    /**
     * Sharing runs in the foreground; requires notification options.
     */
    Foreground;
}
