package cartitems

import cropping.CropModel
import layers.ImageLayer

/**
 * A cart item as the cart list shows it: a ready-made design or a photo print. Written from
 * app.log.UiHelpers.buildCartItemModel, which builds both kinds from a cart item.
 */
sealed interface CartItemUiModel {
    val id: String
    val name: String
    val quantity: Int
    val price: Double
    val currency: String
    val productCode: String
}

/** A ready-made design: shown by its rendered image. */
data class ReadyMadeCartItemUiModel(
    override val id: String,
    override val name: String,
    override val quantity: Int,
    override val price: Double,
    override val currency: String,
    val isPremium: Boolean,
    override val productCode: String,
    val imageUrl: String,
) : CartItemUiModel

/** A photo print: the photo with its layers (crop, then filter) and crop, and what the item offers. */
data class PhotoCartItemUiModel(
    override val id: String,
    override val name: String,
    override val quantity: Int,
    override val price: Double,
    override val currency: String,
    override val productCode: String,
    val layers: List<ImageLayer>,
    val cropModel: CropModel,
    val isEnhanceable: Boolean,
    val isUpscalable: Boolean,
    val isDigital: Boolean,
) : CartItemUiModel
