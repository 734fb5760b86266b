/*
 * Converts SubscribeDomainModel to and from a JSON object for Moshi. Reading matches each key
 * against a prebuilt options table and hands both values to one String adapter. The model is built
 * only after the object closes, so both fields must be present and non-null. Writing emits the two
 * keys in a fixed order.
 */
package com.quarera.core.model.subscribe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscribeDomainModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscribeDomainModel>() {
  /**
   * The order here fixes what selectName returns: 0 is email and 1 is phoneNumber.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "phoneNumber")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "email")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): SubscribeDomainModel {
    var email: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null and raises missingProperty, while an
    // explicit JSON null has already failed through unexpectedNull.
    return SubscribeDomainModel(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscribeDomainModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SubscribeDomainModel").append(')') }
}
