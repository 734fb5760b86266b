/*
 * Supplies several composable bodies behind one four-argument function object: the kind chosen at
 * construction picks a branch in invoke, and first and second carry that branch's captured values,
 * cast to the types the branch expects. Each branch reads the Composer from the third argument and
 * caches its callbacks with rememberedValue and updateRememberedValue. A callback is rebuilt only
 * when one of its keys changed or its slot still holds the empty marker. The callbacks then go to
 * a screen's render call. Remembered slots are read in order, so each branch must make its changed
 * and rememberedValue calls in the same sequence on every composition.
 */
package app.checkout

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import app.analytics3.AttributionEvents
import app.catalog.CatalogProductScreen
import app.core2.ScreenNavigator
import app.cropview.internal.CropActionHandler
import app.di2.ModifierCompanion
import app.gallery3.ActionHandler
import app.font.ColorInterpolator
import app.grid.PhotobookSection
import app.image.ImageViews
import app.handlers.GridFunction
import app.layout.ComposerEmptyValue
import app.layout.EdgePadding
import app.layout.LayoutSpacing
import app.ui.compose.ModifierFactory
import app.photo.PhotoRequestBuilder
import app.photo.PhotoRequests
import app.result.ResultScreen
import app.sidesheet.SideSheetEdgeHelper
import app.ui.common.ComposerDefaults
import cart2.SimpleItem
import kotlin.jvm.functions.Function1
import pelredor.lambdas.Function0Lambda
import pelredor.lambdas.Function4Lambda
import ui.subcompose.SubcomposeKt

// Composable bodies selected by [kind]; callbacks are created once and cached in the composer.
class ScreenLambda2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function4Lambda {

    /**
     * Builds the kind 1 variant with the parameters reversed relative to storage, so the events
     * object is stored in second and the navigator in first.
     */
    constructor(second: AttributionEvents, first: ScreenNavigator) : this(1, first, second)

