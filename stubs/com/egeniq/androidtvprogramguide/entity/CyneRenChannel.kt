/*
 * Stand-in for the program guide library's channel (com.egeniq.androidtvprogramguide, not served by
 * any registry): what a guide row needs to know of its channel.
 */
package com.egeniq.androidtvprogramguide.entity

import android.text.Spanned

interface CyneRenChannel {
    val id: String
    val name: Spanned?
    val imageUrl: String?
}
