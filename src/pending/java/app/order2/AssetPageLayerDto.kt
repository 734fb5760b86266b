package app.order2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("asset")
data class AssetPageLayerDto constructor(
    override val position: PageLayerPositionDto,
    override val rotation: Int?,
    val crop: PageLayerCropDto?,
    val colors: Colors1?,
    override val url: String?,
    val storageKey: String?
) : PageLayerDto() {

    /**
     * Leaves rotation null for callers that have no rotation.
     */
    constructor(
        position: PageLayerPositionDto,
        crop: PageLayerCropDto?,
        colors: Colors1?,
        url: String?,
        storageKey: String?
    ) : this(position, null, crop, colors, url, storageKey)

    companion object

}
