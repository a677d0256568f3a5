/*
 * Converts ProxySessionConfig to and from JSON with Moshi. fromJson matches names by index through
 * options, parses every value with one shared Int adapter, and records in a bit mask which
 * properties appeared. When all five appeared it calls the primary constructor; otherwise it uses
 * the synthetic constructor that applies Kotlin defaults, looked up reflectively and cached in
 * constructorRef. toJson always writes all five properties in a fixed order.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class ProxySessionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ProxySessionConfig>() {
  /**
   * The name order here fixes the indexes that selectName returns, so it must match the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connectTimeout", "readTimeout",
      "writeTimeout", "monitorInterval", "activityTimeout")

  /**
   * One Int adapter reads and writes all five properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "connectTimeout")

  /**
   * Filled on first use when a property is missing; concurrent first calls may each look it up,
   * and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ProxySessionConfig>? = null

  public override fun fromJson(reader: JsonReader): ProxySessionConfig {
    var _connectTimeout: Int? = 0
    var _readTimeout: Int? = 0
    var _writeTimeout: Int? = 0
    var _monitorInterval: Int? = 0
    var _activityTimeout: Int? = 0
    // Each bit still set marks a property that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the position of the name in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a present property throws instead of being stored, because every
          // property is a non-null Int.
          _connectTimeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectTimeout", "connectTimeout", reader)
          // Clearing bit 0 marks connectTimeout as present; the other branches clear bits 1
          // through 4 the same way.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          _readTimeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readTimeout", "readTimeout", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          _writeTimeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("writeTimeout", "writeTimeout", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          _monitorInterval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monitorInterval", "monitorInterval", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          _activityTimeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityTimeout", "activityTimeout", reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the five low bits of -1 leaves -32, so this is true only when every property was
    // read. If only readTimeout is absent, the mask is -30 and the default path runs.
    if (mask0 == -32) {
      return ProxySessionConfig(
          connectTimeout = _connectTimeout as Int,
          readTimeout = _readTimeout as Int,
          writeTimeout = _writeTimeout as Int,
          monitorInterval = _monitorInterval as Int,
          activityTimeout = _activityTimeout as Int
      )
    }
    // Some properties were absent; the synthetic default constructor fills them in.
    val localConstructor: Constructor<ProxySessionConfig> = this.constructorRef
        ?: ProxySessionConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The set bits of the mask tell the constructor which arguments to replace with defaults; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(_connectTimeout, _readTimeout, _writeTimeout,
        _monitorInterval, _activityTimeout, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: ProxySessionConfig?) {
    if (value_ == null) {
      // To write a null, wrap the adapter with nullSafe, which handles null before this method is
      // called.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connectTimeout")
    intAdapter.toJson(writer, value_.connectTimeout)
    writer.name("readTimeout")
    intAdapter.toJson(writer, value_.readTimeout)
    writer.name("writeTimeout")
    intAdapter.toJson(writer, value_.writeTimeout)
    writer.name("monitorInterval")
    intAdapter.toJson(writer, value_.monitorInterval)
    writer.name("activityTimeout")
    intAdapter.toJson(writer, value_.activityTimeout)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type, the same for every instance.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ProxySessionConfig").append(')')
    }
}
