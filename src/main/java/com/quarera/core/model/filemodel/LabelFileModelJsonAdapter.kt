/*
 * Turns a JSON object with string keys "name" and "shortName" into LabelFileModel and back.
 * fromJson loops over the keys, routes the known ones through a shared String adapter and skips
 * the rest. toJson writes name, then shortName.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LabelFileModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LabelFileModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "shortName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * 36 is the exact result length: 21 for the prefix, 14 for "LabelFileModel" and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LabelFileModel").append(')') }

  override fun fromJson(reader: JsonReader): LabelFileModel {
    var name: String? = null
    var shortName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // A null "shortName" throws here rather than at the end, so the error carries the reader's
        // path to where the null sat.
        1 -> shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName",
            "shortName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"name":"Main"} gets past the loop but throws at shortName, since both properties are
    // required.
    return LabelFileModel(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        shortName = shortName ?: throw Util.missingProperty("shortName", "shortName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LabelFileModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("shortName")
    stringAdapter.toJson(writer, value.shortName)
    writer.endObject()
  }
}
