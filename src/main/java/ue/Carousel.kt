/*
 * Exposes material3's HorizontalMultiBrowseCarousel to Java callers such as a_2.c, which pass
 * sizes as plain Float dp values and item content as a Function4 that takes a composer. The
 * function turns each Float into Dp, a null modifier into the empty Modifier, and a small-item
 * size of zero or less into the CarouselDefaults value. It then runs the carousel in the composer
 * it was given.
 */
package ue

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.HorizontalMultiBrowseCarousel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** HorizontalMultiBrowseCarousel for [a_2.c] (Java can't name its mangled name). */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
internal fun multiBrowseCarousel(
    state: CarouselState, preferredItemWidth: Float, modifier: Modifier?, itemSpacing: Float,
    flingBehavior: TargetedFlingBehavior, minSmallItemSize: Float, maxSmallItemSize: Float,
    contentPadding: PaddingValues, content: Function4<CarouselItemScope, Int, Composer, Int, Any?>, composer: Composer,
) {
    // The lambda is cast to its compiled shape, (Composer, Int) -> Unit, so it can be invoked with
    // the given composer and changed flags 0. Each item calls content with the item scope, its
    // index and the current composer.
    val carousel: @Composable () -> Unit = {
        HorizontalMultiBrowseCarousel(
            state = state,
            preferredItemWidth = Dp(preferredItemWidth),
            modifier = modifier ?: Modifier,
            itemSpacing = Dp(itemSpacing),
            flingBehavior = flingBehavior,
            minSmallItemWidth = if (minSmallItemSize > 0f) Dp(minSmallItemSize) else androidx.compose.material3.carousel.CarouselDefaults.MinSmallItemSize,
            maxSmallItemWidth = if (maxSmallItemSize > 0f) Dp(maxSmallItemSize) else androidx.compose.material3.carousel.CarouselDefaults.MaxSmallItemSize,
            contentPadding = contentPadding,
        ) { index -> content(this, index, currentComposer, 0) }
    }
    (carousel as (Composer, Int) -> Unit).invoke(composer, 0)
}
