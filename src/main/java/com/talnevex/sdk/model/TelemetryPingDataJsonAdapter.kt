/*
 * Converts TelemetryPingData to and from a JSON object holding a single "interval" number, using
 * Moshi's Long adapter for the value itself. Reading walks every name in the object, keeps the
 * last "interval" it sees and skips any other name. It fails if the field is absent or null.
 * Writing always emits exactly one "interval" entry.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TelemetryPingDataJsonAdapter(moshi: Moshi) : JsonAdapter<TelemetryPingData>() {
    /**
     * selectName returns 0 when the name is "interval" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("interval")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "interval")

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("TelemetryPingData")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TelemetryPingData {
        reader.beginObject()
        var intervalValue: Long? = null
        var intervalSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "interval" key overwrites the earlier value, so the last one
                    // wins.
                    intervalValue = longAdapter.fromJson(reader)
                    if (intervalValue == null) {
                        // An explicit JSON null is rejected here instead of being reported as
                        // missing.
                        throw Util.unexpectedNull("interval", "interval", reader)
                    }
                    intervalSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // intervalSet being true guarantees a non-null value, so the !! cannot fail. Otherwise
        // missingProperty throws, so an empty object {} fails.
        return if (intervalSet) {
            TelemetryPingData(intervalValue!!)
        } else {
            TelemetryPingData(
                intervalValue ?: throw Util.missingProperty(
                    "interval",
                    "interval",
                    reader
                )
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TelemetryPingData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interval")
        longAdapter.toJson(writer, value_.interval)
        writer.endObject()
    }
}
