package app.order.domain

/**
 * Only type and position are required; every other layer attribute may be null.
 */
data class OrderDetailsLayerDomainModel(
    val type: String,
    val position: OrderDetailsPositionDomainModel,
    val url: String?,
    val storageKey: String?,
    val crop: OrderDetailsCrop?,
    val colors: Colors?,
    val label: String?,
    val text: String?,
    val font: Font?,
    val lineHeight: Float?,
    val style: StyleDomainModel?,
    val rotation: Float?,
) {
    /** The names a reorder reads: the colours, and the layer's size from its position. */
    val color: Colors? get() = colors
    val width: Float get() = position.width
    val height: Float get() = position.height
}
