/*
 * Describes a font by its name, URL, size and color value.
 */
package app.order.domain

data class FontDomainModel(
    val name: String,
    val url: String,
    val size: Float,
    val color: ColorDomainModel
)
