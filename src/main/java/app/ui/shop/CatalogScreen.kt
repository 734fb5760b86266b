package app.ui.shop

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.catalog.model.CatalogV2CategoryDomainModel
import app.response.ApiResult
import app.response.SuccessResult
import app.ui.actions.showActions
import app.ui.actions.showSummary
import app.util2.ErrorState
import catalog.CatalogRemoteApi
import com.quarera.pelredor.ui.main.MainActivity
import navigation.CategoryResult
import navigation.CategorySuccess
import navigation.NavigateToProductDesignsDetails
import org.koin.compose.koinInject

/**
 * The designs of one custom-product category (CustomProductFragment): the category [categoryId] of the catalog
 * [catalogName], from the catalog API, on the category screen (showActions; showSummary while it loads; ErrorState
 * if the fetch fails, whose Retry fetches it again); a design's tile hands on NavigateToProductDesignsDetails with the
 * page's id, back goes back and close returns to the catalog tab. Called with the caller's composer
 * (`CatalogScreen(name, id, null, onEvent, composer, 0)`).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CatalogScreen(catalogName: String, categoryId: String, viewModel: Any?, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { CategoryDesigns(catalogName, categoryId, onEvent) }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun CategoryDesigns(catalogName: String, categoryId: String, onEvent: (Any?) -> Unit) {
    val api: CatalogRemoteApi = koinInject()
    var attempt by remember { mutableIntStateOf(0) }
    val category by produceState<ApiResult<CatalogV2CategoryDomainModel>?>(null, catalogName, categoryId, attempt) {
        value = null
        value = api.fetchCategory(catalogName, categoryId)
    }
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val activity = LocalContext.current as? MainActivity
    val loaded = when (val result = category) {
        null -> return showSummary()
        is SuccessResult -> result.data
        else -> return ErrorState { attempt++ }
    }
    showActions(CategorySuccess(loaded)) { result ->
        when (result) {
            is CategoryResult.ProductPageClicked -> onEvent(NavigateToProductDesignsDetails(result.productPage.id))
            CategoryResult.Back -> backDispatcher?.onBackPressed()
            CategoryResult.Close -> activity?.navigateToCatalog()
        }
    }
}
