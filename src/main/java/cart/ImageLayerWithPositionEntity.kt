/*
 * Pairs one image layer with its single page-layer position entity.
 */
package cart

data class ImageLayerWithPositionEntity(
    val layer: CartItemImageLayerEntity,
    val position: CartItemDesignPageLayerPositionEntity
)
