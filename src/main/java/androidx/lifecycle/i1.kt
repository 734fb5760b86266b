package androidx.lifecycle

import kotlinx.coroutines.flow.Flow

/** lifecycle-livedata's FlowLiveDataConversions under its decompiled name: `i1.a(liveData)` is `liveData.asFlow()`. */
object i1 {
    @JvmStatic
    fun <T> a(source: LiveData<T>): Flow<T> = source.asFlow()
}
