// Stands in for a Renberix CRM SDK service (obfuscated `th.a_2`), which no registry serves: one of the five that
// `AppHelpers.hasAllServices` looks up in the SDK's Registry; nothing registers it on this host.
package th

/** A service of the SDK (which one no caller tells), looked up by type only. */
interface a_2
