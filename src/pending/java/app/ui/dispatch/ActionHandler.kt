/*
 * Packs many unrelated callbacks into one function object, and the integer id chosen at
 * construction decides which one `invoke` runs. The branches cover several kinds of work:
 * preference edits that track recent ids, view-model and web-view factories, scroll and animation
 * frame steps, lazy list and grid content, layout measurements, navigation, channel reads,
 * text-input session setup and routing of UI events. Each branch casts the four stored slots and
 * the single argument back to the types it needs. If a slot does not match, the failure is a
 * ClassCastException when `invoke` runs, not when the object is built. Branch 10 builds a
 * branch-11 instance as a coroutine completion handler, so those two depend on each other's slot
 * order.
 */
package app.ui.dispatch

import androidx.compose.runtime.MutableState
import app.analytics3.AnalyticsEventLogger
import app.analytics3.AttributionEvents
import android.content.Context
import android.graphics.RenderEffect
import android.graphics.RuntimeShader
import android.os.Bundle
import androidx.datastore.core.SwitchedLambda
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.lifecycle.viewmodel.CreationExtras
import cart.CartAction
import cart.CartCancel
import cart.CartConfirm
import cart.CartDismiss
import cart.CartEvent
import cart.CartReset
import cart2.OpenHome
import com.google.android.gms.internal.measurement.ChannelFactory
import com.quarera.pelredor.features.gardevia.GardeViaAction
import com.quarera.pelredor.ui.gallery.TabGalleryFragment
import com.stripe.android.challenge.confirmation.ConfirmationChallengeBridgeHandler
import com.stripe.android.challenge.confirmation.createChallengeWebView
import com.stripe.android.link.LinkConfiguration
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.LinkScreen
import com.stripe.android.link.injection.NativeLinkComponent
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.ui.signup.SignUpViewModel
import com.stripe.android.link.ui.updatecard.UpdateCardScreenViewModel
import com.stripe.android.link.verification.DefaultLinkInlineInteractor
import com.stripe.android.link.verification.LinkInlineState
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import composition.ComposableLambdaHolder
import app.ui6.ScrollController
import app.cropper.EditorStableA
import cropper.HomeItem
import gardevia.CancelEvent
import cropsheet.CropperSheetAction
import gardevia.GardeViaViewModel
import cropsheet.SheetDismiss
import cropsheet.SheetSubmit
import app.raldavo.ui.AnalyticsSource
import feedback.VisibilityCallback
import app.catalog2.AddToCart
import gallery.AppAction
import gallery.OpenItem
import app.catalog2.ShowRaldaVo
import geometry.PointerEvent
import gestures.DecayAnimationSpec
import gestures.DecayHelper
import gestures.Orientation
import gestures.isNearZero
import graphics.GraphicsLayerImpl
import graphics.GraphicsLayerScope
import graphics.PlatformRenderEffect
import gridkeys.GridItemKeyProvider
import gridparts.GridKeyFactory
import gridparts.SpanProvider
import grids.HomeSection
import grids.LazyGridBuilder
import http.KoinHolder
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import keys.ItemKeyProvider
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import lambdas.ContentTypeLambda
import lambdas.HeaderLambda
import launching.ActivityLauncher
import layout.LayoutCoordinates
import lazylist.LazyListBuilder
import lazylist.LazyListScope
import loading.LoadState
import measure.MeasureResult
import motion.AnimatableValue
import motion.AnimationEndState
import motion.AnimationHolder
import motion.InfiniteAnimationGroup
import motion.RunningAnimation
import motion.currentDurationScale
import motion.updateState
import app.core2.NavBackStackEntry
import app.core2.NavController
import app.core2.NavDestination
import app.core2.NavHostScope
import app.di2.NavigationHost
import net.timeoutException
import app.onboarding.OnBoarding
import app.onboarding.PermissionsRequest
import orders2.OrderDetails
import orders.BackEvent
import orders.CloseEvent
import app.ui.lambda.ListItemLambda
import app.ui.lambda.OpenOrderDetails
import app.ui.lambda.OrderDetailsEvent
import orders.ReturningUserBanner
import permission.PermissionManager
import prefs.get
import promo.WelcomeSection
import routes.addEventTrigger
import rows.ItemRowLambda
import screens.ComposeLambda
import screens.OnboardingContent
import screens.PermissionsContent
import scrolling.ActionLambda
import sessions.SessionEntry
import app.flow3.SessionState
import shaders.ShaderHelper
import app.debugmenu.ItemKeyFactory
import sheetactions.ProductSaveLambda
import app.flags.FlagResetFunction
import source.ChannelSource
import state.AnimatableFloat
import state.AnimatedFloatHolder
import state.DisposableEffectScope
import state.ItemSelectionState
import state.ReadableState
import app.store.model.AvailableStoreDomainModel
import storelist.EditCommandCallback
import storelist.StoreItemLambda
import storelist.StoreSections
import suggestions.SuggestionClickHandler
import app.lambda.LegacyTextFieldState
import textinput.OrderV6Continuation
import textservice.ChannelBundle
import textservice.ChannelRegistry
import textservice.ComposableHolder
import textservice.EditCallback
import unit.PackedSize

