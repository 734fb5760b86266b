/*
 * Collects top-level helpers for product, gallery and order screens: tier pricing and print-size
 * arithmetic, orientation-aware crop sizing, composables for photo selection, gallery permission,
 * order details, a progress bar and a cross-sell list, lifecycle effects, type approximation, a
 * dependency cycle check, logging, a reflective WebView factory lookup and a cached check icon.
 * computeProductCrop feeds getPrintHeight and getPrintWidth into computeScaledCrop. Each
 * composable packs parameter change flags into three-bit slots of a dirty value from bit 1 on. It
 * resolves defaulted arguments only when bit 0 of changed is clear, caches callbacks until a
 * flagged input changes, and restarts itself with resolved values and changed or 1.
 */
@file:JvmName("ScreenHelpersKt")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.screens

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.d0_2
import callbacks.CallbackLambda
import app.catalog.model.ProductsResponse as CatalogItemModel
import app.catalog.model.ProductRequest as CatalogModel
import clicks.ClickLambda
import com.google.firebase.components.DependencyCycleException
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.core.model.product.ProductsDomainModel
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.features.gallery.screens.GalleryState
import content.ContentLambda
import content.EmptyCallbackLambda
import cropmode.CropMode
import cropping.CropResult
import crosssell.CrossSellItem
import crosssellclicks.CrossSellClickLambda
import app.ui2.e0_2
import effects.ScreenEffectLambda
import extensions.buildPriceText
import focus.FocusClearLambda
import gallery.GalleryContextEventLambda
import app.gallery3.GalleryEventDispatcher as GalleryEventLambda
import app.gallery3.GalleryViewModel
import galleryui.GalleryLoadingContent
import galleryui.GalleryTabRow
import galleryui.LimitedPhotosAccessBanner
import galleryui.MediaPermissionDeniedContent
import galleryui.NoPhotosSelectedContent
import i10.b0_2
import i2.s
import indicators.StopIndicatorLambda
import j0.h1_2
import j0.u1_2
import j0.u_2
import j0.z1_2
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ExecutionException
import k3.k1
import kotlin.math.roundToInt
import orderactions.OrderActionLambda
import ordercontent.OrderContentLambda
import orderdetails.OrderDetailsLoading
import orderdetails.OrderInfoItem
import orderdetails.OrderRefundDialog
import orderdetails.SheetContentLambda
import orderdetails.StateUpdateLambda
import orderdetails.StoreDetailsSheet
import orderevents.OrderEventBus
import orderevents.OrderEventState
import orderevents.OrderEventType
import orderevents.OrderViewedEvent
import orders.OrderProgressStatus
import app.orders2.SuccessState as ContentOrderState
import app.orders2.ErrorState as ErrorOrderState
import app.orders2.LoadingState as LoadingOrderState
import app.orders2.UiState as OrderDetailsUiState
import app.orders2.OrderStatusViewModel as OrderDetailsViewModel
import app.orders2.RetryLoading as RefreshOrderEvent
import specs.ProductOrientation as Orientation
import app.support.i0_2
import app.ui6.h6_2
import app.ui6.n4_2
import app.ui6.p3_2
import app.ui6.s2_2
import app.permission.PermissionService
import photoselection.PhotoSelectionArgs
import photoselection.PhotoSelectionState
import photoselection.PhotoSelectionViewModel
import pricing.toPriceDouble
import progress.ProgressAnimationLambda
import progressstate.StateReaderLambda
import q1.t_2
import s00.f0_2
import s00.w0_2
import s00.w_2
import s00.z0_2
import shapes.ShapeClipLambda
import specs.toOrientationList
import storeapi.StoreResponse
import app.store.model.OpeningHoursDomainModel as OpeningHoursModel
import app.store.model.StoreAddressDomainModel as StoreAddressModel
import app.store.model.StoreCapabilitiesDomainModel as StoreCapabilitiesModel
import location.Coordinates as StoreCoordinatesModel
import app.store.model.StoreDomainModel as StoreModel
import stores.StoreActionLambda
import tabs.TabSelectedLambda
import theme.LocalPictarineColors
import theme.LocalPictarineDimensions
import theme.LocalPictarineIcons
import theme.LocalPictarineShapes
import theme.LocalPictarineSpacing
import theme.LocalPictarineTypography
import theme.PictarineColors
import theme.PictarineDimensions
import theme.PictarineIcons
import theme.PictarineShapes
import theme.PictarineSpacing
import theme.PictarineTheme
import theme.PictarineTypography
import toast.sendAsDevToast
import tracking.TrackedActionLambda
import u1.r2_2
import u1.x0_2
import w2.g0_2
import websource.WebSourceContent
import u1.*
import y3.*
import p2.*
import i2.*
import r9.*
import s00.*
import cf.*
import l00.*
import w2.*

@JvmField
var cachedCheckIcon: w2.f_2? = null

/**
 * Only products[0] is inspected, so later products with another currency still pass. The test
 * itself is requireUsdCurrency's exact, case-sensitive match against "USD".
 */
fun validateFirstProductCurrency(model: ProductsDomainModel) {
    val currency = model.products[0].price.currency
    requireUsdCurrency(currency)
}

/**
 * Reads the outcome of an already completed future without giving up on interrupts. The
 * precondition check throws IllegalStateException when isDone is false. After that, get() is
 * retried until it returns, and an ExecutionException from get() propagates unchanged. The value
 * itself is discarded.
 */
