/*
 * Reads and writes a Throttling as a JSON object whose only known key is "NW", passing that value
 * to the NwThrottling adapter taken from the Moshi instance. fromJson walks the object once, keeps
 * the last "NW" value and skips every other key, then builds the result. toJson always writes the
 * "NW" key.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

internal class ThrottlingJsonAdapter(moshi: Moshi) : JsonAdapter<Throttling>() {

    private val options: JsonReader.Options = JsonReader.Options.of("NW")

    private val nwThrottlingAdapter: JsonAdapter<NwThrottling> = moshi.adapter(NwThrottling::class.java, emptySet(), "nw")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Throttling" + ")"

    override fun fromJson(reader: JsonReader): Throttling {
        var nw: NwThrottling? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null under "NW" fails with an error that names both the
                // property and the JSON key.
                0 -> nw = nwThrottlingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nw", "NW", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no "NW" key the constructor defaults are used, so {} yields Throttling().
        return nw?.let {
            Throttling(
                nw = it,
            )
        } ?:
                Throttling()
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Throttling?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("NW")
        nwThrottlingAdapter.toJson(writer, value_.nw)
        writer.endObject()
    }
}
