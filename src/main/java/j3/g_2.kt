package j3

import androidx.compose.ui.node.ComposeUiNode

/**
 * ComposeUiNode.Companion's node factory and setters under the names the decompiled layouts give them
 * (each layout: g0(); if (S) l(g_2.b) else q0(); J(g_2.f, policy); J(g_2.e, localMap); z(hash, g_2.g);
 * F(g_2.h); J(g_2.d, materialized); ...; q(true)).
 * - b = Constructor (passed to createNode), f = SetMeasurePolicy (with the measure policy),
 *   e = SetResolvedCompositionLocals (with `composer.m()`), g = SetCompositeKeyHash (with `T.hashCode()`),
 *   d = SetModifier (with the materialized modifier).
 * - h = ApplyOnDeactivatedNodeAssertion, reconciled between the key hash and the modifier: a debug assertion
 *   of the ui version the code was built with; ui 1.9.4 has none and its layouts make no such call, so it does nothing.
 */
internal object g_2 {
    @JvmField val b: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField val f = ComposeUiNode.SetMeasurePolicy
    @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val g = ComposeUiNode.SetCompositeKeyHash
    @JvmField val d = ComposeUiNode.SetModifier
    @JvmField val h: ComposeUiNode.() -> Unit = {}
}
