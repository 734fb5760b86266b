package app.network

import app.response.ApiResult

/**
 * The surveys API client that SurveyViewModel and its factory are given ([ResponseMapper]).
 */
interface ApiCall {
    /** The surveys of a type: a SuccessResult of a SurveysDomainModel, or an ApiError. */
    suspend fun fetch(date: String): ApiResult<*>
}
