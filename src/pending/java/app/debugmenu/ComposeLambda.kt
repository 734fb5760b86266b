/*
 * Dispatches one three-argument function to eighteen behaviours chosen by an integer case id, each
 * reading its own captured object and casting the three arguments to the types that branch needs.
 * Several branches are composable bodies that take a composer and a change-flag integer, and
 * either emit UI or skip their group. Others build modifiers, run measure passes, apply text
 * selection, parse card expiry input, build navigation routes, or release a mutex or semaphore.
 * State is kept only in the captured object and in remembered composer slots. Cases 15 and 16 work
 * as a pair: case 15 remembers a case-16 instance as its layout measure function.
 */
package app.debugmenu

import android.support.v4.media.session.a_2
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.text.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.navigation.CollectionNavType
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import app.composeutil.ComposeErrors
import app.composeutil.PlacementLambda
import app.core3.CardEntryError
import app.core3.ServiceHub
import app.log.UiHelpers
import pelredor.lambdas.LambdaAdapter
import app.payment.PaymentParamsManager
import app.quantity.ProductSuccess
import app.quantity.CatalogUiStateValue
import app.cropper2.TextStep
import app.strings.MessageBuilder
import app.ui3.DefaultColors
import app.ui3.SpacingValues
import app.theme.TypographyValues
import app.ui.animation.AnimationSpecs
import app.ui.checks.Preconditions
import actions.SettingsComponents
import app.ui.compose.ComposeHelpers
import app.ui.helpers.ComposeLambdaHelper
import app.ui.lambda.DispatchingLambda
import app.ui.layout.LayoutModifiers
import app.ui.compose.ModifierFactory
import app.ui.layout.RowColumnMeasure
import app.ui6.IconWidget
import app.ui.material.ProgressIndicatorWidget
import app.ui.material.SliderLines
import app.ui.material.SliderThumbState
import app.ui6.TextWidget
import app.ui.node.ComposeLayout
import com.bumptech.glide.e_2
import com.quarera.pelredor.cvs.R
import com.stripe.android.paymentelement.embedded.manage.c_2
import com.stripe.android.paymentsheet.model.PaymentMethodIncentive
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor
import java.util.Calendar
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/**
 * One function object shared by many call sites: the captured value and the case id are fixed at
 * construction, and the case id alone decides how the captured value and the three arguments are
 * cast in invoke.
 */
