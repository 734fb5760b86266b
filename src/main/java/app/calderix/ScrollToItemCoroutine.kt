package app.calderix

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The card mini-catalog's scroll to its selection, which [ShowcaseLaunchAction] launches in its scope: kind 0
 * brings the selected card quality into view in [listState], any other kind the selected variant.
 */
class ScrollToItemCoroutine(
    private val state: CardMiniCatalogState,
    private val listState: LazyListState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    private val scroll: suspend CoroutineScope.() -> Unit = {
        val index = if (kind == 0) state.cardQualities.indexOf(state.selectedCardQuality) else state.availableVariants.indexOf(state.selectedVariant)
        listState.animateScrollToItem(index.coerceAtLeast(0))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (scroll as (Any?, Any?) -> Any?).invoke(scope, continuation)
}
