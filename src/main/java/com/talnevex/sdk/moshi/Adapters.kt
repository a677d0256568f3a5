package com.talnevex.sdk.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * The adapter that [moshi] gives for [type] with no qualifier annotations; [fieldName] names the
 * property in Moshi's error messages.
 */
internal fun <T> adapter(moshi: Moshi, type: Type, fieldName: String): JsonAdapter<T> =
    moshi.adapter(type, emptySet(), fieldName)
