/*
 * Builds the gallery's product selector state from the catalog's products, the current photo
 * selection and the chosen product id, and turns the selection into cart items. The state is
 * recomputed whenever any of the three flows changes. selectProduct only writes the id flow, so
 * the chosen size is checked again against the default group's prints. addToCart reads
 * state.value, so it adds nothing until the products have produced a non-null state. printItem
 * builds each cart item with fresh ids and neutral adjustments.
 */
package photoselection

import analytics.renberix.RenberixTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.analytics3.AnalyticsEventLogger
import app.cart.CartItem
import app.cart.CartItemAssetLayerDomainModel
import app.cart.CartItemDesignInfoDomainModel
import app.cart.CartItemDesignPageDomainModel
import app.cart.CartItemDesignPageLayerPositionDomainModel
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.cart.CropAreaDomainModel
import app.cart.CropInfoDomainModel
import app.cart3.CartManager
import app.coroutines2.FeatureFlags
import app.enums.ImageType
import app.gallery2.GalleryRepository
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.core.model.product.ProductsDomainModel
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import selection.SelectedItemDomainModel
import sq.CropMode

/**
 * The product selector of the gallery (ui_gallery_productSelector*): the print sizes of the catalog's default
 * group, the chosen size (the args' product, else the group's default) and [addToCart], which puts one print of
 * that size per selected photo into the cart and clears the selection. Null until the products are known.
 */
