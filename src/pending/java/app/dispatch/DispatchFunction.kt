/*
 * Routes a single one-argument call to one of about thirty unrelated handlers, chosen by the
 * integer caseId fixed at construction. The receiver is also fixed at construction, and it and the
 * call argument are cast to the types the chosen case expects. Cases 0 to 13 run logic inline:
 * kotlinx.serialization descriptor building, fragment navigation with analytics events, an update
 * snackbar, Compose border drawing, tree-search and scroll bookkeeping, DataStore cleanup, bounds,
 * drag-and-drop and JSON tree encoding. Every higher id forwards to a static or companion helper
 * in the Stripe SDK. No state is kept between calls except what the cases write into their
 * receivers.
 */
package app.dispatch

import android.content.Context
import android.webkit.WebView

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.customproducts.list.CustomProductListFragment
import com.quarera.pelredor.ui.catalog.customproducts.products.CustomProductDetailsFragment
import com.quarera.pelredor.ui.catalog.customproducts.products.CustomProductFragment
import com.stripe.android.StripePaymentController
import com.stripe.android.core.model.CountryCode
import com.stripe.android.core.model.parsers.StripeErrorJsonParser
import com.stripe.android.core.networking.AnalyticsRequestV2Storage
import com.stripe.android.core.networking.SendAnalyticsRequestV2Worker
import com.stripe.android.financialconnections.model.FinancialConnectionsSession
import com.stripe.android.model.StripeIntent
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel
import com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2NextActionHandler
import com.stripe.android.payments.core.injection.NextActionHandlerModule
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.forms.FormFieldValues
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcCompletionState
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt
import com.stripe.android.shoppay.ShopPayActivity
import com.stripe.android.shoppay.ShopPayViewModel
import com.stripe.android.view.AuthActivityStarterHost
import com.stripe.android.view.BecsDebitBanks
import com.stripe.android.view.BecsDebitWidget
import com.stripe.android.view.CardFormView

import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

import org.json.JSONObject

import app.analytics.DefaultAnalytics
import app.attribution.DefaultAttributionStore
import app.catalog.list.CatalogAction
import catalog2.NavigateToCategory
import navigation.NavigateToProductDesignsDetails
import navigation.NavigationEvent
import app.checks.Preconditions
import app.common.CachedBorderFunction
import app.handlers.UpdateManager
import app.data.DataState
import app.datastore.SwitchFunction
import app.dragdrop.ClipHolder
import app.geometry.Bounds
import app.geometry.GeometryUtils
import app.geometry.RoundedRect
import app.graphics.BitmapConfig
import app.graphics.ColorUtils
import app.graphics.GraphicsPath
import app.graphics.PathFactory
import app.graphics.PathOutline
import app.graphics.RectOutline
import app.graphics.RoundedOutline
import app.graphics.ShapeOutline
import app.graphics.SolidBrush
import app.graphics.TintFilter
import app.graphics.draw.DrawTransform
import app.graphics.drawing.DrawStyle
import app.graphics.drawing.DrawingScope
import app.graphics.drawing.FillStyle
import app.graphics.drawing.OffscreenDrawScope
import app.graphics.drawing.StrokeStyle
import app.input.ChannelGroup
import app.json.JsonElement
import app.json.tree.AbstractJsonTreeEncoder
import app.layout.Coordinates
import androidx.lifecycle.DispatchingFunction
import app.lifecycle.ViewModelOwner
import app.main.Processor
import app.media.MimeType
import app.navigation4.NavigationHelper
import app.payments.ActivityStarterProvider
import app.product2.NavigateToDesigner
import app.product2.OpenCrossSell
import app.product2.OpenRaldaVo
import app.product2.ProductPageAction
import app.raldavo.ProductDiscountSource
import app.scroll.BoundsMath
import app.text.FontHolder
import app.text.PickerHolder
import app.text.ViewHolderState
import app.ui.compose.DrawCache
import app.ui.compose.GradientFunction
import app.ui.compose.ModifierFactory
import app.ui.compose.ScaleModifier
import app.ui.compose.ScrollHolder
import app.ui.compose.ShapeFunction
import app.ui.draw.CacheScope
import app.ui.node.TreeNode
import app.units.DpUtils
import app.update.UpdateState
import app.util.SizeConversions
import app.util.UiUtils
import app.viewmodel.CreationParams

