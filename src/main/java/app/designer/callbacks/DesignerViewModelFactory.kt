package app.designer.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/** Makes the designer's [DesignerViewModel] from the app's Koin definition, with the fragment's arguments. */
class DesignerViewModelFactory(
    val cartItemId: String?,
    val productId: String,
    val designId: String,
    val productPageId: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        GlobalContext.get().get<DesignerViewModel> { parametersOf(cartItemId, productId, designId, productPageId) } as T
}
