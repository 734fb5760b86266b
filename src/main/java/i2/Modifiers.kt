package i2

import androidx.compose.ui.Modifier

/**
 * ui's Modifier under the decompiled callers' names.
 * - s = Modifier: `modifier: i2.s` parameters, `first as i2.s`.
 * - p_2.a = Modifier (the companion, the empty modifier): `val baseModifier = i2.p_2.a` then chained.
 * - a_2.c: see a_2.java.
 */
typealias s = Modifier

object p_2 {
    @JvmField val a: Modifier = Modifier
}
