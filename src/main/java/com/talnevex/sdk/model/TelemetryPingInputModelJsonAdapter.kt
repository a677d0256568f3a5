/*
 * Converts TelemetryPingInputModel to and from JSON, handing each field to a Moshi adapter: Long
 * for the timestamp, the TelemetryPingInfo adapter for info and a generic map adapter for data.
 * The timestamp and info are required and non-null. data may be absent or null, and in either case
 * it stays null. The Kotlin property timestamp maps to the JSON key "@timestamp", so error
 * messages name both.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TelemetryPingInputModelJsonAdapter(moshi: Moshi) : JsonAdapter<TelemetryPingInputModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("@timestamp", "info", "data")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "timestamp")
    private val telemetryPingInfoAdapter: JsonAdapter<TelemetryPingInfo> =
        moshi.adapter<TelemetryPingInfo>(TelemetryPingInfo::class.java, emptySet(), "info")
    /**
     * The adapter is requested for a raw MutableMap of String to Any. The map's values come back
     * as whatever Moshi's standard object adapter produces for each JSON value; for example,
     * numbers come back as Double.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter<Map<String, Any?>?>(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "data",
        )

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("TelemetryPingInputModel")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TelemetryPingInputModel {
        reader.beginObject()
        var timestampValue: Long? = null
        var timestampSet = false
        var infoValue: TelemetryPingInfo? = null
        var infoSet = false
        // data has no set flag because a missing key and an explicit null both end as null, and
        // the constructor accepts null.
        var dataValue: Map<String, Any?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timestampValue = longAdapter.fromJson(reader)
                    if (timestampValue == null) {
                        throw Util.unexpectedNull("timestamp", "@timestamp", reader)
                    }
                    timestampSet = true
                }

                1 -> {
                    infoValue = telemetryPingInfoAdapter.fromJson(reader)
                    if (infoValue == null) {
                        throw Util.unexpectedNull("info", "info", reader)
                    }
                    infoSet = true
                }

                2 -> dataValue = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only the two required fields decide whether the fallback runs. For example,
        // {"info":{...}} with no "@timestamp" throws missingProperty naming timestamp and
        // @timestamp.
        if (!timestampSet || !infoSet) {
            return TelemetryPingInputModel(
                timestampValue ?: throw Util.missingProperty("timestamp", "@timestamp", reader),
                infoValue ?: throw Util.missingProperty("info", "info", reader),
                dataValue,
            )
        } else {
            return TelemetryPingInputModel(
                timestampValue!!,
                infoValue!!,
                dataValue,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TelemetryPingInputModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("@timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("info")
        telemetryPingInfoAdapter.toJson(writer, value_.info)
        writer.name("data")
        // The "data" key is always written, even when the map is null. In that case, the map
        // adapter decides what is written for null.
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
