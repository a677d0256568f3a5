package com.talnevex.sdk.system

/**
 * File-private constants, visible only inside SdkDataStore.kt.
 */
private const val KEY_STORE_ALIAS = "msv.private"
private const val SETTINGS_FILE_NAME = "settings.ds"
