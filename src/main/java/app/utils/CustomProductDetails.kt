package app.utils

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.catalog.model.OptionSet
import app.product2.NavigateToDesigner
import app.response.SuccessResult
import catalog.CatalogRemoteApi
import com.quarera.core.model.product.ProductsDomainModel
import com.quarera.pelredor.cvs.R
import extensions.findProductById
import org.koin.compose.koinInject

/**
 * A design's details (CustomProductDetailsFragment): the product page [productPageId] from the catalog API, its
 * description and formats; Select hands on NavigateToDesigner for the page's first product and design, with the
 * product's minimum print resolution. Called with the caller's composer, like the first commit's
 * `CustomProductDetailsRoute(id, null, null, onEvent, composer, 0)`; the full screen (UtilsKt.kt) is pending.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CustomProductDetailsRoute(
    productPageId: String,
    tracker: Any?,
    viewModel: Any?,
    onAction: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = { CustomProductDetails(productPageId, onAction) }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun CustomProductDetails(productPageId: String, onAction: (Any?) -> Unit) {
    val api: CatalogRemoteApi = koinInject()
    val loaded by produceState<Pair<OptionSet, ProductsDomainModel?>?>(null, productPageId) {
        val page = (api.fetchProductSummary(productPageId) as? SuccessResult)?.data ?: return@produceState
        value = page to (api.fetchProducts() as? SuccessResult)?.data
    }
    val (page, products) = loaded ?: return
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(page.name, fontWeight = FontWeight.Bold)
        Text(page.description, Modifier.padding(vertical = 8.dp))
        for (group in page.groups) Text(group.id)
        val productId = page.groups.firstOrNull()?.options?.firstOrNull()?.id ?: return@Column
        val media = page.media.firstOrNull { it.format == page.groups.first().id }
        Button({
            val minDpi = products?.findProductById(productId)?.specs?.dpi?.minDpi ?: 0
            onAction(NavigateToDesigner(productId, media?.designId, productPageId, minDpi, null, null, null))
        }, Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.catalog_details_select)) }
    }
}
