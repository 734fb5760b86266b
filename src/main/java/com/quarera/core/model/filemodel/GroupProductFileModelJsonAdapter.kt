/*
 * Maps GroupProductFileModel to and from a JSON object keyed "id", "default" and "projectionUrl".
 * fromJson collects each known key into a nullable local, whatever order the keys arrive in, and
 * constructs the model only after endObject succeeds. toJson writes the three keys in fixed order.
 * One string adapter serves both text fields.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GroupProductFileModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupProductFileModel>() {
  /**
   * Positions here must match the when branches in fromJson: "id" is 0, "default" is 1,
   * "projectionUrl" is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "default", "projectionUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "default")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GroupProductFileModel").append(')') }

  override fun fromJson(reader: JsonReader): GroupProductFileModel {
    var id: String? = null
    var default: Boolean? = null
    var projectionUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, so {"id":"a","id":"b"} ends with
      // id "b".
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> default = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default",
            "default", reader)
        2 -> projectionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectionUrl", "projectionUrl",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so an object missing both id and default reports id first.
    return GroupProductFileModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        default = default ?: throw Util.missingProperty("default", "default", reader),
        projectionUrl = projectionUrl ?: throw Util.missingProperty("projectionUrl", "projectionUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GroupProductFileModel?) {
    // A null model throws instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("default")
    booleanAdapter.toJson(writer, value.default)
    writer.name("projectionUrl")
    stringAdapter.toJson(writer, value.projectionUrl)
    writer.endObject()
  }
}
