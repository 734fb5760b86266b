package app.flow

import app.upload.UserInfoDomainModel
import app.upload.UserInfoEmailDomainModel

/**
 * The checkout's calls to the backend that RemoteDataSource makes: placing an order, checking an
 * email and checking the customer's information. Each answers a SuccessResult or an ApiError.
 */
interface OrderSubmitter {
    suspend fun createOrder(token: String, order: app.order.domain.OrderDomainModel): app.response.ApiResult<*>

    suspend fun requestUploadToken(userInfoEmail: UserInfoEmailDomainModel): app.response.ApiResult<*>

    suspend fun submitUpload(userInfo: UserInfoDomainModel): app.response.ApiResult<*>
}
