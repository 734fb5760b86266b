package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** Observes this LiveData with [observer] for [owner], first removing it if it already observes (a view recreated). */
fun <T> LiveData<T>.reobserve(owner: LifecycleOwner, observer: Observer<in T>) {
    removeObserver(observer)
    observe(owner, observer)
}
