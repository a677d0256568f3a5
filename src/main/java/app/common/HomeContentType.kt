package app.common

/**
 * What a row of the TV home screens holds (see HomeContentGroup).
 */
enum class HomeContentType {
    CHANNEL,
    SHOW,
    VOD,
    EPISODE,
    MENU,
    PUBLISHERS
}
