/*
 * Converts FeatureFlags to and from a JSON object with fullReset and detailedTelemetry keys.
 * fromJson skips unknown keys, throws on null values, and records which keys appeared in a bit
 * mask. If both keys appeared, it calls the constructor directly. Otherwise it uses Kotlin's
 * defaults constructor, found once by reflection and cached, so absent fields take their declared
 * defaults. toJson writes both keys and rejects a null value.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FeatureFlagsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeatureFlags>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "fullReset",
        "detailedTelemetry",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "fullReset")

    @Volatile
    private var constructorRef: Constructor<FeatureFlags>? = null

    override fun fromJson(reader: JsonReader): FeatureFlags {
        var fullReset: Boolean? = false
        var detailedTelemetry: Boolean? = false
        // Bit 0 stands for fullReset and bit 1 for detailedTelemetry; a set bit means that key has
        // not been read yet.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    fullReset = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "fullReset",
                            "fullReset",
                            reader
                        )
                    mask = mask and 1.inv()
                }

                1 -> {
                    detailedTelemetry = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "detailedTelemetry",
                            "detailedTelemetry",
                            reader
                        )
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // Both properties were present, so the primary constructor can be used
        if (mask == -4) {
            return FeatureFlags(
                fullReset = fullReset!!,
                detailedTelemetry = detailedTelemetry!!,
            )
        }

        // Concurrent first calls may each run this lookup, but they store an equal constructor.
        val constructorRef = constructorRef ?: FeatureFlags::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }

        // A set bit tells the constructor to use the default. For example, if only fullReset
        // appeared, the mask is -2, so detailedTelemetry falls back to false; the null fills the
        // marker parameter.
        return constructorRef.newInstance(
            fullReset,
            detailedTelemetry,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: FeatureFlags?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fullReset")
        booleanAdapter.toJson(writer, value.fullReset)

        writer.name("detailedTelemetry")
        booleanAdapter.toJson(writer, value.detailedTelemetry)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeatureFlags)"
}
