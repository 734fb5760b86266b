/*
 * Reads and writes InnerBordersFileModel as a flat JSON object of four numbers. fromJson matches
 * each key against a fixed option table and stores the parsed Float in a nullable local. It builds
 * the model only after every key has been seen. toJson emits the four keys in declaration order,
 * and one Float adapter serves all four fields.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InnerBordersFileModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InnerBordersFileModel>() {
  /**
   * selectName returns the index in this list, 0 for "minStart" through 3 for "maxEnd", and the
   * when branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minStart", "minEnd", "maxStart",
      "maxEnd")

  /**
   * Shared by all four fields, even though the lookup is labelled "minStart".
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "minStart")

  /**
   * Capacity 43 is exactly "GeneratedJsonAdapter(" (21) plus "InnerBordersFileModel" (21) plus ")"
   * (1).
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("InnerBordersFileModel").append(')') }

  override fun fromJson(reader: JsonReader): InnerBordersFileModel {
    var minStart: Float? = null
    var minEnd: Float? = null
    var maxStart: Float? = null
    var maxEnd: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
          // skipValue discards the whole value, nested objects and arrays included, so unknown
          // keys of any shape are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InnerBordersFileModel(
        minStart = minStart ?: throw Util.missingProperty("minStart", "minStart", reader),
        minEnd = minEnd ?: throw Util.missingProperty("minEnd", "minEnd", reader),
        maxStart = maxStart ?: throw Util.missingProperty("maxStart", "maxStart", reader),
        maxEnd = maxEnd ?: throw Util.missingProperty("maxEnd", "maxEnd", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: InnerBordersFileModel?) {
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
