/*
 * Implements a three-argument function whose body is chosen by the integer kind captured at
 * construction, together with three captured values that each branch casts to the types it
 * expects. Most branches are composable bodies: the call arguments are a scope receiver, a
 * composer and a changed-flag int, and the branch either emits UI or skips to the end of its
 * group. Callbacks and effects are cached through paired rememberedValue and updateRememberedValue
 * calls, checked against the EMPTY marker and the inputs' change checks, so the order of these
 * reads inside a branch is part of the cached state. Branch 2 forwards to a view factory and
 * branch 11 builds a clip path, so neither touches a composer.
 */
package app.ui.lambda

import actions.ActionsContent
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import animation.AnimatedFloat
import animation.Animatables
import animation.Easings
import animation.TimedSpec
import blocks.SemanticsBlock
import catalog.CatalogItem
import checkout.CustomerInfoForm
import actions2.KeyboardActionHandler
import clip.ClipShapeSource
import com.quarera.pelredor.cvs.R
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import components.AnimateValue
import components.AppComponents
import components.TextFieldController
import content.TitleContent
import density.Direction
import density.ScreenDensity
import effects.LaunchedBlock
import focus.FocusController
import fontfamily.FontFamilies
import fontweight.FontWeights
import foundation.AnimateToTarget
import foundation.Backgrounds
import foundation.RequestTarget
import gallery.PhotoEntry
import geometry.BoundsRect
import androidx.compose.ui.geometry.Size
import graphics.ColorValue
import graphics.GenericOutline
import graphics.RectOutline
import graphics.RoundedOutline
import graphics.ShapeOutline
import graphics.ShapePath
import griditem.GridItemScope
import host.HostCallback
import hostui.HostContent
import info.HeaderDetails
import inputs.InputSection
import item.ListEntry
import keyboard.KeyboardHandlers
import keyboard.KeyboardSettings
import app.callbacks.ComposableLambdas
import lambdas.ThreeArgAction
import layout.Arrangements
import layout.BoxPolicies
import layout.CardColumnScope
import layout.InsetsPadding
import layout.LayoutUtils
import layout.RefreshBoxScope
import layout.RowContentScope
import layout.RowPolicies
import layout.SizeModifiers
import layout.WeightModifier
import lazy.LazyLists
import lazyitem.ItemScope
import listutil.ListAccess
import material.AppBarParts
import material.ColorPalette
import material.ColorPaletteLocal
import material.ContentAlphaLocal
import material.ContentColorLocal
import material.TextStyleProvider
import material.TypeScale
import material.TypeScaleLocal
import nav.Navigator
import node.NodeOps
import outlined.NodeHelpers
import phone.PhoneFieldState
import precondition.Preconditions
import resfont.ResourceFonts
import rows.ItemRows
import runtime.ComposeUpdates
import runtime.ComposerHandleImpl
import runtime.IntStateHolder
import runtime.MutableIntStateImpl
import runtime.ObservedState
import runtime.SlotMarkers
import screen.ScreenModel
import section.SectionBlocks
import selection.SelectionBar
import selection.SelectionCallback
import semantics.SemanticsModifiers
import shapes.OutlineShape
import sheetstate.SheetModel
import sheetui.SheetContent
import spacing.SpacingHelpers
import summary.SummaryData
import text.SpanStyleSpec
import text.StyledTextBuilder
import text.TextStyleSpec
import textui.Texts
import theme.AppColors
import theme.AppDimens
import theme.ColorsLocal
import theme.DimensLocal
import api.catalog.Alignments
import api.catalog.ModifierMaterializer
import api.catalog.ModifierRoot
import units.TextUnits
import visibility.AnimatedScope

/**
 * Three-argument lambda shared by several screens; [kind] selects which body runs
 * with the captured [firstArg], [secondArg] and [thirdArg].
 */