@Throws(ExecutionException::class)
fun getUninterruptibly(future: ue.d_2) {
    // Because the future must already be done, get() below is expected to return without waiting;
    // an unfinished future fails here instead of blocking.
    if (!future.isDone) {
        throw IllegalStateException(qc.c_2.B("Future was expected to be done: %s", future))
    }
    // Records that an interrupt was swallowed, so the thread's interrupt status can be restored
    // once get() succeeds or throws.
    var interrupted = false
    try {
        while (true) {
            try {
                future.get()
                return
            } catch (e: InterruptedException) {
                // The interrupt is absorbed and get() is retried; leaving the loop here would lose
                // the future's outcome.
                interrupted = true
            }
        }
    } finally {
        // Setting the flag again in finally keeps the interrupt visible to callers, both on
        // success and when get() throws ExecutionException.
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

/**
 * Returns the smallest unitPrice over all tiers, whatever the quantity. Kotlin's minOf throws
 * NoSuchElementException when tiers is empty. Example: tiers priced 1.2, 0.9 and 1.0 give 0.9.
 */
fun getMinTierPrice(model: ProductDomainModel): Double {
    return model.price.tiers.minOf { tier -> tier.unitPrice }
}

/**
 * Prices quantity at the first tier's unitPrice, whichever range quantity falls into, rounds it
 * through toPriceDouble and pairs it with the "$" symbol. first() throws on an empty tier list.
 * Example: unitPrice 0.35 and quantity 20 give 7.0 before rounding.
 */
fun getTierPriceForQuantity(
    model: ProductDomainModel,
    quantity: Int
): Pair<Double, String> {
    val price = model.price
    val amount = price.tiers.first().unitPrice * quantity
    // The currency check runs after the amount is computed, so a non-USD product throws
    // IllegalStateException here instead of returning a "$" label.
    requireUsdCurrency(price.currency)
    return Pair(amount.toPriceDouble(), "$")
}

fun getPriceForQuantityAndTier(
    model: ProductDomainModel,
    quantity: Int,
    tier: Int
): Pair<Double, String> {
    // The band is chosen for tier + quantity, but the unit price is multiplied by quantity alone.
    // Example: tier 5 and quantity 10 take the unit price of the band containing 15 and multiply
    // it by 10. A sum outside every band yields 0.0.
    val price = model.getUnitPriceForQuantity(tier + quantity) * quantity
    requireUsdCurrency(model.price.currency)
    return Pair(price.toPriceDouble(), "$")
}

/**
 * Returns the print width: outer borders plus bleed on both sides, minus inner borders, with any
 * missing border level counted as 0. Horizontal orientation uses the spec's height and the max
 * border values; otherwise it uses the width and the min values. Example, vertical: width 100,
 * outer minStart 2 and minEnd 2, bleedSize 3, inner minStart 1 and minEnd 1 give 100 + 4 + 6 - 2 =
 * 108.
 */
fun getPrintWidth(
    model: ProductDomainModel,
    isHorizontalOrientation: Boolean
): Float {
    val spec = model.specs
    // The sum is widened to Double before the doubled bleed is added and narrowed back to Float at
    // the end, the same steps getPrintHeight takes.
    return if (isHorizontalOrientation) {
        ((spec.size.height + (spec.borders?.outer?.maxStart ?: 0f) +
                (spec.borders?.outer?.maxEnd ?: 0f)).toDouble() + (2 * spec.bleedSize) -
                (spec.borders?.inner?.maxStart ?: 0f) -
                (spec.borders?.inner?.maxEnd ?: 0f)).toFloat()
    } else {
        ((spec.size.width + (spec.borders?.outer?.minStart ?: 0f) +
                (spec.borders?.outer?.minEnd ?: 0f)).toDouble() + (2 * spec.bleedSize) -
                (spec.borders?.inner?.minStart ?: 0f) -
                (spec.borders?.inner?.minEnd ?: 0f)).toFloat()
    }
}

/**
 * Mirrors getPrintWidth with the axes swapped: horizontal orientation uses size.width with min
 * border values, vertical uses size.height with max values. So getPrintWidth(model, true) and
 * getPrintHeight(model, false) evaluate the same expression. Example, horizontal: width 150, outer
 * min values 0, bleedSize 2 and inner min values 0 give 154.
 */
fun getPrintHeight(
    model: ProductDomainModel,
    isHorizontalOrientation: Boolean
): Float {
    val spec = model.specs
    return if (isHorizontalOrientation) {
        ((spec.size.width + (spec.borders?.outer?.minStart ?: 0f) +
                (spec.borders?.outer?.minEnd ?: 0f)).toDouble() + (2 * spec.bleedSize) -
                (spec.borders?.inner?.minStart ?: 0f) -
                (spec.borders?.inner?.minEnd ?: 0f)).toFloat()
    } else {
        ((spec.size.height + (spec.borders?.outer?.maxStart ?: 0f) +
                (spec.borders?.outer?.maxEnd ?: 0f)).toDouble() + (2 * spec.bleedSize) -
                (spec.borders?.inner?.maxStart ?: 0f) -
                (spec.borders?.inner?.maxEnd ?: 0f)).toFloat()
    }
}

/**
 * Linear scan for the first product with a matching id. Duplicate ids resolve to the earliest one,
 * and no match gives null.
 */
fun ProductsDomainModel.findProductById(id: String): ProductDomainModel? {
    return products.find { it.id == id }
}

/**
 * Computes an Int offset. The base is currentItem.b().c minus half of a(), rounded. Near the start
 * of the list an entry of itemsBefore replaces the base, and near the end an entry of itemsAfter
 * overrides both. When l is false the result is 0.
 */
@Suppress("UNCHECKED_CAST")
fun t_2.getCarouselScrollOffset(firstVisibleItem: Int, totalCount: Int): Int {
    val isEnabled = this.l
    val currentItem = this.a
    val itemsAfter = this.c as List<q1.p_2>
    val itemsBefore = this.b as List<q1.p_2>
    if (!isEnabled) {
        return 0
    }
    var offset = (currentItem.b().c - a() / 2.0f).roundToInt()
    // itemsBefore is indexed from its end. With three entries (lastIndex 2), firstVisibleItem 0
    // picks index 2 and firstVisibleItem 2 picks index 0.
    if (firstVisibleItem <= itemsBefore.lastIndex) {
        offset = (itemsBefore[(itemsBefore.lastIndex - firstVisibleItem).coerceIn(0, itemsBefore.lastIndex)]
            .b().c - a() / 2.0f).roundToInt()
    }
    val lastItemIndex = totalCount - 1
    // With totalCount 10 and three itemsAfter entries, lastItemIndex is 9 and this branch covers
    // firstVisibleItem 7 to 9: 9 picks index 2 and 7 picks index 0. It also requires totalCount to
    // exceed currentItem.A, and it returns at once, overriding any itemsBefore result.
    if (firstVisibleItem >= lastItemIndex - itemsAfter.lastIndex && totalCount > currentItem.A) {
        return (itemsAfter[(itemsAfter.lastIndex - (lastItemIndex - firstVisibleItem)).coerceIn(0, itemsAfter.lastIndex)]
            .b().c - a() / 2.0f).roundToInt()
    }
    return offset
}

private const val CURRENCY_USD = "USD"

/**
 * Throws IllegalStateException through check unless currency equals "USD" exactly. Both helpers
 * that return a "$" label call it.
 */
fun requireUsdCurrency(currency: String) {
    check(currency == CURRENCY_USD) { "currency is not handled: $currency" }
}

/**
 * Returns the unit price of the first tier whose range holds quantity, or 0.0 when no tier does;
 * tier order decides overlaps. Example: tiers 1..9 at 1.0 and 10 upward at 0.8 give 0.8 for 12 and
 * 0.0 for 0.
 */
fun ProductDomainModel.getUnitPriceForQuantity(quantity: Int): Double {
    // A tier without an upper bound covers every quantity from its lower bound on.
    val tier = price.tiers.firstOrNull {
        val to = it.to
        if (to != null) quantity in it.from..to else quantity >= it.from
    }
    // A missing tier maps to 0.0 instead of an error, so getPriceForQuantityAndTier multiplies by
    // zero for sums outside every range.
    return (tier?.unitPrice ?: 0.0).toPriceDouble()
}

/**
 * Applies the same first-matching-tier rule as getUnitPriceForQuantity to the product found by id.
 */
fun ProductsDomainModel.getUnitPriceForProduct(productId: String, quantity: Int): Double {
    // requireNotNull throws IllegalArgumentException when no product matches. The message lambda
    // runs only then, so sendAsDevToast is called only on that failure.
    val product = requireNotNull(products.find { it.id == productId }) {
        "getUnitPriceForProduct: product not found: id = $productId".sendAsDevToast(true)
    }
    val tier = product.price.tiers.firstOrNull {
        val to = it.to
        if (to != null) quantity in it.from..to else quantity >= it.from
    }
    return (tier?.unitPrice ?: 0.0).toPriceDouble()
}

/**
 * The default quantity is the lower bound of the first price tier (specs.editMode is the edit mode's name and has none).
 */
fun ProductDomainModel.getDefaultQuantity() = price.tiers.first().from

/**
 * Makes this modifier clickable while keeping both the interaction source and the click wrapper in
 * composition slots. Recompositions with an unchanged onClick therefore hand the same objects to
 * b0.q_2.l.
 */
@Suppress("UNCHECKED_CAST")
fun s.clickableWithRemember(onClick: () -> Unit, composer: u1.l_2, changed: Int): s {
    val composerImpl = composer as u1.p_2
    val remembered = composerImpl.Q()
    val empty = u1.k_2.a
    // The interaction source is created by a8.x_2.b on the first pass and reused afterwards.
    val interactionSource = (if (remembered === empty) a8.x_2.b(composerImpl) else remembered) as h0.l_2
    // Bits 4 to 6 of changed form onClick's slot. If those bits equal 32, the wrapper is rebuilt.
    // If they XOR 0x30 to more than 32 (0 becomes 48, for example), composerImpl.g(onClick)
    // decides. A value of 16 gives exactly 32 and skips the comparison.
    val invalid = ((changed and 0x70) xor 0x30) > 32 && composerImpl.g(onClick) || (changed and 0x30) == 32
    var clickAction = composerImpl.Q()
    if (invalid || clickAction === empty) {
        clickAction = { onClick() }
        composerImpl.n0(clickAction)
    }
    return b0.q_2.l(this, interactionSource, null, false, null, clickAction as () -> Unit, 28)
}

/**
 * Packs the vararg values into a j30.a_2 through sx.m_2.C0. The screens below return it from the
 * parameters provider they pass when resolving a view model.
 */
fun asImmutableList(
    vararg os: Any?
): j30.a_2 {
    return j30.a_2(2, sx.m_2.C0(os))
}

fun s.applyCardShadow(shape: r0.f_2): s {
    // The low half is masked with 0xffffffffL because toLong sign-extends, which would otherwise
    // let a negative y overwrite the x bits; with x = 0 the high half is zero.
    val shadowColor = p2.t_2.b
    // Offset packs x = 0 and y = 10 as two float bit patterns.
    val offset = (0f.toRawBits().toLong() shl 32) or (10f.toRawBits().toLong() and 0xffffffffL)
    val shadow = v2.d_2(65f, shadowColor, 0.0f, offset, 0.15f, 36)
    return this.A(m2.o(shape, shadow))
}

/**
 * Reads roundedBorder from LocalPictarineShapes at the call site, builds a shadow from it through
 * m2.o and chains that onto the receiver with A.
 */
fun s.applyRoundedCardStyle(composer: u1.l_2): s {
    val shape = (composer.k(LocalPictarineShapes) as PictarineShapes).roundedBorder
    val shadow = v2.d_2(8f, p2.t_2.b, 2f, 0L, 0.3f, 40)
    return this.A(m2.o(shape, shadow))
}

/**
 * Rebuilds type with one projection per entry of typeArguments, in the same order. An entry whose
 * two bounds are equal, or whose parameter is IN_VARIANCE, becomes a projection of its in type
 * alone. Otherwise one bound is chosen, and the variance becomes INVARIANT when it already matches
 * the parameter's variance.
 */
fun buildTypeArgumentList(type: w_2, typeArguments: ArrayList<x00.d_2>): w_2 {
    type.F().size
    typeArguments.size
    val projections = ArrayList<f0_2>(typeArguments.size)
    for (typeArgument in typeArguments) {
        val outProjection = typeArgument.c
        val inProjection = typeArgument.b
        val parameter = typeArgument.a
        t00.d_2.a.b(inProjection, outProjection)
        // Inside this branch the parameter is never IN_VARIANCE. So the middle case always yields
        // IN_VARIANCE, and the outer cases yield INVARIANT only for an OUT_VARIANCE parameter.
        val projection = if (inProjection != outProjection && parameter.l() != z0_2.IN_VARIANCE) {
            if (uy.i_2.E(inProjection) && parameter.l() != z0_2.IN_VARIANCE) {
                f0_2(outProjection, if (z0_2.OUT_VARIANCE == parameter.l()) z0_2.INVARIANT else z0_2.OUT_VARIANCE)
            } else if (uy.i_2.x(outProjection) && outProjection.W()) {
                f0_2(inProjection, if (z0_2.IN_VARIANCE == parameter.l()) z0_2.INVARIANT else z0_2.IN_VARIANCE)
            } else {
                f0_2(outProjection, if (z0_2.OUT_VARIANCE == parameter.l()) z0_2.INVARIANT else z0_2.OUT_VARIANCE)
            }
        } else {
            f0_2(inProjection)
        }
        projections.add(projection)
    }
    return s00.c_2.q(type, projections, null, 6)
}

/**
 * Clips the receiver to shape through an i2.a_2.a wrapper around ShapeClipLambda.
 */
fun s.clipToShape(shape: p2.r0_2): s {
    return i2.a_2.a(this, ShapeClipLambda(shape, 5))
}

/**
 * Same as clipToShape, using the rounded shape r0.g_2.a(16).
 */
fun s.clipToRoundedCorners(): s = clipToShape(r0.g_2.a(16))

/**
 * Maps the store response field by field into StoreModel, copying address, coordinates and
 * capabilities into their domain types with run. The arguments are positional, so their order must
 * follow StoreModel's constructor. A null openingHours stays null and does not become an empty
 * list.
 */
fun StoreResponse.toOrderModel(): StoreModel {
    return StoreModel(
        id,
        status,
        timezone,
        estimatedPickupTime,
        address.run {
            StoreAddressModel(countryCode, stateCode, zipCode, city, streetAddress)
        },
        coordinates.run {
            StoreCoordinatesModel(latitude, longitude)
        },
        capabilities.run {
            StoreCapabilitiesModel(products)
        },
        brand,
        storeName,
        openingHours?.map {
            OpeningHoursModel(it.dayOfWeek, it.start, it.end)
        },
        note
    )
}

/**
 * Copies into a read-only list. Empty input gives emptyList(), one element gives listOf(it), and
 * larger lists are first copied into an ArrayList, so later changes to the source do not show
 * through the unmodifiable view.
 */
fun <T : Any?> List<T>.unmodifiableListOrEmpty(): List<T> {
  return when (size) {
    0 -> emptyList()
    1 -> listOf(first())
    else -> Collections.unmodifiableList<T>(ArrayList(this))
  }
}

/**
 * Same shape for maps. The LinkedHashMap copy keeps the source's iteration order and detaches the
 * result from later changes to the source.
 */
fun <K : Any?, V : Any?> Map<K, V>.unmodifiableMapOrEmpty(): Map<K, V> {
  return when (size) {
    0 -> mapOf()
    1 -> mapOf(entries.first().toPair())
    else -> Collections.unmodifiableMap(LinkedHashMap(this))
  }
}

/**
 * Resolves the tracker, PhotoSelectionViewModel, coroutine scope and sheet state on a first pass,
 * then hands a start callback built from the tracker and args to ue.b_2.c. ContentSection is shown
 * only once the view model's state is non-null.
 */
@Suppress("UNCHECKED_CAST")
fun PhotoSelectionScreen(
    args: PhotoSelectionArgs,
    tracker: AnalyticsTracker?,
    viewModel: PhotoSelectionViewModel?,
    scope: b0_2?,
    sheetState: n4_2?,
    onAction: (Any?) -> Unit,
    composer: u1.l_2,
    changed: Int
) {
    val composerImpl = composer as u1.p_2
    composerImpl.e0(955317717)
    // Slots: args bits 1 to 3, tracker 4 to 6, viewModel 7 to 9, scope 10 to 12, sheetState 13 to
    // 15, onAction 16 to 18. 0x2490 sets the low bit of the four defaulted slots. onAction gets
    // 131072 when composerImpl.i reports it changed, else 65536.
    val dirty = changed or 0x2490 or (if (composerImpl.i(onAction)) 131072 else 65536)
    val trackerValue: AnalyticsTracker?
    val viewModelValue: PhotoSelectionViewModel?
    val scopeValue: b0_2?
    val sheetStateValue: n4_2?
    if (composerImpl.T(dirty and 1, (0x12493 and dirty) != 74898)) {
        composerImpl.Y()
        val empty = u1.k_2.a
        val dirtyDefaults: Int
        // Restarts pass changed or 1, so they take this branch and keep the tracker and view model
        // resolved earlier instead of resolving them again.
        if ((changed and 1) != 0 && !composerImpl.C()) {
            composerImpl.W()
            // Clearing bits 4 to 15 drops the flags of the four defaulted parameters. onAction's
            // bits 16 to 18 survive for the check further down.
            dirtyDefaults = dirty and 0xfff0.inv()
            trackerValue = tracker
            viewModelValue = viewModel
            scopeValue = scope
            sheetStateValue = sheetState
        } else {
            val koinScope = r9.a_2.r(composerImpl, -1168520582, composerImpl, -1633490746)
            // The tracker is fetched from the scope returned by r9.a_2.r and kept until that scope
            // is flagged changed.
            val invalid = composerImpl.g(null) or composerImpl.g(koinScope)
            var injected = composerImpl.Q()
            if (invalid || injected === empty) {
                injected = koinScope.a(AnalyticsTracker::class, null, null)
                composerImpl.n0(injected)
            }
            composerImpl.q(false)
            composerImpl.q(false)
            trackerValue = injected as AnalyticsTracker
            // The provider is stored only on the first pass. It captures args from that pass and
            // is not rebuilt when args changes.
            var parameters = composerImpl.Q()
            if (parameters === empty) {
                parameters = { asImmutableList(args) }
                composerImpl.n0(parameters)
            }
            val parametersProvider = parameters as () -> j30.a_2
            composerImpl.c0(-1614864554)
            // Composing this screen without a LocalViewModelStoreOwner fails here with
            // IllegalStateException.
            val storeOwner = g6.a_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = y6.v_2.j(storeOwner)
            val currentScope = a30.c_2.a(composerImpl)
            // Resolution uses the owner's viewModelStore, its extras, the scope from a30.c_2.a and
            // parametersProvider, which supplies args.
            val resolved = a.a_2.z(PhotoSelectionViewModel::class, storeOwner.viewModelStore, extras, currentScope, parametersProvider)
            composerImpl.q(false)
            viewModelValue = resolved as PhotoSelectionViewModel
            // The coroutine scope is created from u1.q_2.q once and kept in its slot from then on.
            var coroutineScope = composerImpl.Q()
            if (coroutineScope === empty) {
                coroutineScope = u1.q_2.q(composerImpl)
                composerImpl.n0(coroutineScope)
            }
            scopeValue = coroutineScope as b0_2
            sheetStateValue = s2_2.f(6, composerImpl, 2)
            dirtyDefaults = dirty and 0xfff0.inv()
        }
        composerImpl.r()
        val trackerChanged = composerImpl.i(trackerValue)
        var onStart = composerImpl.Q()
        // The start callback is rebuilt only when the tracker changes; a change of args alone does
        // not rebuild it.
        if (trackerChanged || onStart === empty) {
            onStart = CallbackLambda(23, trackerValue, args)
            composerImpl.n0(onStart)
        }
        ue.b_2.c(onStart as () -> Unit, null, composerImpl, 0, 2)
        // The !! relies on the view model resolved above or passed back by a restart. state is
        // read from viewModelValue.state through ue.b_2.f.
        val state = ue.b_2.f(viewModelValue!!.state, composerImpl).value as PhotoSelectionState?
        if (state == null) {
            // A null state emits nothing between its c0 and q(false) calls, so no content is shown
            // on this pass.
            composerImpl.c0(1417436562)
            composerImpl.q(false)
        } else {
            composerImpl.c0(1417436563)
            // The tracked action is rebuilt when the tracker changes or onAction's slot carries
            // 131072. ContentSection and its sheet receive this action instead of the raw
            // onAction.
            val invalid = composerImpl.i(trackerValue) or ((dirtyDefaults and 0x70000) == 131072)
            var trackedAction = composerImpl.Q()
            if (invalid || trackedAction === empty) {
                trackedAction = TrackedActionLambda(8, trackerValue, onAction)
                composerImpl.n0(trackedAction)
            }
            ContentSection(null, state, scopeValue, sheetStateValue, trackedAction as (Any?) -> Unit, composerImpl, 0)
            composerImpl.q(false)
        }
    } else {
        composerImpl.W()
        trackerValue = tracker
        viewModelValue = viewModel
        scopeValue = scope
        sheetStateValue = sheetState
    }
    val endScope = composerImpl.u()
    if (endScope != null) {
        // The restart lambda passes the resolved tracker, view model, scope and sheet state back
        // in with bit 0 set, which ties restarts to the keep branch above.
        endScope.d = { restartComposer: u1.l_2, _: Int ->
            PhotoSelectionScreen(args, trackerValue, viewModelValue, scopeValue, sheetStateValue, onAction, restartComposer, changed or 1)
        }
    }
}

/**
 * Wraps the photo selection content in a sheet from s2_2.a, using surface and onSurface colors and
 * a dismiss callback built from onAction and state.
 */
@Suppress("UNCHECKED_CAST")
fun ContentSection(
    modifier: s?,
    state: PhotoSelectionState?,
    scope: b0_2?,
    sheetState: n4_2?,
    onAction: (Any?) -> Unit,
    composer: u1.l_2,
    changed: Int
) {
    val composerImpl = composer as u1.p_2
    composerImpl.e0(718157967)
    // Or-ing 6 fills bits 1 and 2 of the modifier slot without comparing modifier. The other slots
    // are computed only when the caller's changed leaves them zero.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(scope)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(sheetState)) 2048 else 1024)
    }
    val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (composerImpl.i(onAction)) 16384 else 8192) else dirty
    val sheetModifier: s?
    if (composerImpl.T(dirtyAll and 1, (dirtyAll and 0x2493) != 9362)) {
        composerImpl.Y()
        if ((changed and 1) != 0 && !composerImpl.C()) {
            composerImpl.W()
            sheetModifier = modifier
        } else {
            // Outside restarts, the modifier argument is replaced by i2.p_2.a.
            sheetModifier = i2.p_2.a
        }
        composerImpl.r()
        val colorsLocal = LocalPictarineColors
        val containerColor = (composerImpl.k(colorsLocal) as PictarineColors).surface
        val contentColor = (composerImpl.k(colorsLocal) as PictarineColors).onSurface
        // onDismiss is rebuilt when onAction's slot reads 16384 or state's slot reads 32.
        val invalid = ((0xe000 and dirtyAll) == 16384) or ((dirtyAll and 0x70) == 32)
        var onDismiss = composerImpl.Q()
        if (invalid || onDismiss === u1.k_2.a) {
            onDismiss = CallbackLambda(24, onAction, state)
            composerImpl.n0(onDismiss)
        }
        // The last flag arguments move slots. (dirtyAll shl 3) and 0x70 shifts the modifier slot
        // from bits 1–3 to 4–6, and (dirtyAll shr 3) and 0x380 shifts sheetState from 10–12 to
        // 7–9, matching their argument positions in s2_2.a. Example: a sheetState flag of 0x800
        // becomes 0x100.
        s2_2.a(
            onDismiss as () -> Unit, sheetModifier, sheetState, 0.0f, false, null, containerColor, contentColor, 0.0f, 0L,
            null, null, null,
            c2.m_2.c(1511737969, SheetContentLambda(sheetModifier, scope, sheetState, onAction, state, 5), composerImpl),
            composerImpl, ((dirtyAll shl 3) and 0x70) or ((dirtyAll shr 3) and 0x380), 6968
        )
    } else {
        composerImpl.W()
        sheetModifier = modifier
    }
    val endScope = composerImpl.u()
    if (endScope != null) {
        endScope.d = { restartComposer: u1.l_2, _: Int ->
            ContentSection(sheetModifier, state, scope, sheetState, onAction, restartComposer, changed or 1)
        }
    }
}

