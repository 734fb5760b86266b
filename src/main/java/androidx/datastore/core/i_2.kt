package androidx.datastore.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

/**
 * The DisposableEffect bodies of ScreenHelpersKt's lifecycle effects (lifecycle-runtime-compose's own):
 * - (owner, event, currentOnEvent, 14), LifecycleEventEffect: runs currentOnEvent's value on each [event].
 * - (owner, scope, onEvent), LifecycleEffect: runs onEvent(scope) on each ON_START.
 * Both observe the owner's lifecycle until the effect leaves the composition.
 */
class i_2 private constructor(private val owner: LifecycleOwner?, private val onEvent: (Lifecycle.Event) -> Unit) :
    (DisposableEffectScope) -> DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    constructor(owner: LifecycleOwner?, event: Lifecycle.Event, currentOnEvent: State<*>, kind: Int) :
        this(owner, { if (it == event) (currentOnEvent.value as () -> Unit)() })

    constructor(owner: LifecycleOwner?, scope: LifecycleStartStopEffectScope?, onEvent: (Any?) -> Unit) :
        this(owner, { if (it == Lifecycle.Event.ON_START) onEvent(scope) })

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event -> onEvent(event) }
        owner!!.lifecycle.addObserver(observer)
        return scope.onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