class ComposeLambda(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val kind: Int
) :
    Function3<Any?, Any?, Any?, Any> {

    /**
     * Swaps the middle two arguments before delegating. For example, ComposeLambda(a, b, f, 4)
     * stores a as firstArg, f as secondArg and b as thirdArg, so the function argument ends up
     * where branches that cast secondArg to Function1 look for it.
     */
    constructor(firstArg: Any?, thirdArg: Any?, secondArg: Function1<*, *>?, kind: Int) :
        this(firstArg, secondArg, thirdArg, kind)

    /**
     * Fixes kind to 10 and stores the item as firstArg, the callback as secondArg and the
     * selection holder as thirdArg, which is the layout branch 10 casts.
     */
    constructor(secondArg: Function1<*, *>?, firstArg: CatalogItem?, thirdArg: IntStateHolder?) :
        this(firstArg, secondArg, thirdArg, 10)

    /**
     * The roles of p0, p1 and p2 depend on kind. Composable branches read them as receiver scope,
     * composer and changed flags. Branch 2 reads them as inflater, parent and a Boolean, and
     * branch 11 reads them as path, size and direction. Every branch returns Unit except branch 2,
     * which returns what its factory returns.
     */
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?
    ): Any {
        // Starting point for every modifier chain built below. Defining it once lets all branches
        // share it.
        val modifierRoot = ModifierRoot.INSTANCE
        // Identity sentinel. A remembered slot equal to it has never been filled, so the branch
        // must build and store a value on first composition.
        val emptySlot = SlotMarkers.EMPTY
        // Kinds 0 to 13 have their own branches, and any other value, including negatives, falls
        // to else. A captured value or argument of the wrong type for the chosen kind fails its
        // cast with a ClassCastException.
        when (kind) {
            // Fills a background-coloured, full-size lazy column whose item content comes from the
            // captured state and two callbacks.
            0 -> {
                val state = firstArg as ScreenState
                val secondCallback = secondArg as Function1<*, *>
                val thirdCallback = thirdArg as Function1<*, *>
                p0 as RefreshBoxScope
                val composer = p1 as ComposerHandleImpl
                val changed = p2 as Int
                // Execution is only in question when bit 4 is set and bit 0 is clear. For changed
                // = 16 this gives 16, so shouldRun is false, while changed = 17 or 0 gives
                // shouldRun true. shouldExecute then decides from the low bit and this result.
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    val modifier = Backgrounds.background(
                        SizeModifiers.fillSize(modifierRoot, 1.0f),
                        (composer.consume(ColorsLocal.local) as AppColors).background,
                        ShapeOutline.rectangleShape
                    )
                    val arrangement =
                        Arrangements.spacedBy((composer.consume(DimensLocal.local) as AppDimens).itemSpacing)
                    // Uses non-short-circuit or, so all three change checks run on every pass even
                    // when the first already reports a change.
                    val invalid = composer.changedInstance(state) or composer.changed(secondCallback) or
                        composer.changed(thirdCallback)
                    var content = composer.rememberedValue()
                    // Rebuilds the column content on first composition or whenever the state
                    // instance or either callback changed; otherwise the cached content is reused.
                    if (invalid || content === emptySlot) {
                        // The arguments go in the order state, thirdCallback, secondCallback,
                        // which differs from the order of the captured fields.
                        content = androidx.datastore.core.i_2(state, thirdCallback, secondCallback, 3)
                        composer.updateRememberedValue(content)
                    }
                    LazyLists.column(
                        modifier, null, null, false, arrangement, null, null, false, null,
                        content as Function1<*, *>, composer, 0, 494
                    )
                } else {
                    // When nothing relevant changed, the whole group is skipped and the previously
                    // emitted column stays as it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Shows a header from the two captured strings and the detail field of the captured
            // details. The ItemScope receiver is only cast, never used.
            1 -> {
                val title = firstArg as String
                val subtitle = secondArg as String
                val details = thirdArg as HeaderDetails
                p0 as ItemScope
                val composer = p1 as ComposerHandleImpl
                val changed = p2 as Int
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    com.google.android.gms.internal.measurement.d5_2.i(
                        null, title, subtitle, details.detail, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Not composable. It passes the captured context, view model and observed state plus
            // the three call arguments straight through. p1 may be null, but a null p2 fails the
            // Boolean cast.
            2 -> {
                return PaymentSheetScreenKt.q(
                    firstArg as Context,
                    secondArg as BaseSheetViewModel,
                    thirdArg as ObservedState,
                    p0 as LayoutInflater,
                    p1 as ViewGroup?,
                    p2 as Boolean
                )
            }

            // Emits a padded row holding a styled message and a text button, both spaced 8 apart
            // and centred vertically.
            3 -> {
                val controller = firstArg as TextFieldController
                val email = secondArg as String
                val form = thirdArg as CustomerInfoForm
                p0 as CardColumnScope
                val composer = p1 as ComposerHandleImpl
                val changed = p2 as Int
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    // The same 8 serves as the row's padding on every side and as the gap between
                    // the message and the button.
                    val spacing = 8f
                    val paddedModifier = LayoutUtils.paddingAll(modifierRoot, spacing)
                    val rowPolicy = RowPolicies.rowPolicy(
                        Arrangements.spacedBy(spacing), Alignments.centerVertically, composer, 54
                    )
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(paddedModifier, composer)
                    val constructor = NodeOps.constructor
                    // Opens a reusable layout node. It stays open through all the children below
                    // and is closed by endGroup(true) at the end of the branch.
                    composer.startReusableNode()
                    // On first insertion a new node is built from the constructor. On later passes
                    // the existing node is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // These setters must run after the node exists and in this order: measure
                    // policy, local map, key hash, init, then modifier. Each one applies to the
                    // node opened just above.
                    ComposeUpdates.set(NodeOps.setMeasurePolicy, rowPolicy, composer)
                    ComposeUpdates.set(NodeOps.setLocalMap, localMap, composer)
                    // Writes the compound key hash only when it differs from the stored one, so an
                    // unchanged key does not rewrite the node.
                    ComposeUpdates.setKeyHashIfChanged(composer, keyHash, NodeOps.setKeyHash)
                    ComposeUpdates.runInit(composer, NodeOps.initNode)
                    ComposeUpdates.set(NodeOps.setModifier, materialized, composer)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with the flag set lets the message take the row space the
                    // button does not use.
                    val weight = WeightModifier(1.0f, true)
                    // This group wraps only the building of the styled message and is closed with
                    // endGroup(false) before the text is emitted.
                    composer.startGroup(1143851102)
                    val builder = StyledTextBuilder()
                    builder.append(
                        com.bumptech.glide.e_2.P(composer, R.string.checkout_customer_info_email_suggestion_message)
                    )
                    // pushStyle returns an index that must be handed back to pop, so the styled
                    // span covers exactly the text appended in between.
                    val styleIndex = builder.pushStyle(
                        SpanStyleSpec(
                            ShapeOutline.color(4281697397L), 0L, FontWeights.emphasized, null, null, null, null,
                            0L, null, null, null, 0L, null, null, 65530
                        )
                    )
                    // The pop sits in finally so the builder's style stack stays balanced even if
                    // the append throws.
                    try {
                        // For an email value of "example.com", the appended styled text is "
                        // @example.com?", placed right after the message text.
                        builder.append(" @" + email + "?")
                    } finally {
                        builder.pop(styleIndex)
                    }
                    // Builds the message only after the style is popped, so no span is left open.
                    val message = builder.build()
                    composer.endGroup(false)
                    Texts.text(
                        message, weight, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        TextStyleSpec(
                            0L, TextUnits.sp(13), null,
                            FontFamilies.familyOf(ResourceFonts.fontOf(R.font.inter)), 0L, 0, 0, 0L, 16777181
                        ),
                        composer, 0, 100663296, 262140
                    )
                    // The replace callback is rebuilt when the controller, the email string or the
                    // form changes; otherwise the cached one is passed to the button.
                    val replaceChanged = composer.changedInstance(controller) or composer.changed(email) or
                        composer.changedInstance(form)
                    var onReplace = composer.rememberedValue()
                    if (replaceChanged || onReplace === emptySlot) {
                        onReplace = ThreeArgAction(controller, email, form, 9)
                        composer.updateRememberedValue(onReplace)
                    }
                    AppComponents.textButton(
                        onReplace as Function0<*>, null, false, null, null,
                        com.bumptech.glide.e_2.P(
                            composer,
                            R.string.checkout_customer_info_email_suggestion_replace_btn_label
                        ),
                        0L, composer, 0, 446
                    )
                    // Closes the row node opened by startReusableNode above. Leaving it out would
                    // leave the node open for following siblings.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Emits a full-width phone-number text field wired to the captured controller, focus
            // controller and phone state.
            4 -> {
                val controller = firstArg as TextFieldController
                val focusController = secondArg as FocusController
                val phoneState = thirdArg as PhoneFieldState
                p0 as ItemScope
                val composer = p1 as ComposerHandleImpl
                val changed = p2 as Int
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    val widthModifier = SizeModifiers.fillWidth(modifierRoot, 1.0f)
                    // This semantics block has no change keys. It is created on first composition
                    // and reused from then on.
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock === emptySlot) {
                        semanticsBlock = SemanticsBlock(11)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val fieldModifier =
                        SemanticsModifiers.semantics(widthModifier, false, semanticsBlock as Function1<*, *>)
                    val placeholder = com.bumptech.glide.e_2.P(
                        composer,
                        R.string.checkout_customer_info_phone_number_placeholder
                    )
                    val keyboardSettings = KeyboardSettings(0, 4, 6, 115)
                    // The keyboard action is rebuilt only when a different focus controller
                    // instance arrives.
                    val focusChanged = composer.changedInstance(focusController)
                    var keyboardAction = composer.rememberedValue()
                    if (focusChanged || keyboardAction === emptySlot) {
                        keyboardAction = KeyboardActionHandler(focusController, 1)
                        composer.updateRememberedValue(keyboardAction)
                    }
                    val onAction = keyboardAction as Function1<*, *>
                    // The same handler fills all six action slots, so whichever keyboard action
                    // fires, the one handler built from the focus controller runs.
                    val keyboardHandlers = KeyboardHandlers(onAction, onAction, onAction, onAction, onAction, onAction)
                    val controllerChanged = composer.changedInstance(controller)
                    var onValueChange = composer.rememberedValue()
                    // The value-change handler is rebuilt when the controller instance changes and
                    // is otherwise taken from its slot.
                    if (controllerChanged || onValueChange === emptySlot) {
                        onValueChange = com.stripe.android.paymentelement.embedded.content.c_2(13, controller, phoneState)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The error message is read from phoneState on every execution of this branch,
                    // so it tracks the state's current value.
                    AppComponents.textField(
                        fieldModifier, false, controller, null, false, placeholder, null, false, 0L, 0L,
                        keyboardSettings, keyboardHandlers, null, onValueChange as Function1<*, *>,
                        phoneState.errorMessage(), composer, 0, 24582, 5082
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Lays out a bar row: an optional navigation icon, a title that takes the remaining
            // width, then the actions. The receiver is a row scope used for the title's weight.
            5 -> {
                val navigationIcon = firstArg as Function2<*, *, *>?
                val title = secondArg as Function2<*, *, *>
                val actions = thirdArg as Function3<*, *, *, *>
                val rowScope = p0 as RowContentScope
                val composer = p1 as ComposerHandleImpl
                var changed = p2 as Int
                val verticalAlignment = Alignments.centerVertically
                // When bits 1 and 2 carry no information about the receiver, the receiver's change
                // is checked here. A changed scope adds 4 and an unchanged one adds 2; for
                // example, changed = 0 with a changed scope becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(rowScope)) 4 else 2)
                }
                // With mask 0x13 the work may be skipped only when the result is exactly 18. For
                // example, 18 gives 18 and may skip, while 20 gives 16 and must run.
                val shouldRun = (changed and 0x13) != 18
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    // A null icon and a present icon are emitted under different group keys, so
                    // switching between the spacer and the icon row is treated as different
                    // content rather than an update.
                    if (navigationIcon == null) {
                        composer.startGroup(-1394361313)
                        LayoutUtils.spacer(AppBarParts.spacerModifier, composer)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-1394295686)
                        val iconModifier = AppBarParts.iconRowModifier
                        val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalAlignment, composer, 48)
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val localMap = composer.currentLocalMap()
                        val materialized = ModifierMaterializer.materialize(iconModifier, composer)
                        val constructor = NodeOps.constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        ComposeUpdates.set(NodeOps.setMeasurePolicy, rowPolicy, composer)
                        ComposeUpdates.set(NodeOps.setLocalMap, localMap, composer)
                        val setKeyHash = NodeOps.setKeyHash
                        // The key hash is written on first insertion or when the stored value
                        // differs from the current hash.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            NodeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposeUpdates.set(NodeOps.setModifier, materialized, composer)
                        val alphaLocal = ContentAlphaLocal.local
                        val contentColor = (composer.consume(ContentColorLocal.local) as ColorValue).value
                        // The icon alpha is 1.0 when the palette is light and the content colour's
                        // luminance is above 0.5, or when the palette is dark and the luminance is
                        // below 0.5; otherwise it is 0.87. For example, a light palette with
                        // luminance 0.9 gives 1.0, and with luminance 0.1 gives 0.87.
                        ComposeUpdates.provideLocal(
                            alphaLocal.provides(
                                if (if ((composer.consume(ColorPaletteLocal.local) as ColorPalette).isLight())
                                        ShapeOutline.luminance(contentColor) > 0.5
                                    else ShapeOutline.luminance(contentColor) < 0.5
                                ) 1.0f else 0.87f
                            ),
                            navigationIcon, composer, 8
                        )
                        // endGroup(true) closes the icon row node, and the following
                        // endGroup(false) closes the group opened for the present-icon case.
                        composer.endGroup(true)
                        composer.endGroup(false)
                    }
                    // The title box fills the full height and takes weight 1 in the row, pushing
                    // the actions to the end.
                    val titleModifier = rowScope.weight(SizeModifiers.fillHeight(modifierRoot, 1.0f), 1.0f, true)
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(titleModifier, composer)
                    val constructor = NodeOps.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdates.set(NodeOps.setMeasurePolicy, rowPolicy, composer)
                    ComposeUpdates.set(NodeOps.setLocalMap, localMap, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUpdates.set(NodeOps.setModifier, materialized, composer)
                    // Provides the type scale's barTitle style around the title content. The
                    // content lambda is remembered under a fixed key, so the same lambda instance
                    // is reused across passes.
                    TextStyleProvider.provide(
                        (composer.consume(TypeScaleLocal.local) as TypeScale).barTitle,
                        ComposableLambdas.remember(1206983395, TitleContent(title, 5, 0.toByte()), composer),
                        composer, 48
                    )
                    // Closes the title's row node before the actions are emitted into the outer
                    // row.
                    composer.endGroup(true)
                    val alphaLocal = ContentAlphaLocal.local
                    val contentColor = (composer.consume(ContentColorLocal.local) as ColorValue).value
                    // The actions use the same luminance test but lower alphas: 0.74 when the test
                    // holds and 0.6 otherwise. For example, a dark palette with luminance 0.2
                    // gives 0.74.
                    ComposeUpdates.provideLocal(
                        alphaLocal.provides(
                            if (if ((composer.consume(ColorPaletteLocal.local) as ColorPalette).isLight())
                                    ShapeOutline.luminance(contentColor) > 0.5
                                else ShapeOutline.luminance(contentColor) < 0.5
                            ) 0.74f else 0.6f
                        ),
                        ComposableLambdas.remember(-1033635954, ActionsContent(actions, 18), composer),
                        composer, 56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Wraps the given content in a top-start box that fades in from alpha 0 and scales up
            // from 0.8. The labelled semantics come from the captured string, and the captured
            // host state supplies the dismiss callback.
            6 -> {
                val items = firstArg as ArrayList<*>
                val hostState = secondArg as SnackbarHostState
                val label = thirdArg as String
                val content = p0 as Function2<*, *, *>
                val composer = p1 as ComposerHandleImpl
                var changed = p2 as Int
                // Here the receiver is the content lambda itself, so its instance change sets bit
                // 4 or bit 2 as in the bar branch.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(content)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    val delay: Int
                    // Only a list of exactly one item starts at once. Sizes 0, 2 or more get a
                    // delay of 75, while size 1 gets 0.
                    if (ListAccess.asList(items).size != 1) {
                        delay = 75
                    } else {
                        delay = 0
                    }
                    // Fade and scale both use a duration of 150 and the same delay, differing only
                    // in easing.
                    val fadeSpec = TimedSpec(150, delay, Easings.fadeEasing)
                    val dismissChanged = composer.changedInstance(null) or composer.changedInstance(hostState)
                    var onDismiss = composer.rememberedValue()
                    // The dismiss callback is built from the host state and rebuilt only when the
                    // host state instance changes. It is then handed to the alpha animation
                    // effect.
                    if (dismissChanged || onDismiss === emptySlot) {
                        onDismiss = HostCallback(hostState, 13)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val dismissCallback = onDismiss as Function0<*>
                    // Alpha starts at 0 and is remembered without keys, so its animated value
                    // survives recomposition.
                    var alphaHolder = composer.rememberedValue()
                    if (alphaHolder === emptySlot) {
                        alphaHolder = Animatables.create(0.0f)
                        composer.updateRememberedValue(alphaHolder)
                    }
                    val alpha = alphaHolder as AnimatedFloat
                    val alphaChanged = composer.changedInstance(alpha) or composer.changedFlag(true) or
                        composer.changedInstance(fadeSpec) or composer.changed(dismissCallback)
                    var alphaEffect = composer.rememberedValue()
                    // The fade effect is rebuilt when the alpha holder, the spec or the dismiss
                    // callback changes.
                    if (alphaChanged || alphaEffect === emptySlot) {
                        alphaEffect = AnimateToTarget(alpha, true, fadeSpec, dismissCallback, null, 1)
                        composer.updateRememberedValue(alphaEffect)
                    }
                    ComposeUpdates.launchEffect(alphaEffect as Function2<*, *, *>, true, composer)
                    val alphaState = alpha.state
                    val scaleSpec = TimedSpec(150, delay, Easings.scaleEasing)
                    var scaleHolder = composer.rememberedValue()
                    if (scaleHolder === emptySlot) {
                        // Scale starts at 0.8 and, like alpha, is created once and kept in its
                        // slot.
                        scaleHolder = Animatables.create(0.8f)
                        composer.updateRememberedValue(scaleHolder)
                    }
                    val scale = scaleHolder as AnimatedFloat
                    val scaleChanged = composer.changedInstance(scale) or composer.changedFlag(true) or
                        composer.changedInstance(scaleSpec)
                    var scaleEffect = composer.rememberedValue()
                    if (scaleChanged || scaleEffect === emptySlot) {
                        scaleEffect = AnimateValue(scale, true, scaleSpec, null, 1)
                        composer.updateRememberedValue(scaleEffect)
                    }
                    ComposeUpdates.launchEffect(scaleEffect as Function2<*, *, *>, true, composer)
                    val scaleState = scale.state
                    // Both axes read the same animated state, so the scaling is always uniform.
                    val scaleX = (scaleState.valueState.value as Number).toFloat()
                    val scaleY = (scaleState.valueState.value as Number).toFloat()
                    val alphaValue = (alphaState.valueState.value as Number).toFloat()
                    // Applies the current scale and alpha through a graphics layer on the root
                    // modifier. The values are read on every execution, so each animation frame
                    // that recomposes applies new values.
                    val layered = ShapeOutline.layer(modifierRoot, scaleX, scaleY, alphaValue, 0.0f, null, 131064)
                    // The semantics block is rebuilt when the label string changes.
                    val semanticsChanged = composer.changedFlag(true) or composer.changed(label) or
                        composer.changedInstance(null)
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsChanged || semanticsBlock === emptySlot) {
                        semanticsBlock = com.stripe.android.link.d_2(true, label)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val boxModifier = SemanticsModifiers.semantics(layered, false, semanticsBlock as Function1<*, *>)
                    // The box places the content at top-start.
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(boxModifier, composer)
                    val constructor = NodeOps.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdates.set(NodeOps.setMeasurePolicy, boxPolicy, composer)
                    ComposeUpdates.set(NodeOps.setLocalMap, localMap, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUpdates.set(NodeOps.setModifier, materialized, composer)
                    // Passes only bits 1 to 3 of changed (mask 0xe) along with the content. For
                    // example, changed = 0x16 passes 6.
                    NodeHelpers.invokeContentAndEnd(changed and 0xe, content, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Emits a list row for the entry, flagged by whether the captured count is zero, with
            // a click action built from the count, callback and entry.
            7 -> {
                val countState = firstArg as IntStateHolder
                val entry = thirdArg as ListEntry
                val callback = secondArg as Function1<*, *>
                p0 as ItemScope
                val composer = p1 as ComposerHandleImpl
                val changed = p2 as Int
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    // The holder must be a MutableIntStateImpl, so any other implementation fails
                    // this cast.
                    val intState = countState as MutableIntStateImpl
                    // A count of 0 gives true and a count of 3 gives false. The value is read at
                    // composition time, so the row reflects the count seen on this pass.
                    val isEmpty = intState.currentInt() == 0
                    val invalid = composer.changed(intState) or composer.changed(callback) or
                        composer.changedInstance(entry)
                    var onClick = composer.rememberedValue()
                    // The click action is rebuilt when the state, the callback or the entry
                    // instance changes.
                    if (invalid || onClick === emptySlot) {
                        onClick = ThreeArgAction(intState, callback, entry, 14)
                        composer.updateRememberedValue(onClick)
                    }
                    ItemRows.itemRow(null, entry, isEmpty, false, onClick as Function0<*>, composer, 0, 9)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Has no skip check, so it runs on every invocation. It launches an effect tied to the
            // request target and then emits the input section.
            8 -> {
                val target = firstArg as RequestTarget
                val focusController = thirdArg as FocusController
                val callback = secondArg as Function1<*, *>
                p0 as AnimatedScope
                val composer = p1 as ComposerHandleImpl
                p2 as Int
                val targetChanged = composer.changed(target)
                var effect = composer.rememberedValue()
                // The effect object is replaced only when the target changes. It is then launched
                // with the key Unit.
                if (targetChanged || effect === emptySlot) {
                    effect = LaunchedBlock(target, null, 18)
                    composer.updateRememberedValue(effect)
                }
                ComposeUpdates.launchEffect(effect as Function2<*, *, *>, Unit, composer)
                // Receives the focus controller from thirdArg and the callback from secondArg, in
                // that order after the null first argument.
                InputSection.section(null, focusController, callback, composer, 0)
                return Unit
            }

            // Emits a section block from the summary's four fields with extra padding, using the
            // captured content and callback.
            9 -> {
                val data = firstArg as SummaryData
                val content = thirdArg as Function2<*, *, *>
                val callback = secondArg as Function1<*, *>
                p0 as GridItemScope
                val composer = p1 as ComposerHandleImpl
                val changed = p2 as Int
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    SectionBlocks.block(
                        LayoutUtils.paddingEdges(modifierRoot, 0.0f, 40f, 0.0f, 0.0f, 13),
                        data.first, data.second, data.third, data.fourth, content, callback, composer, 6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Emits a full-width primary button with horizontal padding taken from the theme
            // dimensions. Its click action combines the callback, the item and the selection
            // holder.
            10 -> {
                val callback = secondArg as Function1<*, *>
                val item = firstArg as CatalogItem
                val selection = thirdArg as IntStateHolder
                p0 as ItemScope
                val composer = p1 as ComposerHandleImpl
                val changed = p2 as Int
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    val dimensLocal = DimensLocal.local
                    // The horizontal padding is read from the dimensions local twice: once for the
                    // inner spacer step and once for the symmetric padding.
                    val modifier = LayoutUtils.paddingSymmetric(
                        SpacingHelpers.spacerThenFillWidth(
                            modifierRoot,
                            (composer.consume(dimensLocal) as AppDimens).horizontalPadding,
                            composer, modifierRoot, 1.0f
                        ),
                        (composer.consume(dimensLocal) as AppDimens).horizontalPadding, 0.0f, 2
                    )
                    val label = com.bumptech.glide.e_2.P(composer, R.string.catalog_details_select)
                    val invalid = composer.changed(callback) or composer.changedInstance(item) or
                        composer.changed(selection)
                    var onClick = composer.rememberedValue()
                    // The click action is rebuilt when the callback, the item instance or the
                    // selection holder changes.
                    if (invalid || onClick === emptySlot) {
                        onClick = ThreeArgAction(callback, item, selection, 20)
                        composer.updateRememberedValue(onClick)
                    }
                    AppComponents.primaryButton(
                        onClick as Function0<*>, modifier, false, null, null, null, null, 0.0f, 0.0f, label,
                        null, composer, 0, 24572
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Not composable. It adds the outline of shape to path, sized to the anchor bounds
            // clipped by the given size, and then moves the path to the bounds' top-left corner.
            11 -> {
                val source = firstArg as ClipShapeSource
                val shape = secondArg as OutlineShape
                val density = thirdArg as ScreenDensity
                val path = p0 as ShapePath
                val size = p1 as Size
                val direction = p2 as Direction
                // Any anchor bounds value that is not a BoundsRect fails this cast before any path
                // is touched.
                val bounds = (source.anchor.bounds.value as BoundsRect)
                    .intersect(com.bumptech.glide.f_2.f(0L, size.packed))
                // The outline is created for the clipped bounds' size, so its coordinates start at
                // the origin and only the later translate places it.
                val outline = shape.createOutline(bounds.sizeValue(), direction, density)
                // Only three outline types are handled; any other type throws
                // NoWhenBranchMatchedException and leaves the path unmoved.
                if (outline is GenericOutline) {
                    ShapePath.addPath(path, outline.path)
                } else if (outline is RectOutline) {
                    ShapePath.addRect(path, outline.rect)
                } else {
                    if (outline !is RoundedOutline) {
                        throw NoWhenBranchMatchedException()
                    }
                    ShapePath.addRoundRect(path, outline.roundRect)
                }
                // For left 0f and top 1f the packed offset is 0x000000003F800000. Masking top to
                // 32 bits matters for negative values: for example, top -1f has raw bits
                // 0xBF800000, which would otherwise sign-extend into the x half.
                val left = bounds.left
                val top = bounds.top
                // Packs the top-left corner into one offset value: x in the high bits, y in the low bits.
                path.translate((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
                return Unit
            }

            // Renders the host content inside the given insets padding, using the captured
            // navigator, model and back callback.
            12 -> {
                val navigator = firstArg as Navigator
                val model = secondArg as ScreenModel
                val onBack = thirdArg as Function0<*>
                val padding = p0 as InsetsPadding
                val composer = p1 as ComposerHandleImpl
                var changed = p2 as Int
                // Checks the padding's change only when the caller did not already record it in
                // bits 1 and 2, adding 4 if it changed and 2 if it did not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    // Shifting by 3 moves the padding's bits into the second parameter's slot. For
                    // example, changed = 4 becomes 32, and masking with 0x70 keeps 32.
                    HostContent.content(navigator, padding, null, model, onBack, composer, changed shl 3 and 0x70)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val sheetModel = firstArg as SheetModel
                val secondCallback = secondArg as Function1<*, *>
                val thirdCallback = thirdArg as Function1<*, *>
                p0 as AnimatedScope
                // This branch has no skip check, and it only needs the Composer interface.
                val composer = p1 as Composer
                p2 as Int
                // Passes the sheet model and both callbacks in the order of the captured fields.
                SheetContent.show(sheetModel, secondCallback, thirdCallback, composer, 0)
                return Unit
            }

            else -> {
                // Handles kind 14 and any other unlisted kind. It counts selected photos and shows
                // a selection bar with two remembered callbacks.
                val photos = firstArg as List<*>
                val firstAction = secondArg as Function0<*>
                val secondAction = thirdArg as Function0<*>
                p0 as AnimatedScope
                val composer = p1 as ComposerHandleImpl
                p2 as Int
                // Every element must be a PhotoEntry or the cast fails. For example, three photos
                // with two selected give 2, and an empty list gives 0.
                val selectedCount = photos.count { (it as PhotoEntry).selected }
                val firstChanged = composer.changed(firstAction)
                var firstCallback = composer.rememberedValue()
                // Each callback is rebuilt only when its own source action changes. The first uses
                // index 0 and the second index 1.
                if (firstChanged || firstCallback === emptySlot) {
                    firstCallback = SelectionCallback(0, firstAction)
                    composer.updateRememberedValue(firstCallback)
                }
                val onFirst = firstCallback as Function0<*>
                val secondChanged = composer.changed(secondAction)
                var secondCallback = composer.rememberedValue()
                if (secondChanged || secondCallback === emptySlot) {
                    secondCallback = SelectionCallback(1, secondAction)
                    composer.updateRememberedValue(secondCallback)
                }
                // Receives the selected count, the constant 3072, both callbacks and a full-width
                // modifier, in that order.
                SelectionBar.bar(
                    selectedCount, 3072, onFirst, secondCallback as Function0<*>,
                    SizeModifiers.fillWidth(modifierRoot, 1.0f), composer
                )
                return Unit
            }
        }
    }
}
