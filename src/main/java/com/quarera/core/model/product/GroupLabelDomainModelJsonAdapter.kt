/*
 * Maps GroupLabelDomainModel to and from a JSON object whose only required key is name, a non-null
 * string. Unknown keys are skipped. A null name throws as soon as it is read, and a missing one
 * throws after the object closes.
 */
package com.quarera.core.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GroupLabelDomainModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupLabelDomainModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): GroupLabelDomainModel {
    reader.beginObject()
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value of an unknown key, including nested objects or
          // arrays, and leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GroupLabelDomainModel(
        name = name ?: throw missingProperty("name", "name", reader),
        )
  }

  override fun toJson(writer: JsonWriter, value_: GroupLabelDomainModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * 43 = 21 for the prefix + 21 for the model name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GroupLabelDomainModel").append(')')
  }
}
