package app.gardevia.ui

import l0.*

/**
 * Scrolls to [index] unless a scroll is already in progress.
 */
suspend fun scrollToItemIfIdle(
    scrollState: l0.d0_2,
    index: Int,
) {
    // Returns without scrolling when scrollState.i.a() is true, so an ongoing scroll keeps
    // running.
    if (scrollState.i.a()) {
        return
    }

    l0.d0_2.f(scrollState, index)
}

suspend fun scrollToItem(
    scrollState: l0.d0_2,
    index: Int,
) {
    l0.d0_2.f(scrollState, index)
}
