package face

import crop.ItemInfo

/**
 * Result of smart cropping a single item.
 *
 * @property itemInfo Original item info
 * @property faceCropStats Face crop statistics for this item
 */
data class PelteRexItemResult(
    val itemInfo: ItemInfo,
    val faceCropStats: FaceCropStats?,
)
