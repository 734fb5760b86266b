/*
 * Converts CartItemInfo.CartItemWarnings to and from JSON. Three booleans are required:
 * isLowQuality, isSquareConversion and hasUserExceededZoomThreshold. hasOutOfCropZoneOfInterest,
 * isUpscalable and the nested faces object may be null or absent. fromJson fills nullable locals
 * as keys arrive in any order, skips unknown keys, and enforces the required fields when building
 * the object. toJson writes all six keys in the options table's order, handing faces to the
 * FacesInfo adapter supplied by the Moshi instance.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CartItemInfo_CartItemWarningsJsonAdapter(moshi: Moshi) :
        JsonAdapter<CartItemInfo.CartItemWarnings>() {
    /**
     * The branch numbers 0 to 5 in fromJson follow these positions, so reordering keys means
     * renumbering the branches.
     */
    private val options: Options =
            Options.of(
                    "isLowQuality",
                    "isSquareConversion",
                    "hasUserExceededZoomThreshold",
                    "hasOutOfCropZoneOfInterest",
                    "faces",
                    "isUpscalable"
            )

    /**
     * Primitive Boolean adapter used for the three required flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(
                    Boolean::class.javaPrimitiveType,
                    setOf(),
                    "isLowQuality"
            )

    /**
     * The boxed Boolean type makes null a readable value. Shared by hasOutOfCropZoneOfInterest and
     * isUpscalable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(
                    Boolean::class.javaObjectType,
                    setOf(),
                    "hasOutOfCropZoneOfInterest"
            )

    private val nullableFacesInfoAdapter: JsonAdapter<CartItemInfo.FacesInfo?> =
            moshi.adapter(
                    CartItemInfo.FacesInfo::class.java,
                    setOf(),
                    "faces"
            )

    /**
     * Capacity 51 is 21 for "GeneratedJsonAdapter(", 29 for "CartItemInfo.CartItemWarnings" and 1
     * for ")".
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("CartItemInfo.CartItemWarnings").append(')')
    }

    override fun fromJson(reader: JsonReader): CartItemInfo.CartItemWarnings {
        reader.beginObject()
        var isLowQuality: Boolean? = null
        var isSquareConversion: Boolean? = null
        var hasUserExceededZoomThreshold: Boolean? = null
        var hasOutOfCropZoneOfInterest: Boolean? = null
        var faces: CartItemInfo.FacesInfo? = null
        var isUpscalable: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null on a required flag throws right away. A later duplicate key
                // would overwrite an earlier value.
                0 -> isLowQuality = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isLowQuality",
                    "isLowQuality",
                    reader
                )

                1 -> isSquareConversion = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isSquareConversion",
                    "isSquareConversion",
                    reader
                )

                2 -> hasUserExceededZoomThreshold = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "hasUserExceededZoomThreshold",
                    "hasUserExceededZoomThreshold",
                    reader
                )

                // For optional flags, an absent or null key gives null, while an explicit false
                // stays false, so callers can tell "unknown" from "no".
                3 -> hasOutOfCropZoneOfInterest = nullableBooleanAdapter.fromJson(reader)
                4 -> faces = nullableFacesInfoAdapter.fromJson(reader)
                5 -> isUpscalable = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value of an unknown key, even a nested object
                    // or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"isLowQuality":true,"isSquareConversion":false} fails here on
        // hasUserExceededZoomThreshold. Adding that key with a boolean value succeeds, leaving the
        // three optional fields null.
        return CartItemInfo.CartItemWarnings(
                isLowQuality = isLowQuality ?: throw missingProperty("isLowQuality",
                        "isLowQuality", reader),
                isSquareConversion = isSquareConversion ?: throw
                        missingProperty("isSquareConversion", "isSquareConversion", reader),
                hasUserExceededZoomThreshold = hasUserExceededZoomThreshold ?: throw
                        missingProperty("hasUserExceededZoomThreshold",
                                "hasUserExceededZoomThreshold", reader),
                hasOutOfCropZoneOfInterest = hasOutOfCropZoneOfInterest,
                faces = faces,
                isUpscalable = isUpscalable
        )
    }

    /**
     * Writes all six keys. Null optional values are passed to the writer as null, and a null
     * value_ itself is refused.
     */
    override fun toJson(writer: JsonWriter, value_: CartItemInfo.CartItemWarnings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isLowQuality")
        booleanAdapter.toJson(writer, value_.isLowQuality)
        writer.name("isSquareConversion")
        booleanAdapter.toJson(writer, value_.isSquareConversion)
        writer.name("hasUserExceededZoomThreshold")
        booleanAdapter.toJson(writer, value_.hasUserExceededZoomThreshold)
        writer.name("hasOutOfCropZoneOfInterest")
        nullableBooleanAdapter.toJson(writer, value_.hasOutOfCropZoneOfInterest)
        writer.name("faces")
        nullableFacesInfoAdapter.toJson(writer, value_.faces)
        writer.name("isUpscalable")
        nullableBooleanAdapter.toJson(writer, value_.isUpscalable)
        writer.endObject()
    }
}
