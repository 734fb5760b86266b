/*
 * Coordinates boost and crop work for cart items held in a shared UI state flow. setImageState and
 * updateItemOptions replace single items inside a GardeViaSuccessState, using compare-and-set
 * retry loops. Product models are looked up by productId in featureFlags.productsState to compute
 * crops in resizedItemInfo and updateItemOptions. uploadIfNeeded uploads an item's image through
 * the analytics gateway only when it is not yet uploaded. isLowQuality and buildImageSpec derive a
 * quality flag and a render spec from an item's ItemInfo.
 */
package app.boost2

import android.content.Context
import app.analytics3.AttributionEvents
import app.boost.ImageLoader
import app.collect.BoostFlowCollector
import app.coroutines2.FeatureFlags
import app.crop.CropCalculator
import app.cropper.ItemState
import app.cropper.GardeViaSuccessState
import app.feature.CartFeatures
import app.gallery2.GalleryRepository
import app.geometry.CropRect
import app.imagestate.ImageState
import app.log.AppLog
import app.logging.LogUtils
import app.order3.OrderUseCase
import app.preload.PreloadImagesTask
import app.preview.BoostImageSpec
import app.quality.QualityRules
import app.settings3.Settings
import crop.ItemInfo
import app.upload2.OrderAnalyticsGateway
import app.warnings.CachedTextWarningProvider
import com.quarera.core.model.product.ProductDomainModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.CancellationException

