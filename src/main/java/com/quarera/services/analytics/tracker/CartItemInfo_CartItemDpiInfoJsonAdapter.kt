/*
 * Converts CartItemInfo.CartItemDpiInfo to and from a JSON object with two required integer keys,
 * "minDpi" and "currentDpi". fromJson reads them in any order into nullable locals, skips unknown
 * keys, and throws if either is null or missing. toJson writes both keys in table order.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CartItemInfo_CartItemDpiInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<CartItemInfo.CartItemDpiInfo>() {
    private val options: Options = Options.of("minDpi", "currentDpi")

    /**
     * One primitive Int adapter serves both fields.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, setOf(), "minDpi")

    /**
     * Capacity 50 is the exact length: 21 for "GeneratedJsonAdapter(", 28 for
     * "CartItemInfo.CartItemDpiInfo" and 1 for ")".
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CartItemInfo.CartItemDpiInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): CartItemInfo.CartItemDpiInfo {
        reader.beginObject()
        var minDpi: Int? = null
        var currentDpi: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> minDpi =
                        intAdapter.fromJson(reader)
                                ?: throw unexpectedNull("minDpi", "minDpi", reader)
                1 -> currentDpi =
                        intAdapter.fromJson(reader)
                                ?: throw unexpectedNull("currentDpi", "currentDpi", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are checked only after the closing brace. For example, an object holding
        // just "minDpi" fails here on currentDpi.
        return CartItemInfo.CartItemDpiInfo(
                minDpi = minDpi ?: throw missingProperty("minDpi", "minDpi", reader),
                currentDpi =
                        currentDpi ?: throw missingProperty("currentDpi", "currentDpi", reader)
        )
    }

    /**
     * Refuses a null value_. Wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: CartItemInfo.CartItemDpiInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minDpi")
        intAdapter.toJson(writer, value_.minDpi)
        writer.name("currentDpi")
        intAdapter.toJson(writer, value_.currentDpi)
        writer.endObject()
    }
}
