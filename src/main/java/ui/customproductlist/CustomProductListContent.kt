/*
 * Defines the Compose content for the custom product list screen, passing the fragment's product
 * name and dispatch function to the screen inside a scaffold.
 */
package ui.customproductlist

import androidx.compose.runtime.Composable
import com.quarera.pelredor.ui.catalog.customproducts.list.CustomProductListFragment
import screens.CustomProductListScreen
import screens.ScreenScaffold

internal fun CustomProductListContent(fragment: CustomProductListFragment): @Composable () -> Unit = {
    ScreenScaffold {
        CustomProductListScreen(fragment.productName, null, fragment::dispatch)
    }
}
