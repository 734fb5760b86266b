/*
 * Restarts In-App Forms with the config already held by the Registry. It unregisters the running
 * services, resolves the RenraBexConfig, then registers again with that config. Unregistering and
 * re-registering each run inside renberix.safeApply, but a failure to resolve the config throws
 * straight out. When Registry.hasAllServices() is false, it only logs a warning.
 */
package renrabex.registration

import dispatch.RegisterForRenraBex
import com.renberix.analytics.Renberix
import com.renberix.core.Registry
import com.renberix.core.InvalidRegistration
import com.renberix.core.MissingConfig
import com.renberix.core.MissingRegistration
import com.renberix.core.config.Config
import com.renberix.core.safeApply
import kotlin.reflect.KClass
import app.util2.AppHelpers.Companion.hasAllServices

class ReInitializeRenraBex(
    private val renberix: Renberix,
) : () -> Unit {
    override fun invoke() {
        if (Registry.hasAllServices()) {
            // Unregister the current In-App Forms first
            renberix.safeApply { UnregisterRenraBex() }
            // Resolve the registered config, creating it from its factory if needed
            val configType: KClass<*> = RenraBexConfig::class
            // A cached instance is reused as is; only a missing or mismatched entry falls back to
            // the registered factory.
            var service = Registry.services[configType]
            if (service !is RenraBexConfig) {
                service = Registry.registry[configType]?.invoke()
                if (service !is RenraBexConfig) {
                    // A factory that returns the wrong type raises InvalidRegistration, while no
                    // factory at all raises MissingRegistration.
                    if (service != null) {
                        throw InvalidRegistration(configType)
                    }
                    if (configType == Config::class) {
                        throw MissingConfig()
                    }
                    throw MissingRegistration(configType)
                }
                // Caching the factory result means later lookups reuse this instance instead of
                // building a new one.
                Registry.services[configType] = service
            }
            val config = service as RenraBexConfig
            // restart with same config
            renberix.safeApply { RegisterForRenraBex(config, 16)() }
        } else {
            Registry.log.warning("Cannot reInitializeRenraBex, registerForRenraBex must be called first.")
        }
    }
}
