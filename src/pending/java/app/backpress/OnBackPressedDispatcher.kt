/*
 * Gathers back callbacks into a BackEventDispatcher and feeds that dispatcher input from the
 * platform OnBackInvokedDispatcher. Each callback is wrapped as a navigation-event handler tagged
 * with an OnBackPressedCallbackInfo, then added with defaults. The lifecycle variant adds its
 * handler disabled and hands a single LifecycleCloseable to both the lifecycle and the callback. A
 * NoOpBackCallback is added in init, ahead of every user callback. registerOnBackInvokedCallbacks
 * attaches two inputs on one platform dispatcher, at default and overlay priority.
 */
package app.backpress

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import callbacks.IndexedCallback
import navigationevent.BackEventDispatcher
import navigationevent.BackInvokedInput

class OnBackPressedDispatcher constructor(@JvmField val fallbackRunnable: Runnable?) {

    @JvmField val callbackDeque = BackEventDispatcher(IndexedCallback(this, 14))
    @JvmField val callbackStack: NoOpBackCallback

    init {
        // Added during construction, so it is in the dispatcher before anything passed to
        // addCallback.
        callbackStack = NoOpBackCallback()
        callbackDeque.addHandler(callbackStack)
    }

    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        // When the registry state reads DESTROYED, the callback is not wrapped and nothing is
        // registered.
        if ((lifecycle as LifecycleRegistry).d == Lifecycle.State.DESTROYED) return

        val _callbackStack = onBackPressedCallback.createNavigationEventHandler(
            OnBackPressedCallbackInfo(
                owner, onBackPressedCallback
            )
        )
        // The handler is inserted disabled, and nothing in this method enables it.
        _callbackStack.setEnabled(false)
        BackEventDispatcher.addHandlerWithDefaults(callbackDeque, _callbackStack)

        // The same closeable object is given to the lifecycle and to the callback.
        val lifecycleCloseable = LifecycleCloseable(_callbackStack, this, lifecycle)
        lifecycle.a(lifecycleCloseable)
        onBackPressedCallback.addCloseable(lifecycleCloseable)
    }

    fun addCallbackWithoutLifecycle(onBackPressedCallback: OnBackPressedCallback) {
        // With no owner, the info carries null, no closeable is attached, and the handler's
        // enabled state is left as created.
        val _callbackStack = onBackPressedCallback.createNavigationEventHandler(
            OnBackPressedCallbackInfo(
                null, onBackPressedCallback
            )
        )
        BackEventDispatcher.addHandlerWithDefaults(callbackDeque, _callbackStack)
    }

    fun registerOnBackInvokedCallbacks(
        onBackInvokedDispatcher: OnBackInvokedDispatcher
    ) {
        // The two inputs wrap the same platform dispatcher and differ only in platform priority
        // and in the second argument passed to addInput.
        val _defaultCallback = BackInvokedInput(
            onBackInvokedDispatcher,
            0  // PRIORITY_DEFAULT
        )

        callbackDeque.addInput(_defaultCallback, 1)
        callbackDeque.addInput(
                BackInvokedInput(
                    onBackInvokedDispatcher,
                1000000  // PRIORITY_OVERLAY
                ), 0
        )
    }

}
