/*
 * Stores one product in the cart with its size range, border limits, price, quantity, print
 * requirements and review flags.
 */
package cart

/**
 * Each outer and inner border has a start and end value for both the minimum and the maximum size,
 * held as Double while the size range is Float; designInfoId is the field the layer and page
 * entities also carry.
 */
data class CartItemEntity(
        val itemId: String,
        val designInfoId: String,
        val productName: String,
        val productId: String,
        val productSizeMin: Float,
        val productSizeMax: Float,
        val productSizeOuterBorderMinStart: Double,
        val productSizeOuterBorderMinEnd: Double,
        val productSizeOuterBorderMaxStart: Double,
        val productSizeOuterBorderMaxEnd: Double,
        val productSizeInnerBorderMinStart: Double,
        val productSizeInnerBorderMinEnd: Double,
        val productSizeInnerBorderMaxStart: Double,
        val productSizeInnerBorderMaxEnd: Double,
        val price: Double,
        val currency: String,
        val quantity: Int,
        val additionToCartTimestamp: Long,
        val bleedSize: Double,
        val minDpi: Int,
        val origin: String,
        val isRemovingValidation: Boolean,
        val isCustomCrop: Boolean,
        val viewed: Boolean,
        val fitDone: Boolean,
        val outOfCropDetectedByPelteRex: Boolean)
