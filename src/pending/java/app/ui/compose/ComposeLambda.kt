/*
 * Holds a case number, an Int and two untyped payloads, and on invoke casts the payloads to the
 * types that case expects and calls the matching composable or layout code. Most cases treat p1 as
 * the Composer; cases 2 to 20 also take p2 as the caller's changed flags and return the callee's
 * result, while the others build their flags themselves and return Unit. Case 21 instead receives
 * a SubcomposeMeasureScope and Constraints and returns a MeasureResult. The constructors only
 * decide which argument lands in which field, so a payload whose type does not match its caseId
 * fails with ClassCastException inside invoke.
 */
package app.ui.compose

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import com.stripe.android.common.ui.PaymentElementComposeKt
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.link.LinkActivityViewModel
import com.stripe.android.link.LinkScreenContentKt
import com.stripe.android.link.ui.LinkButtonKt
import com.stripe.android.link.ui.LinkNavHostKt
import com.stripe.android.link.ui.signup.SignUpScreenKt
import com.stripe.android.link.ui.verification.VerificationViewState
import com.stripe.android.link.ui.wallet.DefaultPaymentUI
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentelement.WalletButtonsViewClickHandler
import com.stripe.android.paymentelement.callbacks.PaymentElementCallbacks
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.analytics.EventReporter
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.ui.BillingDetailsForm
import com.stripe.android.paymentsheet.ui.BillingDetailsFormUIKt
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt
import com.stripe.android.paymentsheet.ui.PaymentSheetFlowType
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt
import com.stripe.android.paymentsheet.ui.PrimaryButtonKt
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt
import com.stripe.android.paymentsheet.ui.WalletButtonsContent
import com.stripe.android.paymentsheet.utils.EventReporterProviderUtilKt
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.shoppay.ShopPayActivity
import com.stripe.android.ui.core.elements.StaticTextElement
import com.stripe.android.ui.core.elements.StaticTextElementUIKt
import com.stripe.android.uicore.elements.OTPElement
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import app.analytics.EventListener
import app.checkout5.PaymentStatusContent
import app.checkout5.PaymentStatusItemData
import app.core2.NavController
import app.cropper.TextStepScreen
import app.cropper2.TextStep
import app.navigation.NavigationHost
import app.ui.action.LabeledAction
import app.ui.compose2.ItemListStore
import app.ui.dialog.TwoActionContent
import app.ui.lazy.LazyItemProvider
import app.ui.slots.SlotContent
import app.ui.slots.SlotId
import app.ui.slots.SlotPlacement
import app.ui.slots.SlotState
import app.ui.text.TextStyleProvider
import app.util.TextStyle

