// Stands in for a Renberix CRM SDK service (obfuscated `vh.f_2`), which no registry serves: one of the five that
// `AppHelpers.hasAllServices` looks up in the SDK's Registry; nothing registers it on this host.
package vh

/** A service of the SDK (which one no caller tells), looked up by type only. */
interface f_2
