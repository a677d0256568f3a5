/*
 * Converts Usage to and from a JSON object with a single "minFetchInterval" integer key, and hands
 * the number itself to Moshi's Int adapter. Reading tracks whether the key appeared, so an absent
 * key falls back to the data class default rather than to a value chosen here.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

internal class UsageJsonAdapter(moshi: Moshi) : JsonAdapter<Usage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("minFetchInterval")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "minFetchInterval")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Usage" + ")"

    override fun fromJson(reader: JsonReader): Usage {
        var minFetchInterval: Int? = 0
        // Separates "key absent" from "key present", so the initial 0 above is never passed to
        // Usage.
        var minFetchInterval_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to the default.
                    minFetchInterval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minFetchInterval", "minFetchInterval", reader)
                    minFetchInterval_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"minFetchInterval":60} gives 60, while {} or an object with only unknown
        // keys gives 900.
        return if (minFetchInterval_set) {
            Usage(
                minFetchInterval = minFetchInterval!!,
            )
        } else {
            Usage()
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Usage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minFetchInterval")
        intAdapter.toJson(writer, value_.minFetchInterval)
        writer.endObject()
    }
}