/**
 * Builds an i4.e_2 from the display density and the configured font scale. When j4.b_2.a returns
 * null for that scale, i4.n(scale) supplies the converter instead.
 */
fun getFontScaleDensity(context: Context): i4.e_2 {
    val scale = context.resources.configuration.fontScale
    val fontScaleConverter = j4.b_2.a(scale)
    return i4.e_2(context.resources.displayMetrics.density, scale, fontScaleConverter ?: i4.n(scale))
}

/**
 * Drives the gallery screen from GalleryViewModel.state. It shows a loading view, a
 * permission-denied view, a no-photos view, or a column with an optional limited-access banner, a
 * tab row and one of two tab contents. Any other state value, null included, throws through
 * c1.a_2.u.
 */
@Suppress("UNCHECKED_CAST")
fun GalleryPermissionScreen(
    permissionService: PermissionService,
    viewModel: GalleryViewModel?,
    onAction: (Any?) -> Unit,
    composer: u1.l_2,
    changed: Int
) {
    val composerImpl = composer as u1.p_2
    composerImpl.e0(-1544690350)
    // Slots: permissionService bits 1–3, viewModel 4–6 (fixed at 0x10), onAction 7–9.
    val dirty = changed or (if (composerImpl.i(permissionService)) 4 else 2) or 0x10 or
            (if (composerImpl.i(onAction)) 256 else 128)
    val viewModelValue: GalleryViewModel?
    if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
        composerImpl.Y()
        val empty = u1.k_2.a
        val dirtyDefaults: Int
        if ((changed and 1) != 0 && !composerImpl.C()) {
            composerImpl.W()
            dirtyDefaults = dirty and 0x70.inv()
            viewModelValue = viewModel
        } else {
            val serviceChanged = composerImpl.i(permissionService)
            var parameters = composerImpl.Q()
            // Unlike in the photo selection screen, the provider is rebuilt when permissionService
            // changes.
            if (serviceChanged || parameters === empty) {
                parameters = { asImmutableList(permissionService) }
                composerImpl.n0(parameters)
            }
            val parametersProvider = parameters as () -> j30.a_2
            composerImpl.c0(-1614864554)
            val storeOwner = g6.a_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = y6.v_2.j(storeOwner)
            val currentScope = a30.c_2.a(composerImpl)
            val resolved = a.a_2.z(GalleryViewModel::class, storeOwner.viewModelStore, extras, currentScope, parametersProvider)
            composerImpl.q(false)
            viewModelValue = resolved as GalleryViewModel
            dirtyDefaults = dirty and 0x70.inv()
        }
        composerImpl.r()
        val context = composerImpl.k(LocalContext) as Context
        val galleryState = ue.b_2.f(viewModelValue!!.state, composerImpl)
        val viewModelChanged = composerImpl.i(viewModelValue)
        var eventReference = composerImpl.Q()
        if (viewModelChanged || eventReference === empty) {
            // The bound reference viewModelValue::onEvent is kept per view model and is the key
            // for every event callback below. Those callbacks are rebuilt only when the view model
            // or their other captured values change.
            eventReference = viewModelValue::onEvent
            composerImpl.n0(eventReference)
        }
        val onEvent = eventReference as kotlin.reflect.KFunction<*>
        val eventChanged = composerImpl.g(onEvent)
        var onResume = composerImpl.Q()
        if (eventChanged || onResume === empty) {
            onResume = GalleryEventLambda(onEvent, 0)
            composerImpl.n0(onResume)
        }
        // onResume wraps onEvent as GalleryEventLambda variant 0 and is handed to ue.a_2.d.
        ue.a_2.d(onResume as () -> Unit, composerImpl, 0)
        val value = galleryState.value as GalleryState?
        if (value == GalleryState.Loading) {
            composerImpl.c0(1611272996)
            GalleryLoadingContent(null, composerImpl, 0)
            composerImpl.q(false)
        } else if (value is GalleryState.MediaPermissionDenied) {
            composerImpl.c0(-1590071483)
            // The request callback captures the state object and the context, so it is rebuilt
            // when either of them changes.
            val canRequestSystemPermission = value.canRequestSystemPermission
            val invalid = composerImpl.g(onEvent) or composerImpl.g(value) or composerImpl.i(context)
            var onRequestPermission = composerImpl.Q()
            if (invalid || onRequestPermission === empty) {
                onRequestPermission = c2.b_2(onEvent, value, context, 27)
                composerImpl.n0(onRequestPermission)
            }
            MediaPermissionDeniedContent(canRequestSystemPermission, onRequestPermission as () -> Unit, composerImpl, 0)
            composerImpl.q(false)
        } else if (value == GalleryState.NoPhotosSelected) {
            composerImpl.c0(-1589706489)
            val onEventChanged = composerImpl.g(onEvent)
            var onSelect = composerImpl.Q()
            if (onEventChanged || onSelect === empty) {
                // GalleryEventLambda variant 1 serves the select action and
                // GalleryContextEventLambda variant 0 the reload. The reload is also rebuilt when
                // the context changes.
                onSelect = GalleryEventLambda(onEvent, 1)
                composerImpl.n0(onSelect)
            }
            val selectAction = onSelect as () -> Unit
            val invalid = composerImpl.g(onEvent) or composerImpl.i(context)
            var onReload = composerImpl.Q()
            if (invalid || onReload === empty) {
                onReload = GalleryContextEventLambda(onEvent, context, 0)
                composerImpl.n0(onReload)
            }
            NoPhotosSelectedContent(selectAction, onReload as () -> Unit, composerImpl, 0)
            composerImpl.q(false)
        } else {
            // After the Loading, MediaPermissionDenied and NoPhotosSelected checks, only
            // GalleryTabSelector is accepted; a null value also reaches the throw.
            if (value !is GalleryState.GalleryTabSelector) {
                throw c1.a_2.u(1611273971, composerImpl, false)
            }
            composerImpl.c0(-1589340968)
            // The column starts from z1_2.d(..., 1.0f), with spacingLarge as the second of the
            // four padding values given to j0.c_2.F, and spaces its children by spacingLarge.
            val fillModifier = z1_2.d(i2.p_2.a, 1.0f)
            val spacingLocal = LocalPictarineSpacing
            val paddedModifier = j0.c_2.F(
                fillModifier, 0.0f, (composerImpl.k(spacingLocal) as PictarineSpacing).spacingLarge, 0.0f, 0.0f, 13
            )
            val columnPolicy = u_2.a(
                j0.h_2.g((composerImpl.k(spacingLocal) as PictarineSpacing).spacingLarge), i2.d_2.H, composerImpl, 48
            )
            // Every layout block in this file runs this sequence in the same order. It captures
            // the key hash and local map and materializes the modifier. It then calls l(factory)
            // when S is true, q0 otherwise. Finally it applies the policy, local map, key hash,
            // the h setter and the modifier. A matching q(true) ends the block.
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = i2.a_2.c(paddedModifier, composerImpl)
            val factory = j3.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.q0()
            }
            u1.q_2.J(j3.g_2.f, columnPolicy, composerImpl)
            u1.q_2.J(j3.g_2.e, localMap, composerImpl)
            u1.q_2.z(composerImpl, keyHash, j3.g_2.g)
            u1.q_2.F(composerImpl, j3.g_2.h)
            u1.q_2.J(j3.g_2.d, materialized, composerImpl)
            // The banner is added only when hasLimitedPhotosAccess is set. Its manage action is
            // GalleryEventLambda variant 2 and its reload is GalleryContextEventLambda variant 1.
            if (value.hasLimitedPhotosAccess) {
                composerImpl.c0(-171657665)
                val onEventChanged = composerImpl.g(onEvent)
                var onManage = composerImpl.Q()
                if (onEventChanged || onManage === empty) {
                    onManage = GalleryEventLambda(onEvent, 2)
                    composerImpl.n0(onManage)
                }
                val manageAction = onManage as () -> Unit
                val invalid = composerImpl.g(onEvent) or composerImpl.i(context)
                var onReload = composerImpl.Q()
                if (invalid || onReload === empty) {
                    onReload = GalleryContextEventLambda(onEvent, context, 1)
                    composerImpl.n0(onReload)
                }
                LimitedPhotosAccessBanner(manageAction, onReload as () -> Unit, true, composerImpl, 384)
                composerImpl.q(false)
            } else {
                composerImpl.c0(-171323237)
                composerImpl.q(false)
            }
            val selectedTab = value.selectedTab
            val onEventChanged = composerImpl.g(onEvent)
            var onTabSelected = composerImpl.Q()
            if (onEventChanged || onTabSelected === empty) {
                onTabSelected = TabSelectedLambda(onEvent, 29)
                composerImpl.n0(onTabSelected)
            }
            GalleryTabRow(selectedTab, onTabSelected as (Any?) -> Unit, composerImpl, 0)
            // Ordinal 0 shows content built around a header lambda, ordinal 1 shows
            // WebSourceContent, and any later ordinal throws through c1.a_2.u.
            val ordinal = value.selectedTab.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw c1.a_2.u(-975351479, composerImpl, false)
                }
                composerImpl.c0(-975322039)
                // Bits 7–9 of dirtyDefaults hold onAction's flag; a value of 256 means onAction
                // changed and the wrapper is rebuilt.
                val actionChanged = (dirtyDefaults and 0x380) == 256
                var onWebAction = composerImpl.Q()
                if (actionChanged || onWebAction === empty) {
                    onWebAction = com.stripe.android.paymentelement.embedded.a_2(onAction, 23)
                    composerImpl.n0(onWebAction)
                }
                WebSourceContent(null, null, null, onWebAction as (Any?) -> Unit, composerImpl, 0)
                composerImpl.q(false)
            } else {
                composerImpl.c0(-171074617)
                // The header captures the state value and onAction, and is passed with the phone
                // action to android.support.v4.media.session.a_2.b.
                val header = c2.m_2.c(-434649093, ContentLambda(20, value, onAction), composerImpl)
                val actionChanged = (dirtyDefaults and 0x380) == 256
                var onPhoneAction = composerImpl.Q()
                if (actionChanged || onPhoneAction === empty) {
                    onPhoneAction = com.stripe.android.paymentelement.embedded.a_2(onAction, 22)
                    composerImpl.n0(onPhoneAction)
                }
                android.support.v4.media.session.a_2.b(null, null, header, onPhoneAction as (Any?) -> Unit, composerImpl, 384)
                composerImpl.q(false)
            }
            // q(true) closes the column block opened above, then q(false) closes the tab-selector
            // branch.
            composerImpl.q(true)
            composerImpl.q(false)
        }
    } else {
        composerImpl.W()
        viewModelValue = viewModel
    }
    val endScope = composerImpl.u()
    if (endScope != null) {
        endScope.d = { restartComposer: u1.l_2, _: Int ->
            GalleryPermissionScreen(permissionService, viewModelValue, onAction, restartComposer, changed or 1)
        }
    }
}

