/*
 * Holds one asset layer of a page: its position, optional rotation, crop, colors, url and storage
 * key. A five-argument constructor builds one with a null rotation. A decoding constructor
 * receives a bit mask of the keys that were read and checks it first.
 */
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

    constructor(
        position: PageLayerPositionDto,
        crop: PageLayerCropDto?,
        colors: Colors1?,
        url: String?,
        storageKey: String?
    ) : this(position, null, crop, colors, url, storageKey)

    // Used when deserializing: each bit of elementsSet marks an element that was read; all six keys are required.
    constructor(
        elementsSet: Int, position: PageLayerPositionDto?, rotation: Int?, crop: PageLayerCropDto?, colors: Colors1?,
        url: String?, storageKey: String?,
    ) : this(
        position.also {
            // 63 sets bits 0–5, one bit per key. For example, 59 lacks bit 2 (crop), so 59 and 63
            // = 59 ≠ 63 and a20.d1_2.l is called. This happens before position's !! runs.
            if (63 != (elementsSet and 63)) {
                a20.d1_2.l(elementsSet, 63, AssetSerializer.descriptor)
            }
        }!!,
        rotation, crop, colors, url, storageKey,
    )

    companion object

}
