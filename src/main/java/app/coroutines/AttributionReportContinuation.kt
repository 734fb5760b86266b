/*
 * Runs eight unrelated suspend bodies from one SuspendLambda class, picked by kind: 0 executes a
 * session request, 1 fetches details and folds them into UI state, 2 uploads items, 3 and 6 push a
 * value into a holder and collect its changes, 4 runs a timed block with cleanup, 5 syncs items,
 * and 7 posts install attribution for a worker. Callers build an instance with the captured
 * values, and invoke then runs a fresh copy made by create. Every body is a label-driven state
 * machine around one suspending call, so it can return COROUTINE_SUSPENDED and be re-entered
 * through invokeSuspend with that call's outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutines

import androidx.compose.foundation.MutatePriority
import androidx.work.ListenableWorker
import com.quarera.core.model.attribution.AttributionDomainModel
import com.quarera.services.analytics.tracker.Attribution
import com.quarera.services.attribution.adjust.AdjustAttributionInfo
import com.quarera.services.attribution.adjust.AdjustInstallReferReporterWorker
import details.ContentRequested
import details.DetailsAction
import details.DetailsContent
import details.DetailsSelection
import details.DetailsUiState
import details.DetailsViewModel
import details.SelectionRequested
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import model.DetailsResponse
import requests.SessionRequest
import app.response.ApiError as ApiFailure
import app.response.ApiResult
import app.response.ApiSuccess
import snapshot.SnapshotCollector
import snapshot.SnapshotReader
import state.StateCollector
import state.StateHolder
import state.StateReader
import sync.SyncManager
import targets.SyncTarget
import transfer.UploadRequest
import util.ErrorLogger
import util.JsonParser

/**
 * Suspend block shared by several call sites; [kind] selects which body runs.
 * [first] and [second] also keep values across the suspension point of the attribution report.
 */
