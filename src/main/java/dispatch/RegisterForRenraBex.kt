package dispatch

import com.renberix.core.Registry
import com.renberix.forms.bridge.JsBridge
import com.renberix.forms.bridge.JsBridgeObserverCollection
import com.renberix.forms.bridge.NativeBridge
import renrabex.registration.BridgeFactory
import renrabex.registration.RenraBexConfig

/**
 * Registers In-App Forms with [config] (written from its caller renrabex.registration.ReInitializeRenraBex, after the
 * first commit's dispatch.DispatchingLambda kind 16, which does the same for the SDK's forms service): the config
 * replaces any earlier one, and the bridges get their default factories where nothing is registered for them yet.
 * [kind] is the dispatch kind that the caller names (16).
 */
class RegisterForRenraBex(private val config: RenraBexConfig, val kind: Int) : () -> Unit {
    override fun invoke() {
        Registry.registry.remove(RenraBexConfig::class)
        Registry.services[RenraBexConfig::class] = config
        // Defaults go in only when neither a factory nor an instance exists for the key, so earlier registrations win.
        val defaults = listOf(
            NativeBridge::class to BridgeFactory.NATIVE_BRIDGE_FACTORY,
            JsBridge::class to BridgeFactory.JS_BRIDGE_FACTORY,
            JsBridgeObserverCollection::class to BridgeFactory.OBSERVER_COLLECTION_FACTORY,
        )
        for ((key, factory) in defaults) {
            if (!Registry.registry.containsKey(key) && !Registry.services.containsKey(key)) Registry.registry[key] = factory
        }
    }
}
