/*
 * Reads and writes OrderInfoStoreCapabilitiesDomainModel as a JSON object with a single products
 * array. Other keys are ignored when reading, and reading fails if products is absent or null.
 */
package com.quarera.core.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderInfoStoreCapabilitiesDomainModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderInfoStoreCapabilitiesDomainModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products")

  /**
   * Types.newParameterizedType passes the String element type, so Moshi resolves an adapter for
   * List<String> rather than for a raw List.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(),
      "products")

  @Suppress("null")
  override fun fromJson(reader: JsonReader): OrderInfoStoreCapabilitiesDomainModel {
    reader.beginObject()
    var products: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null products value throws straight away, but an empty array [] is accepted and
          // gives an empty list. A repeated products key keeps the last array read.
          products = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products",
              reader)
        }
      }
    }
    reader.endObject()
    // If no products key appears, the local stays null and missingProperty throws here.
    return OrderInfoStoreCapabilitiesDomainModel(
        products = products ?: throw Util.missingProperty("products", "products", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: OrderInfoStoreCapabilitiesDomainModel?) {
    // A null model throws; only the products list is written inside the object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    listOfStringAdapter.toJson(writer, value_.products)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("OrderInfoStoreCapabilitiesDomainModel").append(')')
  }
}
