package app.subscribe

import app.response.ApiResult
import com.quarera.core.model.subscribe.SubscribeDomainModel

/** The marketing subscription service (SubscribeUseCase implements it); the CRM tracker is given it. */
interface SubscribeService {
    suspend operator fun invoke(input: SubscribeDomainModel): ApiResult<Any?>
}
