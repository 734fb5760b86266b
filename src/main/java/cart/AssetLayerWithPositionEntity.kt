/*
 * Bundles an asset layer with its optional crop and its required position.
 */
package cart

data class AssetLayerWithPositionEntity(
        val layer: CartItemAssetLayerEntity,
        val cropInfo: CartItemAssetLayerCropInfoEntity?,
        val position: CartItemDesignPageLayerPositionEntity)
