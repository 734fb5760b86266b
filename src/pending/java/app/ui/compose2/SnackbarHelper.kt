/*
 * Builds snackbar UI. snackbarContent lays out one toast as a shadowed row with an optional icon
 * and a semibold message. snackbarHost stacks toasts in a lazy column backed by an ItemListStore.
 * Both functions read spacing, shapes and typography from composition locals, so sizes follow
 * whatever values are provided. Each one opens a restart group. When endRestartGroup returns a
 * scope, it stores a block that calls the same function again with the same arguments and the low
 * changed bit set.
 */
package app.ui.compose2

import draw.DrawModifiers
import font.FontWeight
import foundation.FoundationHelpers
import graphics.Color
import layout.Arrangement
import layout.LayoutHelpers
import layout.RowLayouts
import layout.SizeModifiers
import lazy.LazyLists
import material.Icons
import material.Texts
import node.NodeSetters
import runtime.Composer
import runtime.ComposerImpl
import runtime.StaticProvidableCompositionLocal
import runtime.Updaters
import style.TextAlign
import theme.ShapeLocals
import app.ui3.Shapes
import theme.SpacingLocals
import app.ui3.Spacing
import app.ui3.Typography
import theme.TypographyLocals
import toastlist.ToastListContent
import api.catalog.Alignment
import api.catalog.ComposedModifiers
import api.catalog.Modifier

object SnackbarHelper {

    val snackbarDefaults = StaticProvidableCompositionLocal(com.stripe.android.ui.core.elements.events.a_2(25))

