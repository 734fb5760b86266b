/*
 * Converts OrderInfoStoreAddressDomainModel to and from a JSON object in which all five keys must
 * be present and hold non-null strings. fromJson gathers each value into a nullable local,
 * matching keys by their position in options and skipping unknown keys. Only after the closing
 * brace does it check that every field arrived. toJson writes the five keys in a fixed order
 * through one shared string adapter.
 */
package com.quarera.core.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderInfoStoreAddressDomainModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderInfoStoreAddressDomainModel>() {
  /**
   * fromJson's when branches 0 to 4 depend on this index order, so reordering these names without
   * changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
          "countryCode", "stateCode", "zipCode", "city", "streetAddress")

  /**
   * One String adapter is reused for all five fields; the "countryCode" argument only labels the
   * field in the lookup and does not limit where the adapter is used.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      setOf(), "countryCode")

  @Suppress("null")
  override fun fromJson(reader: JsonReader): OrderInfoStoreAddressDomainModel {
    reader.beginObject()
    var countryCode: String? = null
    var stateCode: String? = null
    var zipCode: String? = null
    var city: String? = null
    var streetAddress: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returned -1 because the key is not in options, for example "country".
          // Skipping both the name and its value lets extra keys pass without error.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws at once, while an absent key is caught only after the loop; if a
          // key repeats, the later value overwrites the earlier one.
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "countryCode",
              reader)
        }
        1 -> {
          stateCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateCode", "stateCode",
              reader)
        }
        2 -> {
          zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode", "zipCode", reader)
        }
        3 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        }
        4 -> {
          streetAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetAddress",
              "streetAddress", reader)
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local null, and missingProperty throws. An empty object {}
    // therefore fails on countryCode first.
    return OrderInfoStoreAddressDomainModel(
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
        stateCode = stateCode ?: throw Util.missingProperty("stateCode", "stateCode", reader),
        zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        streetAddress = streetAddress ?: throw Util.missingProperty("streetAddress", "streetAddress",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderInfoStoreAddressDomainModel?) {
    // A null model throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("stateCode")
    stringAdapter.toJson(writer, value_.stateCode)
    writer.name("zipCode")
    stringAdapter.toJson(writer, value_.zipCode)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("streetAddress")
    stringAdapter.toJson(writer, value_.streetAddress)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("OrderInfoStoreAddressDomainModel").append(')')
  }
}
