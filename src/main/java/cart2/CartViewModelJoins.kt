package cart2

import androidx.lifecycle.LiveData
import app.analytics3.AnalyticsEventLogger
import app.analytics3.AttributionEvents
import app.cart.CartItem
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.feature.CartFeatures
import app.logging.AppLogger
import app.ui.common.isWithinAllowedRange
import com.quarera.core.model.product.ProductDomainModel
import crop.*
import crop.mode.CropMode
import util.roundTo
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The names that CartViewModel and CartSummaryLoader call and no first-commit file declares, written from their
 * calls: the analytics calls on [AttributionEvents] (the app's [AnalyticsEventLogger]), the price tiers of a
 * product, and the cart row built from a cart item.
 */

/** The size action of the editor's Validate tap ("origin" of ui_cart_editorValidateTapped). */
enum class ItemSizeAction(val value: String) { CHANGE_SIZE("changeSize"), ADD_ANOTHER_SIZE("addAnotherSize") }

/** Every cart event goes to the debug log first; the named analytics events follow in onEvent. */
fun AttributionEvents.logCartEvent(event: Any) = AppLogger.log("cart event $event")

val AttributionEvents.logger: AnalyticsEventLogger get() = this as AnalyticsEventLogger

fun AnalyticsEventLogger.send(name: String, params: Map<String, Any?>) = logEvent(name, params)

fun AttributionEvents.validateTapped(
    originItemId: String, productId: String, previousProductId: String, orderId: String?, action: ItemSizeAction
) = logger.logEvent(
    "ui_cart_editorValidateTapped",
    mapOf(
        "originItemId" to originItemId, "productId" to productId, "previousProductId" to previousProductId,
        "orderId" to orderId, "origin" to action.value
    )
)

/** The product groups whose prints may keep the FIT crop: the remote config's fillFitProductGroupIds (none until loaded). */
val CartFeatures.success: LiveData<List<String>> get() = (this as app.feature.CartViewModel).success

/** The first tier's unit price times [quantity] (the price before any quantity discount), with its symbol. */
fun getTierPriceForQuantity(product: ProductDomainModel, quantity: Int): Pair<Double, String> =
    Pair(roundToHundredths(product.price.tiers.first().unitPrice * quantity), "$")

/** The unit price of the first tier that holds [quantity] (a tier without `to` holds every larger one); 0.0 if none. */
fun getUnitPriceForQuantity(product: ProductDomainModel, quantity: Int): Double =
    product.price.tiers.firstOrNull { tier -> tier.to?.let { quantity in tier.from..it } ?: (quantity >= tier.from) }
        ?.unitPrice ?: 0.0

fun roundToHundredths(value: Double): Double = BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()

/**
 * The cart row of [cartItem]: a designed item (one with a design id) is a [CustomItem] showing its preview, any
 * other a [SimpleItem] of its photo, which warns when the photo's dpi is under the item's minimum. Its price is
 * the item's line total; [hasFilter] (the product has a square twin) lets it be duplicated quickly; an item that
 * warns can be upscaled while the upscale flag ([pr402]) is on, for a product the upscale is allowed for
 * ([menuItems]), when its photo has [min] to [max] percent of the pixels the print needs (the upscale DPI min and max).
 */
@Suppress("UNUSED_PARAMETER")
fun buildCartItemModel(
    cartItem: CartItem,
    product: ProductDomainModel,
    productCatalog: Any?,
    hasFilter: Boolean,
    pr402: Boolean,
    menuItems: List<String>,
    min: Int,
    max: Int,
): CartEntry {
    val name = cartItem.productName
    val price = roundToHundredths(cartItem.price * cartItem.quantity)
    val designInfo = cartItem.designInfo
    if (designInfo.designId != null) {
        return CustomItem(
            cartItem.itemId, name, cartItem.quantity, price, cartItem.currency, !hasFilter, cartItem.productId,
            designInfo.previewUri.orEmpty()
        )
    }
    val asset = (designInfo.pages.firstOrNull()?.layers?.firstOrNull() as? AssetLayerDomainModelWithPositionDomainModel)?.asset
    val crop = asset?.cropInfo?.cropInfo
    val width = asset?.imageWidth?.toInt() ?: 0
    val height = asset?.imageHeight?.toInt() ?: 0
    val hasWarning = cartItem.hasWarning
    // The boost is offered while the upscale flag is on, for the products it is allowed for ([menuItems]), when the
    // photo has min% to max% of the pixels the print needs.
    val isUpscalable = hasWarning && asset?.isUpscaled != true &&
        isWithinAllowedRange(cartItem.keptFraction(), 1f, maxOf(width, height), cartItem.neededPixels, cartItem.productId, pr402, menuItems, min, max)
    val info = ItemInfo(
        ImageUri(asset?.imageUriString.orEmpty()), ImageWidth(width), ImageHeight(height), IsPortrait(height > width),
        if (asset != null && cartItem.isFitted()) CropMode.FIT else CropMode.FILL,
        X1(crop?.left ?: 0f), Y1(crop?.top ?: 0f), X2(crop?.right ?: 1f), Y2(crop?.bottom ?: 1f),
        ProductWidth(cartItem.productSizeMin), ProductHeight(cartItem.productSizeMax), BleedSize(cartItem.bleedSize.toFloat()),
        MinDpi(cartItem.minDpi),
        OuterBorderLeft(cartItem.productSizeOuterBorderMinStart.toFloat()), OuterBorderRight(cartItem.productSizeOuterBorderMinEnd.toFloat()),
        OuterBorderTop(cartItem.productSizeOuterBorderMaxStart.toFloat()), OuterBorderBottom(cartItem.productSizeOuterBorderMaxEnd.toFloat()),
        InnerBorderLeft(cartItem.productSizeInnerBorderMinStart.toFloat()), InnerBorderRight(cartItem.productSizeInnerBorderMinEnd.toFloat()),
        InnerBorderTop(cartItem.productSizeInnerBorderMaxStart.toFloat()), InnerBorderBottom(cartItem.productSizeInnerBorderMaxEnd.toFloat()),
        // ItemInfo's own rule, which can't divide by a missing photo's height.
        isSquare = height > 0 && (width.toFloat() / height).roundTo(1) in 0.9..1.1,
    )
    return SimpleItem(
        cartItem.itemId, name, cartItem.quantity, price, cartItem.currency, !hasFilter, cartItem.productId,
        tx.ImageTransformation(), info, hasWarning, isUpscalable = isUpscalable, isUpscaled = asset?.isUpscaled == true
    )
}

/**
 * Whether the cart asks to review [CartItem] (its row's warning, the deep link's item in error): a print whose photo
 * carries its low-quality mark, or else whose crop keeps fewer pixels along the photo's long side than the print's long
 * side needs at the item's minimum DPI. An item without a photo layer (no pages yet) or a design has nothing to warn about.
 */
val CartItem.hasWarning: Boolean
    get() {
        val asset = photoAsset() ?: return false
        if (designInfo.designId != null) return false
        val longSide = maxOf(asset.imageWidth ?: 0, asset.imageHeight ?: 0)
        return asset.isLowQuality ?: (productSizeMax > 0f && keptFraction() * longSide < neededPixels)
    }

private fun CartItem.photoAsset() = (designInfo.pages.firstOrNull()?.layers?.firstOrNull() as? AssetLayerDomainModelWithPositionDomainModel)?.asset

/** The part of the photo's long side that its crop keeps (the print's long side takes it); all of it without a crop. */
private fun CartItem.keptFraction(): Float {
    val asset = photoAsset() ?: return 1f
    val crop = asset.cropInfo?.cropInfo ?: return 1f
    return if ((asset.imageWidth ?: 0) >= (asset.imageHeight ?: 0)) crop.right - crop.left else crop.bottom - crop.top
}

/** The pixels the print's long side needs at the item's minimum DPI. */
private val CartItem.neededPixels: Int get() = (productSizeMax * minDpi).toInt()

/** The photo's address of a cart row ([CartViewModel]'s photoId). */
val ItemInfo.uriString: String get() = imageUri.value
