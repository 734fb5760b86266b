package app.ui.compose2

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * The scroll that follows a tap on a pager's page (the colour sheet's `PaletteSelectionAction` launches it with kind 4):
 * [pagerState] snaps to [page] when that page is in view; a page out of view is left alone.
 */
class PagerScrollCoroutine(
    val pagerState: PagerState,
    val page: Int,
    val completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.layoutInfo.visiblePagesInfo.firstOrNull { it.index == page }?.let { pagerState.scrollToPage(it.index) }
    }
}
