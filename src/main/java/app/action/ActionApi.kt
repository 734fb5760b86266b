package app.action

import api.client.HttpResponse
import app.order2.UserInfoDto
import app.refund2.UserInfoEmailDto

/**
 * The backend's action endpoints (`v1/actions/...`) as ActionClient serves them: each call answers
 * a SuccessResult, a NoContentResponse or an ErrorResult.
 */
interface ActionApi {
    suspend fun sendAttribute(attribution: AttributionDto?): HttpResponse

    suspend fun autocompleteLocation(query: String?): HttpResponse

    suspend fun register(registration: RegisterTokenDto?): HttpResponse

    suspend fun validateEmail(emailInfo: UserInfoEmailDto?): HttpResponse

    suspend fun validateUserInfo(userInfo: UserInfoDto?): HttpResponse
}