class PhotoSelectionViewModel(
    val args: PhotoSelectionArgs,
    galleryRepository: GalleryRepository,
    catalog: FeatureFlags,
    private val cartManager: CartManager,
    val analytics: AnalyticsEventLogger,
) : ViewModel() {

    /**
     * The gallery's shared selection. addToCart clears it, which makes the state emit again with a
     * photosCount of 0.
     */
    val photoSelection = galleryRepository.repository

    /**
     * Starts as the args' product id and may hold an id that is not among the prints; the state
     * then falls back to the default print.
     */
    private val selectedProductId = MutableStateFlow(args.productId)

    val state: StateFlow<PhotoSelectionState?> =
        combine(catalog.products.asFlow(), photoSelection.selected, selectedProductId) { products, selected, productId ->
            val prints = printsOf(products)
            // Null when there is no default group, or when none of its ids matches a catalog
            // product; the UI sees the same null as before loading.
            if (prints.isEmpty()) {
                null
            } else {
                // For example, an args productId "A" that is absent from the prints is ignored,
                // and defaultPrintId picks the size instead.
                val chosen = productId?.takeIf { id -> prints.any { it.id == id } } ?: defaultPrintId(products, prints)
                PhotoSelectionState(selected.size, prints, chosen)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Logs the tap before storing the id, even if the id is not a print; the combine then decides
     * which size is shown.
     */
    fun selectProduct(productId: String) {
        analytics.logEvent("ui_gallery_productSelector_productTapped", mapOf("productId" to productId))
        selectedProductId.value = productId
    }

    /** Adds the selected photos as prints of the chosen size; returns how many items went into the cart. */
    suspend fun addToCart(): Int {
        // Returns 0 while the products are unknown or yield no prints.
        val current = state.value ?: return 0
        val product = current.products.firstOrNull { it.id == current.selectedProductId } ?: return 0
        // Reads the live selection rather than current.photosCount, so the count reflects the
        // moment of the call.
        val photos = photoSelection.selected.value
        if (photos.isEmpty()) return 0
        analytics.logEvent(
            "ui_catalogPhotoGallery_addToCartTapped",
            mapOf("productId" to product.id, "numberOfPhotos" to photos.size),
        )
        // One cart item per photo, each with a quantity of 1.
        val items = photos.map { printItem(product, it) }
        items.forEach { cartManager.addItem(it) }
        // The analytics count is the photo count, which equals items.size.
        analytics.trackAddItemToCart(photos.size, null, product.id, null)
        (analytics.renberixWrapper as RenberixTracker).trackAddedToCart(items)
        // Cleared only after every item was added and tracked.
        photoSelection.clear()
        return photos.size
    }

    private fun printsOf(products: ProductsDomainModel): List<ProductDomainModel> {
        // Only the first group flagged default is used.
        val group = products.groups.firstOrNull { it.default } ?: return emptyList()
        val ids = group.products.map { it.id }
        // Keeps the group's order and drops any id the catalog's product list does not contain.
        return ids.mapNotNull { id -> products.products.firstOrNull { it.id == id } }
    }

    /**
     * Called only when the prints are non-empty, which already proves that a default group exists,
     * so first cannot throw. The group's default product wins, else the first print.
     */
    private fun defaultPrintId(products: ProductsDomainModel, prints: List<ProductDomainModel>): String =
        products.groups.first { it.default }.products.firstOrNull { it.default }?.id ?: prints.first().id
}

/** One print of [product] holding the whole photo (the crop is the full image, to be refined in GardeVia). */
fun printItem(product: ProductDomainModel, photo: SelectedItemDomainModel): CartItem {
    // Current millis plus a random UUID, so items added within the same millisecond still differ.
    val itemId = System.currentTimeMillis().toString() + "_" + UUID.randomUUID()
    // designInfoId is shared by the asset and the design info; positionId links the asset to its
    // layer position.
    val designInfoId = UUID.randomUUID().toString()
    val positionId = UUID.randomUUID().toString()
    // Brightness offset 0 with contrast and saturation factors of 1 leave the photo unchanged; the
    // crop 0,0 to 1,1 is the whole image.
    val asset = CartItemAssetLayerDomainModel(
        id = UUID.randomUUID().toString(), positionId = positionId, positionInView = 0, designInfoId = designInfoId,
        brightness = 0f, contrast = 1f, saturation = 1f, filterId = "",
        imageType = ImageType.LOCAL_IMAGE, imageUriString = photo.imageUriString,
        imageWidth = photo.imageWidth, imageHeight = photo.imageHeight, rotation = 0f,
        cropInfo = CropAreaDomainModel(CropInfoDomainModel(0f, 0f, 1f, 1f)),
        cropMode = CropMode.FILL,
    )
    // The layer covers the full page (0,0 to 1,1) with no rotation.
    val layer = AssetLayerDomainModelWithPositionDomainModel(
        asset, CartItemDesignPageLayerPositionDomainModel(positionId, 0f, 0f, 1f, 1f, 0f),
    )
    val specs = product.specs
    // Any border that is missing, outer or inner, becomes 0.0.
    val borders = specs.borders
    // The price is the first tier's unit price, or 0.0 when there are no tiers.
    return CartItem(
        itemId = itemId,
        designInfo = CartItemDesignInfoDomainModel(
            designInfoId, itemId, null, null, null,
            listOf(CartItemDesignPageDomainModel(UUID.randomUUID().toString(), listOf(layer))),
        ),
        productId = product.id,
        productSizeMin = specs.size.min,
        productSizeMax = specs.size.max,
        productSizeOuterBorderMinStart = borders?.outer?.minStart?.toDouble() ?: 0.0,
        productSizeOuterBorderMinEnd = borders?.outer?.minEnd?.toDouble() ?: 0.0,
        productSizeOuterBorderMaxStart = borders?.outer?.maxStart?.toDouble() ?: 0.0,
        productSizeOuterBorderMaxEnd = borders?.outer?.maxEnd?.toDouble() ?: 0.0,
        productSizeInnerBorderMinStart = borders?.inner?.minStart?.toDouble() ?: 0.0,
        productSizeInnerBorderMinEnd = borders?.inner?.minEnd?.toDouble() ?: 0.0,
        productSizeInnerBorderMaxStart = borders?.inner?.maxStart?.toDouble() ?: 0.0,
        productSizeInnerBorderMaxEnd = borders?.inner?.maxEnd?.toDouble() ?: 0.0,
        productName = product.label.name,
        isCustomCrop = false,
        price = product.price.tiers.firstOrNull()?.unitPrice ?: 0.0,
        currency = product.price.currency,
        quantity = 1,
        additionToCartTimestamp = System.currentTimeMillis(),
        bleedSize = specs.bleedSize,
        minDpi = specs.dpi.minDpi,
        inRemoveValidation = false,
        origin = photo.origin,
        viewed = false,
        fitDone = false,
        outOfCropDetectedByPelteRex = false,
    )
}
