/*
 * Serializable text-asset page layer with a required position and nine nullable text, font, style
 * and image properties.
 */
package app.order2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name, not the class name, is the type discriminator value when a PageLayerDto is
 * handled polymorphically. Every property is a required key, since none has a default.
 */
@Serializable
@SerialName(value = "textAsset")
data class TextAssetPageLayerDto(
    override val position: PageLayerPositionDto,
    val text: String?,
    val label: String?,
    val font: PageLayerFontDto?,
    val letterSpacing: Int?,
    val lineHeight: Double?,
    val style: PageLayerStyleDto?,
    val storageKey: String?,
    val imagePosition: PageLayerPositionDto?,
    val textTransform: String?
): PageLayerDto() {

    // Builds the layer without a letter spacing.
    constructor(
        position: PageLayerPositionDto,
        text: String?,
        label: String?,
        font: PageLayerFontDto?,
        lineHeight: Double?,
        style: PageLayerStyleDto?,
        storageKey: String?,
        imagePosition: PageLayerPositionDto?,
        textTransform: String?
    ) : this(position, text, label, font, null, lineHeight, style, storageKey, imagePosition, textTransform)

    companion object {

    }
}