/**
 * Runs onEvent for a chosen lifecycle event. The owner defaults to the value read from d6.g_2.a.
 * The effect object from androidx.datastore.core.i_2 is passed with the owner to u1.q_2.d.
 */
@Suppress("UNCHECKED_CAST")
fun LifecycleEventEffect(
    event: androidx.lifecycle.s,
    lifecycleOwner: d0_2?,
    onEvent: () -> Unit,
    composer: u1.l_2,
    changed: Int
) {
    val composerImpl = composer as u1.p_2
    composerImpl.e0(-709389590)
    // Slots: event bits 1–3 (not set here), lifecycleOwner 4–6 fixed at 0x10, onEvent 7–9.
    val dirty = changed or 0x10 or (if (composerImpl.i(onEvent)) 256 else 128)
    var owner = lifecycleOwner
    if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
        composerImpl.Y()
        if ((changed and 1) != 0 && !composerImpl.C()) {
            composerImpl.W()
        } else {
            owner = composerImpl.k(d6.g_2.a) as d0_2
        }
        composerImpl.r()
        // The ON_DESTROY check runs on every pass that is not skipped, after the owner is chosen,
        // so the call fails at composition time and not when the event would arrive.
        if (event == androidx.lifecycle.s.ON_DESTROY) {
            throw IllegalArgumentException("LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, since Compose disposes of the composition before ON_DESTROY observers are invoked.")
        }
        // Only the value from u1.q_2.H and the owner rebuild the effect; a change of event alone
        // does not.
        val currentOnEvent = u1.q_2.H(onEvent, composerImpl)
        val invalid = composerImpl.g(currentOnEvent) or composerImpl.i(owner)
        var effect = composerImpl.Q()
        if (invalid || effect === u1.k_2.a) {
            effect = androidx.datastore.core.i_2(owner, event, currentOnEvent, 14)
            composerImpl.n0(effect)
        }
        u1.q_2.d(owner, effect as (Any?) -> Any?, composerImpl)
    } else {
        composerImpl.W()
    }
    val ownerValue = owner
    val endScope = composerImpl.u()
    if (endScope != null) {
        endScope.d = { restartComposer: u1.l_2, _: Int ->
            LifecycleEventEffect(event, ownerValue, onEvent, restartComposer, changed or 1)
        }
    }
}

/**
 * Creates a d6.f_2 observer over the owner's lifecycle and hands it with onEvent to
 * LifecycleEffect. The observer is renewed whenever key1, key2 or the owner changes.
 */
fun OnLifecycleChangeEffect(
    key1: Boolean?,
    key2: Any?,
    lifecycleOwner: d0_2?,
    onEvent: (Any?) -> Unit,
    composer: u1.l_2,
    changed: Int
) {
    val composerImpl = composer as u1.p_2
    composerImpl.e0(696924721)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.i(key1)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(key2)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // 0x80 marks the owner slot without comparing the owner argument.
        dirty = dirty or 0x80
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onEvent)) 2048 else 1024)
    }
    var owner = lifecycleOwner
    // 1170 is 0x493 with bit 0 cleared, covering the low bits of the key1, key2, owner and onEvent
    // slots.
    if (composerImpl.T(dirty and 1, (dirty and 0x493) != 1170)) {
        composerImpl.Y()
        if ((changed and 1) != 0 && !composerImpl.C()) {
            composerImpl.W()
        } else {
            owner = composerImpl.k(d6.g_2.a) as d0_2
        }
        // Clearing bits 7–9 drops the owner flag, since the owner may come from d6.g_2.a and not
        // from the argument.
        val dirtyDefaults = dirty and 0x380.inv()
        composerImpl.r()
        // key1 and key2 are read only by this check, so changing either gives a fresh observer.
        val invalid = composerImpl.g(key1) or composerImpl.g(key2) or composerImpl.g(owner)
        var observer = composerImpl.Q()
        if (invalid || observer === u1.k_2.a) {
            observer = d6.f_2(owner!!.lifecycle)
            composerImpl.n0(observer)
        }
        // (dirtyDefaults shr 3) and 0x380 moves onEvent's flag from bits 10–12 to 7–9,
        // LifecycleEffect's onEvent slot. Example: 2048 becomes 256, which LifecycleEffect reads
        // as changed.
        LifecycleEffect(owner, observer as d6.f_2, onEvent, composerImpl, (dirtyDefaults shr 3) and 0x380)
    } else {
        composerImpl.W()
    }
    val ownerValue = owner
    val endScope = composerImpl.u()
    if (endScope != null) {
        endScope.d = { restartComposer: u1.l_2, _: Int ->
            OnLifecycleChangeEffect(key1, key2, ownerValue, onEvent, restartComposer, changed or 1)
        }
    }
}

/**
 * Builds an effect from androidx.datastore.core.i_2 over the owner, observer and onEvent, and
 * passes it with the owner and observer to u1.q_2.c. Unlike the two functions above, it resolves
 * no defaults.
 */
@Suppress("UNCHECKED_CAST")
fun LifecycleEffect(
    lifecycleOwner: d0_2?,
    observer: d6.f_2?,
    onEvent: (Any?) -> Unit,
    composer: u1.l_2,
    changed: Int
) {
    val composerImpl = composer as u1.p_2
    composerImpl.e0(228371534)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.i(lifecycleOwner)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(observer)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onEvent)) 256 else 128)
    }
    if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
        // The effect is rebuilt when the observer or owner changes, or when onEvent's slot reads
        // 256.
        val invalid = composerImpl.i(observer) or ((dirty and 0x380) == 256) or composerImpl.i(lifecycleOwner)
        var effect = composerImpl.Q()
        if (invalid || effect === u1.k_2.a) {
            effect = androidx.datastore.core.i_2(lifecycleOwner, observer, onEvent)
            composerImpl.n0(effect)
        }
        u1.q_2.c(lifecycleOwner, observer, effect as (Any?) -> Any?, composerImpl)
    } else {
        composerImpl.W()
    }
    val endScope = composerImpl.u()
    if (endScope != null) {
        endScope.d = { restartComposer: u1.l_2, _: Int ->
            LifecycleEffect(lifecycleOwner, observer, onEvent, restartComposer, changed or 1)
        }
    }
}

/**
 * Shows a surface card with a bold title and a customer info row. When extraInfo is present, a
 * second row takes its label and text from the pair. Each row is clickable through its own
 * ClickLambda over onClick.
 */
@Suppress("UNCHECKED_CAST")
fun OrderDetailsInfoSection(
    modifier: s?,
    customerInfo: String?,
    extraInfo: Pair<String, String>?,
    onClick: (Any?) -> Unit,
    composer: u1.l_2,
    changed: Int
) {
    val composerImpl = composer as u1.p_2
    composerImpl.e0(328020756)
    // Slots: modifier bits 1–3 (filled by 6), customerInfo 4–6, extraInfo 7–9, onClick 10–12.
    val dirty = changed or 6 or (if (composerImpl.g(customerInfo)) 32 else 16) or
            (if (composerImpl.g(extraInfo)) 256 else 128) or (if (composerImpl.i(onClick)) 2048 else 1024)
    val sectionModifier: s?
    if (composerImpl.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val baseModifier = i2.p_2.a
        val fillModifier = z1_2.f(baseModifier, 1.0f)
        val colorsLocal = LocalPictarineColors
        val cardModifier = b0.q_2.g(
            fillModifier,
            (composerImpl.k(colorsLocal) as PictarineColors).surface,
            (composerImpl.k(LocalPictarineShapes) as PictarineShapes).cardShape
        )
        val spacingLocal = LocalPictarineSpacing
        val paddedModifier = j0.c_2.B(cardModifier, (composerImpl.k(spacingLocal) as PictarineSpacing).spacingLarge)
        val columnPolicy = u_2.a(
            j0.h_2.g((composerImpl.k(spacingLocal) as PictarineSpacing).spacingMedium), i2.d_2.G, composerImpl, 0
        )
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materialized = i2.a_2.c(paddedModifier, composerImpl)
        val factory = j3.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(factory)
        } else {
            composerImpl.q0()
        }
        u1.q_2.J(j3.g_2.f, columnPolicy, composerImpl)
        u1.q_2.J(j3.g_2.e, localMap, composerImpl)
        u1.q_2.z(composerImpl, keyHash, j3.g_2.g)
        u1.q_2.F(composerImpl, j3.g_2.h)
        u1.q_2.J(j3.g_2.d, materialized, composerImpl)
        val title = com.bumptech.glide.e_2.P(composerImpl, R.string.order_details_info_section_title)
        val titleStyle = (composerImpl.k(LocalPictarineTypography) as PictarineTypography).titleSmall
        val bold = y3.r_2.A
        h6_2.b(
            title, null, (composerImpl.k(colorsLocal) as PictarineColors).onSurface, 0L, bold, null, 0L, null, null, 0L,
            0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131002
        )
        // clickBits is onClick's slot. A value of 2048 means onClick changed, which rebuilds both
        // row callbacks.
        val clickBits = dirty and 0x1c00
        val clickChanged = clickBits == 2048
        var onCustomerClick = composerImpl.Q()
        val empty = u1.k_2.a
        if (clickChanged || onCustomerClick === empty) {
            // The customer row uses ClickLambda variant 4 and the extra row variant 5, both over
            // the same onClick.
            onCustomerClick = ClickLambda(onClick, 4)
            composerImpl.n0(onCustomerClick)
        }
        // (dirty shl 3) and 0x380 moves customerInfo's flag from bits 4–6 to 7–9, the slot of
        // OrderInfoItem's third argument, where customerInfo is passed.
        OrderInfoItem(
            b0.q_2.n(baseModifier, false, null, onCustomerClick as () -> Unit, 15),
            com.bumptech.glide.e_2.P(composerImpl, R.string.order_details_customer_info_item_title), customerInfo,
            composerImpl, (dirty shl 3) and 0x380
        )
        // A null extraInfo adds no second row. Otherwise first is the label and second the text.
        if (extraInfo == null) {
            composerImpl.c0(2090576130)
            composerImpl.q(false)
        } else {
            composerImpl.c0(2090576131)
            val label = extraInfo.first
            val text = extraInfo.second
            val extraClickChanged = clickBits == 2048
            var onExtraClick = composerImpl.Q()
            if (extraClickChanged || onExtraClick === empty) {
                onExtraClick = ClickLambda(onClick, 5)
                composerImpl.n0(onExtraClick)
            }
            OrderInfoItem(b0.q_2.n(baseModifier, false, null, onExtraClick as () -> Unit, 15), label, text, composerImpl, 0)
            composerImpl.q(false)
        }
        composerImpl.q(true)
        // The modifier argument is used only when this body is skipped. Otherwise i2.p_2.a is the
        // base and is what the restart lambda receives.
        sectionModifier = baseModifier
    } else {
        composerImpl.W()
        sectionModifier = modifier
    }
    val endScope = composerImpl.u()
    if (endScope != null) {
        endScope.d = { restartComposer: u1.l_2, _: Int ->
            OrderDetailsInfoSection(sectionModifier, customerInfo, extraInfo, onClick, restartComposer, changed or 1)
        }
    }
}

