/*
 * Cart entry for an image product with its transformation, item info, warning and upscale flags.
 */
package cart2

import crop.ItemInfo
import tx.ImageTransformation

data class SimpleItem(
    override val itemId: String,
    override val productName: String,
    override val quantity: Int,
    override val price: Double,
    override val currencySymbol: String,
    override val fastDuplicateOnly: Boolean = false,
    override val productId: String,
    val imageTransformation: ImageTransformation,
    val itemInfo: ItemInfo,
    override val hasWarning: Boolean,
    val isUpscalable: Boolean,
    val isUpscaled: Boolean,
    val isBoostable: Boolean = isUpscalable && !isUpscaled,
) : CartEntry()
