/*
 * Holds nine unrelated Compose callbacks in one function object. The constructor captures five
 * values and kind, and invoke casts them to the types that kind expects, then acts on its single
 * argument. The kinds cover checkout navigation, text input requests, lifecycle observer and
 * activity result registration inside a DisposableEffect, drag event polling, feedback submission,
 * back stack restore, cursor drawing and an AnimatedContent transition. The object keeps no
 * mutable state of its own; kinds 3 and 6 write through captured Ref holders so their results
 * persist between calls. Kinds 0, 1, 5, 6 and 7 return Unit, kind 3 returns a Boolean and the last
 * kind returns a ContentTransform.
 */
package app.checkout

import activityresult.LauncherDisposeResult
import activityresult.LauncherHolder
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.cart3.CartManager
import app.checkout.info.CheckoutInfo
import app.checkout.info.CheckoutInfoRules
import app.checkout.ui.CheckoutCustomerInfoViewModel
import app.coroutines.ViewModelTask
import app.feedback.FeedbackViewModel
import app.feedback.model.FeedbackSubject
import app.navigation.ComposeNavigationObserver
import app.navigation.DestinationPredicate
import app.navigation.DisposableAction
import app.tracking.CheckoutTracker
import analytics.renberix.RenberixTracker
import app.ui.animation.TransitionDefaults
import editing.EditCommandCallback
import gestures.DragEvent
import gestures.DragLoop
import gestures.DragThreshold
import gestures.ScrollDirectionLogic
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import navstate.BackStackController
import textfield.CursorDefaults
import textfield.TextFieldLayoutState
import textinput.CursorAnimationState
import textinput.TextInputAdapter
import textinput.TextInputRequest

/**
 * Function object shared by several Compose call sites; [kind] selects the behaviour
 * and the five captured values are interpreted accordingly.
 */
class ComposeLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    // Lifecycle observer registered from a DisposableEffect
    constructor(
        navController: NavController,
        sdk: io.ellarix.sdk.a_2,
        lifecycleOwner: LifecycleOwner,
        enabledState: MutableState<*>,
        predicateState: MutableState<*>,
    ) : this(sdk, lifecycleOwner, enabledState, predicateState, navController, 2)

    /**
     * Each capture is cast only when invoke runs. A ComposeLambda built with the wrong kind or
     * value order therefore fails with ClassCastException at call time, not at construction. Casts
     * to generic types such as Function1 or MutableState<Boolean> check only the raw class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // Checkout info loaded: remember it, optionally track it, then navigate
            val viewModel = first as CheckoutCustomerInfoViewModel
            val checkoutTracker = second as CheckoutTracker
            val coroutineScope = third as CoroutineScope
            val cartManager = fourth as CartManager
            val navController = fifth as NavController
            // The loaded CheckoutInfo is stored on the view model before tracking and navigation
            // read it.
            val checkoutInfo = p as CheckoutInfo

            viewModel.eventTracker = checkoutInfo
            // storeId is null when the view model has no productEntity yet, and that null is
            // passed on to tracking unchanged.
            val storeId = viewModel.productEntity?.storeId
            val cartItems = cartManager.cartItemsState
            // The CheckoutTracker passed in must also be a RenberixTracker, or this cast throws.
            val renberixTracker = checkoutTracker as RenberixTracker

            // Renberix tracking runs only when remote config enables it. It is launched rather than
            // awaited, so the navigation below never waits for it.
            if (renberixTracker.isRemoteConfigEnabled()) {
                coroutineScope.launch(
                    block = androidx.lifecycle.z0_2(renberixTracker, cartItems, checkoutInfo, storeId, null, 14),
                )
            }

            // The route depends only on checkoutInfo. When customer information is still needed,
            // the user goes to CustomerInformation; otherwise they go straight to PaymentRecap.
            if (CheckoutInfoRules.needsCustomerInformation(checkoutInfo)) {
                navController.navigate(CustomerInformation)
            } else {
                navController.navigate(PaymentRecap)
            }
            Unit
        }

        1 -> {
            // Fills a text input request from the current field value and node
            val value = first as TextFieldValue
            val adapter = second as TextInputAdapter
            val imeOptions = third as ImeOptions
            val onEditCommand = fourth as EditCommandCallback
            val onImeActionPerformed = fifth as Function1<Any?, Any?>
            val request = p as TextInputRequest
            // The modifier node may be absent. In that case the legacy state, selection manager
            // and view configuration on the request are set to null, while the other four fields
            // still come from the captures.
            val node = adapter.textInputModifierNode
            request.state = value
            request.imeOptions = imeOptions
            request.onEditCommand = onEditCommand
            request.onImeActionPerformed = onImeActionPerformed
            request.legacyTextFieldState = node?.legacyTextFieldState
            request.textFieldSelectionManager = node?.textFieldSelectionManager
            // currentValueOf reads the LocalViewConfiguration composition local as seen from the
            // node.
            request.viewConfiguration = node?.currentValueOf(LocalViewConfiguration)
            Unit
        }

        // The secondary constructor stores sdk, lifecycleOwner, enabledState, predicateState and
        // navController in that order, so these casts follow the stored order rather than that
        // constructor's parameter order.
        2 -> {
            val navController = fifth as NavController
            val sdk = first as io.ellarix.sdk.a_2
            val lifecycleOwner = second as LifecycleOwner
            val enabledState: State<*> = third as MutableState<*>
            val predicateState: State<*> = fourth as MutableState<*>
            p as DisposableEffectScope

            enabledState.value as Boolean
            // The predicate value is read once here and handed to the observer, so a later change
            // to predicateState reaches an observer only when this branch runs again.
            val predicate = predicateState.value as DestinationPredicate

            val observer = ComposeNavigationObserver(predicate, navController, sdk)
            // A lifecycle delivers the events up to its current state to a newly added observer
            // right away, so the observer starts in step with the owner.
            lifecycleOwner.lifecycle.addObserver(observer)
            // The owner and the observer both go into the returned DisposableAction, which becomes
            // the result of this effect.
            DisposableAction(0, lifecycleOwner, observer)
        }

        3 -> {
            // Consumes the next pending drag event, if any; returns whether one was found
            val dragLoop = first as DragLoop
            // accumulated, lastValue and moved are shared Ref holders, so each call updates them
            // in place and the values persist across calls.
            val accumulated = second as Ref.ObjectRef<DragEvent>
            val lastValue = third as Ref.FloatRef
            val scrollLogic = fourth as ScrollDirectionLogic
            val moved = fifth as Ref.BooleanRef
            val target = p as Float
            // When pollEvent returns null, none of the three Ref holders change and the result is
            // false.
            val event = DragLoop.pollEvent(dragLoop.events as Channel<*>)
            if (event != null) {
                dragLoop.onEvent(event)
                // Each event is merged into the running DragEvent, so lastValue reflects the
                // merged delta of every event polled so far, not just this one.
                val merged = accumulated.element.merge(event)
                accumulated.element = merged
                lastValue.element = scrollLogic.toAxisValue(scrollLogic.reverseIfNeeded(merged.delta))
                // moved is recomputed on every event. For example, with target 0, a merged axis
                // value of 12 sets it true, while a value that cancels back to about 0 sets it
                // false again.
                moved.element = !DragThreshold.isNearZero(lastValue.element - target)
            }
            event != null
        }

        4 -> {
            val launcherHolder = first as LauncherHolder
            val registry = second as ActivityResultRegistry
            val key = third as String
            val contract = fourth as ActivityResultContract<Any?, Any?>
            val currentOnResult = fifth as MutableState<*>
            p as DisposableEffectScope
            // The launcher is kept on the holder so later launches go through this registration.
            // The MutableState holder itself, not its current value, is passed to the callback
            // wrapper.
            launcherHolder.launcher = registry.register(
                key,
                contract,
                com.stripe.android.googlepaylauncher.d_2(currentOnResult, 5),
            )
            LauncherDisposeResult(launcherHolder, 0)
        }

        5 -> {
            // Feedback submitted: hide the dialog, report it and send it
            val onFeedbackSubmitted = first as Function2<Any?, Any?, Any?>
            val feedbackSubject = second as FeedbackSubject
            val viewModel = third as FeedbackViewModel
            val dialogVisible = fourth as MutableState<Boolean>
            val reference = fifth as String?
            val feedback = p as String
            // The dialog is hidden before the callback and the send, so it is already closed even
            // if either of them throws.
            dialogVisible.value = false
            // The callback receives the subject's content id and then the raw feedback text.
            onFeedbackSubmitted(feedbackSubject.content.id, feedback)
            // The send is launched in viewModel.scope and not awaited, so this branch returns Unit
            // at once. reference may be null.
            viewModel.scope.launch(block = ViewModelTask(viewModel, reference, null, 5))
            Unit
        }

        6 -> {
            // Restores a saved back stack entry together with the entries before it
            val navigated = first as Ref.BooleanRef
            val entries = second as ArrayList<NavBackStackEntry>
            val lastNavigatedIndex = third as Ref.IntRef
            val backStackController = fourth as BackStackController
            val args = fifth as Bundle?
            val entry = p as NavBackStackEntry
            // navigated is set even when the entry is not found in entries.
            navigated.element = true
            // indexOf finds the first equal entry. An entry missing from the list gets an empty
            // restored list and leaves lastNavigatedIndex untouched.
            val entryIndex = entries.indexOf(entry)
            val restoredEntries: List<NavBackStackEntry>
            if (entryIndex != -1) {
                // The slice runs from the end of the previous slice through this entry, so entries
                // must arrive in rising index order, since subList throws when start is past end.
                // Example: with entries [A, B, C, D] and lastNavigatedIndex 1, entry C at index 2
                // gives [B, C] and moves the index to 3; a later D then gives [D].
                val start = lastNavigatedIndex.element
                val end = entryIndex + 1
                restoredEntries = entries.subList(start, end)
                lastNavigatedIndex.element = end
            } else {
                restoredEntries = emptyList()
            }
            backStackController.addEntryToBackStack(entry.destination, args, entry, restoredEntries)
            Unit
        }

        7 -> {
            // Draws the text cursor over the field content
            val cursorAnimation = first as CursorAnimationState
            val offsetMapping = second as OffsetMapping
            val value = third as TextFieldValue
            val layoutState = fourth as TextFieldLayoutState
            val cursorBrush = fifth as Brush
            val drawScope = p as ContentDrawScope
            // Content is drawn first so the cursor line lands on top of it.
            drawScope.drawContent()
            val cursorAlpha = cursorAnimation.cursorAlpha.floatValue
            // At zero alpha, such as the off phase of the blink, only the content is drawn and no
            // cursor geometry is computed.
            if (cursorAlpha != 0.0f) {
                val transformedOffset = offsetMapping.originalToTransformed(value.selection.start)
                val layoutResult = layoutState.layoutResult
                val cursorRect = if (layoutResult != null) {
                    layoutResult.value.getCursorRect(transformedOffset)
                } else {
                    // Without a layout result the rectangle is empty at the origin, so the line is
                    // drawn at x equal to halfWidth with zero length.
                    Rect(0.0f, 0.0f, 0.0f, 0.0f)
                }
                // The thickness is floored to whole pixels and kept at least 1. For example, 0.6
                // px becomes 1 and 2.4 px becomes 2.
                val cursorWidth = floor(with(drawScope) { CursorDefaults.thickness.toPx() }).coerceAtLeast(1.0f)
                val halfWidth = cursorWidth / 2
                // The centre is clamped between halfWidth and width minus halfWidth so the line
                // stays inside the field. With width 2, a left of 0 gives 1; in a 100 px field, a
                // left of 100 gives 99.
                val cursorX = (cursorRect.left + halfWidth)
                    .coerceAtMost(drawScope.size.width - halfWidth)
                    .coerceAtLeast(halfWidth)
                // Odd widths are centred on a half pixel to stay sharp
                val adjustedCursorX = if (cursorWidth.toInt() % 2 == 1) {
                    // Example: width 3 and cursorX 11.2 give 11.5.
                    floor(cursorX) + 0.5f
                } else {
                    // Even widths snap to the nearest whole pixel, for example 11.6 becomes 12.
                    round(cursorX)
                }
                drawScope.drawLine(
                    cursorBrush,
                    Offset(adjustedCursorX, cursorRect.top),
                    Offset(adjustedCursorX, cursorRect.bottom),
                    cursorWidth,
                    alpha = cursorAlpha,
                )
            }
            Unit
        }

        else -> {
            // AnimatedContent transition: zoom in from the thumbnail unless already full screen
            val fullScreenState: State<*> = first as MutableState<*>
            val containerSizeState: State<*> = second as MutableState<*>
            val thumbnailSizeState: State<*> = third as MutableState<*>
            val originState: State<*> = fourth as MutableState<*>
            val offsetState: State<*> = fifth as MutableState<*>
            p as AnimatedContentTransitionScope<*>
            val transform: ContentTransform
            // Content already in full screen gets the instant transform, with no zoom.
            if (fullScreenState.value as Boolean) {
                transform = TransitionDefaults.instantTransform
            } else {
                // The start scale is thumbnail width over container width, kept within 0.1 to 1.0.
                // For example, 270 of 1080 gives 0.25 and 50 of 1080 gives 0.1. While either width
                // is still 0, 0.3 is used.
                val scale = if ((containerSizeState.value as IntSize).width > 0 &&
                    (thumbnailSizeState.value as IntSize).width > 0
                ) {
                    ((thumbnailSizeState.value as IntSize).width.toFloat() /
                        (containerSizeState.value as IntSize).width).coerceIn(0.1f, 1.0f)
                } else {
                    0.3f
                }
                // The captured offset, multiplied by the start scale, is subtracted from the pivot
                // fraction; the Y axis below does the same.
                val pivotX = (originState.value as TransformOrigin).pivotFractionX -
                    (offsetState.value as Offset).x * scale
                // Dividing by 1 - scale places the scaled start at the thumbnail. A pivot of 0.5
                // with no offset at scale 0.25 gives 0.5/0.75 ≈ 0.667. At scale 1.0 there is no
                // zoom, so the centre is used as the origin.
                val remaining = 1.0f - scale
                val transformOrigin = if (remaining == 0.0f) TransformOrigin.Center else TransformOrigin(
                    pivotX / remaining,
                    ((originState.value as TransformOrigin).pivotFractionY -
                        (offsetState.value as Offset).y * scale) / remaining,
                )
                // The new content scales in from the start scale over 500 ms while fading in over
                // 300 ms, and the old content fades out over 500 ms.
                transform = (scaleIn(tween(500), scale, transformOrigin) + fadeIn(tween(300))) togetherWith
                    fadeOut(tween(500))
            }
            transform
        }
    }
}
