@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package y

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * animation's transitions under the decompiled callers' names.
 * - g1_2 = EnterTransition, i1 = ExitTransition: `y.g1_2 enter = y.a1_2.e(null, 3)`, `y.i1 exit = y.a1_2.f(null, 3)`.
 * - p0_2 = ContentTransform: `val transform: y.p0_2 = if (flag) ..` (an AnimatedContent transitionSpec's result).
 * - z_2 = AnimatedContentScope: `val contentScope = scope as y.z_2` in AnimatedContent's content.
 * - j0_2 = AnimatedVisibilityScope: `animatedVisibilityScope: y.j0_2` handed to shared-element screens.
 * - a1_2.e(spec, defaultMask) = fadeIn(spec) and a1_2.f(spec, defaultMask) = fadeOut(spec): mask bit 0 (or a null
 *   spec) leaves the spec at its default, bit 1 the initial/target alpha (0): `a1_2.e(z.d_2.t(700, 0, null, 6), 2)`.
 * - n.d(enter, exit) = enter togetherWith exit: `instantTransform = y.n.d(a1_2.e(..), a1_2.f(..))`.
 */
typealias g1_2 = EnterTransition
typealias i1 = ExitTransition
typealias p0_2 = ContentTransform
typealias z_2 = androidx.compose.animation.AnimatedContentScope
typealias j0_2 = androidx.compose.animation.AnimatedVisibilityScope

object a1_2 {
    @JvmStatic fun e(spec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
        if (mask and 1 != 0 || spec == null) fadeIn() else fadeIn(spec)

    @JvmStatic fun f(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (mask and 1 != 0 || spec == null) fadeOut() else fadeOut(spec)
}

object n {
    @JvmStatic fun d(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit

    /**
     * a(target, modifier, spec, alignment, label, key, content, composer, changed, mask) = AnimatedContent(target, ...)
     * at the caller's composer (`y.n.a(visible, null, null, null, null, null, content, c, 1572864, 62)` in
     * ui.subcompose.ScopedContentLambda): null arguments, which the caller's mask leaves to their defaults, take
     * AnimatedContent's own; content is the ComposableLambda of `AnimatedContentScope.(target)` (called through its
     * own four-argument invoke: Kotlin's cast to a function type would read it as a Function2).
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun a(target: Any?, modifier: Modifier?, spec: Any?, alignment: Alignment?, label: String?, key: Any?,
                     content: ComposableLambda, composer: Composer, changed: Int, mask: Int) {
        val animated: @Composable () -> Unit = {
            AnimatedContent(target, modifier ?: Modifier, contentAlignment = alignment ?: Alignment.TopStart,
                label = label ?: "AnimatedContent") { content.invoke(this, it, currentComposer, 0) }
        }
        (animated as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/**
 * s = AnimatedContentTransitionScope: `val scope = o as y.s`, `fun y.s<*>.slideInInitial()` (AnimatedContent's
 * transitionSpec receiver). Its statics are the interface's default-argument bridges, which can't be named through s
 * (an interface without a companion): callers call the real members. s.c(scope, direction, spec, mask) =
 * scope.slideIntoContainer(direction, spec) and s.a(..) = scope.slideOutOfContainer(direction, spec), direction 0 =
 * SlideDirection.Left and 1 = Right (the declaration order, from 0), mask 4 (a null spec with 6) leaving the
 * initial/target offset (and the spec) at the default.
 */
typealias s<S> = androidx.compose.animation.AnimatedContentTransitionScope<S>

/** h2_2 = SharedTransitionScope: `sharedTransitionScope: y.h2_2` of the product screens (callers opt in to the API). */
typealias h2_2 = androidx.compose.animation.SharedTransitionScope

/** v2_2 = SizeTransform: `sizeTransform.invoke(scope) as v2_2`, an AnimatedContent transition's size transform. */
typealias v2_2 = androidx.compose.animation.SizeTransform

/**
 * f1_2 = EnterTransition, h1_2 = ExitTransition under the names app.coroutines3's nav-host transition lambda casts
 * its results to (the same classes as g1_2 and i1).
 */
typealias f1_2 = EnterTransition
typealias h1_2 = ExitTransition
