package app.orders2

import app.response.ApiResult
import app.response.SuccessResult
import app.store.model.StoreDomainModel

/** The store of an order, for the live order status's store sheet (`info.InfoRepository`). */
interface InfoRepository {
    suspend fun fetchOrderInfo(location: String, ids: List<String>): ApiResult<StoreDomainModel>
}

/** The value of a success; null for an error. */
fun <T> ApiResult<T>.valueOrNull(): T? = (this as? SuccessResult)?.data
