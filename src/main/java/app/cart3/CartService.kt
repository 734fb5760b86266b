package app.cart3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cart.CartItem
import app.cart.CartItemAssetLayerDomainModel
import app.cart.CartItemDesignInfoDomainModel
import app.cart.CartItemDesignPageDomainModel
import app.cart.CartItemDesignPageLayerPositionDomainModel
import app.cart.CropAreaDomainModel
import app.cart.CropInfoDomainModel
import app.enums.ImageType
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.cart.TextLayerDomainModel
import app.cart.db.CartDesignDao
import app.cart.db.toCartItem
import app.cart2.CartRepository
import app.feature.CartLimit
import app.flow7.EmptyState
import app.flow7.FailureState
import app.flow7.Outcome
import app.flow7.Success
import com.quarera.services.localDatasource.db.AppDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import response.Done
import response.LocalErrorResponse
import storage.keyvalue.KeyValueStorage
import java.util.UUID

/**
 * The cart service: the cart items kept in AppDatabase's cart tables (written through [cartItemRepository],
 * watched through [CartDesignDao]), their state as a flow, and the changes the cart screen makes (add, update,
 * quantity, duplicate, remove, clear), with the totals that the cart limits read. Writes run on [scope] with
 * [dispatcher] where the caller does not wait for them.
 */
