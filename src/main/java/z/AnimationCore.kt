package z

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * animation-core under the decompiled callers' names (a Dp is its Float there).
 * - d_2.t(durationMillis, delayMillis, easing, defaultMask) = tween(durationMillis, delayMillis, easing): mask bit 0
 *   leaves the duration at its default (300), bit 1 the delay (0), bit 2 the easing (FastOutSlowInEasing):
 *   `z.d_2.t(700, 0, null, 6)`, `z.d_2.t(400, 0, easing, 2)`.
 * - d_2.r() = spring() at its defaults: `fadeOutDefault = a1_2.f(z.d_2.r(), 2)` beside the tweens.
 * - d_2.n(context) = the context's animation duration scale (animation-core's internal CoroutineContext.durationScale:
 *   MotionDurationScale.scaleFactor, 1 when none): `z.d_2.n((target as i10.b0_2).coroutineContext)`.
 * - s(a, b, c, d) = CubicBezierEasing(a, b, c, d): `emphasizedEasing = z.s(0.0f, 0.2f, 0.3f, 1.0f)`.
 * - s1_2(durationMillis, delay, easing) = TweenSpec(durationMillis, delay, easing): `s1_2(400, 300, emphasizedEasing)`.
 * - x_2.a / b / c / d = FastOutSlowInEasing / LinearOutSlowInEasing / FastOutLinearInEasing / LinearEasing, in the
 *   order Easing.kt declares them (`z.d_2.t(600, 0, z.x_2.b, 2)`, `val easing = z.x_2.d` for the boost moves).
 * - d_2.e(initialValue, targetValue, spec, block) = animate(initialValue, targetValue, 0, spec, block) (suspends until
 *   the animation ends; block gets each frame's value and velocity): `z.d_2.e(0.0f, 1.0f, z.d_2.t(300, 0, z.x_2.a, 2), ..)`.
 * - e_2: see e_2.java (animateDpAsState, animateFloatAsState).
 */
object d_2 {
    @JvmStatic fun <T> t(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> = tween(
        if (mask and 1 != 0) androidx.compose.animation.core.AnimationConstants.DefaultDurationMillis else durationMillis,
        if (mask and 2 != 0) 0 else delayMillis,
        if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )

    @JvmStatic fun <T> r(): FiniteAnimationSpec<T> = spring()
    @Suppress("UNCHECKED_CAST")
    suspend fun e(initialValue: Float, targetValue: Float, spec: AnimationSpec<Float>, block: Function2<*, *, *>) =
        androidx.compose.animation.core.animate(initialValue, targetValue, 0f, spec, block as (Float, Float) -> Unit)
    @JvmStatic fun n(context: kotlin.coroutines.CoroutineContext): Float =
        context[androidx.compose.ui.MotionDurationScale]?.scaleFactor ?: 1f
}

typealias s = CubicBezierEasing
typealias s1_2<T> = TweenSpec<T>

object x_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
    @JvmField val b: Easing = LinearOutSlowInEasing
    @JvmField val c: Easing = FastOutLinearInEasing
    @JvmField val d: Easing = LinearEasing
}

/** animateDpAsState(Dp(target), spec, label), for e_2.a (Java can't name the real one's mangled name). */
@Composable
internal fun animateDp(target: Float, spec: AnimationSpec<Dp>?, label: String): State<Dp> =
    if (spec == null) animateDpAsState(Dp(target), label = label) else animateDpAsState(Dp(target), spec, label)

/** animateFloatAsState(target, spec, label, listener), for e_2.b. */
@Composable
internal fun animateFloat(target: Float, spec: AnimationSpec<Float>?, label: String, listener: ((Float) -> Unit)?): State<Float> =
    if (spec == null) animateFloatAsState(target, label = label, finishedListener = listener)
    else animateFloatAsState(target, spec, label = label, finishedListener = listener)

/**
 * c_2 = Animatable: `animatable: z.c_2` of the scale and magnifier animations, `target as z.c_2`.
 * - c_2(initialValue, typeConverter, visibilityThreshold, mask) = Animatable(initialValue, typeConverter,
 *   visibilityThreshold): `z.c_2(o2.b_2(initialValue), g1.d0_2.b, o2.b_2(g1.d0_2.c), 8)` (mask 8: the label at its default).
 * - c_2.c(animatable, target, spec, null, continuation, 12) = animatable.animateTo(target, spec), the suspend call's
 *   default-argument bridge (mask 12: initialVelocity and block left at their defaults). Animatable has no companion,
 *   so that static can't be named through c_2: callers call animateTo on the animatable.
 */
typealias c_2 = androidx.compose.animation.core.Animatable<Any?, androidx.compose.animation.core.AnimationVector>

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun c_2(initialValue: Any?, typeConverter: androidx.compose.animation.core.TwoWayConverter<*, *>, visibilityThreshold: Any?, mask: Int): c_2 =
    androidx.compose.animation.core.Animatable(
        initialValue,
        typeConverter as androidx.compose.animation.core.TwoWayConverter<Any?, androidx.compose.animation.core.AnimationVector>,
        visibilityThreshold,
    )
