/*
 * Converts CatalogShortSellerFileModel to and from a JSON object with Moshi. fromJson reads the
 * whole object into nullable locals and builds the model only after endObject, so every key must
 * appear somewhere in the object. toJson always writes id, icon and text in that order, whatever
 * order the input had.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CatalogShortSellerFileModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CatalogShortSellerFileModel>() {

  /**
   * selectName returns a key's position in this list. The order here therefore sets the indices 0,
   * 1 and 2 used in fromJson, and changing one without the other would store values in the wrong
   * field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "text")

  private val intAdapter: JsonAdapter<Int> = moshi
    .adapter(Int::class.java, emptySet(), "id")

  /**
   * This single string adapter reads and writes both icon and text.
   */
  private val stringAdapter: JsonAdapter<String> = moshi
    .adapter(String::class.java, emptySet(), "icon")

  override fun fromJson(reader: JsonReader): CatalogShortSellerFileModel {
    var id: Int? = null
    var icon: String? = null
    var text: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "id", "id", reader
        )

        1 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "icon", "icon", reader
        )

        2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "text", "text", reader
        )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // The missing-key checks run in argument order. If both id and text are absent, the error
    // names id.
    return CatalogShortSellerFileModel(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
      text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: CatalogShortSellerFileModel?
  ) {
    // A null model is rejected, not written as JSON null. Optional values need the adapter wrapped
    // with nullSafe().
    value ?: throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }


  /**
   * A capacity of 49 is the exact result length: 20 for GeneratedJsonAdapter, 2 for the
   * parentheses and 27 for the class name.
   */
  override fun toString(): String = buildString(capacity = 49) {
    append("GeneratedJsonAdapter")
      .append("(").append("CatalogShortSellerFileModel").append(")")
  }
}
