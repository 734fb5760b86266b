/*
 * Converts CartItemPageLayerInfo to and from a JSON object with the keys "position" and "layer",
 * each handed to the adapter Moshi resolves for that field's type. fromJson accepts the keys in
 * any order, skips unknown ones and, for a repeated key, keeps the last value; it builds the
 * record only after endObject, so a missing key is reported once the whole object has been read.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class CartItemPageLayerInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CartItemPageLayerInfo>() {
  /**
   * Index 0 is "position" and 1 is "layer", matching the when branches below.
   */
  private val options: Options = Options.of("position", "layer")

  private val cartItemDesignPageLayerPositionInfoAdapter:
      JsonAdapter<CartItemDesignPageLayerPositionInfo> =
      moshi.adapter(CartItemDesignPageLayerPositionInfo::class.java, emptySet(), "position")

  private val cartItemLayerInfoAdapter: JsonAdapter<CartItemLayerInfo> =
      moshi.adapter(CartItemLayerInfo::class.java, emptySet(), "layer")

  public override fun fromJson(reader: JsonReader): CartItemPageLayerInfo {
    var position: CartItemDesignPageLayerPositionInfo? = null
    var layer: CartItemLayerInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          position = cartItemDesignPageLayerPositionInfoAdapter.fromJson(reader) ?:
              throw unexpectedNull("position", "position", reader)
        }
        1 -> {
          layer = cartItemLayerInfoAdapter.fromJson(reader) ?:
              throw unexpectedNull("layer", "layer", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes nested objects or arrays, so an unknown key such as
          // "extra":{"a":[1]} is passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CartItemPageLayerInfo(
        position = position ?: throw missingProperty("position", "position", reader),
        layer = layer ?: throw missingProperty("layer", "layer", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CartItemPageLayerInfo?) {
    if (value == null) {
      // A null value is refused here; wrapping this adapter with nullSafe() makes it write JSON
      // null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position")
    cartItemDesignPageLayerPositionInfoAdapter.toJson(writer, value.position)
    writer.name("layer")
    cartItemLayerInfoAdapter.toJson(writer, value.layer)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CartItemPageLayerInfo").append(')') }
}
