/*
 * Turns a JSON object holding latitude and longitude numbers into
 * OrderInfoStoreCoordinatesDomainModel and back, with one Double adapter serving both fields.
 * Unknown keys are skipped. A null for either key throws inside the loop, and a missing key throws
 * after endObject.
 */
package com.quarera.core.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderInfoStoreCoordinatesDomainModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderInfoStoreCoordinatesDomainModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude",
      "longitude")

  /**
   * This adapter is shared by latitude and longitude; "latitude" only labels the field in the
   * lookup.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, setOf(),
      "latitude")

  @Suppress("null")
  override fun fromJson(reader: JsonReader): OrderInfoStoreCoordinatesDomainModel {
    reader.beginObject()
    var latitude: Double? = null
    var longitude: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A value such as 40.7 is stored as the Double 40.7; a duplicated latitude key keeps the
          // last value seen.
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
        }
        1 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
        }
      }
    }
    reader.endObject()
    // Given {"latitude": 1.0} alone, longitude stays null and missingProperty throws here.
    return OrderInfoStoreCoordinatesDomainModel(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderInfoStoreCoordinatesDomainModel?) {
    // A null model throws rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("OrderInfoStoreCoordinatesDomainModel").append(')')
  }
}
