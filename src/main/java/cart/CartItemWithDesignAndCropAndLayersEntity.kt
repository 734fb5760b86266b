/*
 * Groups a cart item with its design info and four lists of pages and asset, text and image
 * layers.
 */
package cart

/**
 * The lists are typed Any, so readers must cast their elements.
 */
data class CartItemWithDesignAndCropAndLayersEntity(
    val cartItemEntity: CartItemEntity,
    val designInfo: CartItemDesignInfoEntity,
    val pages: List<Any>,
    val assetLayers: List<Any>,
    val textLayers: List<Any>,
    val imageLayers: List<Any>
)
