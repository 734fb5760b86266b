/*
 * Converts CartItemInfo.FacesInfo to and from a JSON object with two required integer keys,
 * "totalCount" and "outsideCropCount". Reading collects both in any order, skips unknown keys, and
 * throws if either is null or missing. Writing emits both in table order.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CartItemInfo_FacesInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<CartItemInfo.FacesInfo>() {
    private val options: Options = Options.of("totalCount", "outsideCropCount")

    /**
     * One primitive Int adapter serves both counts.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, setOf(), "totalCount")

    /**
     * Capacity 44 is 21 for "GeneratedJsonAdapter(", 22 for "CartItemInfo.FacesInfo" and 1 for
     * ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CartItemInfo.FacesInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): CartItemInfo.FacesInfo {
        reader.beginObject()
        var totalCount: Int? = null
        var outsideCropCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalCount =
                        intAdapter.fromJson(reader)
                                ?: throw unexpectedNull("totalCount", "totalCount", reader)
                1 -> outsideCropCount =
                        intAdapter.fromJson(reader)
                                ?: throw unexpectedNull("outsideCropCount", "outsideCropCount",
                                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No relation between the two counts is checked. For example, outsideCropCount 5 with
        // totalCount 2 is accepted as read.
        return CartItemInfo.FacesInfo(
                totalCount = totalCount ?: throw
                        missingProperty("totalCount", "totalCount", reader),
                outsideCropCount = outsideCropCount ?: throw
                        missingProperty("outsideCropCount", "outsideCropCount", reader)
        )
    }

    /**
     * Refuses a null value_. Use nullSafe() when the value may be null.
     */
    override fun toJson(writer: JsonWriter, value_: CartItemInfo.FacesInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCount")
        intAdapter.toJson(writer, value_.totalCount)
        writer.name("outsideCropCount")
        intAdapter.toJson(writer, value_.outsideCropCount)
        writer.endObject()
    }
}
