package renberix

import api.client.HttpResponse

/** The marketing subscription API (RenberixSubscriber): posts the e-mail and phone to v1/renberix/subscribe. */
interface SubscriberApi {
    suspend fun subscribe(data: OptInDto? = null): HttpResponse
}
