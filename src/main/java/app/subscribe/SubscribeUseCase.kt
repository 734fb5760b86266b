/*
 * Sends a subscriber's email and phone number as an opt-in to the subscriber API and maps the
 * response with mapResponse; as an invoke operator, the use case is called like a function.
 */
package app.subscribe

import app.network.mapResponse
import com.quarera.core.model.subscribe.SubscribeDomainModel
import renberix.OptInDto
import renberix.SubscriberApi

class SubscribeUseCase(private val gateway: SubscriberApi) : SubscribeService {
    override suspend operator fun invoke(input: SubscribeDomainModel) = gateway.subscribe(
        data = OptInDto(email = input.email, phoneNumber = input.phoneNumber)
    ).mapResponse()
}
