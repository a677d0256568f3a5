/*
 * Converts TelemetryInputModel to and from JSON. It hands the nested info object to the
 * TelemetryInfo adapter and the data member to a map adapter, both obtained from the same Moshi
 * instance. fromJson accepts the three members in any order. It requires @timestamp and info to be
 * present and non-null, while data may be absent or null. toJson writes them in the order
 * @timestamp, info, data.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class TelemetryInputModelJsonAdapter(moshi: Moshi) : JsonAdapter<TelemetryInputModel>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("@timestamp", "info", "data")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  /**
   * Resolved through moshi, so nested info uses whichever adapter that Moshi instance supplies for
   * TelemetryInfo.
   */
  private val telemetryInfoAdapter: JsonAdapter<TelemetryInfo> = moshi.adapter(TelemetryInfo::class.java,
      emptySet(), "info")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Any::class.java), emptySet(), "data")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(TelemetryInputModel)")
      }

  override fun fromJson(reader: JsonReader): TelemetryInputModel {
    reader.beginObject()
    // timestamp is boxed so that null can mean the key has not been seen yet; a zero timestamp
    // still counts as present.
    var timestamp: Long? = null
    var info: TelemetryInfo? = null
    var data: Map<String, Any>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          timestamp = longAdapter.fromJson(reader)
          if (timestamp == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("timestamp", "@timestamp", reader)
          }
        }
        1 -> {
          info = telemetryInfoAdapter.fromJson(reader)
          if (info == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("info", "info", reader)
          }
        }
        // There is no null check here, so an explicit null and a missing data key both leave data
        // null.
        2 -> {
          data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input carrying only info, with no @timestamp key, throws missingProperty naming
    // timestamp and @timestamp.
    return TelemetryInputModel(
        timestamp = timestamp ?: throw com.squareup.moshi.internal.Util.missingProperty("timestamp",
            "@timestamp", reader),
        info = info ?: throw com.squareup.moshi.internal.Util.missingProperty("info", "info",
            reader),
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: TelemetryInputModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("@timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("info")
    telemetryInfoAdapter.toJson(writer, value_.info)
    writer.name("data")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
