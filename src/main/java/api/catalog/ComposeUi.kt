package api.catalog

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * ui's Modifier and Alignment under the readable names some decompiled callers give them in this package (the short
 * names are i2's). Java callers name the real types.
 * - Modifier2 / Modifier / UiModifier = Modifier: `modifier: Modifier2` parameters.
 * - ModifierCompanion.INSTANCE / root, ModifierRoot.EMPTY / INSTANCE, EmptyModifier.instance = the Modifier companion
 *   (the empty modifier every chain starts from: `SizeModifiers.fillWidth(ModifierCompanion.INSTANCE, 1.0F)`).
 * - HorizontalAlignment / VerticalAlignment = Alignment.Horizontal / Alignment.Vertical.
 * - Alignments / AlignmentCompanion: Alignment's companion values, by name: top / TOP = Top, start / START = Start,
 *   centerVertically / CENTER_VERTICALLY = CenterVertically, centerHorizontally = CenterHorizontally, topStart =
 *   TopStart, topEnd = TopEnd; rowAlignment = Top (`rowMeasurePolicy(Arrangements.start, Alignments.rowAlignment,
 *   composer, 0)`, a Row at its defaults); rowVertical = CenterVertically (given by the caller, changed 54);
 *   defaultAlignment = TopStart (Box's default, `BoxLayout.measurePolicy(AlignmentCompanion.defaultAlignment, false)`).
 * - ModifierMaterializer.materialize / ComposedModifiers.materialize(modifier, composer): see ModifierMaterializer.java.
 */
typealias Modifier2 = Modifier
typealias UiModifier = Modifier
typealias HorizontalAlignment = Alignment.Horizontal
typealias VerticalAlignment = Alignment.Vertical

object ModifierCompanion {
    @JvmField val INSTANCE: Modifier = Modifier
    @JvmField val root: Modifier = Modifier
}

object ModifierRoot {
    @JvmField val EMPTY: Modifier = Modifier
    @JvmField val INSTANCE: Modifier = Modifier
}

object EmptyModifier {
    @JvmField val instance: Modifier = Modifier
}

object Alignments {
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.Top
    @JvmField val rowVertical: Alignment.Vertical = Alignment.CenterVertically
}

object AlignmentCompanion {
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val topEnd: Alignment = Alignment.TopEnd
    @JvmField val defaultAlignment: Alignment = Alignment.TopStart
}
