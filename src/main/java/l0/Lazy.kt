package l0

import androidx.compose.foundation.lazy.LazyListState

/**
 * foundation's lazy lists under the decompiled callers' names.
 * - d0_2 = LazyListState: `listState: l0.d0_2` of the lists and the editor's grid, `l0.d0_2(cx, cy)` (first visible
 *   item index and offset, the LazyListState constructor).
 * - d0_2.f(state, index) = state.scrollToItem(index): `l0.d0_2.f(scrollState, index)` in the scroll-to-item coroutines
 *   (a suspend call; Kotlin callers add `import l0.*`).
 * - d_2 = LazyItemScope: `val itemScope = first as l0.d_2` in the item content lambdas.
 * - v_2 = LazyListScope: `rowContent as (l0.v_2) -> Unit` given to LazyRow/LazyColumn, `override fun invoke(scope: l0.v_2)`.
 *   Its statics are the interface's default-argument bridges, which neither Kotlin nor Java can name through v_2 (an
 *   interface without a companion): callers call the real members. v_2.a(scope, content, 3) = scope.item(content =
 *   content) (mask 3: key and contentType left null); v_2.b(scope, count, content) = scope.items(count, itemContent =
 *   content) (`l0.v_2.b(scope, itemIndex, itemContent)` with a c2.h_2 item lambda).
 * - g0_2.a(index, composer, defaults): see g0_2.java.
 */
typealias d0_2 = LazyListState
typealias d_2 = androidx.compose.foundation.lazy.LazyItemScope
typealias v_2 = androidx.compose.foundation.lazy.LazyListScope

suspend fun LazyListState.Companion.f(state: LazyListState, index: Int) = state.scrollToItem(index)

/**
 * - d0_2.i = the list state as its ScrollableState, and i.a() = ScrollableState.isScrollInProgress:
 *   `if (scrollState.i.a()) return` ("returns without scrolling when a scroll is in progress").
 */
val LazyListState.i: androidx.compose.foundation.gestures.ScrollableState get() = this

fun androidx.compose.foundation.gestures.ScrollableState.a(): Boolean = isScrollInProgress
