/*
 * Keeps a per-entry key in SavedStateHandle and reuses it when the handle already holds one,
 * creating a random UUID only the first time. When the view model is cleared, it calls e with that
 * key on the weakly held c_2 if it is still reachable, then clears the reference.
 */
package app.coroutines3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.ui.compat.SaveableStateHolderRef

import f2.c_2

import java.lang.ref.WeakReference
import java.util.UUID

class SaveableStateHolderViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val backStackEntryKey: String =
        savedStateHandle["SaveableStateHolder_BackStackEntryKey"]
            ?: UUID.randomUUID().toString().also {
                savedStateHandle["SaveableStateHolder_BackStackEntryKey"] = it
            }

    /**
     * This must be assigned before onCleared runs; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var saveableStateHolderRef: SaveableStateHolderRef

    override fun onCleared() {
        super.onCleared()
        ((saveableStateHolderRef.reference as WeakReference<*>).get() as c_2?)?.e(backStackEntryKey)
        (saveableStateHolderRef.reference as WeakReference<*>).clear()
    }
}
