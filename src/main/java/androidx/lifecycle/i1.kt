package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * lifecycle-livedata's FlowLiveDataConversions under its decompiled name: `i1.a(liveData)` is `liveData.asFlow()`;
 * the merged class also holds lifecycle-viewmodel-ktx's `viewModelScope`: `i1.i(viewModel)` (the scope the view
 * models' `stateIn` calls are given).
 */
object i1 {
    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun <T> a(source: LiveData<T>): Flow<T> = source.asFlow()
}
