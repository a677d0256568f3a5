/*
 * An empty top-level function; calling it has no effect.
 */
package app.vod.check

fun doNothing() {}
