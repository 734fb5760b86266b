package api.mapping

import api.client.HttpResponse

/** The registration's answer as ProductRemoteSource hands it on: the response itself (the token repository reads it). */
fun HttpResponse.mapSearchResponse(): HttpResponse = this
