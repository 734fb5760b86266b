/*
 * Converts GroupProductDomainModel to and from a JSON object with four required keys. fromJson
 * walks the keys in any order and stores each one in a nullable local through its options index.
 * The constructor call then throws missingProperty for any local that is still null. toJson writes
 * id, shortName, default and projectionUrl in that order.
 */
package com.quarera.core.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GroupProductDomainModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupProductDomainModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "shortName", "default",
      "projectionUrl")

  /**
   * Shared by id, shortName and projectionUrl, since all three are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "default")

  override fun fromJson(reader: JsonReader): GroupProductDomainModel {
    reader.beginObject()
    var id: String? = null
    var shortName: String? = null
    var default: Boolean? = null
    var projectionUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> shortName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("shortName",
            "shortName", reader)
        // The Boolean adapter expects a JSON true or false; a null throws here instead of
        // defaulting to false.
        2 -> default = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("default",
            "default", reader)
        3 -> projectionUrl = stringAdapter.fromJson(reader)
          ?: throw unexpectedNull("projectionUrl", "projectionUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Given {"id":"a","shortName":"b","default":true}, the loop ends with projectionUrl null, so
    // this throws missingProperty for projectionUrl even though the other three keys were present.
    return GroupProductDomainModel(
        id = id ?: throw missingProperty("id", "id", reader),
        shortName = shortName ?: throw missingProperty("shortName", "shortName", reader),
        default = default ?: throw missingProperty("default", "default", reader),
        projectionUrl = projectionUrl ?: throw missingProperty("projectionUrl", "projectionUrl",
            reader),
        )
  }

  override fun toJson(writer: JsonWriter, value_: GroupProductDomainModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is non-null, so writing needs no per-field null check, unlike reading.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("shortName")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("default")
    booleanAdapter.toJson(writer, value_.default)
    writer.name("projectionUrl")
    stringAdapter.toJson(writer, value_.projectionUrl)
    writer.endObject()
  }

  /**
   * 45 = 21 prefix characters + 23 for the model name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GroupProductDomainModel").append(')')
  }
}
