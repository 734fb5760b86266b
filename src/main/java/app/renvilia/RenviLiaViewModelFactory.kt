/*
 * Builds RenviLiaBottomSheetViewModel for ViewModelProvider, supplying the repositories and the
 * main and IO dispatchers.
 */
package app.renvilia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart3.CartManager
import app.gallery2.GalleryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class RenviLiaViewModelFactory(
    private val imagesManager: GalleryRepository,
    private val cartService: CartManager
) : ViewModelProvider.Factory {

    private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * modelClass is ignored, so whatever class is requested, a RenviLiaBottomSheetViewModel is
     * returned under an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RenviLiaBottomSheetViewModel(imagesManager, cartService, uiDispatcher, ioDispatcher)
            as T
    }
}