/**
 * Loads an order through an OrderDetailsViewModel resolved with orderId, hands tracker and
 * eventBus to a start effect, and shows a loading, error-with-retry or content state. The content
 * branch also keeps two remembered flags, one for the refund dialog and one for the store sheet,
 * and passes both to the content action.
 */
@Suppress("UNCHECKED_CAST")
fun OrderDetailsScreen(
    orderId: String,
    tracker: AnalyticsTracker?,
    eventBus: OrderEventBus?,
    viewModel: OrderDetailsViewModel?,
    onReorderClicked: (Any?, Any?, Any?) -> Unit,
    onRequestRefundClicked: (Any?, Any?, Any?) -> Unit,
    navigateToOrderItems: (Any?) -> Unit,
    composer: u1.l_2,
    changed: Int
) {
    val composerImpl = composer as u1.p_2
    composerImpl.e0(-85394317)
    // Slots: orderId 1–3, tracker 4–6 (0x10), eventBus 7–9, viewModel 10–12 (0x400),
    // onReorderClicked 13–15, onRequestRefundClicked 16–18, navigateToOrderItems 19–21.
    val dirty = changed or (if (composerImpl.g(orderId)) 4 else 2) or 0x10 or
            (if (composerImpl.i(eventBus)) 256 else 128) or 0x400 or
            (if (composerImpl.i(onReorderClicked)) 16384 else 8192) or
            (if (composerImpl.i(onRequestRefundClicked)) 131072 else 65536) or
            (if (composerImpl.i(navigateToOrderItems)) 1048576 else 524288)
    val trackerValue: AnalyticsTracker?
    val viewModelResult: OrderDetailsViewModel?
    if (composerImpl.T(dirty and 1, (0x92493 and dirty) != 599186)) {
        composerImpl.Y()
        val empty = u1.k_2.a
        val viewModelValue: OrderDetailsViewModel?
        val dirtyDefaults: Int
        if ((changed and 1) != 0 && !composerImpl.C()) {
            composerImpl.W()
            // 0x1c70 covers bits 4–6 and 10–12, the tracker and viewModel slots that defaults may
            // replace.
            dirtyDefaults = dirty and 0x1c70.inv()
            trackerValue = tracker
            viewModelValue = viewModel
        } else {
            val koinScope = r9.a_2.r(composerImpl, -1168520582, composerImpl, -1633490746)
            val invalid = composerImpl.g(null) or composerImpl.g(koinScope)
            var injected = composerImpl.Q()
            if (invalid || injected === empty) {
                injected = koinScope.a(AnalyticsTracker::class, null, null)
                composerImpl.n0(injected)
            }
            composerImpl.q(false)
            composerImpl.q(false)
            trackerValue = injected as AnalyticsTracker
            // orderId's slot reads 4 when composerImpl.g reports a change, which rebuilds the
            // parameters provider from the new id.
            val orderIdChanged = (dirty and 0xe) == 4
            var parameters = composerImpl.Q()
            if (orderIdChanged || parameters === empty) {
                parameters = com.stripe.android.a_2(orderId, 16)
                composerImpl.n0(parameters)
            }
            val parametersProvider = parameters as () -> j30.a_2
            composerImpl.c0(-1614864554)
            val storeOwner = g6.a_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = y6.v_2.j(storeOwner)
            val currentScope = a30.c_2.a(composerImpl)
            val resolved = a.a_2.z(OrderDetailsViewModel::class, storeOwner.viewModelStore, extras, currentScope, parametersProvider)
            composerImpl.q(false)
            viewModelValue = resolved as OrderDetailsViewModel
            dirtyDefaults = dirty and 0x1c70.inv()
        }
        composerImpl.r()
        val invalid = composerImpl.i(trackerValue) or composerImpl.i(eventBus)
        var onStart = composerImpl.Q()
        if (invalid || onStart === empty) {
            // The start effect captures tracker and eventBus and is rebuilt when either of them
            // changes.
            onStart = ScreenEffectLambda(3, trackerValue, eventBus)
            composerImpl.n0(onStart)
        }
        ue.b_2.c(onStart as () -> Unit, null, composerImpl, 0, 2)
        // Without an eventBus there is no event state, so refresh requests and OrderViewedEvent
        // are skipped.
        val events = eventBus?.events
        val eventState: r2_2?
        if (events == null) {
            composerImpl.c0(-1360857455)
            composerImpl.q(false)
            eventState = null
        } else {
            composerImpl.c0(-459540624)
            eventState = ue.b_2.f(events, composerImpl)
            composerImpl.q(false)
        }
        if (eventState != null) {
            val eventValue = eventState.value as OrderEventState?
            if (eventValue != null && eventValue.shouldRefresh) {
                // REFRESH_HANDLED is sent before the view model receives RefreshOrderEvent. This
                // runs during composition, on every pass that sees shouldRefresh set.
                eventBus!!.send(OrderEventType.REFRESH_HANDLED)
                viewModelValue!!.handleEvent(RefreshOrderEvent)
            }
        }
        // Loading, error and content are checked in that order; any other value, null included,
        // throws through c1.a_2.u.
        val uiState = ue.b_2.f(viewModelValue!!.uiState, composerImpl).value as OrderDetailsUiState?
        if (uiState is LoadingOrderState) {
            composerImpl.c0(-459527830)
            OrderDetailsLoading(composerImpl, 0)
            composerImpl.q(false)
            viewModelResult = viewModelValue
        } else if (uiState !is ErrorOrderState) {
            if (uiState !is ContentOrderState) {
                throw c1.a_2.u(-459527006, composerImpl, false)
            }
            composerImpl.c0(-1360125978)
            if (eventBus != null) {
                val order = uiState.order
                // Sent on every pass through the content branch while eventBus is set; a null
                // reference is replaced by "".
                eventBus.send(OrderViewedEvent(order.reference ?: "", order.id))
            }
            var dialogState = composerImpl.Q()
            // Both visibility flags start false and are created once, so they keep their values
            // when the content state changes.
            if (dialogState === empty) {
                dialogState = u1.q_2.C(false)
                composerImpl.n0(dialogState)
            }
            val dialogVisible = dialogState as x0_2
            var sheetState = composerImpl.Q()
            if (sheetState === empty) {
                sheetState = u1.q_2.C(false)
                composerImpl.n0(sheetState)
            }
            val sheetVisible = sheetState as x0_2
            // The dialog takes precedence: when both flags are true, only OrderRefundDialog is
            // shown, with the dialog flag passed in.
            if (dialogVisible.value as Boolean) {
                composerImpl.c0(-1359819512)
                OrderRefundDialog(null, dialogVisible, null, null, uiState.refundDetails, composerImpl, 48)
                composerImpl.q(false)
            } else if (sheetVisible.value as Boolean) {
                composerImpl.c0(-1359589027)
                val context = composerImpl.k(LocalContext) as Context
                val order = uiState.order
                val store = uiState.store
                // The store action captures the context and the view model and is rebuilt when
                // either of them changes.
                val sheetInvalid = composerImpl.i(context) or composerImpl.i(viewModelValue)
                var onStoreAction = composerImpl.Q()
                if (sheetInvalid || onStoreAction === empty) {
                    onStoreAction = StoreActionLambda(6, context, viewModelValue)
                    composerImpl.n0(onStoreAction)
                }
                StoreDetailsSheet(sheetVisible, null, order, store, onStoreAction as (Any?) -> Unit, composerImpl, 6)
                composerImpl.q(false)
            } else {
                composerImpl.c0(-1358579729)
                composerImpl.q(false)
            }
            val trackerChanged = composerImpl.i(trackerValue)
            // Bits 13–15, 16–18 and 19–21 of dirtyDefaults hold the three callback flags. Any of
            // them flagged, or a changed uiState, tracker or view model, rebuilds the content
            // action.
            val actionInvalid = composerImpl.g(uiState) or trackerChanged or
                    ((dirtyDefaults and 0x380000) == 1048576) or
                    ((dirtyDefaults and 0x70000) == 131072) or
                    ((dirtyDefaults and 0xe000) == 16384) or
                    composerImpl.i(viewModelValue)
            var contentAction = composerImpl.Q()
            if (!actionInvalid && contentAction !== empty) {
                viewModelResult = viewModelValue
            } else {
                viewModelResult = viewModelValue
                // The content action receives the tracker, the current state, the three callbacks,
                // both visibility flags and the view model, with variant 2.
                contentAction = OrderActionLambda(
                    trackerValue, uiState, navigateToOrderItems, onRequestRefundClicked, onReorderClicked,
                    dialogVisible, sheetVisible, viewModelValue, 2
                )
                composerImpl.n0(contentAction)
            }
            OrderDetailsContent(null, uiState, contentAction as (Any?) -> Unit, composerImpl, 0)
            composerImpl.q(false)
        } else {
            composerImpl.c0(-459525841)
            val retryInvalid = composerImpl.i(trackerValue) or composerImpl.i(viewModelValue)
            var onRetry = composerImpl.Q()
            if (retryInvalid || onRetry === empty) {
                // Retry uses ScreenEffectLambda variant 4 over the tracker and view model and is
                // passed to i0_2.c.
                onRetry = ScreenEffectLambda(4, trackerValue, viewModelValue)
                composerImpl.n0(onRetry)
            }
            i0_2.c(null, onRetry as () -> Unit, composerImpl, 0)
            composerImpl.q(false)
            viewModelResult = viewModelValue
        }
    } else {
        composerImpl.W()
        trackerValue = tracker
        viewModelResult = viewModel
    }
    val endScope = composerImpl.u()
    if (endScope != null) {
        // The restart reuses the resolved tracker and view model, so they are not resolved again.
        endScope.d = { restartComposer: u1.l_2, _: Int ->
            OrderDetailsScreen(
                orderId, trackerValue, eventBus, viewModelResult, onReorderClicked, onRequestRefundClicked,
                navigateToOrderItems, restartComposer, changed or 1
            )
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun OrderDetailsContent(
    modifier: s?,
    content: ContentOrderState,
    onAction: (Any?) -> Unit,
    composer: u1.l_2,
    changed: Int
) {
    val composerImpl = composer as u1.p_2
    composerImpl.e0(-1802296010)
    // Slots: modifier 1–3 (filled by 6), content 4–6, onAction 7–9.
    val dirty = changed or 6 or (if (composerImpl.i(content)) 32 else 16) or (if (composerImpl.i(onAction)) 256 else 128)
    val contentModifier: s?
    if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
        val refreshState = s1.j_2.d(composerImpl)
        val isRefreshing = content.isRefreshing
        val actionChanged = (dirty and 0x380) == 256
        var onRefresh = composerImpl.Q()
        if (actionChanged || onRefresh === u1.k_2.a) {
            onRefresh = ClickLambda(onAction, 3)
            composerImpl.n0(onRefresh)
        }
        val refreshAction = onRefresh as () -> Unit
        val baseModifier = i2.p_2.a
        // The refreshing flag is content.isRefreshing and the refresh action is ClickLambda
        // variant 3 over onAction. Two composable lambdas are passed: one built from content and
        // refreshState, one from content and onAction.
        s1.j_2.b(
            isRefreshing, refreshAction, z1_2.d(baseModifier, 1.0f), refreshState, null,
            c2.m_2.c(616426621, OrderContentLambda(23, content, refreshState), composerImpl),
            c2.m_2.c(201099804, OrderContentLambda(content, onAction), composerImpl), composerImpl, 1769472
        )
        contentModifier = baseModifier
    } else {
        composerImpl.W()
        contentModifier = modifier
    }
    val endScope = composerImpl.u()
    if (endScope != null) {
        // Unlike the other composables here, the restart goes through ComposableSessionAction,
        // which receives the modifier, content, onAction and changed.
        endScope.d = app.ui.ComposableSessionAction(contentModifier, content, onAction, changed, 1)
    }
}

/**
 * Draws a progress indicator whose value animates a remembered float, driven by a
 * ProgressAnimationLambda keyed on the status. Below it sits a row with one label per
 * OrderProgressStatus entry, and the current status is styled differently.
 */
@Suppress("UNCHECKED_CAST")
fun OrderProgressStatusBar(
    modifier: s?,
    orderProgressStatus: OrderProgressStatus,
    composer: u1.l_2,
    changed: Int
) {
    val composerImpl = composer as u1.p_2
    composerImpl.e0(777114107)
    // The status is compared by ordinal through composerImpl.e; a change gives 32 in bits 4–6.
    val dirty = changed or 6 or (if (composerImpl.e(orderProgressStatus.ordinal)) 32 else 16)
    var barModifierResult = modifier
    if (composerImpl.T(dirty and 1, (dirty and 0x13) != 18)) {
        val remembered = composerImpl.Q()
        val empty = u1.k_2.a
        // The remembered float starts at 0.0 and is created once. z.e_2.b then follows its value,
        // using a spec built from 600 and 0.
        val progress = (if (remembered === empty) k3.f0_2.k(0.0f, composerImpl) else remembered) as u1.v0_2
        val animatedProgress = z.e_2.b(
            (progress as u1.d1_2).h(), z.d_2.t(600, 0, z.x_2.b, 2), null, null, composerImpl, 0, 28
        )
        val statusChanged = (dirty and 0x70) == 32
        var animation = composerImpl.Q()
        // Rebuilt when the status slot reads 32, and run through u1.q_2.f with the status, so each
        // new status gets a fresh animation lambda.
        if (statusChanged || animation === empty) {
            animation = ProgressAnimationLambda(orderProgressStatus, progress, null, 20)
            composerImpl.n0(animation)
        }
        u1.q_2.f(animation as Function2<Any?, Any?, Any?>, orderProgressStatus, composerImpl)
        val baseModifier = i2.p_2.a
        val barModifier = z1_2.g(
            z1_2.f(baseModifier, 1.0f),
            (composerImpl.k(LocalPictarineDimensions) as PictarineDimensions).progressBarHeight
        )
        val colorsLocal = LocalPictarineColors
        val trackModifier = b0.q_2.g(
            barModifier,
            (composerImpl.k(colorsLocal) as PictarineColors).progressTrack,
            (composerImpl.k(LocalPictarineShapes) as PictarineShapes).progressShape
        )
        val progressColor = (composerImpl.k(colorsLocal) as PictarineColors).accent
        val trackColor = p2.t_2.k
        val gapSize = 0f
        val progressChanged = composerImpl.g(animatedProgress)
        var progressProvider = composerImpl.Q()
        if (progressChanged || progressProvider === empty) {
            // The indicator reads animatedProgress through StateReaderLambda instead of taking a
            // plain value.
            progressProvider = StateReaderLambda(animatedProgress, 5)
            composerImpl.n0(progressProvider)
        }
        val progressAction = progressProvider as () -> Float
        var stopIndicator = composerImpl.Q()
        if (stopIndicator === empty) {
            stopIndicator = StopIndicatorLambda(5)
            composerImpl.n0(stopIndicator)
        }
        p3_2.b(
            progressAction, trackModifier, progressColor, trackColor, 1, gapSize,
            stopIndicator as (Any?) -> Unit, composerImpl, 1772544, 0
        )
        val labelsModifier = c1.a_2.i(
            baseModifier, (composerImpl.k(LocalPictarineSpacing) as PictarineSpacing).spacingXSmall, composerImpl,
            baseModifier, 1.0f
        )
        val rowPolicy = u1_2.a(j0.h_2.a, i2.d_2.D, composerImpl, 0)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materialized = i2.a_2.c(labelsModifier, composerImpl)
        val factory = j3.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(factory)
        } else {
            composerImpl.q0()
        }
        u1.q_2.J(j3.g_2.f, rowPolicy, composerImpl)
        u1.q_2.J(j3.g_2.e, localMap, composerImpl)
        u1.q_2.z(composerImpl, keyHash, j3.g_2.g)
        u1.q_2.F(composerImpl, j3.g_2.h)
        u1.q_2.J(j3.g_2.d, materialized, composerImpl)
        composerImpl.c0(1882184054)
        // Each label gets h1_2(1.0f, true). The current status uses the primary color and
        // y3.r_2.A, the others textSecondary and y3.r_2.z.
        OrderProgressStatus.entries.mapIndexed { index, status ->
            // First label aligns to the start, last to the end, the others are centered.
            val textAlign = if (index == 0) 5 else if (index == OrderProgressStatus.entries.lastIndex) 6 else 3
            if (!(1.0f > 0.0)) {
                k0.a_2.a("invalid weight; must be greater than zero")
            }
            val weightModifier = h1_2(1.0f, true)
            val label = com.bumptech.glide.e_2.P(composerImpl, status.labelRes)
            val labelStyle = (composerImpl.k(LocalPictarineTypography) as PictarineTypography).bodySmall
            val labelColor: Long
            if (status == orderProgressStatus) {
                composerImpl.c0(1395250193)
                labelColor = (composerImpl.k(LocalPictarineColors) as PictarineColors).primary
                composerImpl.q(false)
            } else {
                composerImpl.c0(1395251702)
                labelColor = (composerImpl.k(LocalPictarineColors) as PictarineColors).textSecondary
                composerImpl.q(false)
            }
            h6_2.b(
                label, weightModifier, labelColor, 0L,
                if (status == orderProgressStatus) y3.r_2.A else y3.r_2.z, null, 0L, null,
                f4.k_2(textAlign), 0L, 0, false, 0, 0, labelStyle, composerImpl, 0, 0, 129976
            )
        }
        // As elsewhere, only i2.p_2.a reaches the restart lambda after a full pass.
        barModifierResult = baseModifier
        composerImpl.q(false)
        composerImpl.q(true)
    } else {
        composerImpl.W()
    }
    val resultModifier = barModifierResult
    val endScope = composerImpl.u()
    if (endScope != null) {
        endScope.d = { restartComposer: u1.l_2, _: Int ->
            OrderProgressStatusBar(resultModifier, orderProgressStatus, restartComposer, changed or 1)
        }
    }
}

/**
 * Renders a titled column of cross-sell cards, each with an image, a bold title, a price line with
 * an optional info icon and a trailing chevron. The whole card forwards its index and item to
 * onCrossSellItemClicked. The price row has its own callback, built from the item and
 * onInfoClicked.
 */
@Suppress("UNCHECKED_CAST")
fun CrossSellSection(
    modifier: s,
    crossSellItems: List<CrossSellItem>,
    onCrossSellItemClicked: (Int, CrossSellItem) -> Unit,
    onInfoClicked: ((Any?) -> Unit)?,
    composer: u1.l_2,
    changed: Int,
    defaults: Int
) {
    val verticalAlignment = i2.d_2.G
    val composerImpl = composer as u1.p_2
    composerImpl.e0(1186431807)
    // Slots: modifier 1–3, crossSellItems 4–6, onCrossSellItemClicked 7–9, onInfoClicked 10–12.
    val dirtyBase = changed or (if (composerImpl.g(modifier)) 4 else 2) or
            (if (composerImpl.i(crossSellItems)) 32 else 16) or
            (if (composerImpl.i(onCrossSellItemClicked)) 256 else 128)
    // When bit 8 of defaults is set, onInfoClicked's slot is set to 0xc00 without comparing, and a
    // remembered EmptyCallbackLambda variant 14 is used instead.
    val infoDefault = defaults and 8
    val dirty: Int
    var infoAction = onInfoClicked
    if (infoDefault != 0) {
        dirty = dirtyBase or 0xc00
    } else {
        dirty = dirtyBase or (if (composerImpl.i(onInfoClicked)) 2048 else 1024)
    }
    // 1170 is 0x493 with bit 0 cleared. 0xc00 includes bit 10, so a defaulted onInfoClicked counts
    // like an unchanged one in this test.
    if (composerImpl.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val empty = u1.k_2.a
        if (infoDefault != 0) {
            var noOp = composerImpl.Q()
            if (noOp === empty) {
                noOp = EmptyCallbackLambda(14)
                composerImpl.n0(noOp)
            }
            infoAction = noOp as (Any?) -> Unit
        }
        val sectionModifier = z1_2.f(modifier, 1.0f)
        val spacingLocal = LocalPictarineSpacing
        val sectionPolicy = u_2.a(
            j0.h_2.g((composerImpl.k(spacingLocal) as PictarineSpacing).spacingLarge), verticalAlignment, composerImpl, 0
        )
        val sectionKeyHash = composerImpl.T.hashCode()
        val sectionLocalMap = composerImpl.m()
        val sectionMaterialized = i2.a_2.c(sectionModifier, composerImpl)
        val factory = j3.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(factory)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = j3.g_2.f
        u1.q_2.J(setMeasurePolicy, sectionPolicy, composerImpl)
        val setLocalMap = j3.g_2.e
        u1.q_2.J(setLocalMap, sectionLocalMap, composerImpl)
        val setKeyHash = j3.g_2.g
        u1.q_2.z(composerImpl, sectionKeyHash, setKeyHash)
        val setNode = j3.g_2.h
        u1.q_2.F(composerImpl, setNode)
        val setModifier = j3.g_2.d
        u1.q_2.J(setModifier, sectionMaterialized, composerImpl)
        val baseModifier = i2.p_2.a
        val headerModifier = z1_2.f(baseModifier, 1.0f)
        val headerPolicy = u_2.a(
            j0.h_2.g((composerImpl.k(spacingLocal) as PictarineSpacing).spacingTiny), verticalAlignment, composerImpl, 0
        )
        val headerKeyHash = composerImpl.T.hashCode()
        val headerLocalMap = composerImpl.m()
        val headerMaterialized = i2.a_2.c(headerModifier, composerImpl)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(factory)
        } else {
            composerImpl.q0()
        }
        u1.q_2.J(setMeasurePolicy, headerPolicy, composerImpl)
        u1.q_2.J(setLocalMap, headerLocalMap, composerImpl)
        c1.a_2.x(headerKeyHash, composerImpl, setKeyHash, composerImpl, setNode)
        u1.q_2.J(setModifier, headerMaterialized, composerImpl)
        val title = com.bumptech.glide.e_2.P(composerImpl, R.string.product_page_cross_sell_title)
        val titleStyle = (composerImpl.k(LocalPictarineTypography) as PictarineTypography).titleMedium
        h6_2.b(title, null, 0L, 0L, y3.r_2.A, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131006)
        h6_2.b(
            com.bumptech.glide.e_2.P(composerImpl, R.string.product_page_cross_sell_description), null,
            (composerImpl.k(LocalPictarineColors) as PictarineColors).textSecondary, 0L, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, composerImpl, 0, 0, 262138
        )
        composerImpl.q(true)
        composerImpl.c0(194519956)
        crossSellItems.forEachIndexed { index, item ->
            val priceText = buildPriceText(item.price, item.promoPrice, item.currency, composerImpl)
            // The item callback is rebuilt when onCrossSellItemClicked's slot reads 256, the index
            // changes or the item changes.
            val itemInvalid = ((dirty and 0x380) == 256) or composerImpl.e(index) or composerImpl.g(item)
            var onItemClick = composerImpl.Q()
            if (itemInvalid || onItemClick === empty) {
                onItemClick = CrossSellClickLambda(onCrossSellItemClicked, index, item, 4)
                composerImpl.n0(onItemClick)
            }
            // The click first goes through rememberDebouncedAction with changed 0, which makes it
            // compare the callback. It then goes to clickableWithRemember with changed 6, whose
            // bits 4–6 are 0, so that also compares. The card gets the background color, cardShape
            // and spacingSmall padding.
            val cardModifier = j0.c_2.B(
                b0.q_2.g(
                    z1_2.f(
                        baseModifier.clickableWithRemember(
                            rememberDebouncedAction(onItemClick as () -> Unit, composerImpl, 0), composerImpl, 6
                        ), 1.0f
                    ),
                    PictarineTheme.colors(composerImpl).background,
                    PictarineTheme.shapes(composerImpl).cardShape
                ),
                PictarineTheme.spacing(composerImpl).spacingSmall
            )
            val rowSpacing = j0.h_2.g(PictarineTheme.spacing(composerImpl).spacingSmall)
            val centerVertically = i2.d_2.E
            val cardPolicy = u1_2.a(rowSpacing, centerVertically, composerImpl, 48)
            val cardKeyHash = composerImpl.T.hashCode()
            val cardLocalMap = composerImpl.m()
            val cardMaterialized = i2.a_2.c(cardModifier, composerImpl)
            val itemFactory = j3.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(itemFactory)
            } else {
                composerImpl.q0()
            }
            val itemSetMeasurePolicy = j3.g_2.f
            u1.q_2.J(itemSetMeasurePolicy, cardPolicy, composerImpl)
            val itemSetLocalMap = j3.g_2.e
            u1.q_2.J(itemSetLocalMap, cardLocalMap, composerImpl)
            val itemSetKeyHash = j3.g_2.g
            u1.q_2.z(composerImpl, cardKeyHash, itemSetKeyHash)
            val itemSetNode = j3.g_2.h
            u1.q_2.F(composerImpl, itemSetNode)
            val itemSetModifier = j3.g_2.d
            u1.q_2.J(itemSetModifier, cardMaterialized, composerImpl)
            // The image is a 100 square from z1_2.p clipped to cardShape; m8.k_2.a receives
            // imageUrl and the title.
            val imageModifier = m2.g_2.b(z1_2.p(baseModifier, 100f), PictarineTheme.shapes(composerImpl).cardShape)
            m8.k_2.a(item.imageUrl, item.title, imageModifier, h3.p_2.a, null, composerImpl, 1572864, 1976)
            if (!(1.0f > 0.0)) {
                k0.a_2.a("invalid weight; must be greater than zero")
            }
            val weightModifier = h1_2(1.0f, true)
            val textPolicy = u_2.a(
                j0.h_2.g(PictarineTheme.spacing(composerImpl).spacingTiny), verticalAlignment, composerImpl, 0
            )
            val textKeyHash = composerImpl.T.hashCode()
            val textLocalMap = composerImpl.m()
            val textMaterialized = i2.a_2.c(weightModifier, composerImpl)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(itemFactory)
            } else {
                composerImpl.q0()
            }
            u1.q_2.J(itemSetMeasurePolicy, textPolicy, composerImpl)
            u1.q_2.J(itemSetLocalMap, textLocalMap, composerImpl)
            c1.a_2.x(textKeyHash, composerImpl, itemSetKeyHash, composerImpl, itemSetNode)
            u1.q_2.J(itemSetModifier, textMaterialized, composerImpl)
            val itemTitle = item.title
            val bold = y3.r_2.A
            h6_2.b(
                itemTitle, null, PictarineTheme.colors(composerImpl).primary, 0L, bold, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composerImpl, 1572864, 0, 262074
            )
            // The info callback depends only on the item and on the 2048 flag of onInfoClicked, so
            // a defaulted no-op never triggers a rebuild by itself.
            val infoInvalid = composerImpl.g(item) or ((dirty and 0x1c00) == 2048)
            var onInfoClick = composerImpl.Q()
            if (infoInvalid || onInfoClick === empty) {
                onInfoClick = CallbackLambda(26, item, infoAction)
                composerImpl.n0(onInfoClick)
            }
            val priceRowModifier = b0.q_2.n(baseModifier, false, null, onInfoClick as () -> Unit, 15)
            val priceRowPolicy = u1_2.a(
                j0.h_2.g(PictarineTheme.spacing(composerImpl).spacingTiny), centerVertically, composerImpl, 48
            )
            val priceKeyHash = composerImpl.T.hashCode()
            val priceLocalMap = composerImpl.m()
            val priceMaterialized = i2.a_2.c(priceRowModifier, composerImpl)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(itemFactory)
            } else {
                composerImpl.q0()
            }
            u1.q_2.J(itemSetMeasurePolicy, priceRowPolicy, composerImpl)
            u1.q_2.J(itemSetLocalMap, priceLocalMap, composerImpl)
            c1.a_2.x(priceKeyHash, composerImpl, itemSetKeyHash, composerImpl, itemSetNode)
            u1.q_2.J(itemSetModifier, priceMaterialized, composerImpl)
            val priceStyle = PictarineTheme.typography(composerImpl).bodyMedium
            h6_2.c(
                priceText, null, PictarineTheme.colors(composerImpl).textSecondary, 0L, null, 0L, null, 0L, 0, false, 0,
                0, null, null, priceStyle, composerImpl, 0, 0, 262138
            )
            // The info icon appears only when showInfoIcon is set, sized 16 and tinted with a
            // fixed color.
            if (item.showInfoIcon) {
                composerImpl.c0(-1559278689)
                val iconModifier = z1_2.p(baseModifier, 16f)
                val infoIcon = com.bumptech.glide.c_2.D(R.drawable.ic_info_24dp, composerImpl, 6)
                val tint = p2.a0_2.d(4285365384L)
                b0.q_2.c(
                    infoIcon, null, iconModifier, null, null, 0.0f, p2.l_2(tint, 5), composerImpl,
                    0 or 0x1801b0, 56
                )
                composerImpl.q(false)
            } else {
                composerImpl.c0(-1559020707)
                composerImpl.q(false)
            }
            // The three q(true) calls close, in order, the price row, the text column and, after
            // the chevron, the card row.
            composerImpl.q(true)
            composerImpl.q(true)
            p1.r1_2.a(
                (composerImpl.k(LocalPictarineIcons) as PictarineIcons).chevronRight, null, null,
                PictarineTheme.colors(composerImpl).primary, composerImpl, 0 or 0x30, 4
            )
            composerImpl.q(true)
        }
        // q(false) ends the per-item group and q(true) closes the section column.
        composerImpl.q(false)
        composerImpl.q(true)
    } else {
        composerImpl.W()
    }
    val infoActionValue = infoAction
    val endScope = composerImpl.u()
    if (endScope != null) {
        // The restart passes the current infoAction together with the original defaults, so a
        // defaulted call again gets a remembered no-op.
        endScope.d = { restartComposer: u1.l_2, _: Int ->
            CrossSellSection(
                modifier, crossSellItems, onCrossSellItemClicked, infoActionValue, restartComposer, changed or 1, defaults
            )
        }
    }
}

