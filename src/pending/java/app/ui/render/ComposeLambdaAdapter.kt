/*
 * Adapts one four-argument callable to ten different bodies, chosen by kind, and each body reads
 * its own state from target. Kind 0 resolves a typeface and records results that are not immutable
 * on the TextIntrinsics. Kinds 1 to 3 pass all four arguments on to static helpers of
 * payment-sheet mappers and an interactor, and return their result unchanged. Kind 5 binds stored
 * statement values onto an SQLiteQuery and returns a new cursor. The other kinds emit UI through
 * the composer passed as the third argument and return UnitResult.INSTANCE.
 */
package app.ui.render

import adapters.QueryProgramAdapter
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.runtime.ComposerImpl
import binding.ProgramBinder
import callbacks.SwitchLambda
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.state.CustomerState
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.viewmodels.PaymentOptionsItemsMapper
import com.stripe.android.paymentsheet.viewmodels.PrimaryButtonUiStateMapper
import composition.ComposableBlock
import database.QueryHolder
import decor.AlignmentValue
import draw.AlphaModifier
import font.FontResolverImpl
import font.FontStyleValue
import font.FontSynthesisValue
import font.FontWeightValue
import font.ImmutableTypeface
import font.TypefaceFamily
import gallery.ImageGallery
import graphics.ColorValue
import images.RemoteImage
import labels.LabeledItem
import lambdas.Function4Lambda
import layout.Arrangements
import layout.RowPolicies
import layout.SizeModifiers
import lazylayout.ItemScope
import navhost.BackStackEntry
import navigation.RouteDecoder
import node.NodeSetters
import results.UnitResult
import routes.DetailRoute
import runtime.ComposerApi
import runtime.ComposerSlots
import runtime.UpdaterFunctions
import runtime.ValueState
import scaling.Scaling
import statements.BoundStatement
import text.TextComposables
import text.TextLocals
import text.TypographySet
import theme.AppTypography
import theme.Palette
import theme.ThemeLocals
import tracking.TypefaceTracker
import api.catalog.Alignments
import api.catalog.ModifierMaterializer
import api.catalog.ModifierRoot
import widgets.TrailingMark

