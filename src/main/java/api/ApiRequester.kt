package api

import app.action.LocationsDto
import app.response.ApiResult

/** The location search that ApiResponseHandler answers: the places whose names match [city] (`requestItem`). */
internal interface ApiRequester {
    suspend fun requestItem(city: String): ApiResult<LocationsDto>
}
