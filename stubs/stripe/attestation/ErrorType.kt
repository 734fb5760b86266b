// Stands in for the Stripe SDK's attestation error type (obfuscated `iv.a_2`, not served): the one type its callers
// name.
package iv

enum class a_2 { API_NOT_AVAILABLE }
