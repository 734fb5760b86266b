/*
 * Reads and writes PhotoSize as a JSON object with width and height, sharing one Int adapter for
 * both. Keys are matched to branches by their index in options, unknown keys are skipped, and the
 * size is built only after the closing brace.
 */
package com.quarera.services.analytics.tracker

import moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiutil.Util.missingProperty
import moshiutil.Util.unexpectedNull

internal class PhotoSizeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PhotoSize>() {
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

  /**
   * Shared by width and height; nothing here checks ranges, so zero or negative sizes pass through
   * in both directions.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

  /**
   * 31 = the 21-character prefix + 9 characters for PhotoSize + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PhotoSize").append(')') }

  override fun fromJson(reader: JsonReader): PhotoSize {
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          width = intAdapter.fromJson(reader)
          // A null width throws now; a missing width throws once the object is closed.
          if (width == null) {
            throw unexpectedNull("width", "width", reader)
          }
        }
        1 -> {
          height = intAdapter.fromJson(reader)
          if (height == null) {
            throw unexpectedNull("height", "height", reader)
          }
        }
      }
    }
    reader.endObject()
    // For example, {"height":5} reads height as 5 and closes cleanly, then fails on width.
    return PhotoSize(
          width = width ?: throw missingProperty("width", "width", reader),
          height = height ?: throw missingProperty("height", "height", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: PhotoSize?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.endObject()
  }
}
