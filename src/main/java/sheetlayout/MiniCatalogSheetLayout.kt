package sheetlayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.product4.productPicker
import com.quarera.core.model.product.GroupDomainModel
import com.quarera.core.model.product.GroupProductDomainModel
import com.quarera.core.model.product.ProductDomainModel

/**
 * The mini-catalog sheet's layout under the name ScreensKt.MiniCatalogContent calls it by: content(title, groups,
 * products, selected group, selected product, close, group tap, product tap, top, bottom, composer, flags) =
 * app.product4's productPicker with the same arguments.
 */
object MiniCatalogSheetLayout {
    @Suppress("UNCHECKED_CAST")
    fun content(
        title: String, groups: List<*>?, products: List<*>?, selectedGroup: String?, selectedProduct: Any?,
        onClose: Function0<*>, onGroupSelected: Function1<*, *>, onProductSelected: Function1<*, *>,
        top: Function2<*, *, *>, bottom: Function2<*, *, *>, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            productPicker(
                title, groups as List<GroupDomainModel>, products as List<GroupProductDomainModel>, selectedGroup.orEmpty(),
                selectedProduct as ProductDomainModel,
                onClose as () -> Unit, onGroupSelected as (GroupDomainModel) -> Unit,
                onProductSelected as (GroupProductDomainModel) -> Unit,
                top as @Composable () -> Unit, bottom as @Composable () -> Unit,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
