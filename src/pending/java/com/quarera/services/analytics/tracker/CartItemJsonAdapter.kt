/*
 * Converts CartItem to and from a JSON object with four required keys: "content", "quantity",
 * "photoSize" and "relativeCrop". The nested CartItemContent, PhotoSize and Crop values go to
 * adapters from the Moshi instance given to the constructor, so it must be able to supply them.
 * fromJson accepts keys in any order and skips unknown ones. It throws at once on an explicit null
 * and after the closing brace on a missing key. toJson writes the four keys in the options table's
 * order.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CartItemJsonAdapter(moshi: Moshi) : JsonAdapter<CartItem>() {
    /**
     * Positions 0 to 3 here match the branch numbers in fromJson.
     */
    private val options: Options =
            Options.of(
                    "content",
                    "quantity",
                    "photoSize",
                    "relativeCrop"
            )

    private val cartItemContentAdapter: JsonAdapter<CartItemContent> =
            moshi.adapter(
                    CartItemContent::class.java,
                    setOf(),
                    "content"
            )

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(
                    Int::class.javaPrimitiveType,
                    setOf(),
                    "quantity"
            )

    /**
     * PhotoSize and Crop values are read and written as nested JSON values by these delegates.
     */
    private val photoSizeAdapter: JsonAdapter<PhotoSize> =
            moshi.adapter(
                    PhotoSize::class.java,
                    setOf(),
                    "photoSize"
            )

    private val cropAdapter: JsonAdapter<Crop> =
            moshi.adapter(
                    Crop::class.java,
                    setOf(),
                    "relativeCrop"
            )

    /**
     * Capacity 30 is 21 for "GeneratedJsonAdapter(", 8 for "CartItem" and 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CartItem").append(')')
    }

    override fun fromJson(reader: JsonReader): CartItem {
        reader.beginObject()
        var content: CartItemContent? = null
        var quantity: Int? = null
        var photoSize: PhotoSize? = null
        var relativeCrop: Crop? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> content =
                        cartItemContentAdapter.fromJson(reader)
                                ?: throw unexpectedNull("content", "content", reader)
                1 -> quantity =
                        intAdapter.fromJson(reader)
                                ?: throw unexpectedNull("quantity", "quantity", reader)
                2 -> photoSize =
                        photoSizeAdapter.fromJson(reader)
                                ?: throw unexpectedNull("photoSize", "photoSize", reader)
                3 -> relativeCrop =
                        cropAdapter.fromJson(reader)
                                ?: throw unexpectedNull("relativeCrop", "relativeCrop", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown key's whole value, nested objects and arrays
                    // included, keeping the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so the first missing property is reported. For example, an
        // object with only content and quantity fails on photoSize.
        return CartItem(
                content = content ?: throw missingProperty("content", "content", reader),
                quantity = quantity ?: throw missingProperty("quantity", "quantity", reader),
                photoSize = photoSize ?: throw missingProperty("photoSize", "photoSize", reader),
                relativeCrop = relativeCrop ?: throw missingProperty("relativeCrop", "relativeCrop",
                        reader)
        )
    }

    /**
     * Refuses a null value_. Wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: CartItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        cartItemContentAdapter.toJson(writer, value_.content)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("photoSize")
        photoSizeAdapter.toJson(writer, value_.photoSize)
        writer.name("relativeCrop")
        cropAdapter.toJson(writer, value_.relativeCrop)
        writer.endObject()
    }
}
