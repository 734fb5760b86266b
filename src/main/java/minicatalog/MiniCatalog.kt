package minicatalog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.product3.CartMiniCatalogState
import app.product3.CartMiniCatalogViewModel
import app.ui.screens2.MiniCatalogContent
import cart2.SimpleItem
import com.quarera.core.model.product.ProductDomainModel
import crop.ItemInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * The mini-catalog's state under the names ScreensKt.MiniCatalogSheet reads it by: CartMiniCatalogViewModel's
 * uiState; selectedCount/totalCount the quantity to add and the base quantity, selection the cart item, primaryItems
 * the product groups, secondaryItems the selected group's products, subtitle the selected group's id, product the
 * selected product.
 */
typealias MiniCatalogState = CartMiniCatalogState

val CartMiniCatalogViewModel.state: StateFlow<CartMiniCatalogState?> get() = uiState
val CartMiniCatalogState.selectedCount: Int get() = quantityToAdd
val CartMiniCatalogState.totalCount: Int get() = baseQuantity
val CartMiniCatalogState.selection: SimpleItem get() = cartItem
val CartMiniCatalogState.primaryItems: List<*> get() = productGroups
val CartMiniCatalogState.secondaryItems: List<*> get() = productGroups.first { it.id == selectedProductGroupId }.products
val CartMiniCatalogState.subtitle: String get() = selectedProductGroupId
val CartMiniCatalogState.product: ProductDomainModel get() = selectedProduct

/** The restart of ScreensKt.MiniCatalogContent: the same call with both flag words marked forced. */
class ContentRestartLambda(
    private val selectedCount: Int,
    private val totalCount: Int,
    private val selection: SimpleItem?,
    private val title: String,
    private val mainActionLabel: String,
    private val primaryItems: List<*>?,
    private val secondaryItems: List<*>?,
    private val subtitle: String?,
    private val product: ProductDomainModel?,
    private val previewItemInfo: ItemInfo,
    private val onEvent: Function1<*, *>,
    private val onAction: Function1<*, *>,
    private val onMainActionClicked: Function2<*, *, *>,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = MiniCatalogContent(
        selectedCount, totalCount, selection, title, mainActionLabel, primaryItems, secondaryItems, subtitle, product,
        previewItemInfo, onEvent, onAction, onMainActionClicked, composer, updateChangedFlags(changed or 1),
        updateChangedFlags(changed1),
    )
}

/**
 * The mini-catalog's header (ScreensKt.MiniCatalogContent), written from its call: the quantity to add with its
 * steppers, which hand Subtract and Add to [onEvent] (CartMiniCatalogViewModel's events).
 */
class HeaderLambda(
    private val selectedCount: Int,
    private val totalCount: Int,
    private val selection: SimpleItem?,
    private val product: ProductDomainModel?,
    private val previewItemInfo: ItemInfo,
    private val onEvent: Function1<*, *>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val send = onEvent as (Any?) -> Any?
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                androidx.compose.material3.TextButton({ send(app.product3.Subtract) }) { androidx.compose.material3.Text("-") }
                androidx.compose.material3.Text(selectedCount.toString())
                androidx.compose.material3.TextButton({ send(app.product3.Add) }) { androidx.compose.material3.Text("+") }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
