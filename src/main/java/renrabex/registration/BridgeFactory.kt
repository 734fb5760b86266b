/*
 * Zero-argument factory that builds a new bridge object on each call, choosing the type by kind.
 * Kinds 0, 1 and 2 map to fixed bridges, and any other kind, such as 3, gives a
 * RenberixObserverCollection.
 */
package renrabex.registration

import com.renberix.forms.bridge.RenberixJsBridge
import com.renberix.forms.bridge.RenberixNativeBridge
import com.renberix.forms.bridge.RenberixObserverCollection
import uh.CoreBridge

class BridgeFactory(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> CoreBridge()
            1 -> RenberixNativeBridge()
            2 -> RenberixJsBridge()
            else -> RenberixObserverCollection()
        }
    }

    companion object {
        val CORE_FACTORY = BridgeFactory(0)
        val NATIVE_BRIDGE_FACTORY = BridgeFactory(1)
        val JS_BRIDGE_FACTORY = BridgeFactory(2)
        val OBSERVER_COLLECTION_FACTORY = BridgeFactory(3)
    }
}
