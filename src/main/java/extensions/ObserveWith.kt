package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/** Observes [liveData] for as long as [owner]'s lifecycle lasts. */
fun <T> observeWith(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) =
    liveData.observe(owner) { observer(it) }
