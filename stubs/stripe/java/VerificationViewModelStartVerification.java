// Stand-in for the Stripe Android SDK's Link verification start (not served), as
// com.stripe.android.link.ui.verification.j_2 calls it: a failed start shows its error.
package com.stripe.android.link.ui.verification;

import com.stripe.android.core.strings.ResolvableString;

final class VerificationViewModel$startVerification$2 {
    static VerificationViewState i(Throwable error, VerificationViewState state) {
        String message = error.getMessage() == null ? "" : error.getMessage();
        return state.copy(false, state.isSendingNewCode(), state.getDidSendNewCode(), state.getRequestFocus(), new ResolvableString(message));
    }
}
