// Stands in for a Renberix CRM SDK service (obfuscated `uh.h_2`), which no registry serves: one of the five that
// `AppHelpers.hasAllServices` looks up in the SDK's Registry; nothing registers it on this host.
package uh

/** A service of the SDK (which one no caller tells), looked up by type only. */
interface h_2
