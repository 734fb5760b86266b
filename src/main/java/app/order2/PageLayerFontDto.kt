/*
 * A serializable font record. Name, url, size and color are required; weight, width and italic
 * default to null when absent.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class PageLayerFontDto(
    val name: String,
    val url: String,
    val size: Double,
    val color: PageLayerFontColorDto,
    val weight: Double? = null,
    val width: Double? = null,
    val italic: Double? = null,
) {
    companion object
}
