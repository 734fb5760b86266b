/*
 * Turns a ProductPageState and one click callback into the content of a lazy-list item, branching
 * on kind. In the column branch, each format pair passes its two parts to ProductInfoSection. A
 * row counts as selected when its second part equals state.selectedFormat, so several rows sharing
 * that value would all be marked. Taps pass the section's value straight to onClick, and the slot
 * branch reports position changes through the same callback.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calderix.ContentSlot
import app.product2.ProductFormat
import app.product2.ProductPageState
import app.ui3.theme

class ItemContentLambda(
    private val state: ProductPageState,
    private val onClick: (ProductFormat) -> Unit,
    private val kind: Int
) {
    // Item content; kind 0 lists every format in a column, any other kind uses a content slot.
    val content: @Composable LazyItemScope.() -> Unit = {
        if (kind == 0) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = theme.spacing.spacing4,
                    ),
                verticalArrangement = Arrangement.spacedBy(theme.spacing.spacing4),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Rows follow the order of availableProductFormats, and an empty list leaves an
                // empty padded column.
                for (productFormat in state.availableProductFormats) {
                    ProductInfoSection(
                        productFormat.first,
                        productFormat.second,
                        state.selectedFormat == productFormat.second,
                        { onClick(it) }
                    )
                }
            }
        } else {
            ContentSlot(
                Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = theme.spacing.spacing4),
                verticalArrangement = Arrangement.spacedBy(theme.spacing.spacing2),
                onPositionChange = {
                    onClick(it)
                }
            )
        }
    }
}
