/*
 * Serializes OuterBordersFileModel as a JSON object holding four numeric bounds and parses it
 * back. fromJson reads keys in any order and keeps the last value for each key. Once the object
 * ends, it throws if any of the four is null or absent. toJson always writes minStart, minEnd,
 * maxStart and maxEnd in that order.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OuterBordersFileModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OuterBordersFileModel>() {
  /**
   * The order of this list fixes the branch numbers in fromJson: 0 minStart, 1 minEnd, 2 maxStart,
   * 3 maxEnd.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minStart", "minEnd", "maxStart",
      "maxEnd")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "minStart")

  /**
   * 43 is the exact result length: 21 for the prefix, 21 for "OuterBordersFileModel" and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OuterBordersFileModel").append(')') }

  override fun fromJson(reader: JsonReader): OuterBordersFileModel {
    var minStart: Float? = null
    var minEnd: Float? = null
    var maxStart: Float? = null
    var maxEnd: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"minStart":null} this throws at once with the reader's path, instead of leaving the
        // local null.
        0 -> minStart = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minStart",
            "minStart", reader)
        1 -> minEnd = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minEnd",
            "minEnd", reader)
        2 -> maxStart = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxStart",
            "maxStart", reader)
        3 -> maxEnd = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxEnd", "maxEnd",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"minStart":0,"minEnd":1,"maxStart":2} the loop finishes but maxEnd stays null, so the
    // last check throws.
    return OuterBordersFileModel(
        minStart = minStart ?: throw Util.missingProperty("minStart", "minStart", reader),
        minEnd = minEnd ?: throw Util.missingProperty("minEnd", "minEnd", reader),
        maxStart = maxStart ?: throw Util.missingProperty("maxStart", "maxStart", reader),
        maxEnd = maxEnd ?: throw Util.missingProperty("maxEnd", "maxEnd", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OuterBordersFileModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minStart")
    floatAdapter.toJson(writer, value.minStart)
    writer.name("minEnd")
    floatAdapter.toJson(writer, value.minEnd)
    writer.name("maxStart")
    floatAdapter.toJson(writer, value.maxStart)
    writer.name("maxEnd")
    floatAdapter.toJson(writer, value.maxEnd)
    writer.endObject()
  }
}
