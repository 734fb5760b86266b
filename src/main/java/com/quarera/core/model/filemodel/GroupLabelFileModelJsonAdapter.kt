/*
 * Converts between GroupLabelFileModel and a JSON object with one string key, "name". fromJson
 * keeps the matched value while walking the object's keys, then builds the model once the object
 * closes; toJson writes the same single key back.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GroupLabelFileModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupLabelFileModel>() {
  /**
   * selectName returns 0 for "name" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GroupLabelFileModel").append(')') }

  override fun fromJson(reader: JsonReader): GroupLabelFileModel {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null for "name" already fails inside the loop; an absent key fails here, so {} throws
    // while {"name":"x","y":1} gives name "x".
    return GroupLabelFileModel(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GroupLabelFileModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
