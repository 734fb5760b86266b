/*
 * Renders the sheet body from a PhotoSelectionState snapshot. invoke runs the Content composable
 * under the caller's composer, and Content lays out one chip row above a full-width button. Each
 * tap is reported through onAction rather than changing anything here, so a new selection only
 * shows once the caller passes in a new state. The coroutine scope and the sheet state are both
 * needed for the button to close the sheet.
 */
package orderdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quarera.pelredor.cvs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import photoselection.PhotoSelectionAction
import photoselection.PhotoSelectionState

/**
 * The product selector sheet's content (kind 5, a (ColumnScope, composer, changed) lambda): a chip per print size,
 * the chosen one selected, and the add to cart button for the selected photos, which closes the sheet. The choices
 * go to onAction as [PhotoSelectionAction]s.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetContentLambda(
    private val modifier: Modifier?,
    private val scope: CoroutineScope?,
    private val sheetState: SheetState?,
    private val onAction: (Any?) -> Unit,
    private val state: PhotoSelectionState?,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        // The column scope and the incoming changed flags are not passed on, and the body always
        // runs with changed 0.
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Content() {
        // With no state the lambda draws nothing.
        val current = state ?: return
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each chip is keyed by its product id, so ids must be unique, because a lazy list
                // rejects a key that is used twice.
                items(current.products, key = { it.id }) { product ->
                    FilterChip(
                        selected = product.id == current.selectedProductId,
                        onClick = { onAction(PhotoSelectionAction.SelectProduct(product.id)) },
                        label = { Text(product.label.shortName) },
                    )
                }
            }
            // AddToCart is sent first and the hide is launched after it; if scope or sheetState is
            // missing, the sheet stays open. For example, 3 photos with no selected product leaves
            // the button disabled.
            Button(
                onClick = {
                    onAction(PhotoSelectionAction.AddToCart)
                    if (scope != null && sheetState != null) scope.launch { sheetState.hide() }
                },
                enabled = current.photosCount > 0 && current.selectedProductId != null,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.gallery_product_selector_add_to_cart, current.photosCount)) }
        }
    }
}
