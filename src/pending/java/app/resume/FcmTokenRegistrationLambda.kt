/*
 * Registers an FCM token. updateToken logs an analytics event, saves the token to local storage
 * and then calls invoke on another dispatcher. invoke asks the repository whether the token is
 * already registered; if it is not, it sends a registration request and stores the token locally
 * once registration succeeds. A failed local save is logged and reported, not thrown, so server
 * registration is still attempted afterwards.
 */
package app.resume

import app.analytics3.AnalyticsEventLogger
import com.quarera.pelredor.features.fcm.FcmMessageService
import kotlinx.coroutines.withContext
import app.log.UiHelpers
import mapping.toUiState
import request.RegisterTokenRequest
import response.Done
import response.ResponseBase
import response.ResponseError
import app.flow7.FailureState
import app.flow7.LoadingState
import token.FcmTokenRepositoryImpl

class FcmTokenRegistrationLambda (
    val service: FcmMessageService,
    val token: String,){
    suspend operator fun invoke() {
        // Only an explicit true skips registration; a false or a null flag both lead to a new
        // registration request.
        service.repository.isTokenRegistered(token).data.let { isRegistered ->
            if (isRegistered == true) {
                x30.a_2.a.a("token already registered on server")
            } else {
                service.repository.fetchRegistration(RegisterTokenRequest(token)).let { result ->
                    when (result) {
                        is LoadingState -> {
                            x30.a_2.a.a("token registered on server")
                            service.repository.storeToken(token).let {state ->
                                when (state) {
                                    is LoadingState -> {}
                                    is FailureState -> UiHelpers.logAndReport("token failed to set token is registered in local storage: " + state.throwable, false)
                                    else -> {}
                                }
                            }
                        }

                        is FailureState -> {
                            UiHelpers.logAndReport("token failed to register: " + result.throwable, false)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    suspend fun updateToken() {
        updateFcmMetadata(token)

        // The cast gives access to the concrete repository's localStorage; any other repository
        // type makes it throw ClassCastException.
        val repository = service.repository as FcmTokenRepositoryImpl
        val saveResult: ResponseBase = try {
            // Any Throwable from the put becomes a ResponseError, so toUiState below sees a
            // failure instead of an exception escaping.
            repository.localStorage.put("fcm_token_key", token, String::class)
            Done
        } catch (e: Throwable) {
            UiHelpers.logAndReport("safeExecute: " + e.message, true)
            ResponseError(e)
        }
        saveResult.toUiState().let {
            if (it is FailureState) {
                UiHelpers.logAndReport("token failed to save in local storage", false)
            }
        }

        // Registers the token on the server off the caller's dispatcher
        withContext(p10.d_2.c) {
            invoke()
        }

    }

    /**
     * Logs the analytics event for a newly received token
     * @param token FCM token
     */
    private fun updateFcmMetadata(token: String) {
        val fcmTokenParamName = "fcmToken"
        val data = mapOf(Pair(fcmTokenParamName, token))
        // Like the repository cast, this throws ClassCastException if the tracker is not an
        // AnalyticsEventLogger.
        val analyticsService: AnalyticsEventLogger = service.tracker as AnalyticsEventLogger
        analyticsService.analytics.logEvent(
            "app_notifications_tokenReceived",
            data
        )

    }
}
