/*
 * Converts ProxyData to and from JSON, delegating each member to an adapter from the same Moshi
 * instance. endpoints is required, origin and session may be absent or null, and pingInterval is
 * the only member with a default. fromJson records in a bit mask whether pingInterval was read. It
 * then calls either the primary constructor or a cached synthetic defaults constructor that fills
 * in the default.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProxyDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProxyData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("endpoints",
        "pingInterval", "origin", "session")

    /**
     * Requested as a parameterized Map<String, String> type, so Moshi supplies a map adapter with
     * string keys and values.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "endpoints")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "pingInterval")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "origin")

    private val nullableProxySessionConfigAdapter: JsonAdapter<ProxySessionConfig?> =
            moshi.adapter(ProxySessionConfig::class.java, emptySet(), "session")

    @Volatile
    private var constructorRef: Constructor<ProxyData>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(ProxyData)"

    public override fun fromJson(reader: JsonReader): ProxyData {
        // Bit 1 stands for pingInterval, the second constructor parameter, and stays set unless
        // that key is read. The 0 given to pingInterval is only a placeholder, used when the bit
        // asks for the default.
        var mask0 = -1
        var endpoints: Map<String, String>? = null
        var pingInterval: Int? = 0
        var origin: String? = null
        var session: ProxySessionConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> endpoints = mapOfStringStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("endpoints", "endpoints", reader)
                1 -> {
                    pingInterval = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pingInterval", "pingInterval", reader)
                    // -3 is the inverse of 0x2, so this clears bit 1.
                    mask0 = mask0 and -3
                }
                // origin and session accept JSON null and stay null when absent, since they have
                // no default and no mask bit.
                2 -> origin = nullableStringAdapter.fromJson(reader)
                3 -> session = nullableProxySessionConfigAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means pingInterval was present. For {"endpoints":{}} the mask stays -1, so the
        // reflective branch runs and pingInterval gets its default of 30.
        if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            return ProxyData(
                endpoints = endpoints ?: throw Util.missingProperty("endpoints",
                        "endpoints", reader),
                pingInterval = pingInterval!!,
                origin = origin,
                session = session
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor with the parameters that have
            // defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    ProxyData::class.java.getDeclaredConstructor(Map::class.java,
                    Int::class.javaPrimitiveType, String::class.java, ProxySessionConfig::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // endpoints is still checked first because it has no default. The mask and the null
            // marker follow the four values, as the synthetic constructor's signature requires.
            return localConstructor.newInstance(
                endpoints ?: throw Util.missingProperty("endpoints", "endpoints", reader),
                pingInterval,
                origin,
                session,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ProxyData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endpoints")
        mapOfStringStringAdapter.toJson(writer, value_.endpoints)
        writer.name("pingInterval")
        intAdapter.toJson(writer, value_.pingInterval)
        writer.name("origin")
        // The nullable adapters write a null origin or session as a JSON null value, which the
        // writer drops together with its key unless serializeNulls is set.
        nullableStringAdapter.toJson(writer, value_.origin)
        writer.name("session")
        nullableProxySessionConfigAdapter.toJson(writer, value_.session)
        writer.endObject()
    }
}
