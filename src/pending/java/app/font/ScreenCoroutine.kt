/*
 * Runs one of several suspend routines on a single payload: switchId picks the routine, and that
 * branch casts payload to the type it needs, so a mismatched pair throws ClassCastException. Each
 * branch reads or updates state held by its payload, such as flows, listeners, repositories or
 * continuations, and never touches another branch's payload. Only branch 2 returns a value of its
 * own; every other branch ends with Unit. Branch 7 stays suspended until the stored continuation
 * is resumed, and branch 8 stays suspended for as long as its collection runs.
 */
package app.font

import app.analytics3.AnalyticsSender
import androidx.lifecycle.asFlow
import app.cart.db.CartDesignDao
import catalog.findOffer
import catalog.findProduct
import com.quarera.pelredor.cvs.R
import app.designer.callbacks.DesignerViewModel
import designerstate.DesignerLoading
import app.feed2.HomeFeedViewModel
import app.feed2.HomeSuccessState
import http.HttpClient
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import model.OrderStatusEvent
import app.response.ApiResult
import app.order.CatalogEmpty
import app.order.OrderDetailsSuccess
import orders.OrdersState
import app.order.StateViewModel
import app.orders2.OrderStatusViewModel
import pricing.PriceUpdater
import prompt.ConfirmationPrompt
import raldavo.RaldaVoFeature
import raldavo.RaldaVoItem
import app.quantity.RaldaVoTiers
import raldavo.RaldaVoUiState
import app.quantity.RaldaVoViewModel
import result.DataResult
import util.launchInScope
import util.logError

/**
 * Runs one of several suspend actions on [payload], chosen by [switchId].
 */
