/*
 * Reads and writes DpiDomainModel as a JSON object with two integer keys, both required and
 * non-null. fromJson collects each key into a nullable local and skips unknown keys. Only after
 * the closing brace does it check that both keys were seen.
 */
package com.quarera.core.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DpiDomainModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DpiDomainModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minDpi", "maxDpi")

  /**
   * One adapter serves both fields, since both are plain Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "minDpi")

  override fun fromJson(reader: JsonReader): DpiDomainModel {
    reader.beginObject()
    var minDpi: Int? = null
    var maxDpi: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null from the adapter fails at once with unexpectedNull, unlike a missing key, which
        // is detected only after endObject.
        0 -> minDpi = intAdapter.fromJson(reader) ?: throw unexpectedNull("minDpi", "minDpi",
          reader)
        1 -> maxDpi = intAdapter.fromJson(reader) ?: throw unexpectedNull("maxDpi", "maxDpi",
          reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"minDpi":72} the loop ends with maxDpi still null, so building the model throws
    // missingProperty for maxDpi.
    return DpiDomainModel(
        minDpi = minDpi ?: throw missingProperty("minDpi", "minDpi", reader),
        maxDpi = maxDpi ?: throw missingProperty("maxDpi", "maxDpi", reader),
        )
  }

  override fun toJson(writer: JsonWriter, value_: DpiDomainModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minDpi")
    intAdapter.toJson(writer, value_.minDpi)
    writer.name("maxDpi")
    intAdapter.toJson(writer, value_.maxDpi)
    writer.endObject()
  }

  /**
   * 36 = 21 prefix characters + 14 for the model name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DpiDomainModel").append(')')
  }
}
