package y6

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Koin's view model extras: j(owner) = org.koin.viewmodel.defaultExtras(owner) (`val extras = y6.v_2.j(owner)`). */
object v_2 {
    @JvmStatic
    fun j(owner: ViewModelStoreOwner): CreationExtras = org.koin.viewmodel.defaultExtras(owner)
}
