package app.common

/**
 * The pages of the TV dashboards' navigation (the left menu and the l19/Netflix pagers). type is the
 * name the view model's streams compare.
 */
enum class PageType(val type: String) {
    HOME("home"),
    LIVE_TV("live_tv"),
    SHOWS("shows"),
    MOVIES("movies"),
    SEARCH("search"),
    SETTINGS("settings"),
    LOGOUT("logout")
}
