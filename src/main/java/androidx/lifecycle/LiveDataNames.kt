package androidx.lifecycle

import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData names the decompiled callers use:
 * - m0_2 = [LiveData] (`source: m0_2<*>`, `it.value`).
 * - r0_2 = [MutableLiveData] (`r0_2<Boolean>()`); Java callers import MutableLiveData itself.
 * - q0_2 = [MediatorLiveData] with the int its callers pass: 0 is a plain mediator (DesignErrorsLiveData,
 *   LiveDataCombiner's `mediator.setValue`), 1 a single event (MainViewModel's `q0_2<T>(1)`): a set value
 *   raises the pending flag [b], and an observer gets the value only while it clears that flag
 *   (`(pendingEvent.b as AtomicBoolean).compareAndSet(true, false)` in the observer lambda).
 * - s0_2 = [Observer] (`capturedSecond as androidx.lifecycle.s0_2`, `observer.onChanged(input)`); raw there, so
 *   it names Observer<Any?>.
 */
typealias m0_2<T> = LiveData<T>

typealias r0_2<T> = MutableLiveData<T>

typealias s0_2 = Observer<Any?>

open class q0_2<T>(val kind: Int) : MediatorLiveData<T>() {

  val b: Any = AtomicBoolean(false)

  override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
    if (kind != 1) return super.observe(owner, observer)
    super.observe(owner) { if ((b as AtomicBoolean).compareAndSet(true, false)) observer.onChanged(it) }
  }

  override fun setValue(value: T) {
    if (kind == 1) (b as AtomicBoolean).set(true)
    super.setValue(value)
  }
}
