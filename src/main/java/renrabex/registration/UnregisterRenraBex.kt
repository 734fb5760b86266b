/*
 * Stops the ActionHandler first and then the Processor, resolving each from the Registry just
 * before stopping it. Each lookup prefers the instance cached in Registry.services. Otherwise it
 * invokes the factory in Registry.registry, caches the result, and throws if there is no factory
 * or the result has the wrong type. A throw while resolving the Processor comes after the
 * ActionHandler has already been stopped. ReInitializeRenraBex runs this inside renberix.safeApply
 * before registering again.
 */
package renrabex.registration

import com.renberix.core.Registry
import com.renberix.core.InvalidRegistration
import com.renberix.core.MissingConfig
import com.renberix.core.MissingRegistration
import com.renberix.core.config.Config
import kotlin.reflect.KClass
import app.util2.AppHelpers.Companion.hasAllServices
import uh.ActionHandler
import app.web.Processor

/**
 * Stops the registered In-App Forms services.
 *
 * Logs a warning when In-App Forms are not registered.
 */
object UnregisterRenraBex : () -> Unit {
    override fun invoke() {
        if (Registry.hasAllServices()) {
            // Resolve each service, creating it from its factory if needed
            val handlerType: KClass<*> = ActionHandler::class
            var handler = Registry.services[handlerType]
            if (handler !is ActionHandler) {
                // For example, with no cached handler but a registered ActionHandler factory, a
                // new handler is created, cached and then stopped.
                handler = Registry.registry[handlerType]?.invoke()
                if (handler !is ActionHandler) {
                    if (handler != null) {
                        throw InvalidRegistration(handlerType)
                    }
                    if (handlerType == Config::class) {
                        throw MissingConfig()
                    }
                    throw MissingRegistration(handlerType)
                }
                Registry.services[handlerType] = handler
            }
            (handler as ActionHandler).stop()
            val processorType: KClass<*> = Processor::class
            var processor = Registry.services[processorType]
            if (processor !is Processor) {
                processor = Registry.registry[processorType]?.invoke()
                if (processor !is Processor) {
                    // The same rule as for the handler applies: a result of another type raises
                    // InvalidRegistration, and a missing factory raises MissingRegistration.
                    if (processor != null) {
                        throw InvalidRegistration(processorType)
                    }
                    if (processorType == Config::class) {
                        throw MissingConfig()
                    }
                    throw MissingRegistration(processorType)
                }
                Registry.services[processorType] = processor
            }
            (processor as Processor).stop()
        } else {
            Registry.log.warning("Cannot unregister In-App Forms, must be registered first.")
        }
    }
}
