// Stands in for the Renberix CRM SDK's In-App Forms presentation manager (obfuscated `uh.CoreBridge`), which no
// registry serves: what BridgeFactory kind 0 builds for the Registry's presentation.CoreBridge key; and its In-App Forms
// handler (`uh.ActionHandler`) that renrabex.registration.UnregisterRenraBex stops, which nothing registers here.
package uh

/** The SDK's presentation manager, with the state and dismissal of [presentation.ActionHandler]. */
class CoreBridge : presentation.ActionHandler()

/** The SDK's In-App Forms handler as renrabex.registration.UnregisterRenraBex stops it; nothing registers one here. */
interface ActionHandler {
    fun stop()
}