class CartManager(
    private val database: AppDatabase,
    val cartItemRepository: CartRepository,
    val storage: KeyValueStorage,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher),
) {
    val cartDao: CartDesignDao get() = database.cartItemDao()

    /** The cart's state: [EmptyState] until the first read, then `Success(items)` or [FailureState]. */
    val cartState: StateFlow<Outcome> = cartDao.observeCartItems()
        .map<_, Outcome> { rows -> Success(rows.map { it.toCartItem() }) }
        .catch { emit(FailureState(emptyList<CartItem>(), it)) }
        .stateIn(scope, SharingStarted.Eagerly, EmptyState(emptyList<CartItem>()))

    /** [cartState] for the LiveData readers (the mini-catalog, cross-sell and editor view models). */
    val cartItemsState: LiveData<Outcome> = MutableLiveData(cartState.value).also { live ->
        scope.launch { cartState.collect { live.postValue(it) } }
    }

    /** The cart items, oldest first. */
    @Suppress("UNCHECKED_CAST")
    val cartItems: StateFlow<List<CartItem>> = cartState
        .map { it.unwrap() as List<CartItem> }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /** The number of prints in the cart: each item counts its quantity. */
    val itemsCount: Int get() = cartItems.value.sumOf { it.quantity }

    val totalPrice: Double get() = cartItems.value.sumOf { it.price * it.quantity }

    fun getQuantityInCart(productId: String): Int = cartItems.value.filter { it.productId == productId }.sumOf { it.quantity }

    /** The cart's totals against the limits that the features give (null or 0: no limit). */
    fun cartLimit(priceLimit: Float?, itemsLimit: Int?): CartLimit =
        CartLimit(totalPrice.toFloat(), itemsCount, priceLimit, itemsLimit)

    /** The saved items; empty when they can't be read (the repository has logged why). */
    suspend fun loadItems(): List<CartItem> = (cartItemRepository.getAllCartItems() as? response.Success)?.data.orEmpty()

    suspend fun getItem(itemId: String): CartItem? = (cartItemRepository.getCartItem(itemId) as? response.Success)?.data

    /** Saves a new item (or replaces the item of the same id) with its design: `Success(item)` or [FailureState]. */
    suspend fun addItem(item: CartItem): Outcome = when (val result = cartItemRepository.insertCartItem(item)) {
        is LocalErrorResponse -> FailureState(item, result.throwable)
        else -> Success(item)
    }

    suspend fun updateItem(item: CartItem) {
        cartItemRepository.updateCartItem(item)
    }

    /** The item [itemId] with one more (or one fewer) print, not saved; null when absent or already at 1. */
    fun changeQuantity(itemId: String, increase: Boolean): CartItem? {
        val item = cartItems.value.firstOrNull { it.itemId == itemId } ?: return null
        val quantity = if (increase) item.quantity + 1 else item.quantity - 1
        return if (quantity < 1) null else item.copy(quantity = quantity)
    }

    suspend fun setQuantity(itemId: String, quantity: Int) {
        require(quantity >= 1) { "quantity must be at least 1: $quantity" }
        getItem(itemId)?.let { updateItem(it.copy(quantity = quantity)) }
    }

    /** A copy of the item [itemId] with new ids for it, its design, pages, layers and positions, saved; null when absent or not saved. */
    suspend fun duplicateItem(itemId: String): CartItem? {
        val item = getItem(itemId) ?: return null
        val newItemId = newId()
        val designId = newId()
        val pages = item.designInfo.pages.map { page ->
            page.copy(pageId = newId(), layers = page.layers.map { layer ->
                when (layer) {
                    is AssetLayerDomainModelWithPositionDomainModel -> {
                        val positionId = newId()
                        AssetLayerDomainModelWithPositionDomainModel(
                            layer.asset.copy(id = newId(), positionId = positionId, designInfoId = designId),
                            layer.position.copy(id = positionId),
                        )
                    }
                    is TextLayerDomainModel -> layer.copy(content = layer.content.copy(id = newId()))
                }
            })
        }
        val copy = item.copy(
            itemId = newItemId,
            designInfo = item.designInfo.copy(id = designId, cartItemId = newItemId, pages = pages),
            additionToCartTimestamp = System.currentTimeMillis(),
        )
        return if (cartItemRepository.insertCartItem(copy) == Done) copy else null
    }

    /**
     * Changes the item [cartItemId] to [productId] (a new size) and [quantity], in the background. The crop of its
     * photo stays as the editor saved it: [cropMode] is the crop the size change asked for, [designId] its origin.
     */
    @Suppress("UNUSED_PARAMETER")
    fun imageFilters(cartItemId: String, productId: String, quantity: Int, designId: String, cropMode: sq.CropMode) {
        val item = cartItems.value.firstOrNull { it.itemId == cartItemId } ?: return
        scope.launch(dispatcher) { updateItem(resized(item, productId, quantity)) }
    }

    /** [item] as [productId] and [quantity]: the new size's name, price and print size, from the catalog's products when known. */
    fun resized(item: CartItem, productId: String, quantity: Int): CartItem {
        val product = org.koin.core.context.GlobalContext.get().get<app.coroutines2.FeatureFlags>().products.value
            ?.products?.firstOrNull { it.id == productId }
        return item.copy(
            productId = productId, quantity = quantity, productName = product?.label?.name ?: item.productName,
            price = product?.price?.tiers?.firstOrNull()?.unitPrice ?: item.price,
            productSizeMin = product?.specs?.size?.min ?: item.productSizeMin, productSizeMax = product?.specs?.size?.max ?: item.productSizeMax,
        )
    }

    /** Saves [item] with the preview [uri] of its new design, as [productId] and [quantity]. */
    suspend fun replaceImage(item: CartItem, uri: android.net.Uri, productId: String, quantity: Int) {
        updateItem(item.copy(productId = productId, quantity = quantity, designInfo = item.designInfo.copy(previewUri = uri.toString())))
    }

    suspend fun deleteItem(itemId: String) {
        cartItemRepository.deleteCartItem(itemId)
    }

    /** Removes the item [itemId] in the background; [photoId] is the photo the analytics named. */
    fun removeItem(itemId: String, photoId: String) {
        scope.launch(dispatcher) { deleteItem(itemId) }
    }

    fun clearCart() {
        scope.launch(dispatcher) { cartItemRepository.clearCart() }
    }

    /**
     * The other cart model's statics that its resume frames call (`ResolveContinuation`, `ListContinuation`), on this
     * cart: [loadDesign] is the item [itemId] with its design (null when absent), [removeCartItems] deletes the items.
     */
    companion object {
        @JvmStatic
        suspend fun loadDesign(manager: CartManager, itemId: String?): CartItem? = itemId?.let { manager.getItem(it) }

        @JvmStatic
        suspend fun removeCartItems(manager: CartManager, itemIds: List<String>?) {
            itemIds.orEmpty().forEach { manager.deleteItem(it) }
        }

        /** The static form that `ArchiveContinuation` resumes: [CartManager.uploadBitmap] of [manager]. */
        @JvmStatic
        suspend fun uploadBitmap(manager: CartManager, bitmap: android.graphics.Bitmap, folder: String, prefix: String): android.net.Uri =
            manager.uploadBitmap(bitmap, folder, prefix)
    }

    /**
     * A custom item's preview [bitmap] kept for the cart (`CustomItemPreviewJob`, `UpdateCartItemContinuation2` call it
     * with `"customItemPreview"`, `"CustomItemPreview"`): compressed as JPEG into the app cache's [folder], in a file
     * named from [prefix] and a new id, the way the uploads keep their compressed copies; the file's Uri.
     */
    suspend fun uploadBitmap(bitmap: android.graphics.Bitmap, folder: String, prefix: String): android.net.Uri =
        kotlinx.coroutines.withContext(dispatcher) {
            val stream = java.io.ByteArrayOutputStream()
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, stream)
            val cacheDir = org.koin.core.context.GlobalContext.get().get<android.content.Context>().cacheDir
            val file = app.media3.CompressedImageStorage(cacheDir)
                .saveCompressedImage(folder, prefix, stream, newId(), bitmap.width, bitmap.height)
            android.net.Uri.fromFile(file)
        }


    // ── Reorder (ReorderCoroutine.kt): the members CartManager.reorder reads ──

    /** The orders a reorder reads back: the app's order repository (Koin). */
    internal val designRepository: app.coroutines4.OrderRepository by lazy { org.koin.core.context.GlobalContext.get().get() }
    internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
    /** The (item id, picture) pairs whose previews are still to be made; a reorder starts afresh. */
    internal val pendingDetails = mutableListOf<Pair<String, Any?>>()
    /** Told (share done in percent, items done, items in all) after each item of a reorder. */
    var onReorderProgress: (Int, Int, Int) -> Unit = { _, _, _ -> }
    /** The last failure of a reorder, for the cart screen to show. */
    /** The price tier the discount banner showed last (`app.actions2.updateDiscountHeader`). */
    var lastDropProgress: app.cart.DropProgress? = null

    val errorMessage = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)
    fun setErrorMessage(message: String) { errorMessage.value = message }

    /** Adds [quantity] of the design [layoutId] (its page [catalogPageId]) of [productId], [preview] as its picture. */
    @Suppress("UNUSED_PARAMETER")
    internal suspend fun createPageItems(productId: String, layoutId: String, catalogPageId: String, preview: String,
                                         catalogItems: List<app.order.domain.OrderDetailsPageDomainModel>?, quantity: Int) {
        addItem(reorderItem(productId, quantity, preview, sq.CropMode.FILL, CropInfoDomainModel(0f, 0f, 1f, 1f), layoutId, catalogPageId))
    }

    /** Adds, on [scope], [quantity] prints of [productId] holding the ordered picture [imageUrl] with its [crop] and [mode]. */
    @Suppress("UNUSED_PARAMETER")
    internal fun uploadAndAddImage(scope: CoroutineScope, productId: String, width: String, height: String, crop: android.graphics.RectF,
                                   quantity: Int, source: String, mode: sq.CropMode, colors: app.order.domain.Colors?, imageUrl: String) {
        val cropInfo = CropInfoDomainModel(top = crop.top, left = crop.left, right = crop.right, bottom = crop.bottom)
        scope.launch { addItem(reorderItem(productId, quantity, imageUrl, mode, cropInfo, null, null, colors)) }
    }

    /** A cart item of [quantity] of [productId] (its sizes, name and price from the catalog's products when known). */
    private fun reorderItem(productId: String, quantity: Int, imageUrl: String, mode: sq.CropMode, crop: CropInfoDomainModel,
                            designId: String?, productPageId: String?, colors: app.order.domain.Colors? = null): CartItem {
        val product = org.koin.core.context.GlobalContext.get().get<app.coroutines2.FeatureFlags>().products.value
            ?.products?.firstOrNull { it.id == productId }
        val (itemId, designInfoId, positionId) = List(3) { newId() }
        val asset = CartItemAssetLayerDomainModel(
            id = newId(), positionId = positionId, positionInView = 0, designInfoId = designInfoId,
            brightness = colors?.brightness ?: 0f, contrast = colors?.contrast ?: 1f, saturation = colors?.saturation ?: 1f,
            filterId = "", imageType = ImageType.LOCAL_IMAGE, imageUriString = imageUrl, imageWidth = 0, imageHeight = 0,
            rotation = 0f, cropInfo = CropAreaDomainModel(crop), cropMode = mode,
        )
        val page = CartItemDesignPageDomainModel(newId(), listOf(AssetLayerDomainModelWithPositionDomainModel(
            asset, CartItemDesignPageLayerPositionDomainModel(positionId, 0f, 0f, 1f, 1f, 0f))))
        val outer = product?.specs?.borders?.outer
        val inner = product?.specs?.borders?.inner
        return CartItem(
            itemId = itemId, designInfo = CartItemDesignInfoDomainModel(designInfoId, itemId, designId, productPageId, imageUrl, listOf(page)),
            productId = productId, productSizeMin = product?.specs?.size?.min ?: 0f, productSizeMax = product?.specs?.size?.max ?: 0f,
            productSizeOuterBorderMinStart = outer?.minStart?.toDouble() ?: 0.0, productSizeOuterBorderMinEnd = outer?.minEnd?.toDouble() ?: 0.0,
            productSizeOuterBorderMaxStart = outer?.maxStart?.toDouble() ?: 0.0, productSizeOuterBorderMaxEnd = outer?.maxEnd?.toDouble() ?: 0.0,
            productSizeInnerBorderMinStart = inner?.minStart?.toDouble() ?: 0.0, productSizeInnerBorderMinEnd = inner?.minEnd?.toDouble() ?: 0.0,
            productSizeInnerBorderMaxStart = inner?.maxStart?.toDouble() ?: 0.0, productSizeInnerBorderMaxEnd = inner?.maxEnd?.toDouble() ?: 0.0,
            productName = product?.label?.name ?: productId, isCustomCrop = false,
            price = product?.price?.tiers?.firstOrNull()?.unitPrice ?: 0.0, currency = product?.price?.currency ?: "",
            quantity = quantity, additionToCartTimestamp = System.currentTimeMillis(), bleedSize = product?.specs?.bleedSize ?: 0.0,
            minDpi = product?.specs?.dpi?.minDpi ?: 0, inRemoveValidation = false, origin = "reorder", viewed = false, fitDone = false,
            outOfCropDetectedByPelteRex = false,
        )
    }

    private fun newId(): String = System.currentTimeMillis().toString() + "_" + UUID.randomUUID()
}