class ItemBoostController(
    val context: Context,
    private val attributionEvents: AttributionEvents,
    private val featureFlags: FeatureFlags,
    private val imageLoader: ImageLoader,
    private val orderAnalyticsGateway: OrderAnalyticsGateway,
    private val orderUseCase: OrderUseCase,
    private val settings: Settings,
    private val galleryRepository: GalleryRepository,
    private val textWarningProvider: CachedTextWarningProvider,
    private val cartFeatures: CartFeatures,
) {
    /**
     * Assigned from outside; while it is null, setImageState and updateItemOptions return without
     * doing anything.
     */
    var uiState: MutableStateFlow<Any>? = null
    var handle: h6.a_2? = null
    private val ioDispatcher = Dispatchers.IO
    private val pendingIds = LinkedHashSet<String>()
    private val handledIds = LinkedHashSet<String>()
    /**
     * Holds up to 12 values beyond what collectors have taken; collectEvents is its consumer here.
     */
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 12)
    private var job: Job? = null
    private val mutex = Mutex()
    private val cache = LinkedHashMap<String, Any>()
    private var productGroupIds: List<String>? = null
    private var isStarted = false

    /**
     * Recomputes the crop for a new image size. requireNotNull throws IllegalArgumentException
     * when products are not loaded or none matches item.productId. The copy changes only the URL,
     * the size and the four crop edges, so every other ItemInfo field is kept.
     */
    fun resizedItemInfo(item: ItemState, imageUrl: String, width: Int, height: Int): ItemInfo {
        val model = requireNotNull(featureFlags.productsState.value?.products?.firstOrNull { it.id == item.productId })
        val crop = CropCalculator.computeCrop(model, width, height, item.itemInfo.cropMode)
        return item.itemInfo.copy(
            imageUrl = imageUrl,
            width = width,
            height = height,
            cropLeft = crop.left,
            cropTop = crop.top,
            cropRight = crop.right,
            cropBottom = crop.bottom,
        )
    }

    /**
     * Collecting a MutableSharedFlow never completes normally, so this suspends until the calling
     * coroutine is cancelled.
     */
    suspend fun collectEvents() {
        events.collect(BoostFlowCollector(this, 16))
    }

    /**
     * Builds one load request per spec from its data, size and transformations, with otherSpec
     * built first. coroutineScope returns only after PreloadImagesTask and any coroutines it
     * launches have finished.
     */
    suspend fun preloadImages(spec: BoostImageSpec, otherSpec: BoostImageSpec) {
        val context = this.context
        val otherBuilder = z8.d_2(context)
        otherBuilder.c = otherSpec.data
        otherBuilder.e(com.bumptech.glide.e_2.c(otherSpec.width, otherSpec.height))
        z8.h_2.b(otherBuilder, otherSpec.transformations)
        val otherRequest = otherBuilder.a()
        val builder = z8.d_2(context)
        builder.c = spec.data
        builder.e(com.bumptech.glide.e_2.c(spec.width, spec.height))
        z8.h_2.b(builder, spec.transformations)
        val request = builder.a()
        coroutineScope(PreloadImagesTask(this, otherRequest, request, null, 7))
    }

    fun setImageState(itemId: String, imageState: ImageState) {
        val state = this.uiState ?: return
        // Retry loop: the new state is built from the value just read, and compareAndSet fails if
        // another writer changed it meanwhile, so no update is lost. A state that is not
        // GardeViaSuccessState is written back unchanged.
        while (true) {
            val value = state.value
            val updated: Any = if (value is GardeViaSuccessState) {
                // Only items whose id equals itemId get the new imageState; if none match, an
                // equal list is written back.
                value.copy(items = value.items.map { item ->
                    if (item.id == itemId) item.copy(imageState = imageState) else item
                })
            } else {
                value
            }
            if (state.compareAndSet(value, updated)) break
        }
    }

    /**
     * Returns early when the gateway already reports this image URL as uploaded; otherwise it
     * builds an upload request from the item's product and crop.
     */
    suspend fun uploadIfNeeded(scope: CoroutineScope, item: ItemState) {
        val gateway = orderAnalyticsGateway
        val imageUrl = item.itemInfo.imageUrl
        if (gateway.isImageUploaded(imageUrl)) return
        AppLog.debug("Boost: image not uploaded, uploading first: $imageUrl")
        try {
            // A missing product makes requireNotNull throw IllegalArgumentException, which the
            // generic catch below logs and rethrows.
            val model = requireNotNull(featureFlags.productsState.value?.products?.firstOrNull { it.id == item.productId })
            val info = item.itemInfo
            val cropRect = CropRect(info.cropLeft, info.cropTop, info.cropRight, info.cropBottom)
            val request = gateway.createUploadRequest(
                model, imageUrl, info.width, info.height, item.originalPath, cropRect, info.cropMode, true, false,
            )
            // The upload is made against whichever order is current at the time of the call.
            val orderId = orderUseCase.currentOrderId()
            gateway.upload(scope, orderId, request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtils.logError("Boost: upload failed: ", e.message, true)
            throw e
        }
    }

    /**
     * Passes the zoom, the image scale, the width, the rotation and the product to QualityRules,
     * together with four cartFeatures settings read at call time; the result is returned
     * unchanged.
     */
    fun isLowQuality(zoom: Float, info: ItemInfo, productId: String): Boolean {
        val features = cartFeatures
        val resolutionScale = info.resolutionScale
        val width = info.width
        val rotationDegrees = info.rotationDegrees
        if (QualityRules.isBelowThreshold(
                zoom,
                resolutionScale,
                width,
                rotationDegrees,
                productId,
                features.lowQualityCheckEnabled.state.value,
                features.lowQualityProducts.state.value,
                features.lowQualityMinDpi.state.value,
                features.lowQualityMinPixels.state.value,
            )
        ) {
            return true
        }
        return false
    }

    fun buildImageSpec(item: ItemState, info: ItemInfo, boosted: Boolean): BoostImageSpec {
        val adjustments = AdjustmentsTransformation(item.exposure, item.brightness, item.contrast, item.saturation)
        // The crop goes first and the colour adjustments second; the same adjustments object is
        // also passed on its own in the spec.
        val transformations = buildList {
            add(CropTransformation(info.cropLeft, info.cropTop, info.cropRight, info.cropBottom, null))
            add(adjustments)
        }
        // Rotated images use the rotated aspect ratio, so the ratio matches the orientation
        // actually shown.
        val aspectRatio = if (info.isRotated) info.rotatedAspectRatio() else info.aspectRatio()
        // The fourth argument is the print aspect ratio divided by the image aspect ratio, for
        // example 1.5 / 0.75 = 2.0. It is 0 when the image ratio is not positive, which avoids an
        // infinite or NaN value.
        return BoostImageSpec(
            info.imageUrl,
            info.width,
            info.height,
            if (aspectRatio > 0.0f) info.printAspectRatio / aspectRatio else 0.0f,
            boosted,
            transformations,
            listOf(adjustments),
            info.cropLeft,
            info.cropTop,
            info.cropRight,
            info.cropBottom,
        )
    }

    /**
     * Rebuilds the crop options of the item with this id, leaving every other item as it is. Like
     * setImageState, it retries until compareAndSet succeeds and writes back unchanged any state
     * that is not GardeViaSuccessState.
     */
    fun updateItemOptions(fillFitProductGroupIds: List<String>, fillFitEnabled: Boolean, itemId: String) {
        val state = this.uiState ?: return
        while (true) {
            val value = state.value
            val updated: Any
            if (value is GardeViaSuccessState) {
                val list = ArrayList<ItemState>(value.items.size)
                for (entry in value.items) {
                    var item = entry
                    val id = item.id
                    val productId = item.productId
                    val info = item.itemInfo
                    if (id == itemId) {
                        val catalog = featureFlags
                        val products = catalog.productsState.value
                        // Stays null when products are not loaded or none has this productId;
                        // unlike resizedItemInfo, this path does not throw.
                        var model: ProductDomainModel? = null
                        if (products != null) {
                            for (product in products.products) {
                                if (product.id == productId) {
                                    model = product
                                    break
                                }
                            }
                        }
                        // With a known product, the zoom comes from a freshly computed crop;
                        // without one, it falls back to the zoom of the current ItemInfo.
                        val lowQuality = isLowQuality(
                            if (model != null) {
                                CropCalculator.computeCrop(model, info.width, info.height, info.cropMode).zoom
                            } else {
                                info.currentZoom()
                            },
                            info,
                            productId,
                        )
                        // A new random renderId is set on every call, even when the resulting
                        // options are identical.
                        val renderId = UUID.randomUUID().toString()
                        val itemProductId = item.productId
                        val cropMode = info.cropMode
                        // Comparing with true turns a null result from isBoosted into false.
                        val boosted = item.isBoosted() == true
                        // The crop options, the renderId and the low-quality flag are replaced
                        // together; the settings flags are looked up by item id.
                        item = item.copy(
                            cropOptions = ItemBoostControllerHelper.buildCropOptions(
                                info,
                                itemProductId,
                                cropMode,
                                settings.isEnabledFor(id),
                                boosted,
                                settings.optionFor(id),
                                lowQuality,
                                catalog,
                                fillFitEnabled,
                                fillFitProductGroupIds,
                            ),
                            renderId = renderId,
                            isLowQuality = lowQuality,
                        )
                    }
                    list.add(item)
                }
                updated = value.copy(items = list)
            } else {
                updated = value
            }
            // On a failed compareAndSet the whole list is rebuilt, so quality, options and
            // renderId are computed again from the newer state.
            if (state.compareAndSet(value, updated)) break
        }
    }

}
