package units

import androidx.compose.ui.unit.Dp

/**
 * Dp's equality for Java callers (Java can't reach a value class's `equals-impl0`):
 * isEqual(a, b) = `Dp(a) == Dp(b)`, the field test of material3's elevation classes' equals.
 */
object FloatComparison {
    @JvmStatic fun isEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
}
