package ql

import api.client.ErrorResult
import app.response.ApiError

/**
 * A failed call as the domain's ApiError, under the name gj.ApiRequestExecutor imports (`ql.toApiResult`): hands on
 * to the app's own mapping (app.errors' ErrorResult.toApiResult, through app.mapping.mapError).
 */
fun ErrorResult.toApiResult(): ApiError = app.mapping.mapError(this)