    /**
     * Kinds 0, 1 and the fallback use only the composer. Kind 2 also reads receiver, argument and
     * flags, and kind 3 reads argument and flags. Any argument of another type fails its cast with
     * ClassCastException.
     */
    override fun invoke(receiver: Any?, argument: Any?, composerValue: Any?, flags: Any?): Unit {
        when (kind) {
            0 -> {
                val navigator = first as ScreenNavigator
                val activity = second as Activity
                val composer = composerValue as Composer
                // Both navigator callbacks share the same key, yet changed is called again before
                // the second one because each changed call compares against its own slot.
                val navigatorChanged = composer.changed(navigator)
                var firstCached = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (navigatorChanged || firstCached == empty) {
                    firstCached = NavigationAction(navigator, 6)
                    composer.updateRememberedValue(firstCached)
                }
                val firstAction = firstCached as Function0Lambda
                val navigatorChangedAgain = composer.changed(navigator)
                var secondCached = composer.rememberedValue()
                if (navigatorChangedAgain || secondCached == empty) {
                    secondCached = NavigationAction(navigator, 7)
                    composer.updateRememberedValue(secondCached)
                }
                val secondAction = secondCached as Function0Lambda
                val activityChanged = composer.changed(activity)
                var activityCached = composer.rememberedValue()
                if (activityChanged || activityCached == empty) {
                    activityCached = ActivityAction(activity, 2)
                    composer.updateRememberedValue(activityCached)
                }
                ColorInterpolator.render(null, firstAction, secondAction, activityCached as Function0Lambda, composer, 0)
            }
            1 -> {
                val events = second as AttributionEvents
                val navigator = first as ScreenNavigator
                val composer = composerValue as Composer
                // Uses the non-short-circuit or so both changed calls always run and the slot
                // positions stay fixed; with || a changed events object would skip the navigator
                // comparison.
                val inputsChanged = composer.changed(events) or composer.changed(navigator)
                var handlerCached = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (inputsChanged || handlerCached == empty) {
                    handlerCached = CropActionHandler(9, events, navigator)
                    composer.updateRememberedValue(handlerCached)
                }
                val function = handlerCached as Function1<*, *>
                val eventsChanged = composer.changed(events)
                var callbackCached = composer.rememberedValue()
                if (eventsChanged || callbackCached == empty) {
                    // This callback is keyed on events alone, so a new navigator keeps the
                    // previously cached one.
                    callbackCached = CartCallback(events, 13)
                    composer.updateRememberedValue(callbackCached)
                }
                SideSheetEdgeHelper.render(null, function, callbackCached as Function0Lambda, composer, 0)
            }
            2 -> {
                val context = first as Context
                val item = second as SimpleItem
                val width = receiver as Float
                val height = argument as Float
                val composer = composerValue as Composer
                val changedFlags = flags as Int
                var dirty: Int
                // Bits 0x6 hold the caller's knowledge of width. When they are zero the composer
                // is asked, giving 4 for changed and 2 for unchanged; otherwise the caller's bits
                // are kept as they are.
                if (changedFlags and 6 == 0) {
                    dirty = (if (composer.changedFloat(width)) 4 else 2) or changedFlags
                } else {
                    dirty = changedFlags
                }
                // Height uses bits 0x30 the same way, ORing in 32 when changed and 16 when
                // unchanged.
                if (changedFlags and 0x30 == 0) {
                    dirty = dirty or (if (composer.changedFloat(height)) 32 else 16)
                }
                // Skip the body when neither size changed and no recomposition is forced.
                val changedInputs = (dirty and 0x93) != 146
                // With flags 0x80 and both sizes unchanged, dirty is 0x80|2|16 = 146, so
                // changedInputs is false and forceFlag is 0. With flags 0, dirty is 18, which
                // masked with 0x93 is not 146, so changedInputs is true.
                val forceFlag = dirty and 1
                if (composer.shouldExecute(forceFlag, changedInputs)) {
                    // The image request is rebuilt on every execution rather than remembered,
                    // using the item's image data, a duration of 1000 and the item's style.
                    val builder = PhotoRequestBuilder(context)
                    builder.data = item.image.data
                    builder.setDuration(1000)
                    PhotoRequests.applyFlag(builder, true)
                    PhotoRequests.applyStyle(builder, item.style)
                    val request = builder.build()
                    val itemChanged = composer.changed(item)
                    var handlerCached = composer.rememberedValue()
                    if (itemChanged || handlerCached == ComposerDefaults.empty) {
                        // The painter's handler is keyed only on item, so a width or height change
                        // reuses it.
                        handlerCached = ActionHandler(item, 7)
                        composer.updateRememberedValue(handlerCached)
                    }
                    // The modifier first fills the full width, then applies the width and height
                    // taken from receiver and argument.
                    ImageViews.image(
                        SubcomposeKt.rememberPainter(request, null, null, handlerCached as Function1<*, *>, composer, 446), null,
                        ModifierFactory.withSize(ComposerEmptyValue.fillWidth(ModifierCompanion.root, 1.0F), width, height), null, null, 0.0F, null, composer,
                        48, 120
                    )
                } else {
                    // Leaves the previously emitted content in place when the body is not
                    // executed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val items = first as List<*>
                val onItem = second as Function1<*, *>
                val page = argument as Int
                val composer = composerValue as Composer
                val changedFlags = flags as Int
                val columns = PhotobookSection(2)
                val spacing = 8f
                // The same 8f spacing is used on all four padding edges.
                val padding = EdgePadding(spacing, spacing, spacing, spacing)
                val vertical = LayoutSpacing.verticalSpacing
                val horizontal = LayoutSpacing.horizontalSpacing
                val modifier = ComposerEmptyValue.fillSize(ModifierCompanion.root, 1.0F)
                // The page term reads the caller's bits (flags and 0x70) xor 0x30. Bits 0 give 48,
                // which is above 32, so the composer compares page. Bits 0x20 give 16, so only the
                // second test applies, and it matches 32, marking page changed. Bits 0x10 make
                // both tests false, so page counts as unchanged.
                val inputsChanged = composer.changed(items) or
                        (((changedFlags and 0x70 xor 0x30) > 32 && composer.changedInt(page)) || (changedFlags and 0x30) == 32) or composer.changedInstance(onItem)
                var contentCached = composer.rememberedValue()
                if (inputsChanged || contentCached == ComposerDefaults.empty) {
                    // The grid content captures items, page and onItem. onItem is compared by
                    // instance through changedInstance, so a new lambda object forces a rebuild.
                    contentCached = GridFunction(items, page, onItem, 5)
                    composer.updateRememberedValue(contentCached)
                }
                CatalogProductScreen.render(columns, modifier, null, padding, vertical, horizontal, null, false, null, contentCached as Function1<*, *>, composer, 1772592, 0, 916)
            }
            else -> {
                // Any kind other than 0 to 3, including negative values, falls through to this
                // result-screen branch.
                val navigator = first as ScreenNavigator
                val onResult = second as Function1<*, *>
                val composer = composerValue as Composer
                val navigatorChanged = composer.changed(navigator)
                var actionCached = composer.rememberedValue()
                if (navigatorChanged || actionCached == ComposerDefaults.empty) {
                    actionCached = NavigationAction(navigator, 10)
                    composer.updateRememberedValue(actionCached)
                }
                // onResult goes to render directly, without caching, while only the navigation
                // action is remembered.
                ResultScreen.render(null, actionCached as Function0Lambda, onResult, composer, 0)
            }
        }
        return Unit
    }
}
