/*
 * Holds one text layer of a cart item's design, keeping the current text size, RGBA colour
 * channels and font family alongside separate default values for each.
 */
package cart

import app.enums.TextAlignment

/**
 * Only rotation and pdfUri are nullable; every other field must be supplied.
 */
data class CartItemTextLayerEntity(
    val id: String,
    val positionId: String,
    val positionInView: Int,
    val designInfoId: String,
    val text: String,
    val hint: String,
    val lineHeight: Float,
    val fontUrl: String,
    val alignment: TextAlignment,
    val textSize: Float,
    val defaultTextSize: Float,
    val r: Int,
    val g: Int,
    val b: Int,
    val a: Int,
    val defaultR: Int,
    val defaultG: Int,
    val defaultB: Int,
    val defaultA: Int,
    val family: String,
    val defaultFamily: String,
    val rotation: Float?,
    val pdfUri: String?,
    val type: String
)
