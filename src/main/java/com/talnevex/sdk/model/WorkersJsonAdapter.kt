/*
 * Converts Workers to and from a JSON object with one "proxy" key, and passes its value to the
 * ProxyConfig adapter from the Moshi instance. Unlike the Throttling and Usage adapters, it
 * accepts a JSON null and stores it as a null proxy.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

@Suppress("unused")
internal class WorkersJsonAdapter(moshi: Moshi) : JsonAdapter<Workers?>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "proxy"
    )

    private val nullableProxyConfigAdapter: JsonAdapter<ProxyConfig?> =
        moshi.adapter(
            ProxyConfig::class.java, emptySet(),
            "proxy"
        )

    override fun toString(): String = "GeneratedJsonAdapter(Workers)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Workers {
        var proxy: ProxyConfig? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "proxy" key overwrites the earlier value.
                    proxy = nullableProxyConfigAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Because proxy has no default, a missing key and an explicit null both give
        // Workers(null).
        return Workers(
            proxy
        )
    }

    @Throws(IOException::class)
    @Suppress("ktlint:standard:argument-list-wrapping")
    override fun toJson(writer: JsonWriter, value_: Workers?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("proxy")
        // The "proxy" name is always written, and a null proxy is handed to the delegate as it is.
        nullableProxyConfigAdapter.toJson(writer, value_.proxy)
        writer.endObject()
    }
}
