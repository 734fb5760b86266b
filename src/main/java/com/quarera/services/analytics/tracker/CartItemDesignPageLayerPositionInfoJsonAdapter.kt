/*
 * Converts CartItemDesignPageLayerPositionInfo to and from a JSON object through one shared float
 * adapter. Reading keeps each value in a nullable local, skips unknown keys and constructs the
 * object only after endObject, so all four keys are required; writing emits x, y, w and h in that
 * order.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CartItemDesignPageLayerPositionInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartItemDesignPageLayerPositionInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y", "w", "h")

  /**
   * One primitive float adapter serves all four fields, and the "x" label is just the first field
   * that uses it.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType!!,
      emptySet(), "x")

  public override fun fromJson(reader: JsonReader): CartItemDesignPageLayerPositionInfo {
    var x: Float? = null
    var y: Float? = null
    var w: Float? = null
    var h: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null adapter result throws unexpectedNull naming the key, so a JSON null never reaches
        // the constructor.
        0 -> x = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        1 -> y = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        2 -> w = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("w", "w", reader)
        3 -> h = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("h", "h", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key still null here was never read: for example, input with only x and y passes those two
    // checks and fails on w as a missing property.
    return CartItemDesignPageLayerPositionInfo(
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y = y ?: throw Util.missingProperty("y", "y", reader),
        w = w ?: throw Util.missingProperty("w", "w", reader),
        h = h ?: throw Util.missingProperty("h", "h", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CartItemDesignPageLayerPositionInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    floatAdapter.toJson(writer, value_.x)
    writer.name("y")
    floatAdapter.toJson(writer, value_.y)
    writer.name("w")
    floatAdapter.toJson(writer, value_.w)
    writer.name("h")
    floatAdapter.toJson(writer, value_.h)
    writer.endObject()
  }

  /**
   * Capacity 57 is GeneratedJsonAdapter( at 21 characters, plus the 35-character class name, plus
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("CartItemDesignPageLayerPositionInfo").append(')') }
}
