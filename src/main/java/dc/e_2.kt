package dc

/**
 * ui-util's math under the decompiled callers' names: v(start, stop, fraction) = lerp(start, stop, fraction).
 * Also c(columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement, flingBehavior,
 * userScrollEnabled, overscroll, content, composer, changed, changed1, defaults) = LazyVerticalGrid(..): the gallery's
 * placeholder grid `dc.e_2.c(m0.a_2(3), gridModifier, null, null, lineSpacing, itemSpacing, null, false, null,
 * gridContent, impl, 48, 6, 924)` (the nulls and false at their defaults).
 */
object e_2 {
    @JvmStatic
    fun c(
        columns: androidx.compose.foundation.lazy.grid.GridCells, modifier: androidx.compose.ui.Modifier?, state: Any?,
        contentPadding: Any?, verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?,
        horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal?, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscroll: Any?, content: (androidx.compose.foundation.lazy.grid.LazyGridScope) -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = lazyVerticalGrid(columns, modifier, verticalArrangement, horizontalArrangement, content, composer)

    @JvmStatic
    fun v(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)
}
