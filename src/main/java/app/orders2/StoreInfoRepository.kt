package app.orders2

import api.client.ApiClient
import api.client.ApiErrorDto
import api.client.ErrorResult
import api.client.HttpClientProvider
import app.errors.toApiResult
import app.response.ApiError
import app.response.ApiResult
import app.response.SuccessResult
import app.response.UnexpectedError
import app.store.model.OpeningHoursDomainModel
import app.store.model.StoreAddressDomainModel
import app.store.model.StoreCapabilitiesDomainModel
import app.store.model.StoreDomainModel
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import location.Coordinates

/**
 * The live order status's store (its store sheet): the order's store from the stores API (`v1/stores/{id}`, with the
 * order's product ids), as a StoreDomainModel. A failed call is an ApiError; the status screen then shows no sheet.
 */
class StoreInfoRepository(private val apiClient: ApiClient) : InfoRepository {

    override suspend fun fetchOrderInfo(location: String, ids: List<String>): ApiResult<StoreDomainModel> = try {
        val response = (apiClient as HttpClientProvider).client().get("v1/stores/$location") {
            parameter("products", ids.joinToString(","))
        }
        if (response.status.isSuccess()) {
            SuccessResult(response.body<JsonObject>().toStore())
        } else {
            ErrorResult(null, response.status.value, runCatching { response.body<ApiErrorDto>() }.getOrNull()).toApiResult()
        }
    } catch (exception: Exception) {
        ApiError(UnexpectedError(exception))
    }

    private fun JsonObject.text(key: String): String? = (get(key) as? JsonPrimitive)?.takeIf { it.isString }?.content

    private fun JsonObject.toStore(): StoreDomainModel {
        val address = getValue("address").jsonObject
        val coordinates = getValue("coordinates").jsonObject
        return StoreDomainModel(
            id = text("id")!!,
            status = text("status")!!,
            timeZone = text("timezone"),
            estimatedPickupTime = (get("estimatedPickupTime") as? JsonPrimitive)?.longOrNull,
            address = StoreAddressDomainModel(
                address.text("countryCode")!!, address.text("stateCode")!!, address.text("zipCode")!!,
                address.text("city")!!, address.text("streetAddress")!!,
            ),
            coordinates = Coordinates(
                coordinates.getValue("latitude").jsonPrimitive.doubleOrNull!!,
                coordinates.getValue("longitude").jsonPrimitive.doubleOrNull!!,
            ),
            capabilities = StoreCapabilitiesDomainModel(
                (get("capabilities") as? JsonObject)?.get("products")?.jsonArray.orEmpty().map { it.jsonPrimitive.content },
            ),
            brand = text("brand")!!,
            name = text("name")!!,
            // Each day as "yyyy-MM-dd HH:mm-HH:mm".
            openingHours = (get("openingHours") as? JsonArray)?.map { day ->
                val (date, hours) = day.jsonPrimitive.content.split(" ")
                val (open, close) = hours.split("-")
                OpeningHoursDomainModel(date, open, close)
            },
            note = (get("note") as? JsonPrimitive)?.doubleOrNull,
        )
    }
}
