package com.stripe.android.link.ui.inline

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.animateToNextPage
import androidx.compose.foundation.pager.animateToPreviousPage
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.pageDown
import androidx.compose.ui.semantics.pageLeft
import androidx.compose.ui.semantics.pageRight
import androidx.compose.ui.semantics.pageUp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The semantics block of foundation's pagerSemantics (not Stripe code: a merged lambda the decompiler
 * filed here), as app.log.UiHelpers.PagerLayout passes it: page up/down (vertical) or left/right
 * animate to the previous or next page when the pager can scroll that way.
 */
class h_2(
    private val isVertical: Boolean,
    private val state: PagerState,
    private val scope: CoroutineScope,
) : (SemanticsPropertyReceiver) -> Unit {
    private fun forward(): Boolean =
        state.canScrollForward.also { if (it) scope.launch { state.animateToNextPage() } }

    private fun backward(): Boolean =
        state.canScrollBackward.also { if (it) scope.launch { state.animateToPreviousPage() } }

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (isVertical) {
            receiver.pageUp(action = ::backward)
            receiver.pageDown(action = ::forward)
        } else {
            receiver.pageLeft(action = ::backward)
            receiver.pageRight(action = ::forward)
        }
    }
}
