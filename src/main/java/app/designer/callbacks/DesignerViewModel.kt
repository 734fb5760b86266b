package app.designer.callbacks

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.CartItem
import app.cart.CartItemAssetLayerDomainModel
import app.cart.CartItemDesignInfoDomainModel
import app.cart.CartItemDesignPageDomainModel
import app.cart.CartItemDesignPageLayerPositionDomainModel
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.cart.CropAreaDomainModel
import app.cart.CropInfoDomainModel
import app.cart.TextLayerContentDomainModel
import app.cart.TextLayerDomainModel
import app.cart3.CartManager
import app.cropview.internal.AdjustmentType
import app.design.DesignPageDto
import app.designdata.TextLayerDto
import app.designer.DesignerFilterUiModel
import app.designer.DesignerItemPageUiModel
import app.designer.DesignerItemUiModel
import app.designer.layers.ColorToolsState
import app.designer.layers.EditMode
import app.designer.layers.PhotoLayer
import app.designer.layers.ToolsState
import app.enums.ImageType
import app.flow7.EmptyState
import app.flow7.FailureState
import app.flow7.Outcome
import app.flow7.Success
import api.client.HttpClientProvider
import com.quarera.core.model.product.ProductDomainModel
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import products.ProductsService
import sq.CropMode
import java.util.UUID

/**
 * The product designer's state, for DesignerFragment: the product's pages (its specs' pageCount, each with one photo
 * frame, sized by the product in inches), the selected page and its tools, the photos put in the frames with their
 * crop, filter and adjustments, and Validate, which puts the design in the cart as one item (or replaces the item
 * [cartItemId] it was opened from).
 *
 * [pages] is `EmptyState` until loaded, then `Success(List<DesignerItemPageUiModel>)`, or `FailureState` for an
 * unknown product. [designerState] is Validate's answer: `Success(CartItem)` once in the cart, else `FailureState`
 * (a page without a photo, or the cart's error).
 */
