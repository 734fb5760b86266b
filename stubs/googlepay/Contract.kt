// Stands in for Google Pay's activity result contract (com.google.android.gms.wallet.contract):
// a finished task's outcome is handed back at once, without a Google Pay screen.
package com.google.android.gms.wallet.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

class ApiTaskResult<T>(val result: T?, val status: Status)

object TaskResultContracts {
    class GetPaymentDataResult : ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>>() {
        override fun getSynchronousResult(context: Context, input: Task<PaymentData>): SynchronousResult<ApiTaskResult<PaymentData>> =
            SynchronousResult(
                when {
                    input.isSuccessful -> ApiTaskResult(input.result, Status.RESULT_SUCCESS)
                    else -> ApiTaskResult(null, (input.exception as? ApiException)?.status ?: Status(CommonStatusCodes.INTERNAL_ERROR))
                }
            )

        /**
         * Throws here; the library builds the Google Pay screen's intent.
         */
        override fun createIntent(context: Context, input: Task<PaymentData>): Intent =
            throw UnsupportedOperationException("Google Pay has no screen here")

        /**
         * Ignores both arguments and always answers cancelled; the library reads the outcome from
         * them.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ApiTaskResult<PaymentData> =
            ApiTaskResult(null, Status.RESULT_CANCELED)
    }
}
