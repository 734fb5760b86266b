/*
 * Turns the cart into a placed order and runs the follow-up work. prepareOrder keeps only draft
 * cart items whose image uploads finished and whose text assets are rendered, then maps each one
 * to an OrderItemPayload. The companion placeOrder reads the cart, builds the payload, tracks the
 * submission and sends it through orderRemote.createOrder. On success it stores the returned order
 * info as JSON and calls finishOrder, which runs separate cleanup and tracking steps. On failure
 * it logs, tracks and publishes Failed on the orderEvents state flow.
 */
package com.quarera.services.order

import android.os.Bundle
import analyticsstore.AnalyticsStore
import cart.CartRepository
import app.feature.CartFeatures
import cartmodel.AssetContent
import app.cart.CartItem
import cartmodel.ImageContent
import cartmodel.TextContent
import checkout.CheckoutRepository
import cleanup.CleanupUseCase
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.c_2
import com.quarera.core.model.order.OrderInfoDomainModel
import com.quarera.services.analytics.tracker.toTrackingItem
import com.squareup.moshi.Moshi
import crashlog.CrashLog
import debuglog.DebugLog
import app.coroutines2.FeatureFlags
import highlight.isHighlightedItem
import identity.IdProvider
import imagecompression.ImageCompressor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.logException
import network.HttpError
import network.NetworkException
import network.NetworkFailure
import network.NetworkSuccess
import orderpayload.AlignmentPayload
import orderpayload.AssetStylePayload
import orderpayload.ColorPayload
import orderpayload.CropPayload
import orderpayload.CustomerInfo
import orderpayload.FontPayload
import orderpayload.FramePayload
import orderpayload.LayerContentPayload
import orderpayload.LayerPayload
import orderpayload.MaskPayload
import orderpayload.OrderConfirmationRequest
import orderpayload.OrderItemPayload
import orderpayload.OrderPayload
import orders.OrderRemoteDataSource
import placeorder.ItemsSummary
import placeorder.OrderPlacer
import placeorder.PlaceOrderEvent
import prefs.PreferenceStore
import productflags.isProductEnabled
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigImpl
import textassets.TextAssetRepository
import tracking.Analytics
import tracking.AnalyticsManager
import uploads.UploadRepository
import uploadsession.UploadSession

/**
 * Implements OrderPlacer; cartFeatures is a plain constructor parameter, not a property, so no
 * method here can reach it.
 */