class DesignerViewModel(
    val cartItemId: String?,
    val productId: String,
    val designId: String,
    val productPageId: String,
    private val productsService: ProductsService,
    private val cartService: CartManager,
    private val contentResolver: ContentResolver,
    private val httpClientProvider: HttpClientProvider,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    var loadJob: Job? = null

    private val mutablePages = MutableLiveData<Outcome>(EmptyState(null))
    val pages: LiveData<Outcome> = mutablePages

    /** The names other callers give [pages]. */
    val designerPages: LiveData<Outcome> get() = mutablePages
    val mutableDesignerPages: MutableLiveData<Outcome> get() = mutablePages

    val designerState = MutableLiveData<Outcome>()

    val toolState = MutableLiveData<ToolsState?>()
    val mutableUiState: MutableLiveData<ToolsState?> get() = toolState

    /** The layer whose tools [toolState] offers (DesignerContent kind 2). */
    var designState: layers.Layer? = null
    val tools: LiveData<ToolsState?> = toolState
    var selectedFeature: EditMode? = null

    val filters = MutableLiveData<List<DesignerFilterUiModel>>()

    private var product: ProductDomainModel? = null
    private var photoLayers: List<PhotoLayer> = emptyList()
    private var texts: List<List<DesignText>> = emptyList()
    private var selectedPage = 0

    /** The photo frame of each page, in page order. */
    val layers: List<PhotoLayer> get() = photoLayers

    /** Loads the product's pages (and, when opened from a cart item, that item's photos); a new load ends the last. */
    fun loadPages(): Job {
        loadJob?.cancel()
        return viewModelScope.launch(dispatcher) { load() }.also { loadJob = it }
    }

    /** Loads the product's pages (and, when opened from a cart item, that item's photos). */
    suspend fun load() {
        val found = findProduct()
        if (found == null) {
            mutablePages.postValue(FailureState(null, IllegalArgumentException("Unknown product: $productId")))
            return
        }
        product = found
        val restored = cartItemId?.let { cartService.getItem(it) }?.designInfo?.pages?.map { page ->
            (page.layers.firstOrNull() as? AssetLayerDomainModelWithPositionDomainModel)?.asset?.let { asset ->
                PhotoLayer(asset.id, asset.imageUriString, asset.imageWidth, asset.imageHeight, asset.filterId,
                    asset.brightness, asset.contrast, asset.saturation, asset.cropInfo?.cropInfo?.per(1f / asset.imageWidth!!, 1f / asset.imageHeight!!))
            }
        }
        photoLayers = List(found.specs.pageCount.coerceAtLeast(1)) { index ->
            restored?.getOrNull(index) ?: PhotoLayer(newId())
        }
        texts = runCatching { loadTexts() }.getOrElse {
            if (it is CancellationException) throw it
            mutablePages.postValue(FailureState(null, it))
            return
        }
        publishPages()
    }

    /** The design's text slots, page by page (`pages[].layers[].content` of the design in its product page, read as `DesignPageDto`s); none when it has none. */
    private suspend fun loadTexts(): List<List<DesignText>> = runCatching {
        val page = Json.parseToJsonElement(httpClientProvider.httpClient.get("v2/catalogs/product-pages/$productPageId").bodyAsText())
        val design = page.jsonObject.getValue("designs").jsonArray.map { it.jsonObject }.first { it.getValue("id").jsonPrimitive.content == designId }
        design["pages"]?.jsonArray.orEmpty().map { DesignPageDto(it.jsonObject.getValue("layers").jsonArray.mapNotNull { layer ->
            val content = (layer.jsonObject["content"] as? JsonObject)?.takeIf { "text" in it } ?: return@mapNotNull null
            TextLayerDto(DesignText(content.getValue("id").jsonPrimitive.content, content.getValue("text").jsonPrimitive.content, content.getValue("fontSize").jsonPrimitive.int))
        }) }.map { page -> page.layers.filterIsInstance<TextLayerDto>().map { it.content } }
    }.getOrThrow()

    private suspend fun findProduct(): ProductDomainModel? {
        productsService.products.value?.products?.find { it.id == productId }?.let { return it }
        productsService.refreshProducts()
        return productsService.products.value?.products?.find { it.id == productId }
    }

    fun selectPage(position: Int) {
        require(position in photoLayers.indices) { "No page $position" }
        selectedPage = position
        publishPages()
    }

    /** The selected page's photo layer is selected: its tools are shown. */
    fun selectPhotoLayer() {
        toolState.postValue(toolsFor(photoLayers[selectedPage]))
    }

    /** Puts the photo [uri] in the selected page's frame, with its size read from the image, cropped to fill the frame. */
    fun addPhoto(uri: Uri) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val (width, height) = pageSize() ?: return
        updatePhoto {
            it.copy(imageUri = uri.toString(), imageWidth = bounds.outWidth.takeIf { w -> w > 0 },
                imageHeight = bounds.outHeight.takeIf { h -> h > 0 }).filling(width, height)
        }
    }

    /** Moves the crop of the selected page's photo by [dx], [dy] image pixels, within the photo. */
    fun moveCrop(dx: Float, dy: Float) = updatePhoto { it.cropMovedBy(dx, dy) }

    /** The selected page's photo takes [crop] (image pixels), where the user moved or zoomed it in the frame. */
    fun setCrop(crop: CropInfoDomainModel) = updatePhoto { it.copy(crop = crop) }

    /** Sets an adjustment of the selected page's photo, kept in its range (PhotoAdjustmentRanges). */
    fun setAdjustment(type: AdjustmentType, value: Float) = updatePhoto { it.adjusted(type, value) }

    fun applyFilter(filterId: String) = updatePhoto { it.copy(filterId = filterId) }

    private fun updatePhoto(change: (PhotoLayer) -> PhotoLayer) {
        // Before the pages are loaded there is no frame to change.
        if (selectedPage !in photoLayers.indices) return
        photoLayers = photoLayers.toMutableList().also { it[selectedPage] = change(it[selectedPage]) }
        publishPages()
    }

    /** The page's width and height in inches: the product's sizes in its first supported orientation. */
    private fun pageSize(): Pair<Float, Float>? {
        val specs = product?.specs ?: return null
        val portrait = specs.supportedOrientations.firstOrNull() != "landscape"
        return if (portrait) specs.size.min to specs.size.max else specs.size.max to specs.size.min
    }

    private fun publishPages() {
        val (width, height) = pageSize() ?: return
        mutablePages.postValue(Success(photoLayers.mapIndexed { index, layer ->
            DesignerItemPageUiModel(index, index == selectedPage, DesignerItemUiModel(height, width, arrayListOf<Any>(layer).apply { addAll(texts.getOrNull(index).orEmpty()) }))
        }))
    }

    /**
     * Validate: every page needs a photo; the design goes to the cart as one item of the product (its unit price for
     * one, its sizes and bleed), a photo whose resolution on the product is under [customProductImageDpi] (the
     * product's minimum when 0) marked low quality, each page's texts with their [textContents] (by id). The item is
     * of [cartProductId] (the upgrade card's premium product, with its name and price, when chosen). The answer is
     * posted to [designerState].
     */
    fun addDesignsToCart(customProductImageDpi: Int, textContents: List<TextLayerContentDomainModel> = emptyList(), cartProductId: String = productId): Job = viewModelScope.launch(dispatcher) {
        designerState.postValue(validate(customProductImageDpi, textContents, cartProductId))
    }

    private suspend fun validate(customProductImageDpi: Int, textContents: List<TextLayerContentDomainModel>, cartProductId: String): Outcome {
        val designProduct = product ?: return FailureState(null, IllegalStateException("The product is not loaded"))
        val product = productsService.products.value?.products?.find { it.id == cartProductId } ?: designProduct
        val productId = product.id
        val empty = photoLayers.indexOfFirst { it.imageUri == null }
        if (empty >= 0) return FailureState(empty, IllegalStateException("Page ${empty + 1} has no photo"))
        val specs = designProduct.specs
        val (pageWidth, pageHeight) = requireNotNull(pageSize())
        val minDpi = if (customProductImageDpi > 0) customProductImageDpi else specs.dpi.minDpi
        val itemId = cartItemId ?: newId()
        val designInfoId = newId()
        val pages = photoLayers.mapIndexed { index, layer ->
            val positionId = newId()
            val asset = CartItemAssetLayerDomainModel(
                id = layer.id, positionId = positionId, positionInView = 0, designInfoId = designInfoId,
                brightness = layer.brightness, contrast = layer.contrast, saturation = layer.saturation,
                filterId = layer.filterId, imageType = ImageType.LOCAL_IMAGE, imageUriString = layer.imageUri,
                imageWidth = layer.imageWidth, imageHeight = layer.imageHeight, rotation = 0f, cropInfo = layer.crop?.let { CropAreaDomainModel(it.per(layer.imageWidth!!, layer.imageHeight!!)) },
                cropMode = CropMode.FILL, isLowQuality = dpiOf(layer, pageWidth, pageHeight)?.let { it < minDpi },
            )
            CartItemDesignPageDomainModel(
                "$designInfoId-$index",
                listOf(AssetLayerDomainModelWithPositionDomainModel(
                    asset, CartItemDesignPageLayerPositionDomainModel(positionId, 0f, 0f, 1f, 1f, 0f),
                )) + texts.getOrNull(index).orEmpty().mapNotNull { text ->
                    textContents.find { it.id == text.id }?.let { TextLayerDomainModel(it, CartItemDesignPageLayerPositionDomainModel(newId(), 0f, 0f, 1f, 1f, 0f)) }
                },
            )
        }
        val price = product.price.tiers.firstOrNull { 1 >= it.from && (it.to == null || 1 <= it.to) }
            ?: product.price.tiers.first()
        val item = CartItem(
            itemId = itemId,
            designInfo = CartItemDesignInfoDomainModel(designInfoId, itemId, designId, productPageId, photoLayers.first().imageUri, pages),
            productId = productId, productSizeMin = specs.size.min, productSizeMax = specs.size.max,
            productSizeOuterBorderMinStart = 0.0, productSizeOuterBorderMinEnd = 0.0,
            productSizeOuterBorderMaxStart = 0.0, productSizeOuterBorderMaxEnd = 0.0,
            productSizeInnerBorderMinStart = 0.0, productSizeInnerBorderMinEnd = 0.0,
            productSizeInnerBorderMaxStart = 0.0, productSizeInnerBorderMaxEnd = 0.0,
            productName = product.label.name, isCustomCrop = false, price = price.unitPrice, currency = product.price.currency,
            quantity = 1, additionToCartTimestamp = System.currentTimeMillis(), bleedSize = specs.bleedSize, minDpi = minDpi,
            inRemoveValidation = false, origin = ORIGIN, viewed = false, fitDone = false, outOfCropDetectedByPelteRex = false,
        )
        return cartService.addItem(item)
    }

    companion object {
        const val ORIGIN = "designer"

        /** The tools of a selected photo layer: an empty frame opens with Replace selected. */
        fun toolsFor(layer: PhotoLayer): ToolsState =
            if (layer.imageUri == null) ColorToolsState(EditMode.REPLACE, 0) else ColorToolsState(null, 1)

        /** The tools of a selected layer: a photo frame's (above), or a text's. */
        fun toolsFor(layer: layers.Layer): ToolsState =
            if (layer is layers.PhotoFrameLayer) toolsFor(layer.layerState) else app.designer.layers.EditToolsState(null, 1)

        /**
         * The photo's resolution on a page of [pageWidth] by [pageHeight] inches: the pixels per inch of its crop (or
         * of the whole photo without one), the lower of the two sides; null without a size.
         */
        fun dpiOf(layer: PhotoLayer, pageWidth: Float, pageHeight: Float): Int? {
            val width = layer.crop?.width ?: layer.imageWidth?.toFloat() ?: return null
            val height = layer.crop?.height ?: layer.imageHeight?.toFloat() ?: return null
            return minOf(width / pageWidth, height / pageHeight).toInt()
        }

        private fun newId(): String = UUID.randomUUID().toString()
    }
}
