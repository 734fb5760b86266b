/*
 * Reads and writes CartItemPageInfo as a JSON object holding one required "layers" array, handing
 * the array to the adapter that the supplied Moshi resolves for List<CartItemPageLayerInfo>.
 * fromJson scans the object's keys, keeps the last "layers" value seen, skips unknown keys and
 * checks that the key was present only after the closing brace; toJson writes the same single key
 * back.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class CartItemPageInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CartItemPageInfo>() {
  /**
   * selectName returns the index into this list, so when branch 0 must stay paired with "layers".
   */
  private val options: Options = Options.of("layers")

  private val listOfCartItemPageLayerInfoAdapter: JsonAdapter<List<CartItemPageLayerInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartItemPageLayerInfo::class.java),
      emptySet(), "layers")

  public override fun fromJson(reader: JsonReader): CartItemPageInfo {
    var layers: List<CartItemPageLayerInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null here fails at once, while an absent key fails later with
          // missingProperty.
          layers = listOfCartItemPageLayerInfoAdapter.fromJson(reader) ?:
              throw unexpectedNull("layers", "layers", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CartItemPageInfo(
        layers = layers ?: throw missingProperty("layers", "layers", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CartItemPageInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layers")
    listOfCartItemPageLayerInfoAdapter.toJson(writer, value.layers)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CartItemPageInfo").append(')') }
}
