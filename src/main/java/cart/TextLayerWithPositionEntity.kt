/*
 * Pairs one text layer with its single page-layer position entity.
 */
package cart

data class TextLayerWithPositionEntity(
    val layer: CartItemTextLayerEntity,
    val position: CartItemDesignPageLayerPositionEntity
)