/**
 * The id picks the branch in `invoke`, and any id outside 0 to 28 runs the `else` branch. The four
 * slots carry no type, so whoever builds an instance must put each value in the slot position that
 * branch reads. The secondary constructors do this for ids 4, 18 and 1.
 */
class ActionHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val id: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds a branch-4 instance and stores dismissWithResult in the third slot and the update
     * flow in the fourth. Branch 4 reads them back in that swapped order.
     */
    constructor(
        component: NativeLinkComponent?,
        paymentDetailsId: String?,
        billingDetailsUpdateFlow: LinkScreen.UpdateCard.BillingDetailsUpdateFlow?,
        dismissWithResult: Function1<*, *>?,
    ) : this(component, paymentDetailsId, dismissWithResult, billingDetailsUpdateFlow, 4)

    /**
     * Builds a branch-18 instance. The sizes list, counter, item list and grid section go into
     * slots one to four in the order branch 18 casts them.
     */
    constructor(
        sizes: ArrayList<Int>?,
        loadedItems: Ref.IntRef?,
        items: List<*>?,
        unusedFlags: Int,
        gridState: HomeSection?,
    ) : this(sizes, loadedItems, items, gridState, 18)

    /**
     * Builds a branch-1 instance, with url in the second slot and onDismiss in the third, to match
     * the casts in branch 1.
     */
    constructor(
        onResult: Function1<*, *>?,
        onDismiss: (() -> Unit)?,
        bridgeHandler: ConfirmationChallengeBridgeHandler?,
        url: String?,
    ) : this(onResult, url, onDismiss, bridgeHandler, 1)

    /**
     * Returns Unit for most branches and null for branch 0. Branches 1 to 6 return whatever their
     * factory or interactor call returns, and branch 21 returns a new OrderV6Continuation. The
     * meaning of p1 changes with the branch: preferences, Context, scope, frame time, layout
     * coordinates and so on.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.id) {
            0 -> {
                // The preferences argument is edited in place. Every write below goes into that
                // same MutablePreferences, and nothing is returned.
                val section = this.first as PosterSection
                val storeUId = second as String
                val storeSectionId = third as String
                val key = fourth as Preferences.Key<Set<String>>
                val preferences = p1 as MutablePreferences
                // This is the default for count reads, so the first insertion ever reads 0 and
                // stores 1.
                val recentUpdateSize: Long = 0L
                // If storeUId is the same id recorded last time, the count and last-id keys are
                // left alone. The id is only re-added to the recent set when section.findKey
                // returns an entry whose name differs from storeSectionId, and that entry is
                // removed first.
                if (preferences[PosterSection.lastIdKey, ""] == storeUId) {
                    val storeEntry = section.findKey(preferences, storeUId)
                    if (storeEntry != null && storeEntry.name != storeSectionId) {
                        synchronized(section) {
                            section.removeKey(preferences, storeUId)
                            // A fresh HashSet is copied from the stored set, changed, and then
                            // written back under the same key. A missing key starts from an empty
                            // set.
                            val updatedRecentKeys = HashSet(preferences[key, HashSet<String>()])
                            updatedRecentKeys.add(storeUId)
                            preferences[key] = updatedRecentKeys
                            Unit
                        }
                    }
                } else {
                    // The count is only adjusted here when the same id did not repeat. For
                    // example, a stored count of 5 makes the tail write 6.
                    var recentUpdateSize1 = preferences[PosterSection.countKey, recentUpdateSize]
                    // At the limit, the smallest value found in any string set is evicted first.
                    if (recentUpdateSize1 + 1L == 30L) {
                        synchronized(section) {
                            // The count is read again inside the lock, and the decremented value
                            // is based on this read, not on the read before the lock.
                            val currentSize = preferences[PosterSection.countKey, recentUpdateSize]
                            var oldestSectionKeyName: String = ""
                            var oldestDate: String? = null
                            var oldestSet: Set<String> = HashSet()
                            // The loop scans every set-valued preference, not only the set under
                            // `key`. A string is chosen when it compares lower than the current
                            // pick, so the lexicographically smallest string across all sets wins,
                            // together with the name of the key that holds it.
                            for (keyEntry in preferences.asMap().entries) {
                                if (keyEntry.value is Set<*>) {
                                    val keySet = keyEntry.value as Set<String>
                                    for (date in keySet) {
                                        if (oldestDate == null || oldestDate.compareTo(date) > 0) {
                                            oldestSectionKeyName = keyEntry.key.name
                                            oldestDate = date
                                            oldestSet = keySet
                                        }
                                    }
                                }
                            }
                            val updatedKeys = HashSet(oldestSet)
                            // If no set holds any string, oldestDate stays null and nothing is
                            // removed from any set.
                            oldestDate?.let { updatedKeys.remove(it) }
                            preferences[PreferencesKeys.stringSetKey(oldestSectionKeyName)] = updatedKeys
                            recentUpdateSize1 = currentSize - 1L
                            preferences[PosterSection.countKey] = recentUpdateSize1
                            Unit
                        }
                    }

                    // A new id is always added to the set under `key`, and the count goes up by
                    // one even if the set already held that id.
                    val updatedRecentKeys = HashSet(preferences[key, HashSet<String>()])
                    updatedRecentKeys.add(storeUId)
                    preferences[key] = updatedRecentKeys
                    preferences[PosterSection.countKey] = recentUpdateSize1 + 1L
                    // Recording storeUId here is what lets a repeat of the same id take the first
                    // branch next time.
                    preferences[PosterSection.lastIdKey] = storeUId
                }
                null
            }
            // Passes the stored callbacks, bridge handler and url to createChallengeWebView, in
            // the order it takes them, with the Context supplied at call time, and returns what
            // that function returns.
            1 -> createChallengeWebView(
                this.first as Function1<*, *>,
                this.third as () -> Unit,
                this.fourth as ConfirmationChallengeBridgeHandler,
                this.second as String,
                p1 as Context,
            )
            // Launches with the configuration supplied at call time and returns the launcher
            // call's result.
            2 -> LinkControllerInteractor.launchWithConfiguration(
                this.first as LinkControllerInteractor,
                this.second as String,
                this.third as Function2<*, *, *>,
                this.fourth as ActivityLauncher,
                p1 as LinkConfiguration,
            )
            // Acts as a view-model factory: the CreationExtras come from the caller, and the
            // component and three callbacks were fixed at construction.
            3 -> SignUpViewModel.createViewModel(
                this.first as NativeLinkComponent,
                this.second as Function1<*, *>,
                this.third as Function1<*, *>,
                this.fourth as Function1<*, *>,
                p1 as CreationExtras,
            )
            // The third slot holds the dismiss callback and the second holds the payment details
            // id, as the secondary constructor stored them.
            4 -> UpdateCardScreenViewModel.createViewModel(
                this.first as NativeLinkComponent,
                this.third as Function1<*, *>,
                this.second as String,
                this.fourth as LinkScreen.UpdateCard.BillingDetailsUpdateFlow,
                p1 as CreationExtras,
            )
            // Passes the current LinkInlineState with the captured account, configuration and
            // metadata, and returns the updated state.
            5 -> DefaultLinkInlineInteractor.updateInlineState(
                this.first as DefaultLinkInlineInteractor,
                this.second as LinkAccount,
                this.third as LinkConfiguration,
                this.fourth as PaymentMethodMetadata,
                p1 as LinkInlineState,
            )
            // p1 is the payment method code, and the form elements for that code are returned.
            6 -> DefaultPaymentMethodVerticalLayoutInteractor.formElementsForCode(
                this.first as BaseSheetViewModel,
                this.second as PaymentMethodMetadata,
                this.third as CustomerStateHolder,
                this.fourth as BankFormInteractor,
                p1 as String,
            )
            // Runs the click action first, then decides whether to close, then always detaches the
            // session entry, whatever the dismiss decision was.
            7 -> {
                val onClick = this.first as () -> Unit
                val shouldDismiss = this.second as (() -> Boolean)?
                val lazyKey = this.third as SessionState
                val onDismiss = this.fourth as SessionEntry
                val dismiss = p1 as SuggestionClickHandler

                onClick()
                // A null shouldDismiss counts as true, so the handler is closed unless a predicate
                // is given and returns false.
                if (shouldDismiss?.invoke() ?: true) {
                    dismiss.close()
                }
                lazyKey.detach(onDismiss)
                Unit
            }
            8 -> {
                val lastValue = this.first as Ref.FloatRef
                val scrollLogic = this.second as DecayHelper
                val scrollScope = this.third as DecayAnimationSpec
                val shouldStop = this.fourth as ComposeLambda
                val animation = p1 as AnimationHolder
                // The delta is the distance the decay animation moved since the last frame that
                // was fully consumed. For example, with lastValue 100 and an animated value of
                // 130, the delta is 30. If performScroll reports 30 consumed, lastValue becomes
                // 130. If it reports only 12, the 18 left over cancels the animation and lastValue
                // stays 100.
                val delta = (animation.valueState.value as Number).toFloat() - lastValue.element
                if (!isNearZero(delta)) {
                    // Stop as soon as part of the delta could not be consumed.
                    if (!isNearZero(delta - scrollLogic.performScroll(scrollScope, delta))) {
                        animation.cancelAnimation()
                        return Unit
                    }
                    lastValue.element += delta
                }
                // The stop predicate sees the position after this frame's consumption. When the
                // delta was near zero, it sees the unchanged value.
                if (shouldStop.invoke(lastValue.element) as Boolean) {
                    animation.cancelAnimation()
                }
                Unit
            }
            9 -> {
                // The completion handler runs once the launched job ends, whether it completed,
                // failed or was cancelled. The section, coupon and selection state are passed to
                // it for that moment.
                val scope = this.first as CoroutineScope
                val controller = this.second as ScrollController
                val section = this.third as WelcomeSection
                val isSelected = this.fourth as MutableState<Any?>
                val coupon = p1 as String
                scope.launch(block = ActionLambda(controller, null, 2)).invokeOnCompletion(
                    SwitchedLambda(section, coupon, isSelected, 18),
                )
                Unit
            }
            10 -> {
                val scope = this.first as CoroutineScope
                val fragment = this.second as TabGalleryFragment
                val controller = this.third as ScrollController
                val sheetVisible = this.fourth as MutableState<Any?>
                val action = p1 as AppAction
                // The launched jobs use different ActionLambda variants for OpenItem and
                // AddToCart. Any AppAction not matched below does nothing.
                when (action) {
                    is OpenItem -> {
                        scope.launch(block = ActionLambda(controller, null, 4)).invokeOnCompletion(
                            FlagResetFunction(controller, sheetVisible, 0),
                        )
                    }
                    is AddToCart -> {
                        // The completion handler is a branch-11 instance built with the
                        // controller, fragment, action and sheet state in the slot order branch 11
                        // casts.
                        scope.launch(block = ActionLambda(controller, null, 5)).invokeOnCompletion(
                            ActionHandler(controller, fragment, action, sheetVisible, 11) as (Throwable?) -> Unit,
                        )
                    }
                    is ShowRaldaVo -> {
                        val raldaVoHandler = fragment.raldaVoHandler
                        val itemId = action.itemId
                        // The item count comes from the loaded product list. It is 0 when the
                        // state is null or holds no data.
                        val value = fragment.viewModel().productsState.value as LoadState?
                        val list = value?.dataOrNull() as List<*>?
                        val itemCount = list?.size ?: 0
                        raldaVoHandler.showRaldaVo(
                            itemId,
                            itemCount,
                            AnalyticsSource.PrintProduct,
                        )
                        // The event is logged after showRaldaVo is called, with an empty parameter
                        // map.
                        val logger = fragment.analyticsLogger() as AnalyticsEventLogger
                        logger.tracker.logEvent("ui_printProduct_info_buttonTapped", emptyMap<String, Any>())
                    }
                }
                Unit
            }
            11 -> {
                val controller = this.first as ScrollController
                val fragment = this.second as TabGalleryFragment
                val action = this.third as AppAction
                val sheetVisible = this.fourth as MutableState<Any?>
                // The completion cause is ignored, so a cancelled or failed job reaches the same
                // check as a completed one.
                p1 as Throwable?
                if (!controller.isActive) {
                    sheetVisible.value = false
                    val addToCart = action as AddToCart
                    val itemId = addToCart.itemId
                    fragment.addToCart(addToCart.product, itemId)
                }
                Unit
            }
            12 -> {
                val listOne = this.first as List<*>
                val listTwo = this.second as List<*>
                val selectionState = this.third as ItemSelectionState
                val onItemClick = this.fourth as Function1<*, *>
                val scope = p1 as LazyListScope

                // The first header depends on the list being non-empty, but the items call runs
                // either way. With an empty list it adds zero items.
                if (listOne.isNotEmpty()) {
                    scope.header(StoreSections.primaryHeader)
                }
                val keyFactory = ItemKeyFactory(6)
                val items = listOne.size
                val itemKeys = ItemKeyProvider(11, keyFactory, listOne)
                val contentTypes = ContentTypeLambda(12, listOne)
                val itemContent = StoreItemLambda(listOne, selectionState, onItemClick, 1)
                val content = ComposableLambdaHolder(itemContent, 2039820996, true)
                // The scope must be the LazyListBuilder implementation, or this cast throws before
                // any items are added.
                val builder = scope as LazyListBuilder
                builder.items(items, itemKeys, contentTypes, content)

                if (listTwo.isNotEmpty()) {
                    scope.header(StoreSections.secondaryHeader)
                }
                val items1 = listTwo.size
                val contentTypes1 = ContentTypeLambda(11, listTwo)
                val rowContent = ItemRowLambda(1, listTwo)
                // No key provider is passed for the second list, unlike the first, so these rows
                // get no item keys from here.
                builder.items(items1, null, contentTypes1, ComposableLambdaHolder(rowContent, 802480018, true))
                Unit
            }
            13 -> {
                val store = this.first as AvailableStoreDomainModel
                val listOne = this.second as List<*>
                val selectionState = this.third as ItemSelectionState
                val lambda = this.fourth as Function1<*, *>
                val scope = p1 as LazyListScope

                // The intro header and the banner item are always emitted, even when the list is
                // empty.
                scope.header(StoreSections.introHeader)
                val banner = ReturningUserBanner(selectionState, store, lambda, 7)
                scope.item(ComposableLambdaHolder(banner, 2040489018, true), 3)

                // Both the section header and the store items are skipped when the list is empty.
                if (listOne.isNotEmpty()) {
                    scope.header(StoreSections.sectionHeader)
                    val keyFactory = ItemKeyFactory(5)
                    val items = listOne.size
                    val itemKeys = ItemKeyProvider(10, keyFactory, listOne)
                    val contentTypes = ContentTypeLambda(10, listOne)
                    val itemContent = StoreItemLambda(listOne, store, selectionState, lambda)
                    val content = ComposableLambdaHolder(itemContent, 2039820996, true)
                    (scope as LazyListBuilder).items(items, itemKeys, contentTypes, content)
                }
                Unit
            }
            14 -> {
                val onStart = this.first as () -> Unit
                val isDragging = this.second as MutableState<Any?>
                val hasStarted = this.third as MutableState<Any?>
                val progress = this.fourth as AnimatedFloatHolder
                val float = p1 as Float
                // isDragging is set on every call, but onStart fires only on the first call. That
                // first call flips hasStarted, which must hold a Boolean, from false to true.
                isDragging.value = true
                if (!(hasStarted.value as Boolean)) {
                    hasStarted.value = true
                    onStart()
                }
                // The latest float is pushed into the progress holder on every call, including the
                // first.
                ChannelFactory.update(progress, float)
                Unit
            }
            15 -> {
                val offset = this.first as AnimatedFloatHolder
                val globalOffset = this.second as AnimatedFloatHolder
                val layoutSize = this.third as AnimatedFloatHolder
                val layoutHeight = this.fourth as AnimatedFloatHolder
                val coordinates = p1 as LayoutCoordinates
                // Position and size come packed into a single Long: high 32 bits first, low 32 bits second.
                val pos = coordinates.localToRoot(0L)
                // Position halves are raw Float bits and are decoded with Float.fromBits. Size
                // halves are integers, converted with toInt and then toFloat. For example, a size
                // packed from width 1080 and height 2400 gives 1080f and 2400f.
                val x = Float.fromBits((pos shr 32).toInt())
                (offset as AnimatableFloat).updateTo(x)
                val y = Float.fromBits((pos and 0xFFFFFFFFL).toInt())
                (globalOffset as AnimatableFloat).updateTo(y)
                val width = (coordinates.size() shr 32).toInt().toFloat()
                (layoutSize as AnimatableFloat).updateTo(width)
                val height = (coordinates.size() and 0xFFFFFFFFL).toInt().toFloat()
                (layoutHeight as AnimatableFloat).updateTo(height)
                Unit
            }
            16 -> {
                val shader = this.first as RuntimeShader
                val startOffset = this.second as AnimatedFloatHolder
                val endOffset = this.third as AnimatedFloatHolder
                val div = this.fourth as AnimatedFloatHolder
                val graphicsLayer = p1 as GraphicsLayerScope
                // The shader uniforms are refreshed from the current animated values each time the
                // layer block runs: first the start and end pair, then the single value.
                ShaderHelper.setFloatPair(
                    shader,
                    (startOffset as AnimatableFloat).get(),
                    (endOffset as AnimatableFloat).get(),
                )
                ShaderHelper.setFloat(shader, (div as AnimatableFloat).get())
                // A new render effect is built from the updated shader on every call and set on
                // the layer, so the layer reflects the latest values.
                val renderEffect: RenderEffect = ShaderHelper.createEffect(shader)
                (graphicsLayer as GraphicsLayerImpl).setRenderEffect(PlatformRenderEffect(renderEffect))
                Unit
            }
            17 -> {
                val eventLogger = this.first as AttributionEvents
                val navController = this.second as NavController
                val permissionManager = this.third as PermissionManager
                val onFinished = this.fourth as () -> Unit
                val builder = p1 as NavHostScope
                // Two destinations are registered on the nav host builder, for OnBoarding and
                // PermissionsRequest. Only the permissions content receives onFinished and the
                // permission manager.
                val onboardingContent = OnboardingContent(eventLogger, navController)
                addEventTrigger(
                    builder,
                    OnBoarding::class,
                    ComposableLambdaHolder(onboardingContent, -1617939880, true),
                )
                val permissionsContent = PermissionsContent(permissionManager, eventLogger, onFinished, 3)
                addEventTrigger(
                    builder,
                    PermissionsRequest::class,
                    ComposableLambdaHolder(permissionsContent, 802616257, true),
                )
                Unit
            }
            18 -> {
                val sizes = this.first as MutableList<Int>?
                val loadedItems = this.second as Ref.IntRef
                val items = this.third as List<*>
                val gridState = this.fourth as HomeSection
                val result = p1 as MeasureResult
                // When viewResult is null the count is 0, and a sum of 0 is still appended to
                // sizes.
                val count = result.viewResult?.count() ?: 0
                var sum = 0
                for (index in 0 until count) {
                    // Sizes are packed as width in the high 32 bits and height in the low 32 bits.
                    val extent = if (gridState.orientation == Orientation.Vertical) {
                        (result.viewResult?.sizeAt(index) ?: 0L) and 0xFFFFFFFFL
                    } else {
                        (result.viewResult?.sizeAt(index) ?: 0L) shr 32
                    }
                    // For example, in a vertical grid with children of packed sizes 100 by 40 and
                    // 100 by 60, the low halves 40 and 60 add up to 100.
                    sum += extent.toInt()
                }
                // Each call appends one summed extent. Nothing is added when the list is null.
                sizes?.add(sum)
                // The counter stops growing once it equals the item count, so it never goes past
                // items.size.
                if (loadedItems.element != items.size) {
                    loadedItems.element++
                }
                Unit
            }
            19 -> {
                val navigated = this.first as Ref.BooleanRef
                val host = this.second as NavigationHost
                val destination = this.third as NavDestination
                val args = this.fourth as Bundle?
                val entry = p1 as NavBackStackEntry
                // The flag is set before navigate is called, so it is already true even if
                // navigate throws.
                navigated.element = true
                host.navigate(destination, args, entry, emptyList())
                Unit
            }
            20 -> {
                val bytesRead = this.first as Ref.IntRef
                val channel: ReadableByteChannel = this.second as ChannelSource
                val request = this.third as KoinHolder
                val context = this.fourth as CoroutineContext
                val buf = p1 as ByteBuffer

                // read may return -1 at end of stream. That value is stored as it is.
                val read = try {
                    channel.read(buf)
                } catch (e: Throwable) {
                    var cause = e
                    // A cancelling job reports its own cancellation cause instead of the read failure.
                    val cancellation = runCatching {
                        // context.job throws when the context has no Job, and
                        // getCancellationException throws while the job is still active.
                        // runCatching turns both cases into null, which keeps the original read
                        // error.
                        context.job.getCancellationException()
                    }.getOrNull()
                    if (cancellation != null) {
                        cause = cancellation
                    }
                    // A SocketTimeoutException is wrapped with the request through
                    // timeoutException. A cancellation cause that replaced it is thrown unwrapped.
                    throw if (cause is SocketTimeoutException) timeoutException(request, cause) else cause
                }

                // The counter is only written when the read succeeds.
                bytesRead.element = read
                Unit
            }
            21 -> {
                val state = this.first as LegacyTextFieldState
                val inputService = this.second as ChannelBundle
                val value = this.third as ComposableHolder
                val options = this.fourth as ChannelRegistry
                p1 as DisposableEffectScope
                // Nothing is registered when the field is disabled, but the same kind of result is
                // still returned.
                if (state.isEnabled) {
                    val processor = state.editProcessor
                    val onValueChange = state.valueChangeHandler
                    val onImeAction = state.imeActionHandler
                    // The holder is still empty while the edit-command callback is created. It is
                    // filled only once the EditCallback exists, so the callback reaches the
                    // session through this shared reference.
                    val callbackHolder = Ref.ObjectRef<EditCallback?>()
                    val editCommands = EditCommandCallback(processor, onValueChange, callbackHolder, 18)
                    val inputChannel = inputService.channel
                    inputChannel.register(value, options, editCommands, onImeAction)
                    val editCallback = EditCallback(inputService, inputChannel)
                    // The new callback becomes the service's active session and is also kept on
                    // the state, so both refer to the same session object.
                    inputService.activeSession.set(editCallback)
                    callbackHolder.element = editCallback
                    state.inputSession = editCallback
                }
                OrderV6Continuation()
            }
            22 -> {
                val showDialog = this.first as MutableState<Any?>
                val onEvent = this.second as (Any?) -> Unit
                val onDismiss = this.third as (Any?) -> Unit
                val showReset = this.fourth as MutableState<Any?>
                val event: CartAction = p1 as CartAction
                // Every handled event hides the dialog. Dismiss then sends CartEvent and passes
                // OpenHome to onDismiss. Confirm turns on showReset before sending CartReset.
                // Cancel only hides the dialog.
                when (event) {
                    CartDismiss -> {
                        showDialog.value = false
                        onEvent(CartEvent)
                        onDismiss(OpenHome)
                    }
                    CartConfirm -> {
                        showDialog.value = false
                        showReset.value = true
                        onEvent(CartReset)
                    }
                    CartCancel -> {
                        showDialog.value = false
                    }
                }
                Unit
            }
            23 -> {
                val onTouch = this.first as (Any?, Any?, Any?) -> Unit
                val item = this.second as HomeItem
                val centerState = this.third as MutableState<Any?>
                val sizeState = this.fourth as MutableState<Any?>
                val coordinates = p1 as LayoutCoordinates
                val positionInRoot = coordinates.localToRoot(0L)
                val size = coordinates.size()
                // The center in root space is the top-left position plus half the size. For
                // example, a position of (10f, 20f) with a size of 100 by 50 gives a center of
                // (60f, 45f).
                val absoluteCenterX = (size shr 32).toInt() / 2f +
                    Float.fromBits((positionInRoot shr 32).toInt())
                val absoluteCenterY = (size and 0xFFFFFFFFL).toInt() / 2f +
                    Float.fromBits((positionInRoot and 0xFFFFFFFFL).toInt())
                // The center is packed back into one Long as raw Float bits, x high and y low, the
                // same layout as the position read above.
                val rootPosition = (absoluteCenterX.toRawBits().toLong() shl 32) or
                    (absoluteCenterY.toRawBits().toLong() and 0xFFFFFFFFL)

                centerState.value = PointerEvent(rootPosition)
                sizeState.value = PackedSize(size)
                val itemId = item.itemId
                // The center is read back from the state that was just written, so onTouch gets
                // the same value that was stored. The size is wrapped again from the raw packed
                // value.
                val center = (centerState.value as PointerEvent).packedValue
                onTouch(
                    itemId,
                    PointerEvent(center),
                    PackedSize(size),
                )
                Unit
            }
            24 -> {
                val dismissRequestState = this.first as VisibilityCallback
                val openState = this.second as MutableState<Any?>
                val animSpec = this.third as (Any?) -> Unit
                val scale = this.fourth as MutableState<Any?>
                val editorAction = p1 as EditorStableA
                // Only OpenProductSelector changes state first: it notifies the visibility
                // callback, stores the item state and marks the selector open. Every action,
                // including this one, is then forwarded as the last step.
                if (editorAction is GardeViaAction.OpenProductSelector) {
                    dismissRequestState.onVisibilityChanged(21)
                    scale.value = editorAction.itemState
                    openState.value = true
                    animSpec(editorAction)
                } else {
                    animSpec(editorAction)
                }
                Unit
            }
            25 -> {
                val scope = this.first as CoroutineScope
                val viewModel = this.second as GardeViaViewModel
                val gardeViaHandler = this.third as ScrollController
                val gardeViaState = this.fourth as MutableState<Any?>
                val action = p1 as CropperSheetAction
                // Submit and Dismiss launch different ProductSaveLambda variants, each with a
                // matching FlagResetFunction completion handler. Dismiss sends CancelEvent to the
                // view model before launching. Any other sheet action does nothing.
                when (action) {
                    SheetSubmit -> {
                        scope.launch(block = ProductSaveLambda(gardeViaHandler, null, 5))
                            .invokeOnCompletion(FlagResetFunction(gardeViaHandler, gardeViaState, 5))
                    }
                    SheetDismiss -> {
                        viewModel.onEvent(CancelEvent)
                        scope.launch(block = ProductSaveLambda(gardeViaHandler, null, 6))
                            .invokeOnCompletion(FlagResetFunction(gardeViaHandler, gardeViaState, 6))
                    }
                }
                Unit
            }
            26 -> {
                val pages = this.first as List<*>
                val headerContent = this.second as Function2<*, *, *>
                val requestStatusSelectPhotoframe = this.third as Function1<*, *>
                val onContinueAction = this.fourth as Function1<*, *>
                val layoutBuilder = p1 as LazyGridBuilder
                // The header is added as one spanned grid item before the pages, so page items
                // come after it in the grid.
                val span = SpanProvider(23)
                val header = HeaderLambda(headerContent, 18)
                layoutBuilder.item(span, ComposableLambdaHolder(header, -1971432949, true), 5)

                val keyFactory = GridKeyFactory(18)
                val size = pages.size
                val itemKeys = GridItemKeyProvider(6, keyFactory, pages)
                val contentTypes = ContentTypeLambda(28, pages)
                val itemContent = ListItemLambda(pages, requestStatusSelectPhotoframe, onContinueAction, 1)
                layoutBuilder.items(
                    size,
                    itemKeys,
                    contentTypes,
                    ComposableLambdaHolder(itemContent, -1942245546, true),
                )
                Unit
            }
            27 -> {
                val onBack = this.first as () -> Unit
                val onClose = this.second as () -> Unit
                val navController = this.third as NavController
                val eventLogger = this.fourth as AttributionEvents
                val navigationEvent: OrderDetailsEvent = p1 as OrderDetailsEvent
                // Back and close only call their callbacks. Opening details first navigates to
                // that order and then logs the order id and status.
                when (navigationEvent) {
                    BackEvent -> onBack()
                    CloseEvent -> onClose()
                    is OpenOrderDetails -> {
                        val orderId = navigationEvent.orderId
                        navController.navigate(OrderDetails(orderId))
                        val orderStatus = navigationEvent.orderStatus
                        val logger = eventLogger as AnalyticsEventLogger
                        val params = mapOf("orderId" to orderId, "orderStatus" to orderStatus)
                        logger.tracker.logEvent("ui_orderHistory_orderTapped", params)
                    }
                }
                Unit
            }
            28 -> {
                val animatable = this.first as AnimatableValue
                val endState = this.second as AnimationEndState
                val block = this.third as Function1<Any?, Any?>?
                val clampingNeeded = this.fourth as Ref.BooleanRef
                val animationScope = p1 as AnimationHolder
                // The animatable's internal state is synced from the frame's holder before
                // clamping, so the clamp sees this frame's value.
                updateState(animationScope, animatable.internalState)
                val valueState = animationScope.valueState
                val clamped = AnimatableValue.clampToBounds(animatable, valueState.value)
                // When the value falls outside the bounds, the clamped value is written to both
                // the internal and the end state, the block runs, and then the animation is
                // cancelled and the flag set. For example, were the upper bound 1f and the value
                // 1.2f, both states would become 1f. Either way the block runs once per frame.
                if (clamped != valueState.value) {
                    animatable.internalState.valueState.value = clamped
                    endState.valueState.value = clamped
                    block?.invoke(animatable)
                    animationScope.cancelAnimation()
                    clampingNeeded.element = true
                } else {
                    block?.invoke(animatable)
                }
                Unit
            }
            else -> {
                val frameState: ReadableState = this.first as MutableState<Any?>
                val group = this.second as InfiniteAnimationGroup
                val scaleRef = this.third as Ref.FloatRef
                val scope = this.fourth as CoroutineScope
                val frameMs = p1 as Long
                // The frame state may hold a play-time state. If it is null, the frame time
                // argument itself is used as the start time.
                val playTimeState = frameState.value as ReadableState?
                val startTime = if (playTimeState != null) (playTimeState.value as Number).toLong() else frameMs
                val animations = group.animations

                // Restart the timing on the first frame or when the duration scale has changed.
                if (group.startTimeNanos == Long.MIN_VALUE ||
                    scaleRef.element != currentDurationScale(scope.coroutineContext)
                ) {
                    // The group start is set from the frame argument, not from startTime. On the
                    // same frame both are equal only when no play-time state is present.
                    group.startTimeNanos = frameMs
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        (content[i] as RunningAnimation).needsReset = true
                    }
                    scaleRef.element = currentDurationScale(scope.coroutineContext)
                }

                val durationScale = scaleRef.element
                if (durationScale == 0f) {
                    // With animations disabled every entry jumps back to its initial value.
                    val content = animations.content
                    val size = animations.size
                    // The group's running state is not updated on this path.
                    for (i in 0 until size) {
                        val animation = content[i] as RunningAnimation
                        animation.state.value = animation.spec.initialValue
                        animation.needsReset = true
                    }
                } else {
                    // Elapsed time is divided by the duration scale. For example, with a group
                    // start of 1000, a start time of 5000 and a scale of 2, the play time is 2000.
                    // An animation whose offset is 500 is then evaluated at 1500.
                    val playTimeNanos = ((startTime - group.startTimeNanos) / durationScale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (i in 0 until size) {
                        val animation = content[i] as RunningAnimation
                        if (!animation.finished) {
                            animation.targetHolder.pendingState.value = false

                            // A reset animation takes the current play time as its offset, so its
                            // own time starts at 0 on this frame.
                            if (animation.needsReset) {
                                animation.needsReset = false
                                animation.startOffsetNanos = playTimeNanos
                            }

                            val playTime = playTimeNanos - animation.startOffsetNanos
                            animation.state.value = animation.spec.valueAt(playTime)
                            animation.finished = animation.spec.isFinished(playTime)
                        }
                        if (!animation.finished) {
                            allFinished = false
                        }
                    }
                    // The group counts as running while at least one animation is unfinished. It
                    // stops once every animation reports finished.
                    group.isRunningState.value = !allFinished
                }
                Unit
            }
        }
    }
}
