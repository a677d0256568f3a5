package app.common

/** Event names that AnalyticsTracker reports. */
enum class EventName(val nm: String) {
    DASHBOARD("dashboard"),
    PURCHASE("purchase"),
    VIDEO_STREAM("video_stream"),
    LOGIN("login"),
    SETTING("setting")
}

/** Property keys that AnalyticsTracker sends with its events. */
enum class ParamKey(val nm: String) {
    NAME("name"),
    APP_FLAVOUR("app_flavour"),
    TYPE("type"),
    PLAYER("player"),
    LOGIN_MODE("login_mode"),
    ADS_STATUS("ads_status"),
    ADS_TYPE("ads_type"),
    ADS_LOCATION("ads_location"),
    REMOVE_ADS_RESTORE("remove_ads_restore"),
    REMOVE_ADS_PURCHASE("remove_ads_purchase"),
    REMOVE_ADS_PURCHASE_ERROR("remove_ads_purchase_error"),
    REMOVE_ADS_PURCHASE_PACK("remove_ads_purchase_pack"),
    REMOVE_ADS_PURCHASE_SELECTED_PACK("remove_ads_purchase_selected_pack")
}
