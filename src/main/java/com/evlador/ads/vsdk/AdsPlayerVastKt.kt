/*
 * Holds string codes and bracketed macro tokens for VAST ad tag URLs, and fills those tokens in.
 * buildVastUrl builds a map from each token to a value returned by an AdsPlayerVast getMainParams
 * method. It then replaces the tokens in the tag URL one after another. The tokens are mutable
 * top-level vars read when each call starts, so reassigning one changes what every later call
 * searches for. removeUrlDelimiters is a separate helper that strips query punctuation from a
 * string.
 */
package com.evlador.ads.vsdk

import android.content.Context
import androidx.annotation.Keep
import com.evlador.ads.vsdk.adsModel.BlueModel

/**
 * The Keep annotation on each constant tells code shrinking not to remove or rename these fields.
 */
@Keep
const val KEE = "YOUR_KEE_HERE"

@Keep
const val METHODS_HD = "hd"

@Keep
const val METHODS_VB = "lv"

@Keep
const val METHODS_BLUEPLAYER = "bp"

@Keep
const val MODE_GN = "gn"

@Keep
const val MODE_LIVE = "live"

@Keep
const val MODE_INFO = "info"

@Keep
const val MODE_MOVIES = "movie"

@Keep
const val MODE_SHOWS = "shows"

/**
 * Removes every '?', '=' and '&' character and keeps the rest in order, so "a?b=c&d" becomes
 * "abcd"; other URL characters such as '/' or '#' stay.
 */
fun String.removeUrlDelimiters(): String {
    return this.replace("?", "")
        .replace("=", "")
        .replace("&", "")
}

// Replaces each macro placeholder in the tag URL with its runtime value.
fun buildVastUrl(tagMainUrl: String?, context: Context, appName: String?, blueModel: BlueModel?): String? {
    // A null or empty tag yields an empty string rather than null, even though the return type
    // allows null.
    if (tagMainUrl == null || tagMainUrl.isEmpty()) return ""
    var result: String = tagMainUrl
    if (result.isEmpty()) return ""
    // Every getter runs on each call, even when its token is absent from the tag. The argument
    // appName shadows the top-level token var, so that key is written with its full package name.
    // The map keeps this insertion order, and a duplicate key would keep only its last value.
    val paramMap: Map<String, String> = mapOf(
        cacheBuster to AdsPlayerVast.getMainParamsCB(context),
        userAgent to AdsPlayerVast.getMainParamsUA(context, appName ?: "APP", ""),
        ip to AdsPlayerVast.getMainParamsIP(context),
        width to AdsPlayerVast.getMainParamsWIDTH(context),
        height to AdsPlayerVast.getMainParamsHEIGHT(context),
        dnt to AdsPlayerVast.getMainParamsDNT(context),
        locationLon to AdsPlayerVast.getMainParamsLOCATION_LON(context),
        locationLat to AdsPlayerVast.getMainParamsLOCATION_LAT(context),
        category to AdsPlayerVast.getMainParamsCATEGORY(context),
        refUrl to AdsPlayerVast.getMainParamsREF_URL(context),
        appBundle to AdsPlayerVast.getMainParamsAPP_BUNDLE(context, blueModel),
        deviceMake to AdsPlayerVast.getMainParamsDEVICE_MAKE(context),
        deviceModel to AdsPlayerVast.getMainParamsDEVICE_MODEL(context),
        osVersion to AdsPlayerVast.getMainParamsOSV(context),
        deviceType to AdsPlayerVast.getMainParamsDEVICE_TYPE(context),
        ccpa to AdsPlayerVast.getMainParamsCCPA(context),
        gdpr to AdsPlayerVast.getMainParamsGDPR(context),
        api to AdsPlayerVast.getMainParamsAPI(context),
        ifa to AdsPlayerVast.getMainParamsIFA(context),
        carrier to AdsPlayerVast.getMainParamsCARRIER(context),
        maxDuration to AdsPlayerVast.getMainParamsMAX_DURATION(context),
        minDuration to AdsPlayerVast.getMainParamsMIN_DURATION(context),
        playerWidth to AdsPlayerVast.getMainParamsPLAYER_WIDTH(context),
        playerHeight to AdsPlayerVast.getMainParamsPLAYER_HEIGHT(context),
        gdprConsent to AdsPlayerVast.getMainParamsGDPR_CONSENT(context),
        pid to AdsPlayerVast.getMainParamsPID(context),
        com.evlador.ads.vsdk.appName to AdsPlayerVast.getMainParamsAPP_NAME(context, appName ?: "APP"),
        os to AdsPlayerVast.getMainParamsOS(context),
        schain to AdsPlayerVast.getMainParamsSCHAIN(context),
        deviceId to AdsPlayerVast.getMainParamsDeviceID(context),
        sId to AdsPlayerVast.getMainParamsS_ID(context),
        adDuration to AdsPlayerVast.getMainParamsAD_duration(context),
        geoCountry to AdsPlayerVast.getMainParamsGeo_country(context),
        idfa to AdsPlayerVast.getMainParamsIDFA(context),
        deviceLang to AdsPlayerVast.getMainParamsDeviceLang(context),
        deviceOs to AdsPlayerVast.getMainParamsDeviceOS(context),
        appVersion to AdsPlayerVast.getMainParamsDeviceAppVersion(context),
        lmt to AdsPlayerVast.getMainParamsLMT(context),
        policy to AdsPlayerVast.getMainParamsPolicy(context),
        idfv to AdsPlayerVast.getMainParamsIDFV(context),
        did to AdsPlayerVast.getMainParamsDID(context),
        podDuration to AdsPlayerVast.getMainParamsPOD_DURATION(context),
        limitedAdTracking to AdsPlayerVast.getMainParams_LIMITED_AD_TRACKING(context),
        appCategory to AdsPlayerVast.getMainParams_APP_CATEGORY(context),
        appDomain to AdsPlayerVast.getMainParams_APP_DOMAIN(context)
    )
    // Replacements run in map order over the growing result. If an earlier value contained a later
    // token, that token is also replaced: a user agent value holding "[IP]" would get the IP
    // filled in on the next pass, since ip comes after userAgent.
    for ((key, value) in paramMap) {
        // Kotlin's replace with an empty search string inserts the value between every character,
        // so a token var set to "" is skipped instead.
        if (key.isNotEmpty()) result = result.replace(key, value)
    }
    return result
}
/**
 * Each var is the exact text searched for in the tag, including the square brackets, and matching
 * is case-sensitive.
 */