class AttributionReportContinuation(
    first: Any?,
    second: Any?,
    @JvmField val third: Any?,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(1, continuation), Function1<Continuation<Any?>, Any?> {

    /**
     * State-machine position: 0 before the first run, set to 1 (2 for kind 4) just before the
     * suspending call so that a resume takes the other path; any unexpected value makes
     * invokeSuspend throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Captured input for kinds 0 to 6; for kind 7 it starts as null and only gets a value once the
     * worker's input has been parsed.
     */
    @JvmField
    var first: Any? = first

    @JvmField
    var second: Any? = second

    /**
     * Kind 0 constructor: captures the session, the request and the block that invokeSuspend later
     * hands to session.execute.
     */
    constructor(
        session: ScopedSession,
        request: SessionRequest,
        block: Function2<Any?, Any?, Any?>,
        continuation: Continuation<Any?>?,
    ) : this(session, request, block, continuation, 0)

    /**
     * Kind 7 constructor: the worker goes into third, while first and second stay null until the
     * body fills them.
     */
    constructor(
        worker: AdjustInstallReferReporterWorker,
        continuation: Continuation<Any?>?,
    ) : this(null, null, worker, continuation, 7)

    /**
     * Builds a new instance for a fresh run, with the same kind and captured values but bound to
     * completion. Kinds 0 and 7 go through their typed constructors, so a captured value of the
     * wrong type fails here with ClassCastException. Kind 7 carries only third over, because first
     * and second are filled during the run.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created = when (kind) {
            0 -> AttributionReportContinuation(
                first as ScopedSession,
                second as SessionRequest,
                third as Function2<Any?, Any?, Any?>,
                continuation,
            )
            // Kinds 1 to 6 copy the captured values untyped, and each body casts them when it
            // runs.
            1 -> AttributionReportContinuation(first, second, third, continuation, 1)
            2 -> AttributionReportContinuation(first, second, third, continuation, 2)
            3 -> AttributionReportContinuation(first, second, third, continuation, 3)
            4 -> AttributionReportContinuation(first, second, third, continuation, 4)
            5 -> AttributionReportContinuation(first, second, third, continuation, 5)
            6 -> AttributionReportContinuation(first, second, third, continuation, 6)
            else -> AttributionReportContinuation(third as AdjustInstallReferReporterWorker, continuation)
        }
        return created as Continuation<Unit>
    }

    /**
     * Always runs a fresh copy from create, so this instance's own label never advances; the
     * return value is either the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(continuation: Continuation<Any?>): Any? {
        return (create(continuation) as AttributionReportContinuation).invokeSuspend(Result.success(Unit))
    }

    /**
     * Each branch follows one shape. With label 0 it checks the incoming result, reads the
     * captured values, sets label and makes one suspending call. If that call returns the marker,
     * the branch returns it and is entered again on resume, with the call's outcome in result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                // The comparison below never changes the outcome: the branch returns whatever
                // execute returned, including the suspension marker.
                var returned: Any? = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        // Only labels 0 and 1 are valid here; any other value means resume was
                        // called on a coroutine that was never started.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed path: the value execute finished with, or its exception rethrown by
                    // getOrThrow.
                    returned = result.getOrThrow()
                } else {
                    // On the first entry this rethrows a failure passed in before any work starts.
                    result.getOrThrow()
                    val session = first as ScopedSession
                    val request = second as SessionRequest
                    val block = third as Function2<Any?, Any?, Any?>
                    // Set before the call, so that a resume from inside execute takes the label 1
                    // path.
                    label = 1
                    val value = session.execute(request, block, this)
                    if (value !== returned) {
                        returned = value
                    }
                }
                returned
            }
            1 -> {
                // The view model's state is read on both entries, so the first run and the resume
                // update the same state.
                val viewModel = first as DetailsViewModel
                val uiState = viewModel.uiState
                val suspended = COROUTINE_SUSPENDED
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    response = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val repository = viewModel.repository
                    val id = second as String
                    label = 1
                    // Fetches by the id in second; if the fetch suspends, the response arrives
                    // later through result.
                    response = repository.fetchDetails(id, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // Only an ApiSuccess touches state, and the action in third decides which field
                // changes; any other result leaves state as it is, and the branch still returns
                // Unit.
                val apiResult = response as ApiResult<*>
                val action = third as DetailsAction
                if (apiResult is ApiSuccess) {
                    val item = (apiResult.data as DetailsResponse).item
                    if (action is ContentRequested) {
                        var value: Any?
                        var updated: Any?
                        do {
                            value = uiState.value
                            // A value that is not a DetailsUiState is written back unchanged, so
                            // for it the compare-and-set succeeds without changing anything.
                            updated = if (value is DetailsUiState) {
                                val info = item.info
                                val extra = item.extra
                                val content = DetailsContent(
                                    item.name,
                                    info.primaryText,
                                    info.secondaryText,
                                    info.tertiaryText,
                                    info.note,
                                    extra.start,
                                    extra.end,
                                )
                                value.copy(content = content)
                            } else {
                                value
                            }
                        } while (!uiState.compareAndSet(value, updated))
                    } else if (action is SelectionRequested) {
                        // For SelectionRequested the same retry loop stores only the item id as
                        // the selection; any other action type changes nothing.
                        var value: Any?
                        do {
                            value = uiState.value
                        } while (!uiState.compareAndSet(
                                value,
                                if (value is DetailsUiState) value.copy(selection = DetailsSelection(item.id)) else value,
                            )
                        )
                    }
                }
                Unit
            }
            2 -> {
                var returned: Any? = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    returned = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Uploads the list in second with the request in third and its key, using the
                    // uploader read through uploader.value. Like kind 0, the branch returns
                    // upload's value or the suspension marker.
                    val uploader = (first as UploadModel).uploader.value
                    val items = second as List<*>
                    val request = third as UploadRequest
                    val key = request.key
                    label = 1
                    val serializable = uploader.upload(items, request, key, this)
                    if (serializable !== returned) {
                        returned = serializable
                    }
                }
                returned
            }
            3 -> {
                val holder = first as StateHolder
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Writes second into holder.current first, then collects through a StateReader
                    // with a StateChangeAction built on the value in third.
                    holder.current.value = second
                    val reader = StateReader(holder, 4)
                    val action = StateChangeAction(third as hy.o, holder, null, 25)
                    label = 1
                    // Only a suspended collect returns early; otherwise collect's own value is
                    // dropped and the branch returns Unit.
                    if (StateCollector.collect(reader, action, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            4 -> {
                val priority = third as MutatePriority
                val anchor = second as c1.x0_2
                val state = first as p1.s6_2
                val suspended = COROUTINE_SUSPENDED
                // Holds a failure from the timed block, so that the priority step below runs
                // before the failure is rethrown, much like a finally block.
                var error: Throwable? = null
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, a failure of the timed block is caught here instead of thrown, so
                    // the priority check still runs.
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val block = p1.r6_2(anchor, null, 0)
                        label = 2
                        // Runs the block with a 1500 ms timeout.
                        if (i10.e0_2.F(i10.z1_2(1500L, this), block) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // Runs on success and on failure alike, except when the priority is
                // PreventUserInput. With MutatePriority.Default, for example, state.a() runs and
                // then any error is rethrown; with PreventUserInput only the error is rethrown.
                if (priority != MutatePriority.PreventUserInput) {
                    state.a()
                }
                if (error != null) {
                    throw error
                }
                Unit
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val manager = first as SyncManager
                    val target = second as SyncTarget
                    val items = third as ArrayList<*>
                    label = 1
                    // Passes the manager, target and item list to the static syncItems; only its
                    // suspension is checked, and its result is replaced by Unit.
                    if (SyncManager.syncItems(manager, target, items, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            6 -> {
                val holder = first as StateHolder
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Same flow as kind 3, except that the value goes in through holder.update and
                    // collection uses SnapshotReader, SnapshotChangeAction and SnapshotCollector.
                    holder.update(second)
                    val reader = SnapshotReader(holder, 4)
                    val action = SnapshotChangeAction(third as hy.o, holder, null, 15)
                    label = 1
                    if (SnapshotCollector.collect(reader, action, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            else -> {
                // Posts attribution parsed from the worker's input data and turns the API response
                // into a WorkManager result.
                val worker = third as AdjustInstallReferReporterWorker
                val suspended = COROUTINE_SUSPENDED
                val info: AdjustAttributionInfo
                val model: AttributionDomainModel
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed path: the model and info are cast back from first and second, and
                    // the response comes from result.
                    info = second as AdjustAttributionInfo
                    model = first as AttributionDomainModel
                    response = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // If the 'attributionData' entry is missing, parsedModel is null and
                    // requireNotNull throws IllegalArgumentException, failing the coroutine before
                    // any request is sent.
                    val attributionJson = worker.inputData.getString("attributionData")
                    var parsedInfo: AdjustAttributionInfo? = null
                    val parsedModel: AttributionDomainModel? = if (attributionJson != null) {
                        JsonParser.fromJson(AttributionDomainModel::class.java, attributionJson)
                    } else {
                        null
                    }
                    model = requireNotNull(parsedModel)
                    // 'attributionInfoData' follows the same rule: if it is absent, requireNotNull
                    // below throws before anything is posted.
                    val infoJson = worker.inputData.getString("attributionInfoData")
                    if (infoJson != null) {
                        parsedInfo = JsonParser.fromJson(AdjustAttributionInfo::class.java, infoJson)
                    }
                    info = requireNotNull(parsedInfo)
                    val repository = worker.attributionApiClient
                    first = model
                    second = info
                    label = 1
                    response = repository.postAttribution(model, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                val apiResult = response as ApiResult<*>
                // On success the branch persists the tracker, logs the attribution for the device
                // id and returns Result.Success.
                if (apiResult is ApiSuccess) {
                    x30.a_2.a.a("AdjustInstallReferReporterWorker: post attribution success")
                    // Stored before any logging, so the tracker value is saved even if logging
                    // throws.
                    worker.keyValueStorage.put("install_tracker", info.tracker, String::class)
                    val tracker = worker.tracker
                    val userId = worker.trackerHelper.deviceIdSource.getDeviceId()
                    // The Attribution takes six fields from the model, while the extra map below
                    // takes eleven fields from info, each keyed by its own name.
                    val attribution = Attribution(
                        model.market,
                        model.networkName,
                        model.campaignName,
                        model.tracker,
                        model.trackerName,
                        model.referrer,
                    )
                    tracker.logAttributionSuccess(
                        userId,
                        attribution,
                        mapOf(
                            "tracker" to info.tracker,
                            "trackerName" to info.trackerName,
                            "network" to info.network,
                            "campaign" to info.campaign,
                            "adgroup" to info.adgroup,
                            "creative" to info.creative,
                            "clickLabel" to info.clickLabel,
                            "adid" to info.adid,
                            "costType" to info.costType,
                            "costAmount" to info.costAmount,
                            "costCurrency" to info.costCurrency,
                        ),
                    )
                    ListenableWorker.Result.Success()
                } else {
                    // ApiSuccess and ApiFailure are the only accepted results; any other ApiResult
                    // subtype throws NoWhenBranchMatchedException.
                    if (apiResult !is ApiFailure) {
                        throw NoWhenBranchMatchedException()
                    }
                    // A failure is logged and reported with the flag set to true, and the branch
                    // returns z7.s().
                    ErrorLogger.logAndReport("AdjustInstallReferReporterWorker: post attribution failed", true)
                    z7.s()
                }
            }
        }
    }
}
