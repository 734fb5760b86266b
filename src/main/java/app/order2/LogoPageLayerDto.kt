/*
 * A serializable PageLayerDto with a position and an optional url, whose serial name is "logo"
 * instead of its class name.
 */
package app.order2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("logo")
@Serializable
data class LogoPageLayerDto(
    override val position: PageLayerPositionDto,
    override val url: String?
) : PageLayerDto() {
    companion object
}