var cacheBuster = "[CB]"
var userAgent = "[UA]"
var sId = "[S_ID]"
var appName = "[APP_NAME]"
var appBundle = "[APP_BUNDLE]"
var appVersion = "[APP_VERSION]"
var appDomain = "[APP_DOMAIN]"
var appCategory = "[APP_CATEGORY]"
var ip = "[IP]"
var geoCountry = "[GEO_COUNTRY]"
var did = "[DID]"
var ifa = "[IFA]"
var idfv = "[IDFV]"
var idfa = "[IDFA]"
var dnt = "[DNT]"
var lmt = "[LMT]"
var deviceMake = "[DEVICE_MAKE]"
var deviceModel = "[DEVICE_MODEL]"
var deviceOs = "[DEVICE_OS]"
var osVersion = "[OSV]"
var deviceType = "[DEVICE_TYPE]"
var carrier = "[CARRIER]"
var deviceLang = "[DEVICE_LANG]"
var api = "[API]"
var ccpa = "[CCPA]"
var gdpr = "[GDPR]"
var gdprConsent = "[GDPR_CONSENT]"
var pid = "[PID]"
var schain = "[SCHAIN]"
var locationLon = "[LOCATION_LON]"
var locationLat = "[LOCATION_LAT]"
var policy = "[POLICY]"
/**
 * autoplay, mute, the content tokens and channelName have no entry in paramMap. buildVastUrl
 * leaves their text in the URL unchanged.
 */
var autoplay = "[AUTOPLAY]"
var mute = "[MUTE]"
var maxDuration = "[MAX_DURATION]"
var minDuration = "[MIN_DURATION]"
var height = "[HEIGHT]"
var width = "[WIDTH]"
var category = "[CATEGORY]"
var contentUrl = "[CONTENT_URL]"
var contentId = "[CONTENT_ID]"
var contentTitle = "[CONTENT_TITLE]"
var contentSeries = "[CONTENT_SERIES]"
var contentSeason = "[CONTENT_SEASON]"
var contentEpisode = "[CONTENT_EPISODE]"
var contentCat = "[CONTENT_CAT]"
var contentRating = "[CONTENT_RATING]"
var contentContext = "[CONTENT_CONTEXT]"
var contentLiveStream = "[CONTENT_LIVE_STREAM]"
var contentLang = "[CONTENT_LANG]"
var contentChannel = "[CONTENT_CHANNEL]"
var contentKeywords = "[CONTENT_KEYWORDS]"
var contentGenre = "[CONTENT_GENRE]"
var contentProducerName = "[CONTENT_PRODUCER_NAME]"
var podDuration = "[POD_DURATION]"
var adDuration = "[AD_DURATION]"
var refUrl = "[REF_URL]"
var limitedAdTracking = "[LIMITED_AD_TRACKING]"
var deviceId = "[DEVICE_ID]"
var os = "[OS]"
var channelName = "[CHANNEL_NAME]"
/**
 * playerWidth and playerHeight are separate from width and height, and each pair has its own
 * getter in paramMap.
 */
var playerWidth = "[PLAYER_WIDTH]"
var playerHeight = "[PLAYER_HEIGHT]"
