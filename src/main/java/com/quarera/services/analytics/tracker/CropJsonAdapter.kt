/*
 * Maps Crop to and from a JSON object of four numbers under "x", "y", "width" and "height", all
 * read and written through one Float adapter obtained from Moshi. fromJson loops over the object's
 * keys, storing matched values in nullable locals, skipping any other key and letting a repeated
 * key overwrite the earlier value; after endObject each local must be set. toJson emits the four
 * keys in that fixed order.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class CropJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Crop>() {
  /**
   * The list order sets the indices 0 to 3 used by the when below; reordering one without the
   * other assigns values to the wrong fields.
   */
  private val options: Options = Options.of("x", "y", "width", "height")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "x")

  public override fun fromJson(reader: JsonReader): Crop {
    var x: Float? = null
    var y: Float? = null
    var width: Float? = null
    var height: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          x = floatAdapter.fromJson(reader) ?: throw unexpectedNull("x", "x", reader)
        }
        1 -> {
          y = floatAdapter.fromJson(reader) ?: throw unexpectedNull("y", "y", reader)
        }
        2 -> {
          width = floatAdapter.fromJson(reader) ?: throw unexpectedNull("width", "width", reader)
        }
        3 -> {
          // A JSON null for "height" throws here instead of storing null.
          height = floatAdapter.fromJson(reader) ?: throw unexpectedNull("height", "height",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"x":0,"y":0,"width":1} throws missingProperty for height.
    return Crop(
        x = x ?: throw missingProperty("x", "x", reader),
        y = y ?: throw missingProperty("y", "y", reader),
        width = width ?: throw missingProperty("width", "width", reader),
        height = height ?: throw missingProperty("height", "height", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Crop?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    floatAdapter.toJson(writer, value.x)
    writer.name("y")
    floatAdapter.toJson(writer, value.y)
    writer.name("width")
    floatAdapter.toJson(writer, value.width)
    writer.name("height")
    floatAdapter.toJson(writer, value.height)
    writer.endObject()
  }

  /**
   * Capacity 26 is the length of "GeneratedJsonAdapter(Crop)".
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Crop").append(')') }
}
