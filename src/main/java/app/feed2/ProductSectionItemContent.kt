/*
 * Shows one product's title in a clickable row, and a click reports that product together with the
 * section title, which may be null.
 */
package app.feed2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

@Composable
fun ProductSectionItemContent(
    items: List<Product>,
    onItemClick: (Product, String?) -> Unit,
    title: String?,
    index: Int,
) {
    // index must be a valid position in items.
    val product = items[index]
    Row(
        modifier = Modifier.clickable { onItemClick(product, title) },
    ) {
        Text(product.title)
    }
}
