/*
 * Holds one compile-time constant, pageCount, fixed at six, in a process-wide singleton object.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

object NetflixConfig {

    const val pageCount = 6

}