    fun snackbarContent(snackBarVisuals: PelreDorToastVisuals, composer: Composer, changed: Int) {
        val defaultChanged = 0
        val colors = snackBarVisuals.colors
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1644323492)
        // The visuals' change bit (4 or 2) is always ORed in here, with no check of the bits under
        // 6. execute is false only when the low two bits equal 2; for example, unchanged visuals
        // with changed 0 give 2.
        val dirty = (if (impl.changed(snackBarVisuals)) 4 else 2) or changed
        if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // The modifier is built outward from full width. First comes padding from
            // spacing.large, then a shadow with spacing.elevation, then a background in the
            // container color, then inner padding of spacing.medium. The shadow and the background
            // both use the snackbar shape.
            val fullWidth = SizeModifiers.fillMaxWidth(Modifier, 1.0f)
            val spacing = SpacingLocals.LocalSpacing
            val padded = LayoutHelpers.symmetricPadding(fullWidth, (impl.consume(spacing) as Spacing).large, 0.0f, 2)
            val elevation = (impl.consume(spacing) as Spacing).elevation
            val shapes = ShapeLocals.LocalShapes
            val shadowed = DrawModifiers.shadow(padded, elevation, (impl.consume(shapes) as Shapes).snackbar, 0L, 0L, 28)
            // Both colors are lambdas. Each call with the composer yields a Color, and its value
            // is what gets drawn.
            val containerColor = colors.containerColor
            val contentColor = colors.contentColor
            val rowModifier = LayoutHelpers.padding(
                FoundationHelpers.background(
                    shadowed,
                    (containerColor.invoke(impl, defaultChanged) as Color).value,
                    (impl.consume(shapes) as Shapes).snackbar,
                ),
                (impl.consume(spacing) as Spacing).medium,
            )
            Arrangement.Start
            // Children are centered vertically and separated by spacing.small.
            val measurePolicy = RowLayouts.rowMeasurePolicy(
                Arrangement.spacedBy((impl.consume(spacing) as Spacing).small),
                Alignment.CenterVertically,
                impl,
                48,
            )
            // The key hash and local map are captured before the node is opened. The updaters
            // below write them, along with the measure policy and the materialized modifier, into
            // that node.
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materializeModifier(rowModifier, impl)
            val factory = NodeSetters.Constructor
            impl.startReusableNode()
            // A new node is created only while inserting; otherwise the existing node at this
            // position is reused.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updaters.set(NodeSetters.SetMeasurePolicy, measurePolicy, impl)
            Updaters.set(NodeSetters.SetResolvedCompositionLocals, localMap, impl)
            Updaters.setCompositeKeyHash(impl, keyHash, NodeSetters.SetCompositeKeyHash)
            Updaters.reconcile(impl, NodeSetters.ApplyOnDeviceChildren)
            Updaters.set(NodeSetters.SetModifier, materialized, impl)
            // The icon branch and the empty branch each open their own group, so the text call
            // after them keeps its position.
            if (snackBarVisuals.icon != null) {
                impl.startReplaceGroup(463051419)
                Icons.Icon(
                    snackBarVisuals.icon,
                    null,
                    null,
                    (contentColor.invoke(impl, defaultChanged) as Color).value,
                    impl,
                    48,
                    4,
                )
                impl.end(false)
            } else {
                impl.startReplaceGroup(463211906)
                impl.end(false)
            }
            val text = snackBarVisuals.message
            val style = (impl.consume(TypographyLocals.LocalTypography) as Typography).body
            // The message uses the body style from typography with SemiBold weight and the content
            // color.
            val weight = FontWeight.SemiBold
            Texts.Text(
                text,
                null,
                (contentColor.invoke(impl, defaultChanged) as Color).value,
                0L,
                weight,
                null,
                0L,
                null,
                TextAlign(3),
                0L,
                0,
                false,
                0,
                0,
                style,
                impl,
                1572864,
                0,
                129978,
            )
            // end(true) closes the node that startReusableNode opened; the icon and text above are
            // its children.
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // changed or 1 sets the low bit. For example, changed 0 is replayed as 1, which then
            // reaches shouldExecute through dirty and 1.
            scope.block = { c: Composer, _: Int -> snackbarContent(snackBarVisuals, c, changed or 1) }
        }
    }

    fun snackbarHost(hostState: ItemListStore, modifier: Modifier, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1592352851)
        // The 4/2 bit comes from hostState only when changed leaves the bits under 6 clear, and
        // the 32/16 bit always comes from modifier. With changed 0 and nothing changed, dirty is 2
        // or 16 = 18, so execute is false. A changed modifier gives 34 and 34 and 0x13 is 2, so
        // execute is true.
        val dirty = (if ((changed and 6) == 0) (if (impl.changed(hostState)) 4 else 2) or changed else changed) or
            (if (impl.changed(modifier)) 32 else 16)
        if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val filled = SizeModifiers.fillMaxWidth(modifier, 1.0f)
            val spacing = SpacingLocals.LocalSpacing
            // The side padding mixes spacing.medium and spacing.large, and the list's
            // contentPadding below has spacing.medium as its only nonzero value.
            val padded = LayoutHelpers.sidePadding(
                filled,
                (impl.consume(spacing) as Spacing).medium,
                0.0f,
                (impl.consume(spacing) as Spacing).medium,
                (impl.consume(spacing) as Spacing).large,
                2,
            )
            val contentPadding = LayoutHelpers.paddingValues(0.0f, 0.0f, 0.0f, (impl.consume(spacing) as Spacing).medium, 7)
            Arrangement.Start
            val arrangement = Arrangement.spacedBy((impl.consume(spacing) as Spacing).medium)
            val alignment = Alignment.CenterHorizontally
            // hostChanged is true only when the host bits read 4. The content lambda is rebuilt
            // then, or when the slot still holds Composer.Empty on first composition. Otherwise
            // the stored instance is reused, so LazyColumn gets the same lambda while hostState is
            // unchanged.
            val hostChanged = (dirty and 0xe) == 4
            var content = impl.rememberedValue()
            if (hostChanged || content === Composer.Empty) {
                content = ToastListContent(hostState, 1)
                impl.updateRememberedValue(content)
            }
            @Suppress("UNCHECKED_CAST")
            LazyLists.LazyColumn(
                padded,
                null,
                contentPadding,
                true,
                arrangement,
                alignment,
                null,
                false,
                null,
                content as (Any?) -> Unit,
                impl,
                199680,
                450,
            )
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // Uses the same replay pattern as snackbarContent, capturing hostState and modifier.
            scope.block = { c: Composer, _: Int -> snackbarHost(hostState, modifier, c, changed or 1) }
        }
    }
}
