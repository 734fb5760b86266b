package pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.IntState

/**
 * Compose foundation's `PagerState` and its scroll position, as `app.ui.common.currentAbsoluteScrollOffset` names them
 * (foundation keeps `scrollPosition` and `pageSizeWithSpacing` internal; these read the public members they mirror):
 * - `PagerScrollState` = `PagerState`
 * - `scrollPosition.currentPageState` = `currentPage`, `scrollPosition.pageOffsetFractionState` = `currentPageOffsetFraction`
 * - `pageSizeWithSpacing` = `layoutInfo.pageSize + layoutInfo.pageSpacing`
 */
typealias PagerScrollState = PagerState

class PagerScrollPosition(state: PagerState) {
    val currentPageState: IntState = object : IntState {
        override val intValue: Int get() = state.currentPage
    }
    val pageOffsetFractionState: FloatState = object : FloatState {
        override val floatValue: Float get() = state.currentPageOffsetFraction
    }
}

val PagerScrollState.scrollPosition: PagerScrollPosition get() = PagerScrollPosition(this)

val PagerScrollState.pageSizeWithSpacing: Int get() = layoutInfo.pageSize + layoutInfo.pageSpacing