class ComposeLambda(@JvmField val captured: Any?, @JvmField val caseId: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The result type depends on the case: Unit for the composable, action and callback branches;
     * Boolean for the selection branches 1 and 2; a Modifier for 5, 6 and 15; a layout result for
     * 11 and 16; and whatever the interactor returns for 3. If the arguments do not match the
     * casts of the chosen branch, a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val caseIndex = this.caseId
        val unit = Unit
        // Starts true and is cleared only by the selection branches 1 and 2 to report a rejected
        // selection. Case 4 reads it as the default for its execute decision.
        var flag = true
        when (caseIndex) {
            0 -> {
                val state = captured as DebugMenuState
                val composer2 = p2 as ComposerImpl
                val intValue = p3 as Int
                // The parameters count as unchanged when (flags & 0x11) == 0x10; bit 0 forces execution.
                val flag2 = (intValue and 17) != 16
                val group = intValue and 1
                // When the composer may skip, the group is jumped over and the row is not emitted
                // again.
                if (composer2.shouldExecute(flag2, group)) {
                    SettingsComponents.SettingRow(
                        e_2.P(composer2, R.string.debug_menu_device_id_label),
                        state.deviceId, null, composer2, 0
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                return unit
            }
            // Applies a selection request to the text field behind the node and returns whether a
            // new selection was applied.
            1 -> {
                val node = captured as CoreTextFieldSemanticsModifierNode
                var start = p1 as Int
                var end = p2 as Int
                val relativeToOriginal = p3 as Boolean
                // Incoming offsets are in the transformed (displayed) text unless the third
                // argument says otherwise. They are mapped back so that every later check and the
                // new TextRange use original-text offsets.
                if (!relativeToOriginal) start = node.offsetMapping.transformedToOriginal(start)
                if (!relativeToOriginal) end = node.offsetMapping.transformedToOriginal(end)
                // A disabled field rejects every request and leaves its state untouched.
                if (node.enabled) {
                    val selection = node.value.selection
                    // Asking for the selection that is already current returns false and changes
                    // nothing.
                    if (start != selection.start || end != selection.end) {
                        // Both ends must lie within 0 to the text length, inclusive. Reversed
                        // pairs pass because min and max are used. For example, with 5 characters,
                        // (2, 7) is rejected and (4, 1) is accepted.
                        if (minOf(start, end) >= 0 && maxOf(start, end) <= node.value.annotatedString.text.length) {
                            // Only a non-collapsed selection given in displayed offsets shows
                            // selection mode. A caret, or a request in original offsets, hides the
                            // toolbar and handles instead.
                            if (!relativeToOriginal && start != end) {
                                node.manager.enterSelectionMode(true)
                            } else {
                                val manager = node.manager
                                manager.updateFloatingToolbar(false)
                                manager.setHandleState(HandleState.None)
                            }
                            val onValueChange = node.state.onValueChange
                            val text = node.value.annotatedString
                            val range = TextRange(start, end)
                            // The text is passed unchanged and only the selection is replaced. The
                            // composition is set to null, so any active composition range is
                            // dropped.
                            onValueChange.invoke(TextFieldValue(text, range, null))
                        } else {
                            val manager = node.manager
                            manager.updateFloatingToolbar(false)
                            manager.setHandleState(HandleState.None)
                            flag = false
                        }
                    } else {
                        flag = false
                    }
                } else {
                    flag = false
                }
                // True only when the new range was sent to onValueChange.
                return flag
            }
            // Same request for the newer text field node, but it checks against either the
            // untransformed or the visual text and writes through the matching selection method.
            2 -> {
                val node = captured as TextFieldDecoratorModifierNode
                val start = p1 as Int
                val end = p2 as Int
                val relativeToOriginal = p3 as Boolean
                // The chosen text decides both the length bound and the current selection used for
                // comparison, so the offsets must belong to the same coordinate space.
                val current = if (relativeToOriginal) {
                    node.textFieldState.untransformedText
                } else {
                    node.textFieldState.visualText
                }
                val selection = current.selection
                // A disabled node or an out-of-range pair returns false. Here, unlike case 1, the
                // toolbar state is not touched on rejection.
                if (node.enabled && minOf(start, end) >= 0 && maxOf(start, end) <= current.text.length) {
                    // A request equal to the current selection falls through and still returns
                    // true, without updating anything.
                    if (start != selection.start || end != selection.end) {
                        val range = TextRange(start, end)
                        // The toolbar shows selection actions only for a non-empty range in visual
                        // offsets. Every other request sets it to None.
                        if (!relativeToOriginal && start != end) {
                            node.textFieldSelectionState.updateTextToolbarState(TextToolbarState.Selection)
                        } else {
                            node.textFieldSelectionState.updateTextToolbarState(TextToolbarState.None)
                        }
                        // The toolbar is updated before the selection itself is written.
                        if (relativeToOriginal) {
                            node.textFieldState.selectUntransformedCharsIn(range)
                        } else {
                            node.textFieldState.selectCharsIn(range)
                        }
                    }
                } else {
                    flag = false
                }
                return flag
            }
            // Passes the captured interactor and the three nullable arguments straight through and
            // returns the result unchanged.
            3 -> {
                return DefaultVerticalModeFormInteractor.a(
                    captured as DefaultVerticalModeFormInteractor,
                    p1 as Boolean?,
                    p2 as PaymentMethodIncentive?,
                    p3 as Boolean?
                )
            }
            // Wraps a three-argument composable so that it receives the item with change
            // information that this wrapper has worked out.
            4 -> {
                val content = captured as Function3<Any?, Any?, Any?, Any?>
                val item = p1
                val composer2 = p2 as ComposerImpl
                var intValue = p3 as Int
                // When bits 1 and 2 carry no change information for the item, the composer is
                // asked. Bit 3 chooses an instance comparison instead of an equality check. Bit 4
                // is then recorded for "changed" and bit 2 for "same".
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (!(if ((intValue and 8) == 0) composer2.changed(item) else composer2.changedInstance(item))) 2 else 4
                }
                // The result is (flags & 19) == 18 only when the item is known to be unchanged and
                // bit 0 does not force execution. Only that case lets the composer skip.
                val flag2 = if ((intValue and 19) == 18) false else flag
                val group = intValue and 1
                if (composer2.shouldExecute(flag2, group)) {
                    // Passes on bits 1 to 3 of the flags with bit 3 always set. For example, flags
                    // 0b0100 become 0b1100.
                    content.invoke(item, composer2, (intValue and 14) or 8)
                } else {
                    composer2.skipToGroupEnd()
                }
                return unit
            }
            // Returns the modifier with a moving diagonal shimmer behind the given shape. The
            // replaceable group keeps the remembered animation slots stable across recompositions.
            5 -> {
                val shape = captured as Shape
                val modifier = p1 as Modifier
                val composer2 = p2 as ComposerImpl
                composer2.startReplaceableGroup(1366627040)
                // The transition and the float animation are remembered in the composer slots, so
                // they continue between recompositions instead of restarting.
                val transition = AnimationSpecs.rememberInfiniteTransition("skeleton loading animation", composer2, 0)
                // The offset runs linearly from 0 to 400 over 1500 milliseconds and then repeats.
                val tween = AnimationSpecs.tween(1500, 0, LinearEasing, 2)
                val animation = AnimationSpecs.animateFloat(
                    transition, 0.0f, 400.0f, AnimationSpecs.infiniteRepeatable(tween, 4),
                    "skeleton loading animation", composer2, 29112, 0
                )
                val baseColor = Color.LightGray
                // The band fades from 90% to 40% alpha of light gray.
                val colors = a_2.z(arrayOf(baseColor.copy(alpha = 0.9f), baseColor.copy(alpha = 0.4f)))
                // The gradient runs diagonally and moves with the animated offset.
                val start = Offset(animation.value, animation.value)
                val end = Offset(animation.value + 100.0f, animation.value + 100.0f)
                // With Mirror tiling, the 100-pixel gradient band repeats reflected across the
                // whole shape, so no area is left uncoloured as the start point moves.
                val that = modifier.background(
                    Brush.linearGradient(colors, start, end, TileMode.Mirror), shape
                )
                // Must pair with the group started at the top of this branch before the modifier
                // is returned.
                composer2.endReplaceableGroup()
                return that
            }
            // Builds the magnifier modifier for a selection manager from three remembered values.
            // The values are read in a fixed order, and each read of rememberedValue takes the
            // next slot.
            6 -> {
                val manager = captured as TextFieldSelectionManager
                val modifier = p1 as Modifier
                val composer2 = p2 as ComposerImpl
                composer2.startReplaceableGroup(1980580247)
                val density = composer2.consume(LocalDensity)
                // The size state is created once per composition position and starts at
                // IntSize.Zero. The same state object is shared by both callbacks below.
                var sizeState = composer2.rememberedValue()
                if (sizeState == Composer.Empty) {
                    sizeState = mutableStateOf(IntSize.Zero)
                    composer2.updateRememberedValue(sizeState)
                }
                val magnifierSize = sizeState as MutableState<IntSize>
                // The centre callback is rebuilt only when a different manager instance arrives or
                // the slot is still empty.
                val changedManager = composer2.changedInstance(manager)
                var callback = composer2.rememberedValue()
                if (changedManager || callback == Composer.Empty) {
                    callback = ComposeLambdaHelper(6, manager, magnifierSize)
                    composer2.updateRememberedValue(callback)
                }
                val magnifierCenter = callback as Function0<Any?>
                val changedDensity = composer2.changed(density)
                var onSizeChanged = composer2.rememberedValue()
                // This second callback depends only on density and the size state, so a density
                // change is the only thing that rebuilds it.
                if (changedDensity || onSizeChanged == Composer.Empty) {
                    onSizeChanged = c_2(density, magnifierSize, 1)
                    composer2.updateRememberedValue(onSizeChanged)
                }
                val platformMagnifier = onSizeChanged as Function1<Any?, Any?>
                // The composed factory receives both remembered callbacks, so the work that
                // depends on the modifier runs where the modifier is applied.
                val modifierResult = modifier.composed(factory = DispatchingLambda(5, magnifierCenter, platformMagnifier))
                composer2.endReplaceableGroup()
                return modifierResult
            }
            // Parses an expiry string of month and two-digit year, then asks the payment params
            // manager to build card params. Any failure is published as a CardEntryError.
            7 -> {
                val store = captured as ServiceHub
                val cardNumber = p1 as String
                var input = p2 as String
                val cvc = p3 as String
                // A single-digit month such as "325" is padded to "0325".
                var padded: String? = "0$input"
                // No padding is added when the input is blank, starts with 0, or starts with 1
                // followed by 0 to 2. For example, "1225" stays as it is (month 12), while "135"
                // becomes "0135" (month 01, year 35).
                if ((input.isBlank() || input[0] == '0' || input[0] == '1') &&
                    (input.length <= 1 || input[0] != '1' || input[1].digitToInt() <= 2)
                ) {
                    padded = null
                }
                if (padded != null) input = padded
                // The parse, the substring calls and the manager call all run inside runCatching.
                // Short or non-numeric input therefore becomes an error value instead of an
                // exception, and blank input fails here.
                val monthResult = runCatching {
                    val month = Integer.parseInt(input.substring(0, 2))
                    val yearSuffix = input.substring(2, 4)
                    // Calendar field 1 is YEAR. Its first two characters form the century prefix,
                    // so a prefix of 20 and a suffix of 31 parse to 2031.
                    val currentCentury = Calendar.getInstance().get(1).toString().substring(0, 2)
                    val year = Integer.parseInt(currentCentury + yearSuffix)
                    (store.secondary as PaymentParamsManager).createCardParams(cardNumber, month, year, cvc)
                    unit
                }
                // Only a failure publishes anything. On success the channel is left as it was.
                val error = monthResult.exceptionOrNull()
                if (error != null) {
                    val channel = store.tertiary
                    val message = error.message
                    val state = CardEntryError(message)
                    channel.value = state
                }
                return unit
            }
            // Draws one status row: a step icon, the step text and a trailing indicator, all
            // coloured by the status ordinal. Ordinals above 2 throw.
            8 -> {
                val align = Alignment.CenterVertically
                val step = captured as TextStep
                val status = p1 as CatalogUiStateValue
                val composer2 = p2 as ComposerImpl
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    val ordinal = status.ordinal
                    // Only the status ordinal is compared, so a new status object with the same
                    // ordinal counts as unchanged.
                    intValue = intValue or if (!composer2.changed(ordinal)) 2 else 4
                }
                val flag2 = (intValue and 19) != 18
                val group = intValue and 1
                if (composer2.shouldExecute(flag2, group)) {
                    val ordinal = status.ordinal
                    val color: Color
                    // Ordinal 0 uses the error foreground at 40% alpha, 1 uses the info colour,
                    // and 2 uses the full error foreground. Each choice sits in its own
                    // replaceable group so the slots line up per branch.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw ComposeErrors.noWhenBranch(1476818445, composer2, false)
                            }
                            composer2.startReplaceableGroup(1476822473)
                            color = composer2.consume(DefaultColors.local).errorForeground
                            composer2.endReplaceableGroup()
                        } else {
                            composer2.startReplaceableGroup(1476820388)
                            color = composer2.consume(DefaultColors.local).info
                            composer2.endReplaceableGroup()
                        }
                    } else {
                        composer2.startReplaceableGroup(1476825133)
                        color = composer2.consume(DefaultColors.local).errorForeground.copy(alpha = 0.4f)
                        composer2.endReplaceableGroup()
                    }
                    val modifier = Modifier
                    val f1 = 1.0f
                    val fillMaxWidth = ModifierFactory.fillMaxWidth(modifier, 1.0f)
                    val rowPolicy = RowColumnMeasure.rowPolicy(Arrangement.Start, align, composer2, 54)
                    val hash = composer2.compositeKeyHashCode.hashCode()
                    val scope = composer2.currentCompositionLocalMap
                    val decorated = composer2.materialize(fillMaxWidth)
                    val factory = ComposeLayout.Constructor
                    // Row node: reuse or create the layout node, then apply its properties.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    ComposeHelpers.set(ComposeLayout.SetMeasurePolicy, rowPolicy, composer2)
                    ComposeHelpers.set(ComposeLayout.SetResolvedCompositionLocals, scope, composer2)
                    ComposeHelpers.setCompositeKeyHash(composer2, hash, ComposeLayout.SetCompositeKeyHash)
                    ComposeHelpers.init(composer2, ComposeLayout.ApplyOnInsert)
                    ComposeHelpers.set(ComposeLayout.SetModifier, decorated, composer2)
                    // The icon's name doubles as its content description. Each child adds spacing1
                    // of end padding.
                    val icon = step.icon
                    val label = icon.name
                    val alignElement = VerticalAlignElement(align)
                    val spacingLocal = SpacingValues.local
                    val indented = LayoutModifiers.padding(alignElement, 0.0f, 0.0f, composer2.consume(spacingLocal).spacing1, 0.0f, 11)
                    IconWidget.draw(icon, label, indented, color, composer2, 0, 0)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val weight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else f1
                    // The text takes all remaining row width (weight 1, fill true) after the icon
                    // and the indicator are measured.
                    val weighted = LayoutModifiers.padding(LayoutWeightElement(weight, true), 0.0f, 0.0f, composer2.consume(spacingLocal).spacing1, 0.0f, 11)
                    TextWidget.draw(
                        e_2.P(composer2, step.text), weighted, color, 0L,
                        FontWeight.Medium, null, 0L, null,
                        TextAlign.Start, 0L, 0, false, 0, 0, null, composer2, 1572864, 0, 261048
                    )
                    // Ordinal 0 keeps a 20-size spacer so the row width matches the other states.
                    // Ordinal 1 shows a progress indicator in the info colour, and ordinal 2 shows
                    // a check-circle icon in the success colour.
                    val ordinal1 = status.ordinal
                    if (ordinal1 != 0) {
                        if (ordinal1 != 1) {
                            if (ordinal1 != 2) {
                                throw ComposeErrors.noWhenBranch(-1623115163, composer2, false)
                            }
                            composer2.startReplaceableGroup(1223434890)
                            IconWidget.draw(
                                UiHelpers.checkCircleIcon(), UiHelpers.checkCircleIcon().name,
                                ModifierFactory.size(
                                    LayoutModifiers.padding(modifier, 0.0f, 0.0f, composer2.consume(spacingLocal).spacing2, 0.0f, 11)
                                        .then(VerticalAlignElement(align)),
                                    20
                                ),
                                composer2.consume(DefaultColors.local).success, composer2, 0, 0
                            )
                            composer2.endReplaceableGroup()
                        } else {
                            composer2.startReplaceableGroup(1223065556)
                            ProgressIndicatorWidget.draw(
                                ModifierFactory.size(
                                    LayoutModifiers.padding(modifier, 0.0f, 0.0f, composer2.consume(spacingLocal).spacing2, 0.0f, 11)
                                        .then(VerticalAlignElement(align)),
                                    20
                                ),
                                composer2.consume(DefaultColors.local).info, 2, 0L, 0, 0.0f, composer2, 384, 56
                            )
                            composer2.endReplaceableGroup()
                        }
                    } else {
                        composer2.startReplaceableGroup(1223862690)
                        LayoutModifiers.spacer(ModifierFactory.size(modifier, 20), composer2)
                        composer2.endReplaceableGroup()
                    }
                    // Closes the node opened by startReusableNode. A missing call here would leave
                    // the composer's node stack unbalanced.
                    composer2.endNode()
                } else {
                    composer2.skipToGroupEnd()
                }
                return unit
            }
            // Forwards a throwable to the captured adapter and ignores the handler's return value.
            9 -> {
                val handler = captured as LambdaAdapter
                val error = p1 as Throwable
                handler.invoke(error)
                return unit
            }
            // Draws the product name between two spacing1-wide spacers, in the body style with the
            // muted colour.
            10 -> {
                val product = captured as ProductSuccess
                val composer2 = p2 as ComposerImpl
                val intValue = p3 as Int
                // Skipping is allowed only when the flags report no change and bit 0 is clear, as
                // in the other composable branches.
                val flag2 = if ((intValue and 17) != 16) true else false
                val group = intValue and 1
                if (composer2.shouldExecute(flag2, group)) {
                    val spacingLocal = SpacingValues.local
                    LayoutModifiers.spacer(
                        ModifierFactory.width(Modifier, composer2.consume(spacingLocal).spacing1), composer2
                    )
                    // Horizontal padding of spacing1 only. The trailing argument selects which of
                    // the padding parameters are defaulted.
                    val mod = LayoutModifiers.paddingSymmetric(Modifier, composer2.consume(spacingLocal).spacing1, 0.0f, 2)
                    val text = product.productName
                    val style = composer2.consume(TypographyValues.local).body.copy(
                        color = composer2.consume(DefaultColors.local).muted
                    )
                    TextWidget.draw(
                        text, mod, 0L, 0L, null, null, 0L, null,
                        TextAlign.Justify, 0L, 0, false, 0, 0, style, composer2, 0, 0, 130044
                    )
                    LayoutModifiers.spacer(
                        ModifierFactory.width(Modifier, composer2.consume(spacingLocal).spacing1), composer2
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                return unit
            }
            // Measures the slider thumb and publishes the thumbCenter alignment line so the parent
            // can line the thumb up.
            11 -> {
                val state = captured as SliderThumbState
                val scope = p1 as MeasureScope
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                val offset = Dp.Unspecified
                // Without an explicit offset the alignment line sits at the middle of the measured child.
                val value = if (offset == Dp.Unspecified) {
                    // For a vertical slider the line value is half the width, and for a horizontal
                    // one it is half the height. For example, a 24 by 40 child on a horizontal
                    // slider gives 20.
                    if (state.orientation == Orientation.Vertical) {
                        placeable.width / 2
                    } else {
                        placeable.height / 2
                    }
                } else {
                    with(scope) { offset.roundToPx() }
                }
                val width = placeable.width
                val height = placeable.height
                val key = SliderLines.thumbCenter
                // The layout keeps the child's own size, and the placement lambda places the child
                // inside it.
                return scope.layout(
                    width, height,
                    mapOf(Pair(key, value)),
                    PlacementLambda(placeable, 12)
                )
            }
            // Adds one route argument. A required non-collection argument becomes a path segment,
            // and anything else becomes a query parameter whose value is a placeholder in braces.
            12 -> {
                val builder = captured as RouteBuilder<*>
                val index = p1 as Int
                val argName = p2 as String
                val navType = p3 as NavType<*>
                // Collection and optional arguments go into the query, the rest into the path.
                val ordinal = (if (navType !is CollectionNavType<*> && !builder.serializer.descriptor.isElementOptional(index)) {
                    RouteBuilder.ParamType.PATH
                } else {
                    RouteBuilder.ParamType.QUERY
                }).ordinal
                // Ordinal 0 is PATH and 1 is QUERY. Any other ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    // For example, an optional argument named page is added as the query page with
                    // the value "{page}".
                    builder.addQuery(argName, "{$argName}")
                } else {
                    // Path segments accumulate in order, each preceded by a slash, so the order of
                    // calls decides the order of the path.
                    val part = MessageBuilder.build('}', "{", argName)
                    builder.pathArgs = builder.pathArgs + "/" + part
                }
                return unit
            }
            // Unlocks the captured mutex, after resetting its field to null, by passing a null
            // owner to unlock.
            13 -> {
                val mutex = captured as MutexImpl
                MutexImpl.B.set(mutex, null)
                mutex.unlock(null)
                return unit
            }
            // Returns one permit to the captured semaphore.
            14 -> {
                val semaphore = captured as SemaphoreAndMutexImpl
                semaphore.release()
                return unit
            }
            // Builds the text-field minimum-size modifier. It chains four remembered slots:
            // resolved style, typeface state, size holder and measure function.
            15 -> {
                val textStyle = captured as TextStyle
                val composer2 = p2 as ComposerImpl
                composer2.startReplaceableGroup(1582736677)
                val density = composer2.consume(LocalDensity)
                val fontFamilyResolver = composer2.consume(LocalFontFamilyResolver)
                val direction = composer2.consume(LocalLayoutDirection)
                // Defaults are resolved again only when the style or the layout direction changes.
                val changedStyle = composer2.changed(textStyle) or composer2.changed(direction.ordinal)
                var merged = composer2.rememberedValue()
                if (changedStyle || merged == Composer.Empty) {
                    merged = resolveDefaults(textStyle, direction)
                    composer2.updateRememberedValue(merged)
                }
                val resolved = merged as TextStyle
                val changedMerged = composer2.changed(fontFamilyResolver) or composer2.changed(resolved)
                var typefaceState = composer2.rememberedValue()
                // Missing span attributes fall back to normal weight, normal style and full
                // synthesis before the resolver is called. The returned State is remembered, so
                // later typeface loads appear through its value.
                if (changedMerged || typefaceState == Composer.Empty) {
                    val spanStyle = resolved.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    val weight = spanStyle.fontWeight
                    val fontWeight = weight ?: FontWeight.Normal
                    val style = spanStyle.fontStyle
                    val fontStyle = style ?: FontStyle.Normal
                    val synthesis = spanStyle.fontSynthesis
                    val fontSynthesis = synthesis ?: FontSynthesis.All
                    typefaceState = fontFamilyResolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composer2.updateRememberedValue(typefaceState)
                }
                val typeface = typefaceState as State<Any>
                // The holder is created once per position and seeded with the current inputs and a
                // computed minimum size. After that it is updated in place rather than replaced.
                var holder = composer2.rememberedValue()
                if (holder == Composer.Empty) {
                    val value = typeface.value
                    val size = TextFieldSize()
                    holder = size
                    size.layoutDirection = direction
                    size.density = density
                    size.fontFamilyResolver = fontFamilyResolver
                    size.resolvedStyle = textStyle
                    size.typeface = value
                    size.minSize = computeSizeForDefaultText(textStyle, density, fontFamilyResolver)
                    composer2.updateRememberedValue(holder)
                }
                val textFieldSize = holder as TextFieldSize
                val value = typeface.value
                // If any of the five inputs differs from what the holder saw last, all of them are
                // overwritten and the minimum size is recomputed from the resolved style.
                if (direction != textFieldSize.layoutDirection || density != textFieldSize.density ||
                    fontFamilyResolver != textFieldSize.fontFamilyResolver ||
                    resolved != textFieldSize.resolvedStyle ||
                    value != textFieldSize.typeface
                ) {
                    textFieldSize.layoutDirection = direction
                    textFieldSize.density = density
                    textFieldSize.fontFamilyResolver = fontFamilyResolver
                    textFieldSize.resolvedStyle = resolved
                    textFieldSize.typeface = value
                    textFieldSize.minSize = computeSizeForDefaultText(resolved, density, fontFamilyResolver)
                }
                val changedHolder = composer2.changedInstance(textFieldSize)
                var measure = composer2.rememberedValue()
                // Because the holder is mutated rather than replaced, the same measure function
                // normally survives recompositions and reads the latest minimum size.
                if (changedHolder || measure == Composer.Empty) {
                    measure = ComposeLambda(textFieldSize, 16)
                    composer2.updateRememberedValue(measure)
                }
                // The modifier is the case-16 instance applied as a layout step.
                val result = Modifier.layout(measure as Function3<MeasureScope, Measurable, Constraints, Any?>)
                composer2.endReplaceableGroup()
                return result
            }
            // Measures a text field child no smaller than the stored minimum, but never outside
            // the incoming constraints.
            16 -> {
                val textFieldSize = captured as TextFieldSize
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The minimum is clamped into the constraint range. For example, a minimum of 120
                // by 40 with widths 0 to 100 and heights 0 to 200 yields a minimum width of 100
                // and a minimum height of 40.
                val minSize = textFieldSize.minSize
                // The child is at least as large as one line of default text.
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = minSize.width.coerceIn(constraints.minWidth, constraints.maxWidth),
                        minHeight = minSize.height.coerceIn(constraints.minHeight, constraints.maxHeight)
                    )
                )
                val width = placeable.width
                val height = placeable.height
                val block = PlacementLambda(placeable, 14)
                // No alignment lines are reported. The layout takes the child's measured size, and
                // the placement lambda places it.
                return scope.layout(width, height, emptyMap(), block)
            }
            // Records the last two arguments as a pair under the string key, replacing any earlier
            // entry for that key.
            17 -> {
                val map = captured as MutableMap<String, Any?>
                val itemId = p1 as String
                map[itemId] = Pair(p2, p3)
                return unit
            }
            else -> {
                // Every case id not listed above, including negative ones, runs a two-argument
                // composable with flags 0, using the same rule for skipping or executing.
                val content = captured as Function2<Any?, Any?, Any?>
                val composer2 = p2 as ComposerImpl
                val intValue = p3 as Int
                val flag2 = (intValue and 17) != 16
                val group = intValue and 1
                if (composer2.shouldExecute(flag2, group)) {
                    content.invoke(composer2, 0)
                } else {
                    composer2.skipToGroupEnd()
                }
                return unit
            }
        }
    }

    /**
     * The owner argument is not stored. The result is always case 13 around the given mutex.
     */
    constructor(b: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(b, 13)
}
