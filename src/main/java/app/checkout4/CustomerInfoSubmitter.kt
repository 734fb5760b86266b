/*
 * Uploads customer info taken from Google Pay. On success it saves the info and creates Google Pay
 * params from the payment data. On ApiError it sets the owner's state to CustomerInfoRequired.
 */
package app.checkout4

import app.response.ApiError
import app.response.SuccessResult
import app.upload.UserInfoDomainModel
import com.google.android.gms.wallet.PaymentData
import com.quarera.core.model.checkout.CheckoutCustomerInfoDomainModel
import kotlinx.coroutines.flow.update

internal object CustomerInfoSubmitter {

    suspend fun submit(
        owner: CheckoutViewModel,
        payload: CheckoutCustomerInfoDomainModel,
        phoneNumber: String,
        paymentData: PaymentData,
    ) {
        // Both the upload and the saved info use the formatted phoneNumber argument, not
        // payload.phoneNumber.
        val userInfo = UserInfoDomainModel(
            email = payload.email,
            firstName = payload.firstName,
            lastName = payload.lastName,
            phoneNumber = phoneNumber,
        )
        when (owner.customerRepository.submitUpload(userInfo)) {
            is SuccessResult -> {
                owner.checkoutFlowViewModel.saveCustomerInfo(
                    customerInfo = CheckoutCustomerInfoDomainModel(
                        firstName = payload.firstName,
                        lastName = payload.lastName,
                        email = payload.email,
                        phoneNumber = phoneNumber,
                    ),
                )
                // Params are created only after the upload succeeds and the info is saved.
                owner.checkoutStore.createGooglePayParams(paymentData)
            }
            is ApiError ->
                owner.uiState.update { CustomerInfoRequired }
        }
    }
}
