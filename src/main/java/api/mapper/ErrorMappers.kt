package api.mapper

import api.client.ErrorResult
import app.errors.toApiResult
import app.response.ApiError

/** A failed call as an ApiError (the name ApiResponseHandler gives `app.errors.toApiResult`). */
fun ErrorResult.mapToError(): ApiError = toApiResult()
