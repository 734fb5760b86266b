package pv

import android.view.Window
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The window callback wrapper of a view-tracking SDK (Square curtains' `WindowCallbackWrapper`) under the decompiled
 * name: it wraps the window's own callback [c] (every call hands on to it) and holds the window's listener lists [b].
 * - y = the wrappers by window, held weakly; z = the lock of the check-then-install in `Window.WindowCallbackHolder`.
 */
class e_2(@JvmField val c: Window.Callback) : Window.Callback by c {
    @JvmField
    val b: jg.q_2 = jg.q_2(25)

    companion object {
        @JvmField
        val y: WeakHashMap<Window, WeakReference<e_2>> = WeakHashMap()

        @JvmField
        val z: Any = Any()
    }
}
