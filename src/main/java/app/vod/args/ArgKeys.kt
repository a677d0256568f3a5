/*
 * Two argument key strings, visible only inside this module.
 */
package app.vod.args

internal const val PARAM1_KEY = "param1"
internal const val PARAM2_KEY = "param2"
