/*
 * TextPageLayerDto is a text layer within a page, with optional label, font, line height, style,
 * letter spacing, text transform and text. Its extra constructor leaves letterSpacing null.
 */
package app.order2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "text" names this subclass of PageLayerDto when it is serialized
 * polymorphically.
 */
@Serializable
@SerialName("text")
data class TextPageLayerDto(
    override val position: PageLayerPositionDto,
    val label: String?,
    val font: PageLayerFontDto?,
    val lineHeight: Double?,
    val style: PageLayerStyleDto?,
    val letterSpacing: Int?,
    val textTransform: String?,
    val text: String?,
) : PageLayerDto() {

    // builds a layer without letter spacing
    constructor(
        position: PageLayerPositionDto,
        label: String?,
        font: PageLayerFontDto?,
        lineHeight: Double?,
        style: PageLayerStyleDto?,
        textTransform: String?,
        text: String?,
    ) : this(position, label, font, lineHeight, style, null, textTransform, text)
}
