/*
 * Converts between a JSON object and BordersDomainModel with Moshi. Keys are read in any order and
 * written in a fixed order. The options table maps each known key to an index that fromJson
 * switches on. The two border adapters, looked up once from the Moshi instance at construction,
 * read and write each value. Both fields are nullable, so no key is required and nothing is
 * checked after the object closes.
 */
package com.quarera.core.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BordersDomainModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BordersDomainModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("outer", "inner")

  private val nullableOuterBorderDomainModelAdapter: JsonAdapter<OuterBorderDomainModel?> =
      moshi.adapter(OuterBorderDomainModel::class.java, emptySet(), "outer")

  private val nullableInnerBorderDomainModelAdapter: JsonAdapter<InnerBorderDomainModel?> =
      moshi.adapter(InnerBorderDomainModel::class.java, emptySet(), "inner")

  override fun fromJson(reader: JsonReader): BordersDomainModel {
    reader.beginObject()
    var outer: OuterBorderDomainModel? = null
    var inner: InnerBorderDomainModel? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a key that never appears leaves its
        // field null.
        0 -> outer = nullableOuterBorderDomainModelAdapter.fromJson(reader)
        1 -> inner = nullableInnerBorderDomainModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BordersDomainModel(
        outer = outer,
        inner = inner,
        )
  }

  override fun toJson(writer: JsonWriter, value_: BordersDomainModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("outer")
    // A null outer or inner is passed to its adapter as it is; this adapter writes both names
    // every time.
    nullableOuterBorderDomainModelAdapter.toJson(writer, value_.outer)
    writer.name("inner")
    nullableInnerBorderDomainModelAdapter.toJson(writer, value_.inner)
    writer.endObject()
  }

  /**
   * Capacity 40 is the exact length of the result: 21 characters of prefix, 18 of the model name
   * and one parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BordersDomainModel").append(')')
  }
}