class PlaceOrderUseCase(
    private val preferences: PreferenceStore,
    private val idGenerator: IdProvider,
    private val checkoutRepository: CheckoutRepository,
    private val orderRemote: OrderRemoteDataSource,
    private val coroutineScope: CoroutineScope,
    private val cleanupUseCase: CleanupUseCase,
    private val analyticsStore: AnalyticsStore,
    private val uploadRepository: UploadRepository,
    private val cartItemsRepository: CartRepository,
    private val analytics: Analytics,
    private val pdfFilterUseCase: TextAssetRepository,
    private val imageCompressor: ImageCompressor,
    private val uploadSession: UploadSession,
    cartFeatures: CartFeatures,
    private val featureFlags: FeatureFlags,
    private val remoteConfig: RemoteConfig,
) : OrderPlacer {

    private val ioDispatcher = Dispatchers.IO

    private val mainDispatcher = Dispatchers.Main

    /**
     * Set only by updateOrderId and persisted under the "orderId" preference; placeOrder's success
     * branch reads it, so reading it before updateOrderId has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderId: String

    private var currentJob: Job? = null

    /**
     * Starts at Idle; a StateFlow keeps only the latest value, so a slow collector may miss an
     * intermediate event such as Placing.
     */
    private val orderEvents = MutableStateFlow<PlaceOrderEvent>(PlaceOrderEvent.Idle)
    val orderEventSender = orderEvents.asStateFlow()

    /**
     * mapNotNull skips items whose product or thumbnailUrl is null, so only real URLs reach the
     * compressor worker's preload.
     */
    fun preloadImages(cartItems: List<CartItem>) {
        val imagesToPreload = cartItems.mapNotNull { it.product?.thumbnailUrl }
        imagesToPreload.forEach {
            imageCompressor.worker.preload(it)
        }
    }

    /**
     * Joins the provider id and the current epoch milliseconds with "::", e.g. id "abc" at
     * millisecond 123 gives "abc::123"; two calls in the same millisecond with the same id return
     * equal strings.
     */
    fun generateOrderId(): String {
        return "${idGenerator.getId()}::${System.currentTimeMillis()}"
    }

    /**
     * A failed cart or upload lookup is treated as an empty list, so this returns 0 instead of
     * throwing; otherwise it counts upload records whose isUploaded is false.
     */
    suspend fun countFailedImages(): Int {
        val cartItems = cartItemsRepository.getCartItems().getOrNull() ?: emptyList()

        val processedImages =
            uploadRepository.getUploads(cartItems.map { it.imageUris(true) }.flatten()).getOrNull()
                ?: emptyList()

        return processedImages.count { !it.isUploaded }
    }

    suspend fun prepareOrder(
        orderInfo: OrderModel,
        draftCartItems: List<CartItem>,
    ): OrderPayload {
        // Only finished uploads are kept; if the lookup fails the list is empty, and every cart
        // item that has image URIs is then dropped by the check below.
        val processedImages =
            uploadRepository.getUploads(draftCartItems.map { it.imageUris(false) }.flatten())
                .getOrNull()?.filter { it.isUploaded } ?: emptyList()

        val processedImageUris = processedImages.map { it.uri }

        // An item counts as complete only if every URI from imageUris(true) is among the uploaded
        // ones; an item with no image URIs passes, since containsAll of an empty list is true.
        val completeCartItems = draftCartItems
            .filter { processedImageUris.containsAll(it.imageUris(true)) }

        // Narrows the complete items to those with at least one TextContent whose asset id is
        // non-null and non-empty; only these can end up in the missing-assets list.
        val cartItemsWithImageLayersAndStuffInIt =
            completeCartItems.filter { cartItem ->
                val layers = cartItem.product.layers
                layers.any { layer ->
                    layer.contents.any { content ->
                        when (content) {
                            is TextContent -> content.text.assetId.isNullOrEmpty().not()
                            else -> false
                        }
                    }
                }
            }

        // Only rendered text layers can satisfy a text asset; if the repository call fails the
        // list is empty, and every "textAsset" item falls into the missing list.
        val flattenedTextLayer =
            pdfFilterUseCase
                .getAllLayers()
                .getOrNull()?.filter { it.isRendered } ?: emptyList()

        // Text items and text asset items whose assets are all rendered go to the first list
        val (cartItemsWithTextAssetInNameToRemove, cartItemsWithMissingTextAssets) =
            cartItemsWithImageLayersAndStuffInIt.partition { cartItem ->
                when {
                    // Items with a "text" layer are kept whatever the render state of their
                    // assets, because this branch is checked first.
                    cartItem.hasLayerType("text") -> true
                    // all on an empty textAssets list is true, so a "textAsset" item with no
                    // assets is kept.
                    cartItem.hasLayerType("textAsset") -> cartItem.textAssets().all { asset ->
                        flattenedTextLayer.any {
                            // A rendered layer matches only when id, variant and name are all
                            // equal; a layer that matches on id alone is not enough.
                            it.id == asset.id && it.variant == asset.variant && it.name == asset.name
                        }
                    }
                    else -> false
                }
            }

        // The first partition list is already a subset of completeCartItems, so the result equals
        // completeCartItems minus the second list, with duplicates dropped by toSet.
        val finalizedCartItems =
            (cartItemsWithTextAssetInNameToRemove.toSet() +
                (completeCartItems - cartItemsWithMissingTextAssets)).toSet()

        // With complete items A, B, C and only B missing text assets, finalizedCartItems is {A,
        // C}; it is empty when no item is complete or every complete item lacks rendered assets,
        // and then the order is aborted.
        if (finalizedCartItems.isEmpty()) {
            CrashLog.log(
                "prepare order use case: NoImagesAndNoPdfsHaveBeenUploaded: ${orderInfo.orderId}",
                addLog = false
            )
            throw PrepareOrderException.NoImagesAndNoPdfsHaveBeenUploaded
        }

        // toSet keeps first-seen order, so payload items follow the draft cart order.
        val preparedCartItems = finalizedCartItems.map { cartItem ->
            val product = cartItem.product
            // The arguments are product code, sku, name, quantity as a string, then the layers;
            // each layer's contents are sorted by zIndex, and the sort is stable, so contents with
            // equal zIndex keep their original order.
            OrderItemPayload(
                cartItem.productCode,
                product.sku,
                product.name,
                cartItem.quantity.toString(),
                product.layers.map { layer ->
                    LayerPayload(
                        layer.contents.sortedWith(compareBy { it.zIndex }).map { content ->
                            when (content) {
                                is AssetContent -> {
                                    // The remote URL comes from the finished upload with the same
                                    // URI, or an empty string if none matches; a null crop sends
                                    // all four edges as 0f, and a mask is sent only when maskUrl
                                    // is non-empty.
                                    val asset = content.asset
                                    val frame = content.frame
                                    val crop = asset.crop
                                    LayerContentPayload(
                                        "asset",
                                        FramePayload(frame.x, frame.y, frame.width, frame.height),
                                        null,
                                        null,
                                        null,
                                        processedImages.find { it.uri == asset.imageUri }?.remoteUrl ?: "",
                                        CropPayload(
                                            crop?.left ?: 0f,
                                            crop?.top ?: 0f,
                                            crop?.right ?: 0f,
                                            crop?.bottom ?: 0f,
                                            asset.fit.value,
                                        ),
                                        null,
                                        null,
                                        null,
                                        AssetStylePayload(
                                            asset.scale,
                                            asset.rotation,
                                            asset.opacity,
                                            asset.maskUrl.takeIf { it.isNotEmpty() }?.let { MaskPayload(it) },
                                        ),
                                        null,
                                    )
                                }

                                is TextContent -> {
                                    // The URL is taken from the rendered text layer that matches
                                    // on id, variant and name, and is null when none does; font
                                    // size becomes a Double.
                                    val frame = content.frame
                                    val text = content.text
                                    val color = text.color
                                    // The last frame adds the padding, e.g. y 100, height 40,
                                    // padding 10 gives y 95 and height 50, so the frame grows by 5
                                    // at the top and 5 at the bottom.
                                    LayerContentPayload(
                                        text.type,
                                        FramePayload(frame.x, frame.y, frame.width, frame.height),
                                        text.fontName,
                                        text.content,
                                        null,
                                        flattenedTextLayer.find {
                                            it.id == text.assetId &&
                                                it.variant == text.assetVariant &&
                                                it.name == text.assetName
                                        }?.url,
                                        null,
                                        FontPayload(
                                            text.fontUrl,
                                            text.fontStyle,
                                            text.lineHeight,
                                            ColorPayload(color.red, color.green, color.blue, color.alpha),
                                        ),
                                        text.fontSize.toDouble(),
                                        AlignmentPayload(text.alignment.value),
                                        null,
                                        FramePayload(
                                            frame.x,
                                            frame.y - frame.padding / 2,
                                            frame.width,
                                            frame.height + frame.padding,
                                        ),
                                    )
                                }

                                is ImageContent -> {
                                    // Image content sends its own image URI as is, with no lookup
                                    // against the upload records.
                                    val frame = content.frame
                                    LayerContentPayload(
                                        "image",
                                        FramePayload(frame.x, frame.y, frame.width, frame.height),
                                        null,
                                        null,
                                        content.image.uri,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                    )
                                }
                            }
                        },
                        layer.id,
                    )
                },
            )
        }

        // The coupon code is trimmed, and a null coupon stays null.
        return OrderPayload(
            orderId = orderInfo.orderId,
            email = orderInfo.email,
            info = CustomerInfo(
                orderInfo.deliveryType,
                orderInfo.firstName,
                orderInfo.lastName,
                orderInfo.phoneNumber,
            ),
            items = preparedCartItems,
            couponCode = orderInfo.couponCode?.trim(),
            stickerPrice = orderInfo.stickerPrice
        )
    }

    /**
     * Emits Placing, then runs each step in its own try/catch that only logs, so a failing step
     * never stops the later ones. The orderId argument holds the id that was just placed, while
     * updateOrderId(true) below replaces the stored property with a fresh id for the next order.
     */
    suspend fun finishOrder(
        orderId: String,
        coupon: String,
        items: List<CartItem>,
        token: String,
        orderInfo: OrderInfoDomainModel,
    ) {
        emitEvent(PlaceOrderEvent.Placing)

        try {
            // The stored id is removed before a new one is generated and written under the same
            // key.
            preferences.remove("orderId", String::class)

            // Reset orderId to generate a new one right after successfully placing an order.
            updateOrderId(true)
        } catch (e: Throwable) {
            logException("safeExecute : ", e, true)
        }

        try {
            uploadSession.reset()
        } catch (e: Throwable) {
            logException("safeExecute : ", e, true)
        }

        try {
            // Sends the confirmation for the placed id; a failure here is only logged, and the
            // local cleanup still runs.
            checkoutRepository.completeOrder(OrderConfirmationRequest(orderId))
        } catch (e: Throwable) {
            logException("safeExecute : ", e, true)
        }

        try {
            preferences.put("latest_order_id_key", orderId, String::class)
        } catch (e: Throwable) {
            logException("safeExecute : ", e, true)
        }

        try {
            // Runs before clearUploads below, so countFailedImages inside it still sees this
            // order's upload records.
            trackOrderPlaced(orderId, coupon, items, token, orderInfo)
        } catch (e: Throwable) {
            logException("safeExecute : ", e, true)
        }

        try {
            preloadImages(items)
        } catch (e: Throwable) {
            logException("safeExecute : ", e, true)
        }

        try {
            uploadSession.setFinished(false)
        } catch (e: Throwable) {
            logException("safeExecute : ", e, true)
        }

        try {
            // From here on the upload records, compressor work, the "Reorder" directory and other
            // state are removed, so these steps must stay after tracking.
            uploadRepository.clearUploads()
        } catch (e: Throwable) {
            logException("safeExecute : ", e, true)
        }

        try {
            imageCompressor.worker.cancelWork("ImageCompressor")
        } catch (e: Throwable) {
            logException("safeExecute : ", e, true)
        }

        try {
            imageCompressor.worker.fileManager.deleteDirectory("Reorder")
        } catch (e: Throwable) {
            logException("safeExecute : ", e, true)
        }

        try {
            cleanupUseCase.execute()
        } catch (e: Throwable) {
            logException("safeExecute : ", e, true)
        }
    }

    /**
     * With forceReset the method always generates and persists a new id. Otherwise an existing
     * in-memory id is kept, a stored id is restored, and a new one is generated only when neither
     * exists; requireNotNull throws if the key exists but holds null.
     */
    fun updateOrderId(forceReset: Boolean) {
        if (forceReset) {
            orderId = generateOrderId()
            preferences.put("orderId", orderId, String::class)
            DebugLog.log("updateOrderId: order reset: $orderId")
            return
        }

        if (!this::orderId.isInitialized) {
            if (!preferences.contains("orderId")) {
                orderId = generateOrderId()
                preferences.put("orderId", orderId, String::class)
                DebugLog.log("updateOrderId : orderId generated: $orderId")
            } else {
                orderId = requireNotNull(preferences.get("orderId", null, String::class)) as String
                DebugLog.log("updateOrderId : orderId retrieved : $orderId")
            }
        } else {
            DebugLog.log("updateOrderId : orderId already initialized : $orderId")
        }
    }

    /**
     * Sends three custom events, then a Firebase "purchase" event and an Adjust revenue event; the
     * casts to AnalyticsManager and RemoteConfigImpl throw ClassCastException for other
     * implementations, which finishOrder catches and logs.
     */
    suspend fun trackOrderPlaced(
        orderId: String,
        coupon: String,
        draftCartItems: List<CartItem>,
        token: String,
        orderInfo: OrderInfoDomainModel,
    ) {
        val failedImageProcessingTasks = countFailedImages()

        val analyticsManager = analytics as AnalyticsManager
        val eventTracker = analyticsManager.eventTracker

        eventTracker.track(
            "ui_checkout_placeOrderSuccess",
            mapOf("orderId" to orderId, "coupon" to coupon)
        )

        // isStaff comes from the feature flags for the product code and its premium state.
        val cartItems = draftCartItems.map { cartItem ->
            val isStaff = isProductEnabled(featureFlags, cartItem.productCode, cartItem.isPremium())

            // Items that aren't highlightable skip the remote config read entirely.
            val isItemHighlighted = if (!cartItem.isHighlightable()) {
                false
            } else {
                // Reads the config flows' current values at call time, so a value fetched later
                // has no effect on this event.
                val config = remoteConfig as RemoteConfigImpl
                isHighlightedItem(
                    cartItem.printSize().width,
                    cartItem.resolution(),
                    cartItem.pageCount(),
                    cartItem.copies,
                    cartItem.productCode,
                    config.highlightEnabled.flow.value,
                    config.highlightProductCodes.flow.value,
                    config.highlightMinCount.flow.value,
                    config.highlightMaxCount.flow.value,
                )
            }

            toTrackingItem(cartItem, isStaff, isItemHighlighted)
        }

        eventTracker.track(
            "app_order_content",
            mapOf("orderId" to orderId, "items" to cartItems)
        )

        // Duplicate URIs across items count once, e.g. two items sharing one photo plus one other
        // photo give 2.
        val appOrderUploadsUniqueImageCount = draftCartItems.map {
            it.imageUris(true)
        }.flatten().distinct().size

        eventTracker.track(
            "app_order_uploads",
            mapOf(
                "orderId" to orderId,
                "distinctImageSourceCount" to appOrderUploadsUniqueImageCount,
                "failedTasksCount" to failedImageProcessingTasks,
            )
        )

        val price = orderInfo.price
        val currency = price.currency
        // The discounted total is used when it is non-null, e.g. total 20.0 with discountedTotal
        // 15.0 reports 15.0.
        val moneySpent = price.discountedTotal ?: price.total

        val bundle = Bundle()
        bundle.putString("currency", currency)
        bundle.putDouble("value", moneySpent)
        analyticsManager.firebaseTracker.firebaseAnalytics.logEvent("purchase", bundle)

        val event = AdjustEvent(token)
        event.setRevenue(moneySpent, currency)
        // Uses the order id as the deduplication id, so Adjust can treat repeated revenue events
        // for one order as one.
        event.setDeduplicationId(orderId)
        Adjust.getDefaultInstance().trackEvent(event)
    }

    /**
     * Setting a value equal to the current one triggers no emission, as with any StateFlow.
     */
    fun emitEvent(event: PlaceOrderEvent) {
        orderEvents.value = event
    }

    companion object {
        /**
         * Example: original [a, b, c], current [b, c, d] gives kept [b, c], removedCount 1, common
         * {a, b, c}, matchCount 2 and percentage (3 - 1) * 100 / 3 = 66.67, so the result is
         * ItemsSummary(3, 2, 66).
         */
        fun summarizeItems(
            originalIds: List<String>,
            currentIds: List<String>,
        ): ItemsSummary {
            val kept = currentIds.filter { it in originalIds }
            val removedCount = currentIds.count { it !in originalIds }
            val common = originalIds union kept

            var matchCount = 0
            if (common.isNotEmpty()) {
                for (id in common) {
                    if (id in currentIds) matchCount++
                }
            }

            // Empty current ids give 0.0; any percentage that truncates to 0 is raised to 1, so
            // the reported value is never 0.
            var matchingPercentage =
                if (currentIds.isEmpty()) 0.0 else (currentIds.size - removedCount) * 100 / currentIds.size.toDouble()
            if (matchingPercentage.toInt() == 0) matchingPercentage = 1.0

            return ItemsSummary(currentIds.size, matchCount, matchingPercentage.toInt())
        }

        @JvmStatic
        suspend fun placeOrder(
            useCase: PlaceOrderUseCase,
            orderInfo: OrderModel,
            adjustToken: String,
        ) {
            val draftCartItems = requireNotNull(useCase.cartItemsRepository.getCartItems().getOrNull()) {
                "retrieving cart items failed"
            }
            val orderPayload = useCase.prepareOrder(orderInfo, draftCartItems)

            // runCatching drops any tracking failure, so the order is still sent.
            runCatching {
                (useCase.analytics as AnalyticsManager).eventTracker.track(
                    "app_order_submitted",
                    mapOf(
                        "orderId" to orderInfo.orderId,
                        "items" to c_2.X(draftCartItems).toList(),
                    )
                )
            }

            // The request is keyed by the payload's orderId, which prepareOrder copied from
            // orderInfo.
            val orderResult = useCase.orderRemote.createOrder(orderPayload.orderId, orderPayload)

            when (orderResult) {
                is NetworkSuccess -> {
                    val placedOrderInfo = orderResult.data
                    // Serializes the returned model by reflection; if serialization throws, an
                    // empty string is stored under the key instead.
                    val adapter = Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build().adapter(OrderInfoDomainModel::class.java)
                    val placedOrderInfoJson = try {
                        adapter.toJson(placedOrderInfo)
                    } catch (e: Throwable) {
                        null
                    }
                    useCase.preferences.put(
                        "post_checkout_order_info_key",
                        placedOrderInfoJson ?: "",
                        String::class
                    )
                    // Passes the useCase.orderId property, not orderInfo.orderId, so it throws if
                    // updateOrderId never ran; it is read before finishOrder replaces it.
                    useCase.finishOrder(
                        orderId = useCase.orderId,
                        coupon = orderInfo.couponCode ?: "",
                        items = draftCartItems,
                        token = adjustToken,
                        orderInfo = placedOrderInfo,
                    )
                }

                is NetworkFailure -> {
                    // A NetworkException keeps its throwable, while an HttpError becomes a plain
                    // Exception, e.g. response message "Not Found" yields "placing order failed:
                    // java.lang.Exception: Not Found".
                    val ex = when (val error = orderResult.error) {
                        is NetworkException -> error.throwable
                        is HttpError -> Exception(error.response.message)
                    }
                    val message = "placing order failed: $ex"
                    CrashLog.log(message, addLog = true)
                    (useCase.analytics as AnalyticsManager).eventTracker.track(
                        "ui_checkout_placeOrderError",
                        mapOf("orderId" to orderInfo.orderId, "message" to message)
                    )
                    // Only this branch emits Failed; the success branch emits Placing through
                    // finishOrder and nothing after it.
                    useCase.emitEvent(PlaceOrderEvent.Failed(message))
                }
            }
        }
    }
}
