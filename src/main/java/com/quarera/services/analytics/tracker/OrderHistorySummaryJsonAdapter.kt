/*
 * Reads and writes OrderHistorySummary as a JSON object whose orderId and orderStatus are both
 * required strings. fromJson gathers the values by key index from options, skips unknown keys, and
 * builds the summary only after the object closes. toJson writes both keys in a fixed order.
 */
package com.quarera.services.analytics.tracker

import moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiutil.Util.missingProperty
import moshiutil.Util.unexpectedNull

internal class OrderHistorySummaryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderHistorySummary>() {
  /**
   * Index 0 is orderId and index 1 is orderStatus; the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "orderStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  /**
   * The capacity of 41 is the 21-character prefix, 19 characters for the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OrderHistorySummary").append(')') }

  override fun fromJson(reader: JsonReader): OrderHistorySummary {
    var orderId: String? = null
    var orderStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          orderId = stringAdapter.fromJson(reader)
          // A key that is present with a null value fails here at once; an absent key fails later
          // through missingProperty.
          if (orderId == null) {
            throw unexpectedNull("orderId", "orderId", reader)
          }
        }
        1 -> {
          orderStatus = stringAdapter.fromJson(reader)
          if (orderStatus == null) {
            throw unexpectedNull("orderStatus", "orderStatus", reader)
          }
        }
      }
    }
    reader.endObject()
    // If both keys are missing, orderId is the one reported, because it is evaluated first.
    return OrderHistorySummary(
          orderId = orderId ?: throw missingProperty("orderId", "orderId", reader),
          orderStatus = orderStatus ?: throw missingProperty("orderStatus", "orderStatus",
              reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: OrderHistorySummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("orderStatus")
    stringAdapter.toJson(writer, value_.orderStatus)
    writer.endObject()
  }
}