/**
 * Returns a pair whose first component the code treats as the lower approximation and whose second
 * as the upper. A type for which s00.c_2.l holds is split into two bounds, each approximated
 * recursively and then recombined. A captured constructor becomes its projection type paired with
 * a bound from e_2.x(type). A type whose argument count matches its constructor's parameters is
 * handled argument by argument. Anything else is its own pair.
 */
fun approximateCapturedTypes(type: w_2): x00.a_2 {
    if (s00.c_2.l(type)) {
        val lowerBound = approximateCapturedTypes(s00.c_2.m(type))
        val upperBound = approximateCapturedTypes(s00.c_2.G(type))
        // The new first component joins the first components of both bound approximations and the
        // second joins the second components; each goes through s00.c_2.i with the original type.
        val lower = s00.c_2.i(s00.c_2.f(s00.c_2.m(lowerBound.a as w_2), s00.c_2.G(upperBound.a as w_2)), type)
        val upper = s00.c_2.i(s00.c_2.f(s00.c_2.m(lowerBound.b as w_2), s00.c_2.G(upperBound.b as w_2)), type)
        return x00.a_2(lower, upper)
    }
    val constructor = type.Q()
    if (type.Q() is f00.b_2) {
        val projection = (constructor as f00.b_2).r()
        val projectionType = w0_2.h(projection.b(), type.W())
        // Only ordinals 1 and 2 are accepted; any other projection kind throws AssertionError.
        // Ordinal 1 puts the projection type first and e_2.x(type).o() second. Ordinal 2 puts
        // e_2.x(type).n() first and the projection type second.
        val ordinal = projection.a().ordinal
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw AssertionError("Only nontrivial projections should have been captured, not: $projection")
            }
            val nothingType = w0_2.h(com.bumptech.glide.e_2.x(type).n(), type.W())
            return x00.a_2(nothingType, projectionType)
        }
        return x00.a_2(projectionType, com.bumptech.glide.e_2.x(type).o())
    }
    // An empty argument list, or one whose size differs from the constructor's parameter list,
    // falls through to the identity pair.
    if (type.F().isNotEmpty() && type.F().size == constructor.parameters.size) {
        val lowerArguments = ArrayList<x00.d_2>()
        val upperArguments = ArrayList<x00.d_2>()
        val arguments = type.F()
        val parameters = constructor.parameters
        for ((argument, parameterOrNull) in arguments.zip(parameters)) {
            // zip stops at the shorter list, but the size check above makes the two lists the same
            // length.
            val parameter = parameterOrNull!!
            val variance = parameter.l()
            // An argument for which c() holds is treated as OUT_VARIANCE. Otherwise s00.t0_2.b
            // combines parameter.l() with argument.a() to give the kind.
            val kind = (if (argument.c()) z0_2.OUT_VARIANCE else s00.t0_2.b(variance, argument.a())).ordinal
            // Kind 0 uses the argument type on both sides. Kind 1 pairs it with the parameter's
            // o() bound from i00.d_2.e, and kind 2 pairs the parameter's n() bound with it.
            val typeArgument = when (kind) {
                0 -> x00.d_2(parameter, argument.b(), argument.b())
                1 -> x00.d_2(parameter, argument.b(), i00.d_2.e(parameter).o())
                2 -> x00.d_2(parameter, i00.d_2.e(parameter).n(), argument.b())
                else -> throw NoWhenBranchMatchedException()
            }
            // Such arguments go into both lists unchanged and are not approximated further.
            if (argument.c()) {
                lowerArguments.add(typeArgument)
                upperArguments.add(typeArgument)
                continue
            }
            val inApproximation = approximateCapturedTypes(typeArgument.b)
            val inLower = inApproximation.a as w_2
            val inUpper = inApproximation.b as w_2
            val outApproximation = approximateCapturedTypes(typeArgument.c)
            val outLower = outApproximation.a as w_2
            val outUpper = outApproximation.b as w_2
            val typeParameter = typeArgument.a
            // The two lists cross the components: the first takes the in side's second component
            // and the out side's first, and the second takes the opposite. Recursion ends at types
            // with no matching argument list.
            lowerArguments.add(x00.d_2(typeParameter, inUpper, outLower))
            upperArguments.add(x00.d_2(typeParameter, inLower, outUpper))
        }
        // If any entry of the first list fails t00.d_2.a.b, the first component falls back to
        // e_2.x(type).n() instead of a rebuilt type. The second component is always rebuilt.
        val hasInconsistentArgument = lowerArguments.any { !t00.d_2.a.b(it.b, it.c) }
        val lower = if (hasInconsistentArgument) com.bumptech.glide.e_2.x(type).n() else buildTypeArgumentList(type, lowerArguments)
        val upper = buildTypeArgumentList(type, upperArguments)
        return x00.a_2(lower, upper)
    }
    return x00.a_2(type, type)
}

