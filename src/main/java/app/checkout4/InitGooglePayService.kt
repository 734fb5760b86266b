/*
 * Bundles the activity, checkout input and payment-data launcher needed to start Google Pay, as a
 * GooglePayAction.
 */
package app.checkout4

import androidx.activity.compose.ManagedActivityResultLauncher
import app.checkout6.CheckoutInputModel
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.quarera.pelredor.ui.checkout.CheckoutActivity

/**
 * The launcher's result type, ApiTaskResult of PaymentData, is the same type that
 * DispatchGooglePayPaymentDataResult carries.
 */
public final data class InitGooglePayService(
    val activity: CheckoutActivity,
    val checkoutInfo: CheckoutInputModel,
    val paymentDataLauncher: ManagedActivityResultLauncher<Task<PaymentData>, ApiTaskResult<PaymentData>>,
) : GooglePayAction()
