package screens

import androidx.compose.runtime.Composable
import app.ui.screens2.IconThemeProvider
import catalog2.CatalogViewModel
import catalog2.NavigateToCategory
import com.quarera.pelredor.ui.catalog.CatalogScreen

/** A screen's frame: the app's theme around [content]. */
@Composable
fun ScreenScaffold(content: @Composable () -> Unit) = IconThemeProvider(content)

/**
 * The custom-product categories directory: the catalog [productName]'s sections and categories (its
 * CatalogViewModel, from Koin when [viewModel] is null); a category hands on NavigateToCategory to [onAction].
 */
@Composable
fun CustomProductListScreen(productName: String, viewModel: CatalogViewModel?, onAction: (Any?) -> Unit) {
    CatalogScreen(productName, viewModel) { categoryId -> onAction(NavigateToCategory(categoryId, productName)) }
}
