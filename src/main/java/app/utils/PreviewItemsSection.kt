@file:JvmName("UtilsKt")
@file:JvmMultifileClass

package app.utils

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import cart2.SimpleItem
import com.quarera.core.model.product.ProductDomainModel
import crop.ItemInfo

/**
 * The mini-catalog's header (`UtilsKt.PreviewItemsSection`, which `app.product3.ProductScreenContent` runs for
 * ScreensKt.MiniCatalogContent), written from its call: the quantity to add ([selectedCount]) with its steppers, which
 * hand Subtract and Add to [onEvent] (CartMiniCatalogViewModel's events).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun PreviewItemsSection(
    selectedCount: Int,
    totalCount: Int,
    selection: SimpleItem?,
    product: ProductDomainModel?,
    previewItemInfo: ItemInfo,
    onEvent: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    val send = onEvent as (Any?) -> Any?
    val content: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton({ send(app.product3.Subtract) }) { Text("-") }
            Text(selectedCount.toString())
            TextButton({ send(app.product3.Add) }) { Text("+") }
        }
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
