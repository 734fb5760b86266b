/*
 * Scrolls a lazy list to one fixed item index, either with animation or as an instant jump,
 * depending on the flag given at construction.
 */
package app.gardevia.ui

import androidx.compose.foundation.lazy.LazyListState

class ScrollAnimationCoroutine(
    private val animated: Boolean,
    private val listState: LazyListState,
    private val index: Int
) {
    suspend fun run() {
        if (animated) {
            listState.animateScrollToItem(
                index = index
            )
        } else {
            listState.scrollToItem(
                index = index
            )
        }
    }
}
