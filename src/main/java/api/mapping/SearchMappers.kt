package api.mapping

import api.client.HttpResponse

/** The registration's answer as ProductRemoteSource hands it on: the response itself (the token repository reads it). */
fun HttpResponse.mapSearchResponse(): HttpResponse = this

/** A failed API call as an ApiError, in the extension form `api.catalog.CatalogRemoteSource` calls (app.mapping.mapError). */
fun api.client.ErrorResult.mapError(): app.response.ApiError = app.mapping.mapError(this)
