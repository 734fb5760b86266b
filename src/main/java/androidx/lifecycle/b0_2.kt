package androidx.lifecycle

/**
 * [LifecycleEventObserver] under its decompiled name: `j(source, event)` is [LifecycleEventObserver.onStateChanged]
 * (ComposeNavigationObserver implements it).
 */
interface b0_2 : LifecycleEventObserver {
    fun j(source: LifecycleOwner, event: Lifecycle.Event)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = j(source, event)
}
