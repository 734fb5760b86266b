package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.screens2.CatalogStateScreen
import app.ui.screens2.IconThemeProvider
import catalog2.CatalogViewModel
import catalog2.NavigateToCategory

/** A screen's frame: the app's theme around [content]. */
@Composable
fun ScreenScaffold(content: @Composable () -> Unit) = IconThemeProvider(content)

/**
 * The custom-product categories directory: the first commit's ScreensKt.CatalogStateScreen on the catalog
 * [productName] (its CatalogViewModel, from Koin): loading, the error's Retry, or its sections and categories, a
 * category handing on NavigateToCategory to [onAction].
 */
@Composable
fun CustomProductListScreen(productName: String, viewModel: CatalogViewModel?, onAction: (Any?) -> Unit) =
    CatalogStateScreen(productName, viewModel, onAction, currentComposer, 0)
