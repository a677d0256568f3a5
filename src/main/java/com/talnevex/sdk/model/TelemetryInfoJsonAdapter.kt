/*
 * Converts TelemetryInfo to and from a flat JSON object of seven string members. fromJson walks
 * the object once, matching each key against options and keeping its value in a local variable. It
 * builds the instance only after the whole object is consumed, so the order of keys in the input
 * does not matter. toJson writes the same seven keys in declaration order through the one shared
 * String adapter.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TelemetryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TelemetryInfo>() {
  /**
   * The positions in this list are the indexes selectName returns, so the when branches in
   * fromJson must keep the same order; a key not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "name",
      "anonId",
      "productId",
      "version",
      "variant",
      "sessionId")

  /**
   * One String adapter, looked up once per adapter instance, serves all seven fields for both
   * reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String =
      buildString(35) {
      append("GeneratedJsonAdapter(TelemetryInfo)")
      }

  override fun fromJson(reader: JsonReader): TelemetryInfo {
    reader.beginObject()
    // Each local stays null until its key appears; a repeated key overwrites the earlier value, so
    // the last occurrence wins.
    var type: String? = null
    var name: String? = null
    var anonId: String? = null
    var productId: String? = null
    var version: String? = null
    var variant: String? = null
    var sessionId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected here, separately from a missing key, which is only
          // detected when the instance is built below.
          if (type == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          anonId = stringAdapter.fromJson(reader)
          if (anonId == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("anonId", "anonId", reader)
          }
        }
        3 -> {
          productId = stringAdapter.fromJson(reader)
          if (productId == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("productId", "productId", reader)
          }
        }
        4 -> {
          version = stringAdapter.fromJson(reader)
          if (version == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("version", "version", reader)
          }
        }
        5 -> {
          variant = stringAdapter.fromJson(reader)
          if (variant == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("variant", "variant", reader)
          }
        }
        6 -> {
          sessionId = stringAdapter.fromJson(reader)
          if (sessionId == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("sessionId", "sessionId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a nested object or array whole, leaving the reader positioned
          // at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared throws through missingProperty; for example, an object holding
    // six members but lacking sessionId fails here instead of producing a partial instance.
    return TelemetryInfo(
        type = type ?: throw com.squareup.moshi.internal.Util.missingProperty("type", "type",
            reader),
        name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name",
            reader),
        anonId = anonId ?: throw com.squareup.moshi.internal.Util.missingProperty("anonId",
            "anonId", reader),
        productId = productId ?: throw com.squareup.moshi.internal.Util.missingProperty("productId",
            "productId", reader),
        version = version ?: throw com.squareup.moshi.internal.Util.missingProperty("version",
            "version", reader),
        variant = variant ?: throw com.squareup.moshi.internal.Util.missingProperty("variant",
            "variant", reader),
        sessionId = sessionId ?: throw com.squareup.moshi.internal.Util.missingProperty("sessionId",
            "sessionId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TelemetryInfo?) {
    // A null value is refused before beginObject, so nothing is written for it; every field is
    // then written unconditionally because none can be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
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
