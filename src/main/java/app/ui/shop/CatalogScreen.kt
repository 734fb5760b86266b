package app.ui.shop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog.model.CatalogV2CategoryDomainModel
import app.response.SuccessResult
import catalog.CatalogRemoteApi
import navigation.NavigateToProductDesignsDetails
import org.koin.compose.koinInject

/**
 * The designs of one custom-product category (CustomProductFragment): the product pages of [categoryId] in the
 * catalog [catalogName], from the catalog API, by rank; a tap hands on NavigateToProductDesignsDetails with the
 * page's id. Called with the caller's composer (`CatalogScreen(name, id, null, onEvent, composer, 0)`).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CatalogScreen(catalogName: String, categoryId: String, viewModel: Any?, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { CategoryDesigns(catalogName, categoryId, onEvent) }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun CategoryDesigns(catalogName: String, categoryId: String, onEvent: (Any?) -> Unit) {
    val api: CatalogRemoteApi = koinInject()
    val category by produceState<CatalogV2CategoryDomainModel?>(null, catalogName, categoryId) {
        value = (api.fetchCategory(catalogName, categoryId) as? SuccessResult)?.data
    }
    val pages = category?.productPages?.sortedBy { it.rank } ?: return
    LazyColumn(Modifier.fillMaxSize()) {
        items(pages) { page ->
            Text(page.name, Modifier.fillMaxWidth().clickable { onEvent(NavigateToProductDesignsDetails(page.id)) }.padding(16.dp))
            HorizontalDivider()
        }
    }
}
