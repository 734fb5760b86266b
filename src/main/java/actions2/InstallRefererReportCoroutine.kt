/*
 * Runs one of two unrelated suspend jobs behind a single invoke. One checks an entered e-mail and
 * writes the outcome into the view model's state flow by copying the current state. The other
 * reports install attribution from a worker. That job parses the worker's JSON input, logs a
 * success or error event, posts the model, and on a successful post writes a value under
 * "install_tracker". The constructor used fixes the job, and each secondary constructor fills only
 * the fields its job reads.
 */
package actions2

import analytics.AttributionEventsImpl
import androidx.work.ListenableWorker
import com.quarera.core.model.attribution.AttributionDomainModel
import com.quarera.services.analytics.tracker.Attribution
import com.quarera.services.attribution.InstallRefererReportWorker
import app.flow.RemoteDataSource
import app.response.ApiError
import app.response.SuccessResult
import storage.keyvalue.KeyValueStorage
import app.upload.UserInfoEmailDomainModel
import app.upload.UserInfoEmailSuggestionDomainModel
import com.squareup.moshi.Moshi
import app.log.UiHelpers

// Kind 0 checks the entered e-mail for a suggestion, any other kind reports the install attribution.
class InstallRefererReportCoroutine private constructor(
    private val kind: Int,
    private val viewModel: ActionViewModel?,
    private val email: String?,
    private val hasEmailSuggestionBeenShowed: Boolean,
    private val worker: InstallRefererReportWorker?
) {

    /**
     * Kind 1 routes invoke to reportAttribution; the view model and e-mail stay null.
     */
    constructor(worker: InstallRefererReportWorker) : this(1, null, null, false, worker)

    /**
     * Kind 0 routes invoke to updateEmail; the worker stays null.
     */
    constructor(viewModel: ActionViewModel, email: String, hasEmailSuggestionBeenShowed: Boolean) :
        this(0, viewModel, email, hasEmailSuggestionBeenShowed, null)

    /**
     * The return type is Any because the e-mail path yields Unit and the attribution path yields a
     * worker result. The !! unwraps hold only because each constructor sets the fields its kind
     * needs.
     */
    suspend operator fun invoke(): Any =
        when (kind) {
            0 -> updateEmail(viewModel!!, email!!)
            else -> reportAttribution(worker!!)
        }

    private suspend fun updateEmail(viewModel: ActionViewModel, email: String) {
        val stateFlow = viewModel.mutableState
        // The source is cast to RemoteDataSource, so any other source type throws
        // ClassCastException before a request is made.
        val domainResult = (viewModel.source as RemoteDataSource).requestUploadToken(
            UserInfoEmailDomainModel(email)
        )
        // This flag was read before the caller reset the state, so it still says whether an
        // earlier check already showed a suggestion.
        val wasShowed = hasEmailSuggestionBeenShowed

        when (domainResult) {
            is SuccessResult<*> -> {
                // This is an unchecked cast; a success carrying any other payload type throws
                // here.
                val data = domainResult.value as UserInfoEmailSuggestionDomainModel
                val isValid = data.isValid
                val userSuggestion = data.suggestion
                if (userSuggestion != null) {
                    // On a repeat check the loading flag mirrors validity. A valid e-mail gives
                    // loading true, suggestion null and checked true. An invalid one keeps the new
                    // suggestion with loading false.
                    if (wasShowed) {
                        stateFlow.value = stateFlow.value.copy(
                            isEmailSuggestionLoading = isValid,
                            isEmailValid = isValid,
                            emailSuggestion = if (isValid) null else userSuggestion,
                            hasEmailSuggestionBeenChecked = true
                        )
                    } else {
                        // The first suggestion is shown and loading stops. The checked flag is not
                        // set, so the next check takes the branch above.
                        stateFlow.value = stateFlow.value.copy(
                            isEmailSuggestionLoading = false,
                            isEmailValid = isValid,
                            emailSuggestion = userSuggestion,
                            hasEmailSuggestionBeenShowed = true
                        )
                    }
                } else {
                    // Without a suggestion, loading and validity both mirror isValid, and the
                    // previous suggestion field is left as it was.
                    stateFlow.value = stateFlow.value.copy(
                        isEmailSuggestionLoading = isValid,
                        isEmailValid = isValid,
                        hasEmailSuggestionBeenChecked = true
                    )
                }
            }
            is ApiError -> {
                // An API error marks the e-mail invalid, stops loading and counts the check as
                // done.
                stateFlow.value = stateFlow.value.copy(
                    isEmailSuggestionLoading = false,
                    isEmailValid = false,
                    hasEmailSuggestionBeenChecked = true
                )
            }
        }
    }

    private suspend fun reportAttribution(arg: InstallRefererReportWorker): Any {
        val jsonStr = arg.inputData.getString("attributionModel")
        val domainModel = if (jsonStr != null) {
            // Malformed JSON makes Moshi throw; the JSON literal null yields null and fails at the
            // check below.
            Moshi.Builder().build().adapter(AttributionDomainModel::class.java).fromJson(jsonStr)
        } else {
            null
        }

        // A missing "attributionModel" key or a null parse throws IllegalArgumentException and
        // ends the run.
        val attributionModel = requireNotNull(domainModel)

        // When the flag is absent it defaults to false; true selects the error-logging branch.
        val errorFlag = arg.inputData.getBoolean("referer", false)

        if (!errorFlag) {
            val events = arg.tracker
            val userId = arg.trackerHelper.deviceIdSource.getDeviceId()
            val market = attributionModel.market
            val networkName = attributionModel.networkName
            val referrer = attributionModel.referrer
            val campaignName = attributionModel.campaignName
            val tracker = attributionModel.tracker
            val trackerName = attributionModel.trackerName

            // The Attribution arguments are ordered market, network, campaign, tracker, tracker
            // name, referrer, which differs from the order the fields are read in.
            events.logAttributionSuccess(
                userId,
                Attribution(market, networkName, campaignName, tracker, trackerName, referrer),
                referrer = attributionModel.referrer
            )
        } else {
            // On the error branch a missing "errorMessage" throws instead of logging.
            val errMsg = requireNotNull(arg.inputData.getString("errorMessage"))
            val message = "Attribution failed: $errMsg"
            // The tracker must be AttributionEventsImpl here to reach eventLogger; any other type
            // throws.
            val events = arg.tracker as AttributionEventsImpl
            events.eventLogger.logEvent("app_attribution_error", mapOf("message" to message))
        }

        // The model is posted on both branches, whether the attribution succeeded or failed.
        val result = arg.attributionApiClient.postAttribution(attributionModel)
        return when (result) {
            is SuccessResult<*> -> {
                x30.a_2.a.a("InstallRefererReportWorker: post attribution success")
                val referrerVal = attributionModel.referrer
                val storage = arg.keyValueStorage
                // The success branch stores the referrer and the error branch stores an empty
                // string, so the key is written after every successful post.
                if (!errorFlag) {
                    (storage as KeyValueStorage).put("install_tracker", referrerVal, String::class)
                } else {
                    (storage as KeyValueStorage).put("install_tracker", "", String::class)
                }
                ListenableWorker.Result.success()
            }
            is ApiError -> {
                UiHelpers.logAndReport("InstallRefererReportWorker: post attribution failed", true)
                z7.s()
            }
        }
    }
}
