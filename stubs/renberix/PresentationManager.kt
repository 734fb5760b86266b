// Stands in for the Renberix CRM SDK's In-App Forms presentation manager (obfuscated `uh.CoreBridge`), which no
// registry serves: what BridgeFactory kind 0 builds for the Registry's presentation.CoreBridge key.
package uh

/** The SDK's presentation manager, with the state and dismissal of [presentation.ActionHandler]. */
class CoreBridge : presentation.ActionHandler()
