/*
 * Holds one ordered item's page as Moshi reads and writes it: a page lists its layers, and each
 * layer has a required type and position plus optional text, image, crop, font, style and color
 * parts. Every @Json name matches its Kotlin property name, so the JSON keys are the property
 * names. With Moshi's generated adapters, a non-null property with no default is required, and a
 * JSON object that lacks it or holds null for it fails to read.
 */
package com.quarera.core.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of an ordered item: its name and its layers. The nested models carry the fields, names
 * and nullability that their JsonAdapters in this package read and write.
 */
data class OrderInfoItemPagesDomainModel(
    @Json(name = "name") val name: String,
    @Json(name = "layers") val layers: List<OrderInfoItemLayersDomainModel>,
) {
    /**
     * Only type and position must be present; the nullable parts let one class carry whichever
     * text, image, crop, font, style or color data a layer has.
     */
    @JsonClass(generateAdapter = true)
    data class OrderInfoItemLayersDomainModel(
        @Json(name = "type") val type: String,
        @Json(name = "position") val position: OrderInfoItemPagesPositionDomainModel,
        @Json(name = "label") val label: String?,
        @Json(name = "text") val text: String?,
        @Json(name = "url") val url: String?,
        @Json(name = "storageKey") val storageKey: String?,
        @Json(name = "crop") val crop: OrderInfoItemPagesCropDomainModel?,
        @Json(name = "font") val font: OrderInfoItemPagesFontDomainModel?,
        @Json(name = "lineHeight") val lineHeight: Double?,
        @Json(name = "style") val style: OrderInfoItemPagesStyleDomainModel?,
        @Json(name = "colors") val colors: OrderInfoItemColorsDomainModel?,
    ) {
        /**
         * The layer's box on the page; all five values are required, including locked.
         */
        @JsonClass(generateAdapter = true)
        data class OrderInfoItemPagesPositionDomainModel(
            @Json(name = "x") val x: Float,
            @Json(name = "y") val y: Float,
            @Json(name = "width") val width: Float,
            @Json(name = "height") val height: Float,
            @Json(name = "locked") val locked: Boolean,
        )

        /**
         * Once crop is present, all five values are required, and mode is kept as a free string.
         */
        @JsonClass(generateAdapter = true)
        data class OrderInfoItemPagesCropDomainModel(
            @Json(name = "x") val x: Float,
            @Json(name = "y") val y: Float,
            @Json(name = "width") val width: Float,
            @Json(name = "height") val height: Float,
            @Json(name = "mode") val mode: String,
        )

        /**
         * Name, size and color must be present, while url may be absent or null.
         */
        @JsonClass(generateAdapter = true)
        data class OrderInfoItemPagesFontDomainModel(
            @Json(name = "name") val name: String,
            @Json(name = "url") val url: String?,
            @Json(name = "size") val size: Float,
            @Json(name = "color") val color: OrderInfoItemPagesFontColorDomainModel,
        ) {
            /**
             * Four float channels, each required; the code sets no range on them.
             */
            @JsonClass(generateAdapter = true)
            data class OrderInfoItemPagesFontColorDomainModel(
                @Json(name = "r") val r: Float,
                @Json(name = "g") val g: Float,
                @Json(name = "b") val b: Float,
                @Json(name = "a") val a: Float,
            )
        }

        /**
         * Both values are plain strings, not enums, so any text in the JSON is kept as is.
         */
        @JsonClass(generateAdapter = true)
        data class OrderInfoItemPagesStyleDomainModel(
            @Json(name = "alignment") val alignment: String,
            @Json(name = "textTransform") val textTransform: String,
        )

        /**
         * The three adjustments are required, and filter may be missing.
         */
        @JsonClass(generateAdapter = true)
        data class OrderInfoItemColorsDomainModel(
            @Json(name = "brightness") val brightness: Float,
            @Json(name = "contrast") val contrast: Float,
            @Json(name = "saturation") val saturation: Float,
            @Json(name = "filter") val filter: Filter?,
        ) {
            /**
             * A filter is named only by its id.
             */
            @JsonClass(generateAdapter = true)
            data class Filter(@Json(name = "id") val id: String)
        }
    }
}