/** Compose lambda that dispatches to the generated case for its caseId. */
class ComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 to 28 each have their own branch, and any other value,
     * including the 29 set by the first constructor, falls to the two-action branch.
     */
    val caseId: Int
    /**
     * Depending on the case, it is forwarded as changed flags, passed as an extra Int argument,
     * or, in case 21, used as the pixel gap between the two slots.
     */
    val bits: Int
    val first: Any?
    val second: Any?

    constructor(first: Function0<*>, second: Function0<*>, flags: Int, bits: Int) {
        // Fixed at 29, which has no branch of its own, so lambdas built here always run the else
        // branch with two Function0 payloads.
        this.caseId = 29
        this.first = first
        this.second = second
        this.bits = bits
    }

    /**
     * Takes the payload for second before the Modifier, which the cases that cast first to
     * Modifier rely on landing in first.
     */
    constructor(second: Any?, first: Modifier, bits: Int, caseId: Int) {
        this.caseId = caseId
        this.second = second
        this.first = first
        this.bits = bits
    }

    /**
     * Same parameter order as the restart class in the main source set, so both can be built from
     * one call shape.
     */
    constructor(bits: Int, flags: Int, caseId: Int, first: Any?, second: Any?) {
        this.caseId = caseId
        this.first = first
        this.bits = bits
        this.second = second
    }

    constructor(first: Any?, second: Any?, bits: Int, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.bits = bits
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val modifier = first as Modifier
                val onDraw = second as Function1<*, *>
                // bits or 1 sets the lowest changed bit, which Compose treats as forcing the call,
                // before updateChangedFlags adjusts the flags for the restarted call.
                DrawingContent.content(modifier, onDraw, p1 as Composer, updateChangedFlags(bits or 1))
                return Unit
            }
            1 -> {
                val content = first as ComposableLambda
                // Here the force bit is added after updateChangedFlags rather than before, and
                // second is passed through uncast as the lambda's first argument.
                content.invoke(second, p1 as Composer, updateChangedFlags(bits) or 1)
                return Unit
            }
            2 -> {
                val key = first as String
                val callbacks = second as PaymentElementCallbacks
                // Cases 2 to 20 forward bits unchanged as an extra argument and p2 as the changed
                // flags, and return whatever the callee returns.
                return PaymentElementComposeKt.a(key, callbacks, bits, p1 as Composer, p2 as Int)
            }
            3 -> {
                val viewModel = first as LinkActivityViewModel
                val sheetState = second as StripeBottomSheetState
                return LinkScreenContentKt.a(viewModel, sheetState, bits, p1 as Composer, p2 as Int)
            }
            4 -> {
                val text = first as String
                val theme = second as PaymentSheet.ButtonThemes.LinkButtonTheme
                return LinkButtonKt.j(text, theme, bits, p1 as Composer, p2 as Int)
            }
            5 -> {
                val paymentUi = first as DefaultPaymentUI
                val theme = second as PaymentSheet.ButtonThemes.LinkButtonTheme
                return LinkButtonKt.b(paymentUi, theme, bits, p1 as Composer, p2 as Int)
            }
            6 -> {
                val store = first as ItemListStore
                val theme = second as PaymentSheet.ButtonThemes.LinkButtonTheme
                return LinkButtonKt.g(store, theme, bits, p1 as Composer, p2 as Int)
            }
            7 -> {
                val host = first as i4.l_2
                val content = second as Function2<*, *, *>
                return LinkNavHostKt.b(host, content, bits, p1 as Composer, p2 as Int)
            }
            8 -> {
                val text = first as String
                val onChange = second as Function1<*, *>
                return SignUpScreenKt.h(text, onChange, bits, p1 as Composer, p2 as Int)
            }
            9 -> {
                val viewState = first as VerificationViewState
                val otpElement = second as OTPElement
                return LinkInline2FASectionKt.n(viewState, otpElement, bits, p1 as Composer, p2 as Int)
            }
            10 -> {
                val text = first as ResolvableString
                val onClick = second as Function0<*>
                return WalletScreenKt.b(text, onClick, bits, p1 as Composer, p2 as Int)
            }
            11 -> {
                val form = first as BillingDetailsForm
                val onChange = second as Function1<*, *>
                return BillingDetailsFormUIKt.a(form, onChange, bits, p1 as Composer, p2 as Int)
            }
            12 -> {
                // second is cast before first here; a wrong payload in either slot throws before
                // the call is made.
                val brand = second as CardBrand
                val modifier = first as Modifier
                return CardDetailsUIKt.e(brand, modifier, bits, p1 as Composer, p2 as Int)
            }
            13 -> {
                val viewModel = first as BaseSheetViewModel
                val flowType = second as PaymentSheetFlowType
                return PaymentSheetScreenKt.g(viewModel, flowType, bits, p1 as Composer, p2 as Int)
            }
            14 -> {
                val screenState = first as ScreenState
                val screen = second as PaymentSheetScreen
                return PaymentSheetScreenKt.l(screenState, screen, bits, p1 as Composer, p2 as Int)
            }
            15 -> {
                val label = first as String
                // The icon may be null, since the cast to Int? accepts a null second.
                val icon = second as Int?
                return PrimaryButtonKt.a(label, icon, bits, p1 as Composer, p2 as Int)
            }
            16 -> {
                val interactor = second as UpdatePaymentMethodInteractor
                val modifier = first as Modifier
                return UpdatePaymentMethodUIKt.q(interactor, modifier, bits, p1 as Composer, p2 as Int)
            }
            17 -> {
                val content = first as WalletButtonsContent
                val clickHandler = second as WalletButtonsViewClickHandler
                return WalletButtonsContent.g(content, clickHandler, bits, p1 as Composer, p2 as Int)
            }
            18 -> {
                val eventReporter = first as EventReporter
                val content = second as Function2<*, *, *>
                return EventReporterProviderUtilKt.a(eventReporter, content, bits, p1 as Composer, p2 as Int)
            }
            19 -> {
                val activity = first as ShopPayActivity
                val webView = second as WebView
                return ShopPayActivity.l(activity, webView, bits, p1 as Composer, p2 as Int)
            }
            20 -> {
                val element = second as StaticTextElement
                val modifier = first as Modifier
                return StaticTextElementUIKt.a(element, modifier, bits, p1 as Composer, p2 as Int)
            }
            21 -> {
                // Measures both slots in one row when they fit the max width, else each at full width.
                val firstContent = first as @Composable () -> Unit
                val secondContent = second as @Composable () -> Unit
                // This case is a measure function, so p1 and p2 are the scope and the incoming
                // constraints, not a Composer and flags.
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                val maxWidth = constraints.maxWidth
                // Only the width is capped; minimum width is 0 and height is unbounded, so both
                // probes report their natural size.
                val looseConstraints = Constraints(maxWidth = maxWidth)
                val firstSlot = SlotId.First
                // Each slot is probed under its own key; a Measurable may only be measured once
                // per pass, so the later row or full-width measurement subcomposes the same
                // content again under a new key.
                val firstPlaceable = scope.subcompose(firstSlot, firstContent).first().measure(looseConstraints)
                val secondSlot = SlotId.Second
                val secondPlaceable = scope.subcompose(secondSlot, secondContent).first().measure(looseConstraints)
                val gap = bits
                // Example: maxWidth 300, first 100 wide, gap 8, second 150 wide gives rowWidth
                // 258, which fits, so the row branch is taken; with second 200 wide rowWidth is
                // 308 and the slots are stacked instead.
                val rowWidth = firstPlaceable.width + gap + secondPlaceable.width
                val alignmentLines = emptyMap<AlignmentLine, Int>()
                val result: MeasureResult
                if (rowWidth <= constraints.maxWidth) {
                    val height = Math.max(firstPlaceable.height, secondPlaceable.height)
                    // The second slot takes all remaining width, in the example 300 - 100 - 8 =
                    // 192, and both slots are forced to the taller probe height.
                    val secondWidth = constraints.maxWidth - firstPlaceable.width - gap
                    val rowFirst = scope.subcompose("${firstSlot}_horizontal", firstContent).first()
                        .measure(Constraints.fixedHeight(height))
                    val rowSecond = scope.subcompose("${secondSlot}_horizontal", secondContent).first()
                        .measure(Constraints.fixed(secondWidth, height))
                    result = scope.layout(
                        constraints.maxWidth,
                        height,
                        alignmentLines,
                        SlotPlacement(gap, 0, rowFirst, rowSecond),
                    )
                } else {
                    // Both slots are forced to exactly maxWidth, with height left free.
                    val fullWidth = Constraints(minWidth = constraints.maxWidth, maxWidth = constraints.maxWidth)
                    val stackedFirst = scope.subcompose("${firstSlot}_full", firstContent).first().measure(fullWidth)
                    val stackedSecond = scope.subcompose("${secondSlot}_full", secondContent).first().measure(fullWidth)
                    // Stacked height is the sum of both heights plus the gap, for example 40 + 8 +
                    // 60 = 108.
                    val height = stackedFirst.height + gap + stackedSecond.height
                    result = scope.layout(
                        constraints.maxWidth,
                        height,
                        alignmentLines,
                        SlotPlacement(gap, 1, stackedFirst, stackedSecond),
                    )
                }
                // Both branches report maxWidth as the layout width, whatever the slots measured.
                return result
            }
            22 -> {
                val state = second as SlotState
                val modifier = first as Modifier
                // Cases 22 and 24 to 27 follow the pattern of case 0: cast the two payloads, force
                // the call with bits or 1 and return Unit.
                SlotContent.content(state, modifier, p1 as Composer, updateChangedFlags(bits or 1))
                return Unit
            }
            23 -> {
                val text = first as String
                val onClick = second as Function0<*>
                // The flags are the constant 49 rather than derived from bits, and bits is passed
                // as the second argument to content.
                LabeledAction.content(text, bits, onClick, p1 as Composer, updateChangedFlags(49))
                return Unit
            }
            24 -> {
                val modifier = first as Modifier
                val step = second as TextStep
                TextStepScreen.screen(modifier, step, p1 as Composer, updateChangedFlags(bits or 1))
                return Unit
            }
            25 -> {
                val textStyle = first as TextStyle
                val content = second as Function2<*, *, *>
                TextStyleProvider.provide(textStyle, content, p1 as Composer, updateChangedFlags(bits or 1))
                return Unit
            }
            26 -> {
                val navController = first as NavController
                val eventListener = second as EventListener
                NavigationHost.host(navController, eventListener, p1 as Composer, updateChangedFlags(bits or 1))
                return Unit
            }
            27 -> {
                val modifier = first as Modifier
                val item = second as PaymentStatusItemData
                PaymentStatusContent.statusItem(modifier, item, p1 as Composer, updateChangedFlags(bits or 1))
                return Unit
            }
            28 -> {
                val provider = first as LazyItemProvider
                // bits goes in as the first argument to item and second is passed uncast; the
                // flags are always updateChangedFlags(1).
                provider.item(bits, second, p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                val firstAction = first as Function0<*>
                val secondAction = second as Function0<*>
                // Reached by caseId 29 and any other unlisted value; bits is passed last, after
                // the flags.
                TwoActionContent.content(firstAction, secondAction, p1 as Composer, updateChangedFlags(1), bits)
                return Unit
            }
        }
    }
}
