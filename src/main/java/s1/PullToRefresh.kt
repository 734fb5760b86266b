package s1

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * material3's pull to refresh under the names the order details content calls:
 * - j_2.d(composer) = rememberPullToRefreshState().
 * - j_2.b(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content, composer, changed) =
 *   PullToRefreshBox(..): the indicator and the content are (BoxScope, composer, changed) lambdas; a null alignment is
 *   TopStart.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
object j_2 {
    @Suppress("UNCHECKED_CAST")
    private fun run(content: @Composable () -> Unit, composer: Composer) = (content as (Composer, Int) -> Unit)(composer, 0)

    /** A slot as its callers pass it: a runtime ComposableLambda (c2.m_2.c), which is no Function3, or a plain lambda. */
    private fun slot(lambda: Any, scope: BoxScope, composer: Composer) {
        if (lambda is ComposableLambda) lambda.invoke(scope, composer, 0)
        else (lambda as Function3<BoxScope, Composer, Int, Unit>)(scope, composer, 0)
    }

    @JvmStatic
    fun d(composer: Composer): PullToRefreshState {
        var state: PullToRefreshState? = null
        run({ state = rememberPullToRefreshState() }, composer)
        return state!!
    }

    @JvmStatic
    fun b(
        isRefreshing: Boolean, onRefresh: () -> Unit, modifier: Modifier?, state: PullToRefreshState,
        contentAlignment: Alignment?, indicator: Function3<*, *, *, *>, content: Function3<*, *, *, *>, composer: Composer, changed: Int,
    ) {
        run({
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
                modifier = modifier ?: Modifier,
                state = state,
                contentAlignment = contentAlignment ?: Alignment.TopStart,
                indicator = { slot(indicator, this, androidx.compose.runtime.currentComposer) },
            ) { slot(content, this, androidx.compose.runtime.currentComposer) }
        }, composer)
    }
}
