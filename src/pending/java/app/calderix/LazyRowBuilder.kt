/*
 * Fills a lazy row for the card mini-catalog. Kind 0 emits one item per card quality, keyed by its
 * id; any other kind emits one per available variant, keyed by productId. Each item has a null
 * content type and is rendered through OrderListItemContent with the shared onEvent callback,
 * passing 1 or 2 as its last argument.
 */
package app.calderix

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.lambda.OrderListItemContent

class LazyRowBuilder(val state: CardMiniCatalogState, val onEvent: (Processor) -> Unit, val kind: Int) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {

        when (kind) {

            0 -> {
                val list = state.cardQualities
                listScope.items(

                    list.size,
                    { index: Int -> list[index].id },
                    { _: Int -> null },
                    { index: Int -> OrderListItemContent(index, list, state, onEvent, 1) }

                )
            }

            else -> {
                val list = state.availableVariants
                listScope.items(

                    list.size,
                    { index: Int -> list[index].productId },
                    { _: Int -> null },
                    { index: Int -> OrderListItemContent(index, list, state, onEvent, 2) }

                )
            }

        }

    }

}
