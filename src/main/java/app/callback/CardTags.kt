/*
 * Declares a single top-level log tag constant, exposed to Java as CardTags.
 */
@file:JvmName("CardTags")

package app.callback

const val TAG = "ImageCardViewWoFav";