/** Dispatches to one of several lambda bodies selected by [kind], each bound to [target]. */
class ComposeLambdaAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function4Lambda {
    /**
     * Each branch casts target and the arguments to the types it expects, so pairing a kind with
     * the wrong target throws ClassCastException. Any kind outside 0 to 9 falls to the last
     * branch. The generic casts, such as List<Nothing>, do not check the elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                // Resolves a typeface and remembers non-immutable results for later invalidation
                val intrinsics = target as TextIntrinsics
                val family = p1 as TypefaceFamily
                val weight = p2 as FontWeightValue
                val style = p3 as FontStyleValue
                val synthesis = p4 as FontSynthesisValue
                // Family and weight are passed as wrapper objects, but style and synthesis are
                // unwrapped to their raw values first.
                val result = (intrinsics.fontResolver as FontResolverImpl).resolve(family, weight, style.value, synthesis.value)
                // A result that is not immutable is pushed onto the front of resolvedTypefaces,
                // linked to the previous head, so the field grows into a chain with one link per
                // such resolution.
                if (result !is ImmutableTypeface) {
                    val previous = intrinsics.resolvedTypefaces
                    val tracker = TypefaceTracker(result, previous)
                    intrinsics.resolvedTypefaces = tracker
                    tracker.typeface as Typeface
                } else {
                    // An immutable result is returned without being recorded, so it never enters
                    // the tracker chain.
                    result.value as Typeface
                }
            }
            // Only the target and the four arguments are forwarded; the helper's return value
            // becomes the result of invoke.
            1 -> DefaultPaymentMethodVerticalLayoutInteractor.f(
                target as DefaultPaymentMethodVerticalLayoutInteractor,
                p1 as List<Nothing>,
                p2 as DisplayableSavedPaymentMethod?,
                p3 as Boolean,
                p4 as Boolean,
            )
            2 -> PaymentOptionsItemsMapper.a(
                target as PaymentOptionsItemsMapper,
                p1 as CustomerState?,
                p2 as Boolean,
                p3 as Boolean,
                p4 as CustomerMetadata?,
            )
            3 -> PrimaryButtonUiStateMapper.f(
                target as PrimaryButtonUiStateMapper,
                p1 as PaymentSheetScreen,
                p2 as Boolean,
                p3 as PaymentSelection?,
                p4 as PrimaryButton.UIState?,
            )
            // Branch 4 ignores p1 and reads the alpha state again on every invocation. Converting
            // it through Number accepts any numeric state value; for example, 0.5 becomes 0.5f.
            4 -> {
                val alphaState = target as ValueState
                // The count is shown as its decimal string, so 12 is rendered as "12".
                val count = p2 as Int
                val composer = p3 as ComposerApi
                val alpha = (alphaState.value as Number).toFloat()
                val modifier = AlphaModifier.alpha(ModifierRoot.EMPTY, alpha)
                TextComposables.text(
                    count.toString(), modifier, Palette.counterColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((composer as ComposerImpl).consume(TextLocals.typography) as TypographySet).bodyStyle,
                    composer, 384, 0, 131064,
                )
                UnitResult.INSTANCE
            }
            5 -> {
                // Binds the stored arguments to the query before building the cursor
                val holder = target as QueryHolder
                val driver = p2 as SQLiteCursorDriver
                val editTable = p3 as String?
                val query = p4 as SQLiteQuery
                // The binder wraps the query, so the bind calls below act on the query that the
                // cursor is then built from.
                val binder: ProgramBinder = QueryProgramAdapter(query)
                val statement = holder.statement as BoundStatement
                val count = statement.types.size
                // SQLite parameters are 1-based, so slot 0 of the statement arrays is never bound.
                // A type code outside 1 to 5 binds nothing for that index. For example, types [0,
                // 1, 3] lead to bindLong(1, longValues[1]) and then bindText(2, stringValues[2]).
                for (i in 1 until count) {
                    when (statement.types[i]) {
                        1 -> binder.bindLong(i, statement.longValues[i])
                        2 -> binder.bindDouble(i, statement.doubleValues[i])
                        // A text or blob slot holding null throws NullPointerException here,
                        // before the cursor is created.
                        3 -> binder.bindText(i, statement.stringValues[i]!!)
                        4 -> binder.bindBlob(i, statement.blobValues[i]!!)
                        5 -> binder.bindNull(i)
                    }
                }
                // The cursor is only created after every parameter has been bound.
                SQLiteCursor(driver, editTable, query)
            }
            // Branch 6 builds one row layout node by hand for the label at index p2 of the target
            // list.
            6 -> {
                val labels = target as List<*>
                val index = p2 as Int
                val composer = p3 as ComposerApi
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.rowAlignment, composer, 0)
                val impl = composer as ComposerImpl
                val hash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val modifier = ModifierMaterializer.materialize(ModifierRoot.EMPTY, composer)
                val factory = NodeSetters.factory
                // If the composer is inserting, a new node is created from the factory; otherwise
                // the existing node at this position is reused.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // The measure policy, locals, composite hash, attach step and modifier are written
                // to the node in this order, each through the composer's updater.
                UpdaterFunctions.update(NodeSetters.measurePolicy, rowPolicy, composer)
                UpdaterFunctions.update(NodeSetters.locals, locals, composer)
                UpdaterFunctions.updateHash(composer, hash, NodeSetters.compositeHash)
                UpdaterFunctions.updateNode(composer, NodeSetters.attach)
                UpdaterFunctions.update(NodeSetters.modifier, modifier, composer)
                // The list entry is read as a Number and narrowed to Int, so a Long entry is
                // truncated.
                val label = com.bumptech.glide.e_2.P(composer, (labels[index] as Number).toInt())
                val typography = ThemeLocals.typography
                val style = (impl.consume(typography) as AppTypography).body
                val weight = FontWeightValue.EMPHASIS
                val base = ColorValue.TEXT_BASE
                TextComposables.text(
                    label, null, ColorValue.withAlpha(base, 0.8f), 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style, composer, 1573248, 0, 131002,
                )
                // Only the last label gets the trailing mark
                if (index == android.support.v4.media.session.a_2.u(labels)) {
                    // Each branch opens and closes its own replace group with a distinct key. This
                    // keeps the slot structure separate for the last label and for the others when
                    // the index changes role.
                    impl.startReplaceGroup(-1959836506)
                    TrailingMark.draw(
                        null, ColorValue.withAlpha(base, 0.8f), (impl.consume(typography) as AppTypography).body, weight,
                        composer, 3120, 1,
                    )
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(-1959634696)
                    impl.endGroup(false)
                }
                // This closes the node opened by startReusableNode, so the two calls must stay
                // paired.
                impl.endGroup(true)
                UnitResult.INSTANCE
            }
            // Branch 7 forwards an item scope and the flags in p4 to a composable block, or skips
            // the group.
            7 -> {
                val block = target as ComposableBlock
                val scope = p1 as ItemScope
                val composer = p3 as ComposerApi
                var flags = p4 as Int
                // If neither bit 2 nor bit 4 of the flags is set, the code sets 4 when the
                // composer reports the scope as changed, and 2 otherwise.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                }
                // For example, flags 130 give 130 & 0x83 = 130, so the block is not run unless
                // shouldExecute decides otherwise. Flags 131 give 131, so shouldRun is true.
                val shouldRun = (flags and 0x83) != 130
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, shouldRun)) {
                    // Only bits 1 to 3 of the flags (mask 0xe) are passed to the block.
                    block.invoke(scope, impl, flags and 0xe)
                } else {
                    // When execution is skipped, the composer jumps past the group so its contents
                    // are kept as they are.
                    impl.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            8 -> {
                val gallery = target as ImageGallery
                val page = p2 as Int
                val composer = p3 as ComposerApi
                val modifier = SizeModifiers.fillSize(ModifierRoot.EMPTY, 1.0f)
                // The page index selects the image URL. A page outside imageUrls throws, and the
                // entry must be a String.
                RemoteImage.show(gallery.imageUrls[page] as String, null, modifier, Scaling.DEFAULT, null, composer, 1573296, 1976)
                UnitResult.INSTANCE
            }
            9 -> {
                // Branch 9 uses only the target and the composer; p1, p2 and p4 are ignored.
                val item = target as LabeledItem
                val composer = p3 as ComposerApi
                val modifier = SizeModifiers.fillWidth(ModifierRoot.EMPTY, 1.0f)
                TextComposables.text(
                    com.bumptech.glide.e_2.P(composer, item.titleRes), modifier, 0L, 0L, null, null, 0L, null,
                    AlignmentValue(3), 0L, 2, false, 1, 0, null, composer, 48, 24960, 240636,
                )
                UnitResult.INSTANCE
            }
            else -> {
                val onSelect = target as Function1<*, *>
                val entry = p2 as BackStackEntry
                val composer = p3 as ComposerApi
                // The back stack entry is decoded into a DetailRoute, and that route's label and
                // id are used below.
                val route = RouteDecoder.toRoute(entry, DetailRoute::class) as DetailRoute
                val label = route.label
                val id = route.id
                val impl = composer as ComposerImpl
                // The callback is stored in the composer's slot table and rebuilt only when
                // onSelect changed or the slot is still empty. Otherwise the same instance is
                // reused across recompositions.
                val changed = impl.changed(onSelect)
                var callback = impl.rememberedValue()
                if (changed || callback === ComposerSlots.EMPTY) {
                    callback = SwitchLambda(onSelect, 9)
                    impl.updateRememberedValue(callback)
                }
                com.bumptech.glide.d_2.c(label, id, null, null, callback as Function1<*, *>, impl, 0)
                UnitResult.INSTANCE
            }
        }
    }
}
