package app.network

import api.client.HttpResponse

/** [app.mapping.mapResponse] under the receiver form SubscribeUseCase calls. */
fun HttpResponse.mapResponse() = app.mapping.mapResponse(this)
