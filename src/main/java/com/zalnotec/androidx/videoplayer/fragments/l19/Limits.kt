/*
 * Holds a single shared integer constant, LIMIT, fixed at compile time.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

class Limits {
    companion object {
        const val LIMIT = 6
    }
}
