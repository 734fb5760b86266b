package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * Navigation's back stack store holder (`NavControllerViewModel`, internal to navigation-runtime: one ViewModelStore
 * per back stack entry id), as `app.ui.common.getStoreViewModel` reads it from an owner's store with [StoreViewModelFactory.FACTORY].
 */
class StoreViewModel : ViewModel() {
    private val stores = HashMap<String, ViewModelStore>()

    fun getViewModelStore(backStackEntryId: String): ViewModelStore = stores.getOrPut(backStackEntryId) { ViewModelStore() }

    fun clear(backStackEntryId: String) {
        stores.remove(backStackEntryId)?.clear()
    }

    override fun onCleared() {
        stores.values.forEach { it.clear() }
        stores.clear()
    }
}

object StoreViewModelFactory {
    val FACTORY = viewModelFactory { initializer { StoreViewModel() } }
}
