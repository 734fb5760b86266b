package m0

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * foundation's lazy grid spans under the decompiled callers' names.
 * - t_2 = LazyGridItemSpanScope: the receiver of an item's span lambda (`p1 as m0.t_2`).
 * - b_2(packed) = GridItemSpan: `m0.b_2(jy.a_2.d(2))` is `GridItemSpan(2)` (its packed value is the span).
 */
typealias t_2 = LazyGridItemSpanScope

fun b_2(packed: Long): GridItemSpan = GridItemSpan(packed.toInt())