/**
 * Dispatches a numbered case to its handler.
 */
class DispatchFunction(@JvmField val receiver: Any?, @JvmField val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Each branch casts receiver and arg without checks, so a mismatched pair for the given caseId
     * fails with ClassCastException. Results differ by case: Unit, null, a Boolean, a Float,
     * bounds, or whatever the forwarded helper returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (caseId) {
        // Copies the holder's annotation list onto the descriptor being built, replacing whatever
        // the builder held.
        0 -> {
            val holder = receiver as ListHolder
            val builder = arg as ClassSerialDescriptorBuilder
            builder.annotations = holder.annotations
            Unit
        }
        // Declares three elements in the order first, second, third, so their descriptor indices
        // are 0, 1 and 2 in that order.
        1 -> {
            val holder = receiver as TripleHolder
            val builder = arg as ClassSerialDescriptorBuilder
            builder.element("first", holder.firstSerializer.descriptor)
            builder.element("second", holder.secondSerializer.descriptor)
            builder.element("third", holder.thirdSerializer.descriptor)
            Unit
        }
        // Handles catalog list actions; the when covers Close, Help and NavigateToCategory with no
        // else, so any other action does nothing and still returns Unit.
        2 -> {
            val fragment = receiver as CustomProductListFragment
            when (val action = arg as CatalogAction) {
                CatalogAction.Close -> {
                    fragment.navigationHelper.also {
                        val navController = UiUtils.findNavController(fragment)
                        navController.goBack()
                    }
                }

                CatalogAction.Help -> {
                    fragment.navigationHelper.also {
                        val activity = fragment.requireActivity()
                        NavigationHelper.openHelp(activity)
                    }
                }

                is NavigateToCategory -> {
                    // Opens the category with its id and name, then logs a tap event keyed by the
                    // same category id.
                    fragment.navigationHelper.openCustomProducts(
                        fragment.requireView(),
                        action.id,
                        action.name
                    )
                    (fragment.analytics as DefaultAnalytics).tracker.logEvent(
                        "ui_product_categories_directory_categoryTapped",
                        mapOf("categoryId" to action.id)
                    )
                }
            }
            Unit
        }
        // Only an update state whose status equals 11 shows the snackbar; any other status, or a
        // null activity, does nothing.
        3 -> {
            val updateManager = receiver as UpdateManager
            if ((arg as UpdateState).status == 11) {
                updateManager.activity?.showUpdateSnackbar()
            }
            Unit
        }
        // Builds the border drawing for a cache scope: it works out a pixel stroke width, then
        // picks a drawing strategy by outline type (path, rounded rect or plain rect) and
        // registers it with scope.onDraw.
        4 -> {
            val border = receiver as ScaleModifier
            val scope = arg as CacheScope
            val width = border.width
            // The border is drawn only for a non-negative width and a size whose smaller side is
            // above zero; otherwise the final else branch registers a placeholder draw.
            if (scope.density * width >= 0.0f && GeometryUtils.minDimension(scope.cacheParams.size) > 0.0f) {
                // A width equal to 0 dp still yields a one-pixel hairline; any other width is
                // density times width, rounded up.
                val strokeWidthPx = if (DpUtils.isSame(border.width, 0.0f)) {
                    1.0f
                } else {
                    ceil(scope.density * border.width)
                }
                // The stroke may not exceed half the smaller side, rounded up. Example: density 2,
                // width 1.5 dp gives 3 px, but a 100×4 size caps it at ceil(4/2) = 2, so
                // strokeWidth is 2.
                val strokeWidth = min(
                    strokeWidthPx,
                    ceil(GeometryUtils.minDimension(scope.cacheParams.size) / 2f)
                )
                // Half the stroke is the inset, because a stroke is centred on its path; topLeft
                // packs (halfStroke, halfStroke), which is (1, 1) for a stroke of 2.
                val halfStroke = strokeWidth / 2f
                // Two floats packed into one long: high bits first, low bits second.
                val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                    (halfStroke.toRawBits().toLong() and 0xffffffffL)
                // Sizes are packed with width in the high 32 bits and height in the low 32 bits;
                // each side shrinks by one full stroke, so 100×4 with stroke 2 becomes 98×2.
                val borderWidth = Float.fromBits((scope.cacheParams.size shr 32).toInt()) - strokeWidth
                val borderHeight = Float.fromBits((scope.cacheParams.size and 0xffffffffL).toInt()) - strokeWidth
                // Width is shifted into the high half and height kept in the low half, the same
                // layout as cacheParams.size, although the terms are written in the other order.
                val borderSize = (borderHeight.toRawBits().toLong() and 0xffffffffL) or
                    (borderWidth.toRawBits().toLong() shl 32)
                val doubledStroke = strokeWidth * 2f
                // When two strokes are wider than the smaller side, the border would cover the
                // whole shape, so it is drawn as a fill. Example: stroke 3 on a side of 5 gives 6
                // > 5, so it fills; stroke 2 on a side of 4 gives 4 > 4, which is false.
                val fillArea = doubledStroke > GeometryUtils.minDimension(scope.cacheParams.size)
                when (val outline = border.shape.createOutline(
                    scope.cacheParams.size,
                    scope.cacheParams.layoutDirection,
                    scope
                )) {
                    is PathOutline -> {
                        val brush = border.brush
                        val outlinePath = outline.path
                        // For a filling border the outline and brush go straight to
                        // DispatchingFunction case 4; otherwise the border is rendered once into a
                        // cached bitmap.
                        if (fillArea) {
                            scope.onDraw(DispatchingFunction(4, outline, brush))
                        } else {
                            // A solid brush is drawn at full alpha and its colour is applied later
                            // through a TintFilter, with bitmap config 1; any other brush uses
                            // config 0 and no tint.
                            val config: Int
                            val tint: TintFilter?
                            if (brush is SolidBrush) {
                                val color = ColorUtils.withAlpha(brush.color, 1.0f)
                                tint = TintFilter(color, 5)
                                config = 1
                            } else {
                                config = 0
                                tint = null
                            }
                            val pathBounds = outlinePath.getBounds()
                            val top = pathBounds.top
                            val left = pathBounds.left
                            // borderCache is created lazily and kept on the modifier, so its path,
                            // bitmap, canvas and draw scope are reused across draws.
                            if (border.borderCache == null) {
                                border.borderCache = DrawCache()
                            }
                            val pathCache = border.borderCache!!
                            var borderPath = pathCache.path
                            if (borderPath == null) {
                                borderPath = PathFactory.create()
                                pathCache.path = borderPath
                            }
                            // The reused path is reset and rebuilt each time from the outline's
                            // bounding rectangle, combined with the outline path by op 0.
                            borderPath.reset()
                            GraphicsPath.addRect(borderPath, pathBounds)
                            borderPath.op(borderPath, outlinePath, 0)
                            val imageRef = Ref.ObjectRef<Any?>()
                            // The bitmap size is the bounds rounded up to whole pixels, packed
                            // width-high. Example: left 0.5 and right 10.2 give ceil(9.7) = 10
                            // pixels wide.
                            val pixelWidth = ceil(pathBounds.right - left).toInt()
                            val pixelSize = (ceil(pathBounds.bottom - top).toInt().toLong() and 0xffffffffL) or
                                (pixelWidth.toLong() shl 32)
                            val imageCache = border.borderCache!!
                            var image = imageCache.image
                            var canvas = imageCache.canvas
                            val currentConfig = if (image != null) BitmapConfig(image.config()) else null
                            // A cached bitmap whose config value is 0 counts as matching any
                            // requested config; otherwise it matches only when its value equals
                            // the requested config.
                            val configMatches = if (currentConfig == null || currentConfig.value != 0) {
                                val cachedConfig = if (image != null) BitmapConfig(image.config()) else null
                                cachedConfig != null && config == cachedConfig.value
                            } else {
                                true
                            }
                            // The border is drawn into a cached bitmap that is rebuilt only when it no longer fits.
                            if (image == null || canvas == null ||
                                (pixelSize shr 32).toInt() > image.bitmap.width ||
                                (pixelSize and 0xffffffffL).toInt() > image.bitmap.height ||
                                !configMatches
                            ) {
                                // A new bitmap and canvas are made only when none exist, the
                                // cached bitmap is smaller than needed in either dimension, or the
                                // config check fails; a larger cached bitmap is kept and reused.
                                image = ShapeOutline.createImage(
                                    (pixelSize shr 32).toInt(),
                                    (pixelSize and 0xffffffffL).toInt(),
                                    config
                                )
                                imageCache.image = image
                                canvas = ShapeOutline.createCanvas(image)
                                imageCache.canvas = canvas
                            }
                            var drawScope = imageCache.drawScope
                            if (drawScope == null) {
                                drawScope = OffscreenDrawScope()
                                imageCache.drawScope = drawScope
                            }
                            val drawContext = drawScope.drawContext
                            val drawParams = drawScope.drawParams
                            val drawSize = SizeConversions.toSize(pixelSize)
                            val layoutDirection = scope.cacheParams.layoutDirection
                            val drawing: DrawingScope = drawScope
                            // The offscreen scope's density, layout direction, canvas and size are
                            // saved, pointed at this draw, and put back after drawing, so the
                            // shared scope can be reused on the next call.
                            val previousDensity = drawParams.density
                            val previousLayoutDirection = drawParams.layoutDirection
                            val previousCanvas = drawParams.canvas
                            val previousSize = drawParams.size
                            drawParams.density = scope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = canvas
                            drawParams.size = drawSize
                            canvas.save()
                            // Clears the target area first, because a reused bitmap still holds
                            // the previous border.
                            DrawingScope.drawRect(drawing, ColorUtils.DEFAULT, 0L, drawSize, 0.0f, null, 58)
                            // Shifts drawing by minus the bounds origin, so the path's top-left
                            // corner lands at pixel (0, 0) of the bitmap.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.transform as DrawTransform).translate(translateX, translateY)
                            try {
                                // A centred stroke of twice the border width reaches strokeWidth
                                // on each side of the outline.
                                DrawingScope.drawPath(
                                    drawing,
                                    outline.path,
                                    brush,
                                    0.0f,
                                    StrokeStyle(doubledStroke, 0.0f, 0, 0, 30),
                                    52
                                )
                                val drawWidth = Float.fromBits((drawing.size shr 32).toInt())
                                // Scales by (size + 1) / size about the centre. Example: a
                                // 100-pixel width gives 101/100 = 1.01, and the height is handled
                                // the same way.
                                val scaleX = (drawWidth + 1f) / Float.fromBits((drawing.size shr 32).toInt())
                                val scaleY = (Float.fromBits((drawing.size and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((drawing.size and 0xffffffffL).toInt())
                                val center = drawing.center
                                val savedSize = drawContext.size
                                drawContext.canvas.save()
                                try {
                                    (drawContext.transform as DrawTransform).scale(scaleX, scaleY, center)
                                    DrawingScope.drawPath(drawing, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.canvas.restore()
                                    drawContext.size = savedSize
                                }
                            } finally {
                                (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
                            }
                            // The canvas is restored only after the finally has undone the
                            // translation, so save and restore stay paired even if drawing throws.
                            canvas.restore()
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousLayoutDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // prepareToDraw lets Android upload the finished bitmap ahead of its
                            // first draw.
                            image.bitmap.prepareToDraw()
                            imageRef.element = image
                            // The bitmap goes into a Ref and, together with the bounds, pixel size
                            // and optional tint, is handed to CachedBorderFunction, which draws it
                            // on each frame.
                            scope.onDraw(CachedBorderFunction(pathBounds, imageRef, pixelSize, tint, 1))
                        }
                    }

                    is RoundedOutline -> {
                        val brush = border.brush
                        val roundRect = outline.roundRect
                        // A round rect judged simple by UiUtils.isSimple is drawn directly from
                        // its top-left radius, the stroke and the packed offset and size, without
                        // building a path.
                        if (UiUtils.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                            scope.onDraw(
                                ShapeFunction(
                                    fillArea,
                                    brush,
                                    cornerRadius,
                                    halfStroke,
                                    strokeWidth,
                                    topLeft,
                                    borderSize,
                                    stroke
                                )
                            )
                        } else {
                            // Other round rects reuse the cached path and rebuild it from the
                            // round rect on each call.
                            if (border.borderCache == null) {
                                border.borderCache = DrawCache()
                            }
                            val pathCache = border.borderCache!!
                            var outlinePath = pathCache.path
                            if (outlinePath == null) {
                                outlinePath = PathFactory.create()
                                pathCache.path = outlinePath
                            }
                            outlinePath.reset()
                            GraphicsPath.addRoundRect(outlinePath, roundRect)
                            if (!fillArea) {
                                val roundRectPath = PathFactory.create()
                                // The inner rect is inset by one stroke on every side. Example: a
                                // 50×30 rect with stroke 2 gives the inner rect (2, 2) to (48,
                                // 28), each corner radius passed through shrinkCorner.
                                val innerRight = roundRect.width() - strokeWidth
                                val innerBottom = roundRect.height() - strokeWidth
                                val topLeftRadius = ModifierFactory.shrinkCorner(roundRect.topLeftRadius, strokeWidth)
                                val topRightRadius = ModifierFactory.shrinkCorner(roundRect.topRightRadius, strokeWidth)
                                val bottomLeftRadius = ModifierFactory.shrinkCorner(roundRect.bottomLeftRadius, strokeWidth)
                                val bottomRightRadius = ModifierFactory.shrinkCorner(roundRect.bottomRightRadius, strokeWidth)
                                GraphicsPath.addRoundRect(
                                    roundRectPath,
                                    RoundedRect(
                                        strokeWidth,
                                        strokeWidth,
                                        innerRight,
                                        innerBottom,
                                        topLeftRadius,
                                        topRightRadius,
                                        bottomRightRadius,
                                        bottomLeftRadius
                                    )
                                )
                                // The inner round rect path is created fresh on each call and
                                // combined into the outer path with op 0; a filling border skips
                                // this and keeps only the outer shape.
                                outlinePath.op(outlinePath, roundRectPath, 0)
                            }
                            // The finished path and brush are registered through
                            // DispatchingFunction case 3.
                            scope.onDraw(DispatchingFunction(3, outlinePath, brush))
                        }
                    }

                    is RectOutline -> {
                        val brush = border.brush
                        // A filling border covers the whole size from offset 0. Otherwise the
                        // stroke runs along a rect inset by half a stroke: size 100×40 with stroke
                        // 4 gives offset (2, 2), size 96×36, and the stroke covers 0 to 100.
                        val offset = if (fillArea) 0L else topLeft
                        val size = if (fillArea) scope.cacheParams.size else borderSize
                        val style: DrawStyle =
                            if (fillArea) FillStyle else StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                        scope.onDraw(GradientFunction(brush, offset, size, style))
                    }
                }
            } else {
                // Reached when the density-scaled width is negative or the size has a zero side.
                scope.onDraw(SwitchFunction(8))
            }
        }
        5 -> {
            // Visits tree nodes and ORs each node's enabled flag into the shared BooleanRef, which
            // stays true once set.
            val found = receiver as Ref.BooleanRef
            val node = arg as TreeNode
            found.element = found.element || (node as ScrollableContainerNode).enabled
            // Returns true while no enabled ScrollableContainerNode has been seen, and false from
            // the first enabled one on; every visited node must be a ScrollableContainerNode or
            // the cast fails.
            !found.element
        }
        6 -> {
            // Applies a scroll delta to an integer position clamped to 0..maxValue, keeping the
            // fractional remainder in accumulator. Example: value 10, delta 2.7, accumulator 0.4,
            // max 20 gives 13.1, so value becomes 13, the accumulator about 0.1, and 2.7 is
            // returned.
            val holder = receiver as ScrollHolder
            val delta = arg as Float
            val state = holder.value
            val absolute = state.intValue + delta + holder.accumulator
            val clampedAbsolute = absolute.coerceIn(0.0f, holder.maxValue.intValue.toFloat())
            val isOutOfBounds = absolute != clampedAbsolute
            val consumed = clampedAbsolute - state.intValue
            val consumedInt = Math.round(consumed)
            state.intValue = state.intValue + consumedInt
            // The remainder can be negative when rounding goes up: 2.6 consumed rounds to 3 and
            // leaves -0.4 for the next delta.
            holder.accumulator = consumed - consumedInt
            // At a bound only the part actually applied is reported. Example: value 18, delta 5,
            // max 20 gives 20 and returns 2.
            if (isOutOfBounds) consumed else delta
        }
        7 -> {
            // Rewrites the preferences in place: each Set-valued entry that holds today's
            // formatted day is reduced to just that day and counted, and every other Set-valued
            // entry is removed.
            val processor = receiver as Processor
            val preferences = arg as MutablePreferences
            val countKey = Processor.COUNT_KEY
            var dismissCount = 0L
            for (entry in preferences.asMap().entries) {
                if (entry.value is Set<*>) {
                    val key = entry.key as Preferences.Key<Set<String>>
                    val value = entry.value as Set<*>
                    // Entries whose value is not a Set, such as the count itself, are left as they
                    // are.
                    val today = processor.formatDay(System.currentTimeMillis())
                    if (value.contains(today)) {
                        preferences[key] = setOf(today)
                        dismissCount += 1L
                        continue
                    }
                    preferences.remove(key)
                }
            }
            // The count key holds the number of kept sets. Example: A = {yesterday, today} and B =
            // {yesterday} leave A = {today}, remove B and store 1; with no matches the key is
            // removed instead of holding 0.
            if (dismissCount == 0L) {
                preferences.remove(countKey)
            } else {
                preferences[countKey] = dismissCount
            }
            null
        }
        8 -> {
            // Handles product page actions; the branches cover Back, NavigateToDesigner,
            // OpenCrossSell and OpenRaldaVo.
            val fragment = receiver as CustomProductDetailsFragment
            when (val action = arg as ProductPageAction) {
                ProductPageAction.Back -> {
                    fragment.navigationHelper.also {
                        val navController = UiUtils.findNavController(fragment)
                        navController.goBack()
                    }
                }

                is NavigateToDesigner -> {
                    fragment.navigationHelper.openDesigner(
                        fragment.requireView(),
                        action.productId,
                        action.productName,
                        action.productPageConfigId,
                        action.designId,
                        action.sizeId,
                        action.colorId,
                        action.quantity,
                        null,
                    )
                    val analytics = fragment.analytics
                    val productPageConfigId = action.productPageConfigId
                    val productPageId = fragment.productPageId
                    // Attribution is recorded as "productPageId:productPageConfigId", for example
                    // "12:34", and the event logs the page id under printProductId.
                    val defaultAnalytics = analytics as DefaultAnalytics
                    (defaultAnalytics.attributionStore as DefaultAttributionStore)
                        .trackCustomization("$productPageId:$productPageConfigId")
                    defaultAnalytics.tracker.logEvent(
                        "ui_product_page_customizeTapped",
                        mapOf(
                            "productPageConfigId" to productPageConfigId,
                            "printProductId" to productPageId,
                        ),
                    )
                }

                is OpenCrossSell -> {
                    fragment.navigationHelper.also {
                        it.openCrossSell(fragment.requireView(), action.targetId)
                    }
                }

                is OpenRaldaVo -> {
                    val raldaVoHandler = fragment.raldaVoHandler
                    val productId = action.productId
                    // The count passed on is the length of the state's data list, or 0 when the
                    // state or its data is null; a state value of another type fails the cast.
                    val state = fragment.viewModel.state.value as DataState?
                    val size = (state?.data as List<*>?)?.size ?: 0
                    raldaVoHandler.show(productId, size, ProductDiscountSource.Catalog)
                    (fragment.analytics as DefaultAnalytics).tracker.logEvent(
                        "ui_catalog_raldaVo_buttonTapped",
                        mapOf(
                            "productId" to productId,
                        ),
                    )
                }
            }
            Unit
        }
        9 -> {
            // Handles navigation events for the custom product screen; Back pops the nav
            // controller and Help opens help from the activity.
            val fragment = receiver as CustomProductFragment
            when (val action = arg as NavigationEvent) {
                NavigationEvent.Back -> {
                    fragment.navigationHelper.also {
                        val navController = UiUtils.findNavController(fragment)
                        navController.goBack()
                    }
                }

                NavigationEvent.Help -> {
                    fragment.navigationHelper.also {
                        val activity = fragment.requireActivity()
                        NavigationHelper.openHelp(activity)
                    }
                }

                is NavigateToProductDesignsDetails -> {
                    fragment.navigationHelper.also {
                        val view = fragment.requireView()
                        val productId = action.productId
                        // Navigates to the details destination with productId in the bundle, and
                        // logs the same id under productPageConfigId.
                        NavigationHelper.navigate(
                            it,
                            view,
                            R.id.customProductDetailsFragment,
                            bundleOf("productId" to productId),
                        )
                        (fragment.analytics as DefaultAnalytics).tracker.logEvent(
                            "ui_product_categories_directory_designTapped",
                            mapOf(
                                "productPageConfigId" to productId,
                            ),
                        )
                    }
                }
            }
            Unit
        }

        10 -> {
            (receiver as FontHolder).accept(arg as ChannelGroup)
            Unit
        }

        11 -> {
            val state = receiver as ViewHolderState
            val coordinates = arg as Coordinates
            // A null bounds value falls back to Bounds.DEFAULT, while missing container
            // coordinates fail with "Required value was null.".
            val rect = state.boundsState.rect.value as Bounds? ?: Bounds.DEFAULT
            val container = state.layoutState.coordinates()
                ?: Preconditions.fail("Required value was null.")
            BoundsMath.relativeBounds(rect, container, coordinates)
        }
        12 -> {
            // True when the provider lists MimeType.ANY or any type the dragged clip's description
            // has; an empty list gives false.
            val provider = receiver as PickerHolder
            val clipDescription = (arg as ClipHolder).event.clipDescription
            (provider.invoke() as Iterable<MimeType>).any {
                it == MimeType.ANY || clipDescription.hasMimeType(it.value)
            }
        }
        13 -> {
            val encoder = receiver as AbstractJsonTreeEncoder
            val node = arg as JsonElement
            // Stores the element under the tag on top of tagStack, so a tag must have been pushed
            // before this call.
            encoder.putElement(node, encoder.tagStack.last() as String)
            Unit
        }
        // This case and all later ones only cast both values and forward them to one static or
        // companion helper, returning its result; any id not listed, including negatives, reaches
        // the final CardFormView branch.
        14 -> StripePaymentController.createAuthStarter(
            receiver as StripePaymentController,
            arg as AuthActivityStarterHost
        )
        // The JSONObject receiver is nullable here, so a null object is passed through to optField
        // unchanged.
        15 -> StripeErrorJsonParser.optField(receiver as JSONObject?, arg as String)
        16 -> SendAnalyticsRequestV2Worker.Companion.createWorker(
            receiver as AnalyticsRequestV2Storage,
            arg as Context
        )
        17 -> DefaultEmbeddedContentHelper.onSelection(
            receiver as DefaultEmbeddedContentHelper,
            arg as PaymentSelection
        )
        // The session receiver may be null and is passed to toResult together with the intent.
        18 -> CollectBankAccountViewModel.toResult(receiver as FinancialConnectionsSession?, arg as StripeIntent)
        19 -> Stripe3DS2NextActionHandler.createAuthStarter(
            receiver as Stripe3DS2NextActionHandler,
            arg as AuthActivityStarterHost
        )
        20 -> NextActionHandlerModule.Companion.createAuthStarter(
            receiver as ActivityStarterProvider,
            arg as AuthActivityStarterHost
        )
        21 -> PaymentSheetScreen.CvcRecollection.onCvcCompletionState(
            receiver as PaymentSheetScreen.CvcRecollection,
            arg as CvcCompletionState
        )
        22 -> PaymentSheetScreen.ManageSavedPaymentMethods.onState(
            receiver as PaymentSheetScreen.ManageSavedPaymentMethods,
            arg as ManageScreenInteractor.State
        )
        23 -> PaymentSheetScreen.SelectSavedPaymentMethods.onState(
            receiver as PaymentSheetScreen.SelectSavedPaymentMethods,
            arg as SelectSavedPaymentMethodsInteractor.State
        )
        24 -> DefaultManageScreenInteractor.Companion.onPaymentMethod(
            receiver as SavedPaymentMethodMutator,
            arg as DisplayableSavedPaymentMethod
        )
        25 -> VerticalModeFormUIKt.onFieldValues(receiver as VerticalModeFormInteractor, arg as FormFieldValues)
        26 -> ShopPayActivity.onWebView(receiver as ShopPayActivity, arg as WebView)
        27 -> ShopPayViewModel.Companion.createViewModel(receiver as ViewModelOwner, arg as CreationParams)
        // Forwards the selected bank to the widget; the next branch takes every remaining caseId
        // as a country selection.
        28 -> BecsDebitWidget.onBankSelected(receiver as BecsDebitWidget, arg as BecsDebitBanks.Bank)
        else -> CardFormView.onCountrySelected(receiver as CardFormView, arg as CountryCode)
    }
}
