/*
 * Serializable font of a page layer with a name, a source url, a size and a color, all required.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class OrderPageLayerFontDto(
    val name: String,
    val url: String,
    val size: Double,
    val color: OrderPageLayerFontColorDto
)
