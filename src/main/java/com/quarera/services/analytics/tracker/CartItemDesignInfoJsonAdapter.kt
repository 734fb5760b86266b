/*
 * Converts CartItemDesignInfo to and from a JSON object with keys designId and pages, delegating
 * each value to Moshi adapters created once per instance. Reading gathers fields into local
 * variables, skips unknown keys and builds the object only after the closing brace, so pages must
 * be present and non-null while designId may be absent or null.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CartItemDesignInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartItemDesignInfo>() {
  /**
   * The index order here drives the when branches below: designId is 0, pages is 1, and -1 means
   * the key matched neither.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("designId", "pages")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "designId")

  private val listOfCartItemPageInfoAdapter: JsonAdapter<List<CartItemPageInfo>> =
      moshi.adapter<List<CartItemPageInfo>>(Types.newParameterizedType(List::class.java,
      CartItemPageInfo::class.java), emptySet(), "pages")

  public override fun fromJson(reader: JsonReader): CartItemDesignInfo {
    var designId: String? = null
    var pages: List<CartItemPageInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> designId = nullableStringAdapter.fromJson(reader)
        // A JSON null for pages throws here, unlike designId, and if pages appears twice the last
        // value wins.
        1 -> pages = listOfCartItemPageInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pages", "pages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CartItemDesignInfo(
        designId = designId,
        pages = pages ?: throw Util.missingProperty("pages", "pages", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CartItemDesignInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("designId")
    nullableStringAdapter.toJson(writer, value_.designId)
    writer.name("pages")
    listOfCartItemPageInfoAdapter.toJson(writer, value_.pages)
    writer.endObject()
  }

  /**
   * Capacity 40 equals the length of GeneratedJsonAdapter(CartItemDesignInfo).
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CartItemDesignInfo").append(')') }
}
