/*
 * Reads and writes TelemetryPingInfo as a flat JSON object of five string fields, all required and
 * none nullable. One shared String adapter handles every field, and the options list maps each
 * field name to the index that fromJson switches on. Each field has a value variable plus a set
 * flag. At the end, the flags decide whether the object can be built directly or the fallback must
 * find which field is missing. toJson writes the fields in the fixed order anonId, productId,
 * version, variant, sessionId.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TelemetryPingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TelemetryPingInfo>() {
    /**
     * The order of these names fixes the indexes 0 to 4 used by fromJson. Reordering them without
     * changing the when branches to match would put values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("anonId", "productId", "version", "variant", "sessionId")
    /**
     * One String adapter is reused for all five fields, even though it is requested under the name
     * "anonId".
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "anonId")

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("TelemetryPingInfo")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TelemetryPingInfo {
        reader.beginObject()
        var anonIdValue: String? = null
        var anonIdSet = false
        var productIdValue: String? = null
        var productIdSet = false
        var versionValue: String? = null
        var versionSet = false
        var variantValue: String? = null
        var variantSet = false
        var sessionIdValue: String? = null
        var sessionIdSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    anonIdValue = stringAdapter.fromJson(reader)
                    if (anonIdValue == null) {
                        // Each field rejects an explicit JSON null as soon as it is read, naming
                        // both the Kotlin property and the JSON key.
                        throw Util.unexpectedNull("anonId", "anonId", reader)
                    }
                    anonIdSet = true
                }

                1 -> {
                    productIdValue = stringAdapter.fromJson(reader)
                    if (productIdValue == null) {
                        throw Util.unexpectedNull("productId", "productId", reader)
                    }
                    productIdSet = true
                }

                2 -> {
                    versionValue = stringAdapter.fromJson(reader)
                    if (versionValue == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                    versionSet = true
                }

                3 -> {
                    variantValue = stringAdapter.fromJson(reader)
                    if (variantValue == null) {
                        throw Util.unexpectedNull("variant", "variant", reader)
                    }
                    variantSet = true
                }

                4 -> {
                    sessionIdValue = stringAdapter.fromJson(reader)
                    if (sessionIdValue == null) {
                        throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    }
                    sessionIdSet = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key, so unrecognized fields are ignored instead of causing a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If any flag is still false, its value is still null, and the elvis chain throws
        // missingProperty for the first absent field in declaration order. For example, an object
        // holding only anonId and productId fails on version.
        if (!anonIdSet || !productIdSet || !versionSet || !variantSet || !sessionIdSet) {
            return TelemetryPingInfo(
                anonIdValue ?: throw Util.missingProperty("anonId", "anonId", reader),
                productIdValue ?: throw Util.missingProperty("productId", "productId", reader),
                versionValue ?: throw Util.missingProperty("version", "version", reader),
                variantValue ?: throw Util.missingProperty("variant", "variant", reader),
                sessionIdValue ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            )
        } else {
            // All five flags are true here, so each value was assigned a non-null string and none
            // of the !! assertions can fail.
            return TelemetryPingInfo(
                anonIdValue!!,
                productIdValue!!,
                versionValue!!,
                variantValue!!,
                sessionIdValue!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TelemetryPingInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("anonId")
        stringAdapter.toJson(writer, value_.anonId)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("variant")
        stringAdapter.toJson(writer, value_.variant)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.endObject()
    }
}
