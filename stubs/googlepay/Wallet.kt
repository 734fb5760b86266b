// Stands in for Google Pay (com.google.android.gms.wallet, play-services-wallet), which no registry
// serves. Google Pay reports itself not available: every payment data request fails, unless a test
// hands the client the payment data to answer with (PaymentsClient.testPaymentData).
package com.google.android.gms.wallet

import android.app.Activity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Wallet {
    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions): PaymentsClient = PaymentsClient(options)

    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION
            fun setEnvironment(environment: Int) = apply { this.environment = environment }
            fun build() = WalletOptions(environment)
        }
    }
}

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}

object AutoResolveHelper {
    const val RESULT_ERROR = 1
}

class PaymentsClient internal constructor(val options: Wallet.WalletOptions) {
    /** Fails with "not available", or answers with [testPaymentData] when a test has set it. */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        val json = testPaymentData
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")))
        return Tasks.forResult(PaymentData.fromJson(json))
    }

    companion object {
        /** Set only by a test: the payment data JSON the next requests answer with. */
        @JvmStatic
        var testPaymentData: String? = null
    }
}

class PaymentDataRequest private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest(json)
    }
}

class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentData(json)
    }
}