class ScreenCoroutine
constructor(
    private val switchId: Int,
    private val payload: Any?
)  {
    // The result is whatever HttpClient.execute returns for switchId 2, and Unit for every other
    // id.
    public suspend operator fun invoke(): Any {
        when (switchId) {
            0 ->{
                val that = payload as CropState
                // The flush runs before the snapshot is read, so the listener gets the text and
                // selection as they are after flushing, and committed is set to true only after
                // the listener has run.
                that.editState.flush()
                that.listener?.onChanged(that.editState.source.snapshot().text, that.editState.source.snapshot().selection)
                that.editState.committed.value = true
            }

            1 -> {
                val that = payload as StateViewModel
                val orderDetails: OrdersState

                // Success wraps the returned details in OrderDetailsSuccess, and Error becomes
                // CatalogEmpty; in both cases the whole state is replaced.
                when (val result = that.repository.getOrderDetails(that.orderId)) {
                    is ApiResult.Success -> {
                        val details = result.data
                        orderDetails = OrderDetailsSuccess(orderDetails = details)
                    }
                    is ApiResult.Error -> {
                        orderDetails = CatalogEmpty
                    }
                }
                that.state.update { orderDetails }
            }

            2 -> {
                return (payload as HttpClient).execute()
            }

            3 -> {
                val that = payload as PriceUpdater
                // prepare runs before pendingChange is read. The listener is called only when a
                // change is pending, but applied is set to true either way.
                that.prepare()
                that.pendingChange()?.let { (productId, price) ->
                    that.listener?.onChanged(productId, price)
                }
                that.applied = true
            }

            4 ->{
                (payload as CartDesignDao).sync()
            }

            5 -> {
                val that = payload as HomeFeedViewModel
                val councilosData = that.loadCouncilosData()
                val currentState = that.uiState.value as? HomeSuccessState
                // This compares only the type field. With no loaded HomeSuccessState the left side
                // is null, so new data whose type is, say, non-null still yields true, and the
                // update below then leaves the non-success state unchanged.
                val shouldUpdate = currentState?.councilosData?.type != councilosData?.type

                if (shouldUpdate) {
                    // Only a state that is already loaded takes the new data
                    that.uiState.update { state ->
                        if (state is HomeSuccessState) {
                            state.copy(councilosData = councilosData)
                        } else {
                            state
                        }
                    }
                }
            }

            6 -> {
                val that = payload as RaldaVoViewModel
                // This suspends until the catalog emits its first value that is not Loading. If
                // that value carries no data, or the offer is not found, the UI state is left as
                // it was.
                val loaded = that.productRepository.catalog.asFlow()
                    .first { it !is DataResult.Loading }
                    .dataOrNull()
                if (loaded != null) {
                    val (catalogData, products) = loaded
                    val offer = findOffer(catalogData, that.offerId)
                    if (offer != null) {
                        val productIds = offer.productIds
                        that.uiState.update {
                            val items = productIds.map { productId ->
                                val product = requireNotNull(findProduct(products, productId))
                                val label = product.label
                                val name = label.name
                                val price = product.price
                                val currency = price.currency
                                val tiers = price.tiers
                                // The first tier's amount becomes the shown price, formatted with
                                // a US locale, so 4.5 becomes "4.50". An empty tier list throws
                                // NoSuchElementException here.
                                val firstTierPrice = tiers.map { tier -> tier.amount }.first().toFloat()
                                val formattedPrice = String.format(Locale.US, "%.2f", firstTierPrice)
                                // Any currency other than USD throws, and this check runs only
                                // after the price has been formatted.
                                if (currency != "USD") {
                                    throw IllegalStateException("currency is not handled: $currency")
                                }
                                val hasRaldaVo =
                                    (products.products.firstOrNull { it.id == productId }?.price?.tiers?.size ?: 0) > 1

                                // With one tier or none, no discount table is built. Otherwise
                                // each tier becomes a triple; for example, quantity 10 with amount
                                // 3 gives ("10", "$", "3.00").
                                val discounts = if (tiers.size <= 1) {
                                    null
                                } else {
                                    RaldaVoTiers(
                                        name,
                                        label.title,
                                        tiers.map { tier ->
                                            val quantity = tier.quantity.toString()
                                            val symbol = if (currency == "USD") {
                                                "\$"
                                            } else {
                                                throw IllegalStateException("currency is not handled: $currency")
                                            }
                                            Triple(quantity, symbol, String.format(Locale.US, "%.2f", tier.amount))
                                        }
                                    )
                                }
                                RaldaVoItem(productId, name, formattedPrice, hasRaldaVo, discounts)
                            }
                            val features = offer.features.map { feature ->
                                val icon = when (feature.iconType) {
                                    // Icon types 1 to 3 map to their own drawables, and any other
                                    // value gets the fallback image.
                                    1 -> R.drawable.ic_catalog_clock
                                    2 -> R.drawable.ic_catalog_sparkles
                                    3 -> R.drawable.ic_catalog_bulb
                                    else -> R.drawable.ic_baseline_crop_original_24dp
                                }
                                RaldaVoFeature(icon, feature.text)
                            }

                            // The selected product is kept only if it belongs to this offer;
                            // otherwise designId is null.
                            val designId = that.selectedProductId?.takeIf { it in productIds }
                            RaldaVoUiState(
                                offer.title,
                                offer.banner.text,
                                offer.subtitle,
                                offer.id,
                                items,
                                features,
                                designId,
                                null
                            )
                        }
                        // Tracking is launched separately, and only after the state has been
                        // updated for an offer that was found.
                        that.launchInScope { that.trackOffer(catalogData, products) }
                    }
                }
            }

            7 -> {
                val that = payload as ConfirmationPrompt
                // Shows the prompt and waits until it is answered
                suspendCancellableCoroutine<Boolean> { continuation ->
                    that.visibility.set(true)
                    // The continuation is stored so that whoever answers the prompt can resume it;
                    // the Boolean it resumes with is not returned from invoke.
                    that.continuation = continuation
                }
            }

            8 -> {
                val that = payload as DesignerViewModel
                // Loading is shown until combine emits, which happens once both flows have
                // produced a value. After that, render runs again each time either flow emits.
                that.uiState.value = DesignerLoading
                combine(that.designs, that.editor.state) { designs, state -> designs to state }
                    .collect { (designs, state) -> that.render(designs, state) }
            }

            9 -> {
                val that = payload as AnalyticsSender
                // An error result is logged and lastSync stays as it was, while any other result
                // stores the current time in epoch milliseconds.
                when (val settings = that.settingsRepository.fetchSettings()) {
                    is DataResult.Error -> logError(settings.error)
                    else ->
                        that.lastSync.value = System.currentTimeMillis()
                }
            }

            else -> {
                // Every switchId other than 0 to 9, including negative ones, lands here and must
                // be paired with an OrderStatusViewModel.
                val that = payload as OrderStatusViewModel
                that.analytics.track(OrderStatusEvent(that.orderId))
            }
        }
        return Unit
    }
}
