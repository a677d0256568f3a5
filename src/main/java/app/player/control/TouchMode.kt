/*
 * Lists NONE and three touch targets: progress, light and volume.
 */
package app.player.control

enum class TouchMode {
    NONE, TOUCH_PROGRESS, TOUCH_LIGHT, TOUCH_VOLUME
}