fun computeScaledCrop(
    printHeight: Float,
    printWidth: Float,
    imageHeight: Int,
    imageWidth: Int,
    cropMode: CropMode
): CropResult {
    // The image width is capped at 5400 pixels and the height scaled to match.
    val (width, height) = if (imageWidth < 5400) {
        Pair(imageWidth, imageHeight)
    } else if (imageWidth == imageHeight && imageWidth > 5400) {
        // Square images wider than 5400 shrink both sides by one factor; 10800 by 10800 gives
        // factor 2.0 and 5400 for each side. A width of exactly 5400 falls to the last branch,
        // where the factor is 1.0 and the height is unchanged.
        val scaled = (imageHeight / (imageWidth.toFloat() / 5400)).toInt()
        Pair(scaled, scaled)
    } else {
        // toInt truncates. Example: 10800 wide by 5400 high gives factor 2.0, so (5400, 2700) is
        // passed on.
        val scaled = (imageHeight / (imageWidth.toFloat() / 5400)).toInt()
        Pair(5400, scaled)
    }
    // The print height and width are passed before the image width and height, in that order.
    return y6.v_2.o(printHeight, printWidth, width, height, cropMode)
}

/**
 * Picks portrait or landscape for the product and forwards the matching print dimensions, together
 * with the image size, to computeScaledCrop.
 */
