package androidx.lifecycle

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * lifecycle-livedata's FlowLiveDataConversions under its decompiled name: `i1.a(liveData)` is `liveData.asFlow()`;
 * the merged class also holds lifecycle-viewmodel-ktx's `viewModelScope`: `i1.i(viewModel)` (the scope the view
 * models' `stateIn` calls are given), and the view-tree owners: `i1.e`/`i1.n` = find/set ViewTreeLifecycleOwner,
 * `i1.f`/`i1.o` = find/set ViewTreeViewModelStoreOwner.
 */
object i1 {
    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun e(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    @JvmStatic
    fun n(view: View, owner: LifecycleOwner) = view.setViewTreeLifecycleOwner(owner)

    @JvmStatic
    fun f(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()

    @JvmStatic
    fun o(view: View, owner: ViewModelStoreOwner) = view.setViewTreeViewModelStoreOwner(owner)

    @JvmStatic
    fun <T> a(source: LiveData<T>): Flow<T> = source.asFlow()
}
