package g1

import androidx.compose.animation.core.AnimationVector2D

/**
 * foundation's unspecified-safe Offset converter constant (`UnspecifiedAnimationVector2D`) under the decompiled
 * callers' name: `a` is the vector that an unspecified Offset converts to (both coordinates NaN).
 */
object d0_2 {
    @JvmField
    val a: AnimationVector2D = AnimationVector2D(Float.NaN, Float.NaN)
}
