/*
 * Converts the cross-sell object between JSON and ProductPageCrossSell under two keys,
 * print_product_page_cross_sell and card_product_page_cross_sell. Both keys hold lists of
 * variants, so one list adapter from Moshi serves each of them. fromJson gathers the two lists
 * into nullable locals and then requires both to be present and non-null.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A {@code JsonAdapter} for {@link ProductPageCrossSell}.
 */
class ProductPageCrossSellJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductPageCrossSell>() {
  /**
   * The index order drives the when in fromJson: selectName returns 0 for the print key, 1 for the
   * card key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("print_product_page_cross_sell",
      "card_product_page_cross_sell")

  private val listOfProductPageCrossSellVariantAdapter: JsonAdapter<List<ProductPageCrossSellVariant>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductPageCrossSellVariant::class.java), emptySet(), "printProductPageCrossSell")

  override fun fromJson(reader: JsonReader): ProductPageCrossSell {
    var printProductPageCrossSell: List<ProductPageCrossSellVariant>? = null
    var cardProductPageCrossSell: List<ProductPageCrossSellVariant>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here rather than counting as absent; if a key repeats, the
        // later value overwrites the earlier one.
        0 -> printProductPageCrossSell = listOfProductPageCrossSellVariantAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("printProductPageCrossSell",
                "print_product_page_cross_sell", reader)
        1 -> cardProductPageCrossSell = listOfProductPageCrossSellVariantAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("cardProductPageCrossSell",
                "card_product_page_cross_sell", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, which throws missingProperty here, so an object
    // holding only the print list fails.
    return ProductPageCrossSell(
        printProductPageCrossSell = printProductPageCrossSell ?: throw
        Util.missingProperty("printProductPageCrossSell", "print_product_page_cross_sell", reader),
        cardProductPageCrossSell = cardProductPageCrossSell ?: throw
        Util.missingProperty("cardProductPageCrossSell", "card_product_page_cross_sell", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductPageCrossSell?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("print_product_page_cross_sell")
    listOfProductPageCrossSellVariantAdapter.toJson(writer, value.printProductPageCrossSell)
    writer.name("card_product_page_cross_sell")
    listOfProductPageCrossSellVariantAdapter.toJson(writer, value.cardProductPageCrossSell)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProductPageCrossSell").append(')') }
}
