/*
 * Converts NwThrottling to and from a JSON object with three integer members. fromJson reads keys
 * in any order and clears one mask bit per member it sees. It then calls the constructor directly
 * when all three arrived; otherwise it calls a cached synthetic defaults constructor so absent
 * members take their declared defaults. toJson always writes all three.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NwThrottlingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NwThrottling>() {
    /**
     * The index of each name here is what selectName returns, so the when branches 0, 1 and 2
     * depend on this order, and unlisted names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("maxConnections",
        "maxParallelConnections", "resetInterval")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "maxConnections")

    @Volatile
    private var constructorRef: Constructor<NwThrottling>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(NwThrottling)"

    public override fun fromJson(reader: JsonReader): NwThrottling {
        // Starts with every bit set, and bits 0, 1 and 2 are cleared as maxConnections,
        // maxParallelConnections and resetInterval are read, so a bit still set marks a member to
        // default. The zero starting values are placeholders for those defaulted members.
        var mask0 = -1
        var maxConnections0: Int? = 0
        var maxParallelConnections0: Int? = 0
        var resetInterval0: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null value throws here instead of falling back to the default.
                    maxConnections0 = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("maxConnections", "maxConnections", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    maxParallelConnections0 = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("maxParallelConnections", "maxParallelConnections",
                                    reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    resetInterval0 = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("resetInterval", "resetInterval", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -8, the mask with bits 0 to 2 cleared. An object holding only
        // maxConnections leaves -2 and takes the reflective branch.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NwThrottling(
                maxConnections = maxConnections0!!,
                maxParallelConnections = maxParallelConnections0!!,
                resetInterval = resetInterval0!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor with the parameters that have
            // defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    NwThrottling::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Passes the three values, then the mask whose set bits choose which parameters
            // receive defaults, then null for the marker parameter.
            return localConstructor.newInstance(maxConnections0, maxParallelConnections0,
                    resetInterval0, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: NwThrottling?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxConnections")
        intAdapter.toJson(writer, value_.maxConnections)
        writer.name("maxParallelConnections")
        intAdapter.toJson(writer, value_.maxParallelConnections)
        writer.name("resetInterval")
        intAdapter.toJson(writer, value_.resetInterval)
        writer.endObject()
    }
}
