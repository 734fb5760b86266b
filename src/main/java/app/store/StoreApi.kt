package app.store

import api.client.ErrorResult
import api.client.HttpResponse
import api.client.NoContentResponse
import api.client.SuccessResult as HttpSuccess
import app.errors.toApiResult
import app.response.ApiError
import app.response.ApiResult
import app.response.SuccessResult
import app.response.UnexpectedError
import app.serialization2.StoreDto
import app.serialization2.StoresDto
import app.store.model.OpeningHoursDomainModel
import app.store.model.StoreAddressDomainModel
import app.store.model.StoreCapabilitiesDomainModel
import app.store.model.StoreDomainModel
import location.Coordinates

/**
 * The store selection's stores (StoreSelectionViewModel's `storeApi`): one store by id and the stores near a point,
 * from the stores endpoints ([app.serialization2.StoreApi]) as domain models; [productIds] narrow the call.
 */
class StoreApi(private val api: app.serialization2.StoreApi) {
    /** The stores of a nearby search, nearest first. */
    data class Stores(val stores: List<StoreDomainModel>)

    /**
     * The success body is cast to StoreDto, so the endpoint has to deliver that type for the
     * conversion to run.
     */
    suspend fun findStoreById(storeId: String, productIds: List<String>): ApiResult<StoreDomainModel> =
        api.fetchStore(storeId, productIds).map { (it as StoreDto).toDomain() }

    suspend fun findStoresNearby(latitude: Double, longitude: Double, productIds: List<String>): ApiResult<Stores> =
        api.fetchNearbyStores(latitude, longitude, productIds).map { body -> Stores((body as StoresDto).stores.map { it.toDomain() }) }

    /**
     * The when has no else and yields a value, so HttpResponse has to be a sealed type covered by
     * these three cases.
     */
    private fun <T> HttpResponse.map(transform: (Any?) -> T): ApiResult<T> = when (this) {
        is HttpSuccess -> SuccessResult(transform(data))
        is ErrorResult -> toApiResult()
        is NoContentResponse -> ApiError(UnexpectedError(IllegalStateException("Expected a store body but got 204 No Content")))
    }

    /**
     * Nested DTOs are unpacked field by field, and the address positionally: country, state, zip,
     * city, street. A null openingHours stays null.
     */
    private fun StoreDto.toDomain() = StoreDomainModel(
        id = id,
        status = status,
        timeZone = timezone,
        estimatedPickupTime = estimatedPickupTime,
        address = StoreAddressDomainModel(address.countryCode, address.stateCode, address.zipCode, address.city, address.streetAddress),
        coordinates = Coordinates(coordinates.latitude, coordinates.longitude),
        capabilities = StoreCapabilitiesDomainModel(capabilities.products),
        brand = brand,
        name = name,
        // Each day as "yyyy-MM-dd HH:mm-HH:mm".
        openingHours = openingHours?.map { day ->
            val (date, hours) = day.split(" ")
            // The day is split on the space first, so the dashes in the date never reach this
            // split. For example, a date D with "09:00-21:00" gives open "09:00" and close
            // "21:00".
            val (open, close) = hours.split("-")
            // Destructuring reads only the first two parts; a part missing from either split
            // throws IndexOutOfBoundsException.
            OpeningHoursDomainModel(date, open, close)
        },
        note = note,
    )
}
