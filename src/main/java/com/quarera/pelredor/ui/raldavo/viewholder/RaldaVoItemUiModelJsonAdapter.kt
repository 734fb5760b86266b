/*
 * Reads and writes RaldaVoItemUiModel as a JSON object with the keys from, price and currency.
 * Values go through Moshi's Int, Double and String adapters. Unknown keys are skipped, while null
 * values and missing keys throw. Writing emits all three keys in a fixed order.
 */
package com.quarera.pelredor.ui.raldavo.viewholder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import fg.StringBuilderUtil

class RaldaVoItemUiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RaldaVoItemUiModel>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches
   * below match on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "price", "currency")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "from")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun fromJson(reader: JsonReader): RaldaVoItemUiModel {
    // A null here means the key has not been read yet. A repeated key overwrites the earlier
    // value.
    var from: Int? = null
    var price: Double? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          from = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
        }
        1 -> {
          price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        2 -> {
          currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }
        -1 -> {
          // Unknown keys are dropped along with their values. For example, in
          // {"from":3,"price":1.5,"currency":"EUR","x":1}, only x is skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result = RaldaVoItemUiModel(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: RaldaVoItemUiModel?) {
    if (value_ == null) {
      // Null values are rejected here. Wrapping this adapter with nullSafe handles null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    intAdapter.toJson(writer, value_.from)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  override fun toString(): String = StringBuilderUtil.build(49, "GeneratedJsonAdapter(RaldaVoItemUiModel)")
}
