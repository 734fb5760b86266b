// Stands in for the Stripe SDK's attestation error (com.stripe.attestation, not served), which
// `AppHelpers.AttestationError(throwable)` makes from a Play Integrity failure: an exception with its message and
// cause. `a` is its table of Play Integrity error codes to error types (`iv.a_2`); attestation never runs here.
package com.stripe.attestation

import com.google.android.play.core.integrity.model.StandardIntegrityErrorCode

class AttestationError(message: String, cause: Throwable) : Exception(message, cause) {
    companion object {
        @JvmField
        val a: Map<Int, iv.a_2> = mapOf(StandardIntegrityErrorCode.API_NOT_AVAILABLE to iv.a_2.API_NOT_AVAILABLE)
    }
}
