package attribution

import api.client.ErrorResult
import app.action.ActionApi
import app.action.AttributionDto
import app.response.ApiError
import app.response.ApiResult
import app.response.SuccessResult
import app.response.UnexpectedError
import com.quarera.core.model.attribution.AttributionDomainModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Posts the install's attribution to the backend (`v1/actions/attribute`, ActionApi.sendAttribute). The two
 * attribution workers call it; WorkManager gets it through AttributionWorkerFactory.
 */
class AttributionApiClient(private val api: ActionApi) {

    /** A SuccessResult when the backend took the attribution, else an ApiError (the worker then retries). */
    @JvmName("postAttributionSuspending")
    suspend fun postAttribution(model: AttributionDomainModel): ApiResult<Unit> {
        val body = AttributionDto(model.market, model.networkName, model.campaignName, model.tracker, model.trackerName, model.referrer)
        val response = api.sendAttribute(body)
        if (response is ErrorResult) {
            return ApiError(UnexpectedError(response.exception ?: IllegalStateException("attribution refused: ${response.statusCode}")))
        }
        return SuccessResult(Unit)
    }

    /** The same call from a hand-written state machine that passes its own continuation. */
    fun postAttribution(model: AttributionDomainModel, continuation: Continuation<Any?>): Any? =
        suspend { postAttribution(model) }.startCoroutineUninterceptedOrReturn(continuation)
}
