package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.q0_2
import app.flow7.LiveDataCombiner

/** A mediator that holds [combineWith] of the current values of [source] and [other], again on each change of either. */
fun mergeLiveData(source: MutableLiveData<*>, other: LiveData<*>, combineWith: Function2<Any?, Any?, Any?>): MediatorLiveData<Any?> {
    val mediator = q0_2<Any?>(0)
    val combiner = LiveDataCombiner(mediator, combineWith, source, other, 0)
    mediator.addSource(source) { combiner.invoke(it) }
    mediator.addSource(other) { combiner.invoke(it) }
    return mediator
}
