// Stand-in for the Stripe Android SDK's form-values-to-parameters converter (not served): only its two key-path
// helpers that merged lambdas call (the parts of a field's key path, and the empty parts it drops).
package com.stripe.android.ui.core

class FieldValuesToParamsMapConverter {
    companion object {
        /** A key path's part as its regex match gives it. */
        fun b(match: MatchResult): String = match.value

        /** Whether a key path's part is empty (and so dropped). */
        fun a(part: String): Boolean = part.isEmpty()
    }
}
