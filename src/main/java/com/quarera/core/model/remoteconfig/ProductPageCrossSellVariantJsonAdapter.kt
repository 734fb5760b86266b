/*
 * Converts a cross-sell variant between JSON and ProductPageCrossSellVariant, mapping variant_id
 * to a String and items to a list of ProductPageCrossSellItem through adapters obtained from
 * Moshi. fromJson gathers both into nullable locals and requires each key to appear with a
 * non-null value.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A {@code JsonAdapter} for {@link ProductPageCrossSellVariant}.
 */
class ProductPageCrossSellVariantJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductPageCrossSellVariant>() {
  /**
   * Index 0 is variant_id and 1 is items; reordering these strings would swap which branch fills
   * which field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("variant_id", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "variantId")

  private val listOfProductPageCrossSellItemAdapter:
      JsonAdapter<List<ProductPageCrossSellItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductPageCrossSellItem::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): ProductPageCrossSellVariant {
    var variantId: String? = null
    var items: List<ProductPageCrossSellItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for variant_id throws unexpectedNull rather than falling through to the
        // missing-property check.
        0 -> variantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantId",
            "variant_id", reader)
        1 -> items = listOfProductPageCrossSellItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"variant_id":"a"} the items local stays null, so construction throws missingProperty
    // for items.
    return ProductPageCrossSellVariant(
        variantId = variantId ?: throw Util.missingProperty("variantId", "variant_id", reader), 
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductPageCrossSellVariant?) {
    // A null value throws instead of writing JSON null; wrapping this adapter with nullSafe()
    // handles null before it reaches here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("variant_id")
    stringAdapter.toJson(writer, value.variantId)
    writer.name("items")
    listOfProductPageCrossSellItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ProductPageCrossSellVariant").append(')') }
}
