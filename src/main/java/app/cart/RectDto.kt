package app.cart

/** A crop rectangle of a cart item's layer: its top-left corner and its size (`AppHelpers.needsRescale`). */
data class RectDto(val x: Float, val y: Float, val width: Float, val height: Float)
