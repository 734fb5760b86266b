package app.checkout.ui

import actions2.ActionViewModel
import actions2.CustomerInformationUiState
import app.flow.RemoteDataSource
import app.response.SuccessResult
import app.upload.UserInfoEmailDomainModel
import app.upload.UserInfoEmailSuggestionDomainModel

/**
 * The backend's e-mail check of the customer form (the first commit's `InstallRefererReportCoroutine` kind 0, whose
 * file waits for the attribution worker's names): loading while it runs, then whether the e-mail is valid and the
 * suggestion the backend offers, which is offered once; a failed request counts as an invalid e-mail. Answers whether
 * the form may go on: a valid e-mail whose suggestion, if any, was already shown.
 */
suspend fun ActionViewModel.checkEmail(email: String): Boolean {
    val wasShowed = mutableState.value.hasEmailSuggestionBeenShowed
    mutableState.value = CustomerInformationUiState(isEmailSuggestionLoading = true)
    val result = (source as RemoteDataSource).requestUploadToken(UserInfoEmailDomainModel(email))
    val data = (result as? SuccessResult<*>)?.data as? UserInfoEmailSuggestionDomainModel
    mutableState.value = mutableState.value.copy(
        isEmailSuggestionLoading = false,
        isEmailValid = data?.isValid == true,
        emailSuggestion = data?.suggestion,
        hasEmailSuggestionBeenShowed = wasShowed || data?.suggestion != null,
        hasEmailSuggestionBeenChecked = true,
    )
    return data?.isValid == true && (data.suggestion == null || wasShowed)
}
