@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package q1

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver

/**
 * material3's carousel state under the decompiled callers' names (Kotlin callers add `import q1.*`), as the memories
 * row of app.gallery5.MemoriesSection remembers it (rememberCarouselState, written out):
 * - n = CarouselState: `f2.l_2.c(inputs, q1.n.b, init, impl, 0) as q1.n`; n.b = CarouselState.Saver.
 * - n.a = its pager state, whose I = pageCountState (`pagerState.a.I.setValue(pageCountProvider)`, I.setValue = its
 *   value's setter).
 * - b_2() = the snap layout provider of CarouselDefaults.noSnapFlingBehavior (no snap offset), remembered and handed
 *   to `g0.m_2.e` (rememberSnapFlingBehavior).
 */
typealias n = CarouselState

val CarouselState.Companion.b: Saver<CarouselState, *> get() = CarouselState.Saver
internal val CarouselState.a: CarouselPagerState get() = pagerState
internal val CarouselPagerState.I: MutableState<() -> Int> get() = pageCountState

/** I.setValue(provider) = pageCountState.value = provider (the count provider as the callers hold it, untyped). */
@Suppress("UNCHECKED_CAST")
internal fun MutableState<() -> Int>.setValue(provider: Function0<*>) {
    value = provider as () -> Int
}

class b_2 : SnapLayoutInfoProvider {
    override fun calculateSnapOffset(velocity: Float): Float = 0f
}
