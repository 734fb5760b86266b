package app.orders2

import app.response.ApiResult
import app.store.StoreApi
import app.store.model.StoreDomainModel

/**
 * The live order status's store (its store sheet): the order's store from the stores API (`v1/stores/{id}`, with the
 * order's product ids) through the store selection's [StoreApi]. A failed call is an ApiError; the status screen then
 * shows no sheet.
 */
class StoreInfoRepository(private val stores: StoreApi) : InfoRepository {
    override suspend fun fetchOrderInfo(location: String, ids: List<String>): ApiResult<StoreDomainModel> =
        stores.findStoreById(location, ids)
}