fun computeProductCrop(
    product: ProductDomainModel,
    imageWidth: Int,
    imageHeight: Int,
    cropMode: CropMode
): CropResult {
    val orientations = toOrientationList(product.specs.orientations)
    val supportsBoth = orientations.containsAll(listOf(Orientation.Portrait, Orientation.Landscape))
    var isPortrait = false
    // Portrait is chosen when both orientations are supported and the image is taller than wide,
    // or when Portrait is the only orientation. Example: a product supporting both, with a 3000 by
    // 4000 (width by height) image, is portrait. A square image, a landscape-only product or an
    // empty orientation list give landscape.
    if (if (supportsBoth) imageHeight > imageWidth else orientations.size == 1 && orientations.contains(Orientation.Portrait)) {
        isPortrait = true
    }
    // isPortrait is inverted into the horizontal flag of getPrintHeight and getPrintWidth.
    // imageHeight is passed before imageWidth to match computeScaledCrop's parameter order.
    return computeScaledCrop(
        getPrintHeight(product, !isPortrait), getPrintWidth(product, !isPortrait), imageHeight, imageWidth, cropMode
    )
}

/**
 * Throws NullPointerException with a fixed message when value is null and otherwise does nothing.
 */
fun checkNotNullFromProvides(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Adds a click handler built from FocusClearLambda over the focus manager read from k1.i,
 * remembered per manager. clickableWithRemember receives it with changed 0, so the handler is
 * compared on each pass.
 */
@Suppress("UNCHECKED_CAST")
fun s.clearFocusOnClick(composer: u1.l_2): s {
    val focusLocal = k1.i
    val composerImpl = composer as u1.p_2
    val focusManager = composerImpl.k(focusLocal) as n2.m_2
    val focusChanged = composerImpl.i(focusManager)
    var onClick = composerImpl.Q()
    if (focusChanged || onClick === u1.k_2.a) {
        onClick = FocusClearLambda(focusManager, 1)
        composerImpl.n0(onClick)
    }
    return clickableWithRemember(onClick as () -> Unit, composerImpl, 0)
}

/**
 * Prefixes the tag with "TRuntime." and formats the message only when debug logging is enabled for
 * that tag, so disabled logging skips String.format. On older Android releases Log.isLoggable
 * throws for tags longer than 23 characters, and the prefix already takes 9 of them.
 */
fun logDebug(tag: String, format: String, arg: Any?) {
    val fullTag = "TRuntime.$tag"
    if (Log.isLoggable(fullTag, Log.DEBUG)) {
        Log.d(fullTag, String.format(format, arg))
    }
}

/**
 * Returns a wrapper around action that holds its own LongRef, starting at 0. A new wrapper and a
 * new LongRef are made only on the first pass or when action is flagged changed, so the stored
 * value survives recompositions with the same action. The changed test is the bits 4–6 check used
 * by clickableWithRemember.
 */
@Suppress("UNCHECKED_CAST")
fun rememberDebouncedAction(action: () -> Unit, composer: u1.l_2, changed: Int): () -> Unit {
    val invalid = ((changed and 0x70) xor 0x30) > 32 && (composer as u1.p_2).g(action) || (changed and 0x30) == 32
    val composerImpl = composer as u1.p_2
    var wrapped = composerImpl.Q()
    if (invalid || wrapped === u1.k_2.a) {
        val lastInvocation = kotlin.jvm.internal.Ref.LongRef()
        wrapped = CallbackLambda(3, lastInvocation, action)
        composerImpl.n0(wrapped)
    }
    return wrapped as () -> Unit
}

/**
 * Checks that the components' dependency graph has no cycle by repeatedly removing nodes that
 * nothing else still depends on. Each component becomes one node, shared by every interface it
 * provides. Keys built with component.e == 0 may have only one provider. If fewer nodes are
 * removed than there are components, DependencyCycleException lists every node left with both
 * dependents and providers.
 */
fun detectDependencyCycles(components: ArrayList<cf.b_2>) {
    val nodesByInterface = HashMap<cf.i_2, MutableSet<cf.h_2>>(components.size)
    var processedCount: Int
    for (component in components) {
        val node = cf.h_2(component)
        for (providedInterface in component.b) {
            val isValue = component.e == 0
            // The key's flag is the opposite of isValue, so the two kinds of key for one interface
            // stay separate.
            val key = cf.i_2(providedInterface, !isValue)
            if (!nodesByInterface.containsKey(key)) {
                nodesByInterface[key] = HashSet()
            }
            val nodes = nodesByInterface[key]!!
            // A second provider for a key built with isValue true throws IllegalArgumentException;
            // keys with the flag set accept any number of providers.
            if (nodes.isNotEmpty() && isValue) {
                throw IllegalArgumentException("Multiple components provide $providedInterface.")
            }
            nodes.add(node)
        }
    }
    for (nodes in nodesByInterface.values) {
        for (node in nodes) {
            for (dependency in node.a.c) {
                // Only dependencies whose c is 0 become edges, looked up under a key flagged when
                // b equals 2; a dependency with no registered provider is skipped.
                if (dependency.c == 0) {
                    val providers = nodesByInterface[cf.i_2(dependency.a, dependency.b == 2)] ?: continue
                    for (provider in providers) {
                        // node.b gathers the providers a node depends on, and provider.c gathers
                        // the nodes that depend on it.
                        node.b.add(provider)
                        provider.c.add(node)
                    }
                }
            }
        }
    }
    val allNodes = HashSet<cf.h_2>()
    for (nodes in nodesByInterface.values) {
        allNodes.addAll(nodes)
    }
    // The starting points are nodes with no dependents.
    val roots = HashSet<cf.h_2>()
    for (node in allNodes) {
        if (node.c.isEmpty()) {
            roots.add(node)
        }
    }
    processedCount = 0
    // Example: A depends on B and B on C. A is the only start. Removing it empties B's dependents,
    // then C's, so three nodes are counted. If A and B depend on each other, neither is a start,
    // the count stays 0 and both end up in the cycle list.
    while (roots.isNotEmpty()) {
        val node = roots.iterator().next()
        roots.remove(node)
        processedCount++
        for (dependent in node.b) {
            dependent.c.remove(node)
            if (dependent.c.isEmpty()) {
                roots.add(dependent)
            }
        }
    }
    // allNodes is a set of nodes, so a component that provides several interfaces is counted once.
    if (processedCount == components.size) {
        return
    }
    val cycle = ArrayList<cf.b_2>()
    for (node in allNodes) {
        if (node.c.isNotEmpty() && node.b.isNotEmpty()) {
            cycle.add(node.a)
        }
    }
    throw DependencyCycleException(cycle)
}

/**
 * Builds a modifier from i2.p_2.a through d3.m0_2.b, using a remembered StateUpdateLambda for
 * state and an e0_2 element over the same function; it does not extend any existing modifier. The
 * callback is rebuilt only when the bits 4–6 test flags state as changed.
 */
@Suppress("UNCHECKED_CAST")
fun rememberStateUpdatingModifier(state: x0_2, composer: u1.l_2, changed: Int): s {
    val invalid = ((changed and 0x70) xor 0x30) > 32 && (composer as u1.p_2).g(state) || (changed and 0x30) == 32
    val composerImpl = composer as u1.p_2
    var callback = composerImpl.Q()
    if (invalid || callback === u1.k_2.a) {
        callback = StateUpdateLambda(state, 4)
        composerImpl.n0(callback)
    }
    val function = callback as (Any?) -> Unit
    val element = e0_2(function, 0)
    return d3.m0_2.b(i2.p_2.a, function, element)
}

/**
 * Same gating as logDebug at error level; msg is logged as given, and e may be null.
 */
fun logError(tag: String, msg: String, e: Exception?) {
    val fullTag = "TRuntime.$tag"
    if (Log.isLoggable(fullTag, Log.ERROR)) {
        Log.e(fullTag, msg, e)
    }
}

@Throws(
  ClassNotFoundException::class,
  IllegalAccessException::class,
  NoSuchMethodException::class,
  InvocationTargetException::class
)
/**
 * Gets the WebView provider factory handler by reflection. It finds the class loader of the
 * WebView implementation, loads org.chromium.support_lib_glue.SupportLibReflectionUtil through it
 * and invokes its static createWebViewProviderFactory. Failures after the loader step propagate as
 * the declared checked exceptions, and a result that is not an InvocationHandler fails the cast.
 */
fun getWebViewProviderFactory(): InvocationHandler {
  val webViewClassLoader: ClassLoader?
  if (Build.VERSION.SDK_INT >= 28) {
    webViewClassLoader = WebView.getWebViewClassLoader()
  } else {
    val webViewFactoryInstance = try {
      val getFactoryMethod = WebView::class.java.getDeclaredMethod("getFactory")
      getFactoryMethod.isAccessible = true
      getFactoryMethod.invoke(null)
    } catch (e: NoSuchMethodException) {
      // On older releases, reflection failures in this step are wrapped in RuntimeException,
      // unlike the later lookups.
      throw RuntimeException(e)
    } catch (e: InvocationTargetException) {
      throw RuntimeException(e)
    } catch (e: IllegalAccessException) {
      throw RuntimeException(e)
    }
    // getFactory is static, hence the null receiver above; a null result would fail at this line.
    webViewClassLoader = webViewFactoryInstance!!.javaClass.classLoader
  }
  // Passing false loads the class without running its static initialization.
  val reflectUtilClazz =
    Class.forName(
      "org.chromium.support_lib_glue.SupportLibReflectionUtil",
      false,
      webViewClassLoader
    )
  val creatorMethod =
    reflectUtilClazz.getDeclaredMethod("createWebViewProviderFactory")
  return creatorMethod.invoke(null) as InvocationHandler
}

/**
 * Returns the first item with a matching id, or null.
 */
fun CatalogModel.findItemById(id: String): CatalogItemModel? {
    return items.find { it.id == id }
}

/**
 * Builds the "Filled.Check" vector icon once, with 24.0f for each of its four size arguments, and
 * caches it in cachedCheckIcon; later calls return the cached object.
 */
fun getCheckIcon(): w2.f_2 {
    val cached = cachedCheckIcon
    if (cached != null) {
        return cached
    }
    val builder = w2.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val pathFillType = g0_2.a
    val fill = p2.t0_2(p2.t_2.b)
    // The path nodes are added in order with the p2.t_2.b fill, then the builder's b() result is
    // stored and returned.
    val path = ArrayList<Any>(32)
    path.add(w2.n(9.0f, 16.17f))
    path.add(w2.m_2(4.83f, 12.0f))
    path.add(w2.u_2(-1.42f, 1.41f))
    path.add(w2.m_2(9.0f, 19.0f))
    path.add(w2.m_2(21.0f, 7.0f))
    path.add(w2.u_2(-1.41f, -1.41f))
    path.add(w2.j_2.c)
    w2.e_2.a(builder, path, fill)
    return builder.b().also { cachedCheckIcon = it }
}

/**
 * When bit 1 of mask is set, kindFilter is ignored and l00.f_2.ALL is used. The second argument to
 * scope.a is always l00.l_2.b.
 */
fun getContributedDescriptorsDefault(scope: l00.q_2, kindFilter: l00.f_2?, mask: Int): Collection<*> {
    val filter = if ((mask and 1) != 0) l00.f_2.ALL else kindFilter
    return scope.a(filter, l00.l_2.b)
}
