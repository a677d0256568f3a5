/*
 * Converts Telemetry to and from JSON with two integer members, both optional on input. fromJson
 * records in mask0 which members it saw. When both were read it calls the normal constructor;
 * otherwise it calls Kotlin's synthetic defaults constructor, whose mask argument makes the class
 * use its own defaults for the missing ones. toJson always writes both values.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

internal class TelemetryJsonAdapter(moshi: Moshi) : JsonAdapter<Telemetry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minReconnectInterval",
      "maxReconnectInterval")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "minReconnectInterval")

  @Volatile
  private var constructorRef: Constructor<Telemetry>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(Telemetry)")
      }

  override fun fromJson(reader: JsonReader): Telemetry {
    // The initial zeros never become the result for an absent key, because the defaults
    // constructor uses the declared default for each parameter whose mask bit is set.
    var minReconnectInterval: Int? = 0
    var maxReconnectInterval: Int? = 0
    reader.beginObject()
    // All bits start set: bit 0 tracks minReconnectInterval and bit 1 tracks maxReconnectInterval,
    // and each bit is cleared when its key is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          minReconnectInterval = intAdapter.fromJson(reader)
          if (minReconnectInterval == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("minReconnectInterval",
                "minReconnectInterval", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          maxReconnectInterval = intAdapter.fromJson(reader)
          if (maxReconnectInterval == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("maxReconnectInterval",
                "maxReconnectInterval", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with its two low bits cleared, which means both keys arrived, as in
    // {"minReconnectInterval":5,"maxReconnectInterval":30}.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Telemetry(
          minReconnectInterval = minReconnectInterval!!,
          maxReconnectInterval = maxReconnectInterval!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Telemetry> = this.constructorRef ?:
          Telemetry::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // With only minReconnectInterval present, mask0 is 0xfffffffe, so bit 1 stays set and
      // maxReconnectInterval takes the class default; the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          minReconnectInterval,
          maxReconnectInterval,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Telemetry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minReconnectInterval")
    intAdapter.toJson(writer, value_.minReconnectInterval)
    writer.name("maxReconnectInterval")
    intAdapter.toJson(writer, value_.maxReconnectInterval)
    writer.endObject()
  }
}
