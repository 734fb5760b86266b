/*
 * Stores a crop rectangle as x, y, w and h, tied to one asset layer through assetLayerId.
 */
package cart

data class CartItemAssetLayerCropInfoEntity(
        val assetLayerId: String,
        val x: Float,
        val y: Float,
        val w: Float,
        val h: Float)
