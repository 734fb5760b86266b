/*
 * Reads and writes DpiFileModel as a JSON object of two integers through Moshi. fromJson gathers
 * both values in one pass and only checks for missing keys after the object closes. toJson writes
 * minDpi before maxDpi.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DpiFileModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DpiFileModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of("minDpi", "maxDpi")

  /**
   * Both fields are integers, so this one adapter serves minDpi and maxDpi.
   */
  private val intAdapter: JsonAdapter<Int> = moshi
    .adapter(Int::class.java, emptySet(), "minDpi")

  override fun fromJson(reader: JsonReader): DpiFileModel {
    var minDpi: Int? = null
    var maxDpi: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is minDpi and index 1 is maxDpi, following the order of options; a repeated key
      // keeps its last value.
      when (reader.selectName(options)) {
        0 -> minDpi = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "minDpi", "minDpi", reader
        )

        1 -> maxDpi = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "maxDpi", "maxDpi", reader
        )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // If both keys are absent, the error reports minDpi, because it is checked first.
    return DpiFileModel(
      minDpi = minDpi ?: throw Util.missingProperty("minDpi", "minDpi", reader),
      maxDpi = maxDpi ?: throw Util.missingProperty("maxDpi", "maxDpi", reader)
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: DpiFileModel?
  ) {
    // A null model throws here. Writing an optional value needs the nullSafe() wrapper.
    value ?: throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    writer.beginObject()
    writer.name("minDpi")
    intAdapter.toJson(writer, value.minDpi)
    writer.name("maxDpi")
    intAdapter.toJson(writer, value.maxDpi)
    writer.endObject()
  }


  /**
   * 34 is the exact length: 20 + 2 parentheses + 12 for DpiFileModel.
   */
  override fun toString(): String = buildString(capacity = 34) {
    append("GeneratedJsonAdapter")
      .append("(").append("DpiFileModel").append(")")
  }
}
