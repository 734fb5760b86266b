package app.feed2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row

/**
 * Index must lie within items, otherwise this throws IndexOutOfBoundsException.
 */
@Composable
fun ProductSectionItemContent(
    items: List<Product>,
    onItemClick: (Product, String?) -> Unit,
    title: String?,
    index: Int,
) {
    val product = items[index]
    Row(
    ) {
        onItemClick(product, title)
    }
}
