/*
 * Parses and writes CartItemTextLayerColorInfo as a flat JSON object of four integers keyed "r",
 * "g", "b" and "a". A single Int adapter from Moshi serves all four keys, both when reading into
 * local nullable slots and when writing them back in the fixed order r, g, b, a. Each key must
 * appear with a non-null value; unknown keys are skipped and a repeated key keeps its last value.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class CartItemTextLayerColorInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CartItemTextLayerColorInfo>() {
  private val options: Options = Options.of("r", "g", "b", "a")

  /**
   * The "r" argument is only a label; the same adapter reads and writes g, b and a too.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "r")

  public override fun fromJson(reader: JsonReader): CartItemTextLayerColorInfo {
    var red: Int? = null
    var green: Int? = null
    var blue: Int? = null
    var alpha: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A non-integral number such as 1.5 is rejected by the Int adapter rather than
          // truncated.
          red = intAdapter.fromJson(reader) ?: throw unexpectedNull("r", "r", reader)
        }
        1 -> {
          green = intAdapter.fromJson(reader) ?: throw unexpectedNull("g", "g", reader)
        }
        2 -> {
          blue = intAdapter.fromJson(reader) ?: throw unexpectedNull("b", "b", reader)
        }
        3 -> {
          alpha = intAdapter.fromJson(reader) ?: throw unexpectedNull("a", "a", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"r":1,"g":2,"b":3} passes the loop but throws missingProperty for "a" here.
    return CartItemTextLayerColorInfo(
        r = red ?: throw missingProperty("r", "r", reader),
        g = green ?: throw missingProperty("g", "g", reader),
        b = blue ?: throw missingProperty("b", "b", reader),
        a = alpha ?: throw missingProperty("a", "a", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CartItemTextLayerColorInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("r")
    intAdapter.toJson(writer, value.r)
    writer.name("g")
    intAdapter.toJson(writer, value.g)
    writer.name("b")
    intAdapter.toJson(writer, value.b)
    writer.name("a")
    intAdapter.toJson(writer, value.a)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CartItemTextLayerColorInfo").append(')') }
}
