/*
 * Converts RemoteConfig to and from JSON with Moshi, using one adapter per property type, each
 * built once in the constructor. Reading walks the object once and matches names by index against
 * a fixed options table. Values are collected in locals, and a bitmask records which of the four
 * defaulted properties appeared. When all four appear, the primary constructor is called directly;
 * otherwise a cached reflective synthetic constructor gets the mask so that Kotlin fills in the
 * missing ones with their defaults. Writing emits all eleven properties in a fixed order.
 */
package com.talnevex.sdk.model

import com.talnevex.sdk.moshi.adapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RemoteConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig>() {
    /**
     * The order of these names fixes the indices that selectName returns, so the branches in
     * fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description", "hashingKey", "partnerId", "productId", "distId", "logoUrl", "workers",
        "throttling", "telemetry", "usage", "featureFlags")
    /**
     * One nullable string adapter serves both description and logoUrl, while stringAdapter serves
     * the four required strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = adapter(moshi, String::class.java,
        "description")
    private val stringAdapter: JsonAdapter<String> = adapter(moshi, String::class.java, "hashingKey")
    private val nullableWorkersAdapter: JsonAdapter<Workers?> = adapter(moshi, Workers::class.java,
        "workers")
    private val throttlingAdapter: JsonAdapter<Throttling> = adapter(moshi, Throttling::class.java,
        "throttling")
    private val telemetryAdapter: JsonAdapter<Telemetry> = adapter(moshi, Telemetry::class.java,
        "telemetry")
    private val usageAdapter: JsonAdapter<Usage> = adapter(moshi, Usage::class.java, "usage")
    private val featureFlagsAdapter: JsonAdapter<FeatureFlags> = adapter(moshi,
        FeatureFlags::class.java, "featureFlags")
    @Volatile
    private var constructorRef: Constructor<RemoteConfig>? = null

    /**
     * A capacity of 34 matches the length of "GeneratedJsonAdapter(RemoteConfig)".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter").append('(').append("RemoteConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfig {
        var description: String? = null
        var hashingKey: String? = null
        var partnerId: String? = null
        var productId: String? = null
        var distId: String? = null
        var logoUrl: String? = null
        var workers: Workers? = null
        var throttling: Throttling? = null
        var telemetry: Telemetry? = null
        var usage: Usage? = null
        var featureFlags: FeatureFlags? = null
        // Starts with every bit set. Bits 7–10 match the parameter indices of throttling,
        // telemetry, usage and featureFlags in the synthetic constructor, and each bit is cleared
        // when its property is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name repeated in the input is read again, and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required string fails here at once, while a key that
                // never appears is reported only after the object ends.
                1 -> hashingKey = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hashingKey", "hashingKey", reader)
                2 -> partnerId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("partnerId", "partnerId", reader)
                3 -> productId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productId", "productId", reader)
                4 -> distId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("distId", "distId", reader)
                5 -> logoUrl = nullableStringAdapter.fromJson(reader)
                6 -> workers = nullableWorkersAdapter.fromJson(reader)
                7 -> {
                    throttling = throttlingAdapter.fromJson(reader)
                    if (throttling == null) {
                        throw Util.unexpectedNull("throttling", "throttling", reader)
                    }
                    // Clears bit 7 (0x80); for example, reading only throttling turns -1 into
                    // 0xffffff7f.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    telemetry = telemetryAdapter.fromJson(reader)
                    if (telemetry == null) {
                        throw Util.unexpectedNull("telemetry", "telemetry", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    usage = usageAdapter.fromJson(reader)
                    if (usage == null) {
                        throw Util.unexpectedNull("usage", "usage", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    featureFlags = featureFlagsAdapter.fromJson(reader)
                    if (featureFlags == null) {
                        throw Util.unexpectedNull("featureFlags", "featureFlags", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff87f is -1 with bits 7–10 (0x780) cleared, so this branch runs only when all four
        // defaulted properties were present. For example, without telemetry the mask ends as
        // 0xfffff97f and the reflective path runs instead.
        if (mask0 == 0xfffff87f.toInt()) {
            return RemoteConfig(
                hashingKey = hashingKey ?: throw Util.missingProperty("hashingKey", "hashingKey",
                        reader),
                partnerId = partnerId ?: throw Util.missingProperty("partnerId", "partnerId",
                        reader),
                productId = productId ?: throw Util.missingProperty("productId", "productId",
                        reader),
                distId = distId ?: throw Util.missingProperty("distId", "distId", reader),
                throttling = throttling as Throttling,
                telemetry = telemetry as Telemetry,
                usage = usage as Usage,
                featureFlags = featureFlags as FeatureFlags,
                description = description,
                logoUrl = logoUrl,
                workers = workers
            )
        } else {
            // The parameter list is the eleven properties in declaration order, followed by the
            // int mask and the marker type that Kotlin adds to constructors with default
            // arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RemoteConfig> = this.constructorRef ?:
                    RemoteConfig::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Workers::class.java,
                            Throttling::class.java, Telemetry::class.java, Usage::class.java,
                            FeatureFlags::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each set bit tells the constructor to substitute the default for that parameter, so
            // an unread defaulted property passed here as null is replaced. The trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                description,
                hashingKey ?: throw Util.missingProperty("hashingKey", "hashingKey", reader),
                partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader),
                productId ?: throw Util.missingProperty("productId", "productId", reader),
                distId ?: throw Util.missingProperty("distId", "distId", reader),
                logoUrl,
                workers,
                throttling,
                telemetry,
                usage,
                featureFlags,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RemoteConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties are written in the same order as the options table. A null description,
        // logoUrl or workers is passed to the writer as null, and whether it appears in the output
        // follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("hashingKey")
        stringAdapter.toJson(writer, value_.hashingKey)
        writer.name("partnerId")
        stringAdapter.toJson(writer, value_.partnerId)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("distId")
        stringAdapter.toJson(writer, value_.distId)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("workers")
        nullableWorkersAdapter.toJson(writer, value_.workers)
        writer.name("throttling")
        throttlingAdapter.toJson(writer, value_.throttling)
        writer.name("telemetry")
        telemetryAdapter.toJson(writer, value_.telemetry)
        writer.name("usage")
        usageAdapter.toJson(writer, value_.usage)
        writer.name("featureFlags")
        featureFlagsAdapter.toJson(writer, value_.featureFlags)
        writer.endObject()
    }
}
