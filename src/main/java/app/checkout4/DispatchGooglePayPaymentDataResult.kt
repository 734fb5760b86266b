/*
 * Wraps the Google Pay payment data task result as a GooglePayAction for dispatch.
 */
package app.checkout4

import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult

public final data class DispatchGooglePayPaymentDataResult(val taskResult: ApiTaskResult<PaymentData>) : GooglePayAction()
