/*
 * Declares the image page layer: a PageLayerDto subtype tagged "image" for polymorphic
 * serialization, with a position and a nullable url.
 */
package app.order2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("image")
data class ImagePageLayerDto(
    override val position: PageLayerPositionDto,
    override val url: String?
) : PageLayerDto() {
    companion object
}
