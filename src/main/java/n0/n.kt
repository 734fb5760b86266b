package n0

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Foundation's lazy layout (androidx.compose.foundation.lazy.layout) under the decompiled callers' names:
 * - p(state, info, reverse, orientation) = Modifier.lazyLayoutBeyondBoundsModifier(..).
 * - q(modifier, itemProvider, semanticState, orientation, userScrollEnabled, reverse) = Modifier.lazyLayoutSemantics(..).
 * - d(itemProvider, modifier, prefetchState, measurePolicy) = LazyLayout(..).
 * The item provider comes as the decompiled `() -> Any?` (a property reference to a State's value).
 */
@Suppress("UNCHECKED_CAST")
internal object n {
    @JvmStatic
    fun p(state: LazyLayoutBeyondBoundsState, info: LazyLayoutBeyondBoundsInfo, reverseLayout: Boolean, orientation: Orientation): Modifier =
        Modifier.lazyLayoutBeyondBoundsModifier(state, info, reverseLayout, orientation)

    @Composable
    @JvmStatic
    fun q(
        modifier: Modifier,
        itemProvider: () -> Any?,
        state: LazyLayoutSemanticState,
        orientation: Orientation,
        userScrollEnabled: Boolean,
        reverseScrolling: Boolean,
    ): Modifier = modifier.lazyLayoutSemantics(itemProvider as () -> LazyLayoutItemProvider, state, orientation, userScrollEnabled, reverseScrolling)

    @Composable
    @JvmStatic
    fun d(itemProvider: () -> Any?, modifier: Modifier, prefetchState: LazyLayoutPrefetchState?, measurePolicy: LazyLayoutMeasurePolicy) {
        LazyLayout(itemProvider as () -> LazyLayoutItemProvider, modifier, prefetchState, measurePolicy)
    }

    /** f(content, composer, changed): a decompiled wrapper of content (app.ui3.ContentLambda kind 8) that nothing else tells of; it runs the content. */
    @JvmStatic
    fun f(content: Function2<androidx.compose.runtime.Composer, Int, Any?>, composer: androidx.compose.runtime.Composer, changed: Int) {
        content.invoke(composer, 0)
    }
}
