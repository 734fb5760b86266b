/*
 * Runs a dozen different suspending bodies through one continuation class, choosing the body by
 * the integer kind fixed at construction. invoke never advances the instance it is called on: it
 * builds a fresh task with the same receiver and kind, puts the two call arguments into firstArg
 * and secondArg, and starts that task through invokeSuspend. invokeSuspend then moves through
 * numbered states. Before each call that may suspend, it stores what it will need later in its
 * fields, so a resume continues from the recorded state. The bodies cover flow fallbacks and
 * emits, HTTP receive, body saving, redirect and body-transform pipeline steps, and card loading.
 */
package app.network3

import android.util.Log
import app.card.model.data.CardData
import app.card.model.data.ReadyCardData
import app.feature.CartViewModel
import app.coroutines5.ContinuationLambdaImpl
import app.emitter.EmitterTask
import app.errors.ErrorReporter
import app.flow.BlockFlow
import app.http.hooks.PluginScope
import app.http.hooks.SendScope
import app.http.hooks.TransformBodyScope
import app.http.plugins.Redirects
import app.http.plugins.SaveBody
import app.loader.LoaderTask
import app.media.CoroutineDispatcherLoggerMiddleware
import app.producer.ProducerTask
import app.result.ResultKt
import app.errors.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.save
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import http.HttpResponseContainer
import io.ktor.http.content.NullBody
import io.ktor.util.Attributes
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.cancel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll

/**
 * Several suspend lambda bodies sharing one class: [kind] selects the body,
 * [state] is the label at which a suspended body resumes.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask : ContinuationLambdaImpl, Function3<Any?, Any?, Any?, Any?> {

    /**
     * Chooses the branch in both invoke and invokeSuspend; values 0 to 10 have their own branches
     * and every other value takes the last one. The arity constructor always sets 7, and the
     * Function6 constructor always sets 2.
     */
    val kind: Int

    /**
     * 0 means the body has not started. A branch raises it to 1 or 2 just before a call that may
     * suspend, so the next invokeSuspend resumes after that call. Any other value throws
     * IllegalStateException.
     */
    var state: Int = 0
    /**
     * The captured object a body works on, and its type depends on kind: a session store, a
     * function, a client, a dispatcher, a response, a plugin scope or a view model. Kind 7
     * receives the response here per call and clears it when done.
     */
    var receiver: Any? = null
    /**
     * Holds the first call argument, and it is rewritten with whatever a later state must re-read.
     * Most branches set it to null before their last suspension point, once it is no longer read.
     */
    var firstArg: Any? = null
    /**
     * Holds the second call argument, or for kind 7 the pipeline context. It follows the same
     * rewrite-and-clear pattern as firstArg.
     */
    var secondArg: Any? = null

    /**
     * Only invoke's kind-7 branch uses this constructor, and it passes 3 as the arity.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        kind = 7
    }

    /**
     * This receiver-first form serves kinds 0, 1, 3, 4, 6, 8, 9 and 10, and the caller gives the
     * kind explicitly.
     */
    constructor(receiver: Any?, completion: Continuation<Any?>?, kind: Int) : super(3, completion) {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * The function takes five inputs plus the continuation, matching the five array elements that
     * kind 2 unpacks.
     */
    constructor(
        completion: Continuation<Any?>?,
        fn: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    ) : super(3, completion) {
        kind = 2
        receiver = fn
    }

    /**
     * This completion-first form is used for kind 5 and for the last branch.
     */
    constructor(completion: Continuation<Any?>?, receiver: Any?, kind: Int) : super(3, completion) {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * Each call makes a new task, so one template instance can serve many concurrent invocations
     * without their states colliding. The completion argument must be a Continuation, or the cast
     * fails.
     */
    override fun invoke(first: Any?, second: Any?, completion: Any?): Any? {
        val continuation = completion as Continuation<Any?>
        when (kind) {
            0 -> {
                val task = SuspendTask(receiver, continuation, 0)
                task.firstArg = first
                task.secondArg = second
                return task.invokeSuspend(Unit)
            }
            1 -> {
                val task = SuspendTask(receiver, continuation, 1)
                task.firstArg = first
                task.secondArg = second
                return task.invokeSuspend(Unit)
            }
            2 -> {
                val task = SuspendTask(continuation, receiver as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)
                task.firstArg = first
                task.secondArg = second
                return task.invokeSuspend(Unit)
            }
            3 -> {
                val task = SuspendTask(receiver, continuation, 3)
                task.firstArg = first
                task.secondArg = second
                return task.invokeSuspend(Unit)
            }
            4 -> {
                val task = SuspendTask(receiver, continuation, 4)
                task.firstArg = first
                task.secondArg = second
                return task.invokeSuspend(Unit)
            }
            5 -> {
                val task = SuspendTask(continuation, receiver, 5)
                task.firstArg = first
                task.secondArg = second
                return task.invokeSuspend(Unit)
            }
            6 -> {
                val task = SuspendTask(receiver, continuation, 6)
                task.firstArg = first
                task.secondArg = second
                return task.invokeSuspend(Unit)
            }
            7 -> {
                // Kind 7 maps its arguments differently: the first (the pipeline context) goes to
                // secondArg and the second (the response) to receiver. firstArg stays null until
                // it later holds the call attributes.
                val task = SuspendTask(3, continuation)
                task.secondArg = first
                task.receiver = second
                return task.invokeSuspend(Unit)
            }
            8 -> {
                val task = SuspendTask(receiver, continuation, 8)
                task.firstArg = first
                task.secondArg = second
                return task.invokeSuspend(Unit)
            }
            9 -> {
                val task = SuspendTask(receiver, continuation, 9)
                // Kind 9 reads only the pipeline context, so it keeps the first argument and
                // discards the second.
                task.secondArg = first
                return task.invokeSuspend(Unit)
            }
            10 -> {
                val task = SuspendTask(receiver, continuation, 10)
                task.firstArg = first
                task.secondArg = second
                return task.invokeSuspend(Unit)
            }
            else -> {
                // Any kind outside 0 to 10 produces a task of kind 11, which lands in this same
                // branch again, so the behaviour does not depend on the original value.
                val task = SuspendTask(continuation, receiver, 11)
                task.firstArg = first
                task.secondArg = second
                return task.invokeSuspend(Unit)
            }
        }
    }

    /**
     * The fields are copied into locals on entry because branches clear or overwrite them before
     * suspending. result is Unit on the first start, or the value the suspended call resumed with;
     * throwOnFailure rethrows a failure carried in it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val arg0: Any? = firstArg
        val arg1: Any? = secondArg
        // Any call that returns this marker has suspended. The branch must then return the marker
        // at once and wait to be resumed.
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // This is the fallback after an upstream error: it logs the throwable's message
                // and emits a freshly generated session in place of the failed one. On resume at
                // state 1 it only checks for failure.
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val flowCollector = arg0 as FlowCollector<Any?>
                    val e = arg1 as Throwable
                    val sessionStore = receiver as SessionStore
                    // The new session is generated with a null argument. It is wrapped with two
                    // null fields before emission.
                    val sessionDetails = sessionStore.sessionGenerator.generateNewSession(null)
                    val sessionData = SessionData(sessionDetails, null, null)
                    Log.d("FirebaseSessions", "Init session datastore failed with exception message: " + e.message + ". Emit fallback session " + sessionDetails.sessionId)
                    // The collector was already read into a local, so the field can be cleared
                    // before the emit suspends.
                    firstArg = null
                    state = 1
                    if (suspend { flowCollector.emit(sessionData) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                }
                return Unit
            }
            // This body maps one value through the receiver's suspending function and emits the
            // result. State 1 resumes with the function's result in result, and state 2 resumes
            // after the emit.
            1 -> {
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    // On resume at state 1 the collector comes back from firstArg, which is why it
                    // was stored there before the function call.
                    val flowCollector = arg0 as FlowCollector<Any?>
                    ResultKt.throwOnFailure(result)
                    val value = result
                    firstArg = null
                    state = 2
                    if (suspend { flowCollector.emit(value) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    return Unit
                }
                ResultKt.throwOnFailure(result)
                val flowCollector = arg0 as FlowCollector<Any?>
                val fn = receiver as Function2<Any?, Any?, Any?>
                // The collector must survive a suspension inside fn, because state 1 re-reads it
                // from firstArg.
                firstArg = flowCollector
                state = 1
                val value = fn.invoke(arg1, this)
                if (value === suspended) return suspended
                firstArg = null
                state = 2
                if (suspend { flowCollector.emit(value) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                return Unit
            }
            // This works like kind 1, except that the input is an array whose first five elements
            // are passed to a six-parameter function. An array shorter than five elements throws
            // ArrayIndexOutOfBoundsException before anything is stored.
            2 -> {
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    val flowCollector = arg0 as FlowCollector<Any?>
                    ResultKt.throwOnFailure(result)
                    val value = result
                    firstArg = null
                    state = 2
                    if (suspend { flowCollector.emit(value) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    return Unit
                }
                ResultKt.throwOnFailure(result)
                val flowCollector = arg0 as FlowCollector<Any?>
                val args = arg1 as Array<Any?>
                val fn = receiver as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                val imgUrl = args[0]
                val title = args[1]
                val payload = args[2]
                val timestamp = args[3]
                val extra = args[4]
                // The collector is kept for the state-1 resume. The array is not kept, since only
                // the function result is needed afterwards.
                firstArg = flowCollector
                state = 1
                val value = fn.invoke(imgUrl, title, payload, timestamp, extra, this)
                if (value === suspended) return suspended
                firstArg = null
                state = 2
                if (suspend { flowCollector.emit(value) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                return Unit
            }
            // This works like kind 2 with a two-element array and a three-parameter function (two
            // inputs plus the continuation).
            3 -> {
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    val flowCollector = arg0 as FlowCollector<Any?>
                    ResultKt.throwOnFailure(result)
                    val value = result
                    firstArg = null
                    state = 2
                    if (suspend { flowCollector.emit(value) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    return Unit
                }
                ResultKt.throwOnFailure(result)
                val flowCollector = arg0 as FlowCollector<Any?>
                val args = arg1 as Array<Any?>
                val fn = receiver as Function3<Any?, Any?, Any?, Any?>
                val tag = args[0]
                val id = args[1]
                firstArg = flowCollector
                state = 1
                val value = fn.invoke(tag, id, this)
                if (value === suspended) return suspended
                firstArg = null
                state = 2
                if (suspend { flowCollector.emit(value) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                return Unit
            }
            // This is a receive step. It runs the client's receive pipeline on the call's current
            // response, puts the returned response back on the call, and then lets the outer
            // pipeline proceed with the call itself.
            4 -> {
                val response: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    ResultKt.throwOnFailure(result)
                    response = result
                } else {
                    ResultKt.throwOnFailure(result)
                    // A subject of any other type stops the step with an IllegalStateException
                    // whose message names the value and its class.
                    if (arg1 !is HttpClientCall) {
                        throw IllegalStateException("Error: HttpClientCall expected, but found " + arg1 + "(" + arg1!!::class + ").")
                    }
                    val client = receiver as HttpClient
                    val callResponse = arg1.response
                    // Both the pipeline scope and the call are needed after the receive pipeline
                    // returns, so both are kept for the state-1 resume.
                    firstArg = arg0
                    secondArg = arg1
                    state = 1
                    response = suspend { client.receivePipeline.execute(Unit, callResponse) }.startCoroutineUninterceptedOrReturn(this)
                    if (response === suspended) return suspended
                }
                val scope = arg0 as PipelineContext<Any, HttpRequestBuilder>
                val call = arg1 as HttpClientCall
                // The receive pipeline must yield an HttpResponse; any other type fails this cast.
                call.setResponse(response as HttpResponse)
                firstArg = null
                secondArg = null
                state = 2
                if (suspend { scope.proceedWith(call) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                return Unit
            }
            // This body streams the result of a ProducerTask built over the dispatcher and the
            // list. channelFlow runs the producer, and emitAll forwards every value to the
            // collector; the body finishes only when that flow completes.
            5 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
                ResultKt.throwOnFailure(result)
                val flowCollector = arg0 as FlowCollector<Any?>
                val description = arg1 as List<Any?>
                val dispatcher = receiver as CoroutineDispatcherLoggerMiddleware
                val capture = ProducerTask(dispatcher, description, null, 8)
                val flow = channelFlow(capture as suspend ProducerScope<Any?>.() -> Unit)
                firstArg = null
                secondArg = null
                state = 1
                if (suspend { flowCollector.emitAll(flow) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                return Unit
            }
            // This is a response interceptor. The receiver function gets the current subject. A
            // non-null HttpResponse it returns replaces the subject downstream, while null leaves
            // the pipeline untouched and the body returns Unit.
            6 -> {
                val processed: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    ResultKt.throwOnFailure(result)
                    processed = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val fn = receiver as Function2<Any?, Any?, Any?>
                    firstArg = arg0
                    // Only the pipeline context is needed after the function returns, so the
                    // subject is not kept.
                    secondArg = null
                    state = 1
                    processed = fn.invoke(arg1, this)
                    if (processed === suspended) return suspended
                }
                val newResponse = processed as HttpResponse?
                if (newResponse != null) {
                    val ctx = arg0 as PipelineContext<HttpResponse, Unit>
                    firstArg = null
                    secondArg = null
                    state = 2
                    if (suspend { ctx.proceedWith(newResponse) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                }
                return Unit
            }
            // This body saves a response body. States 0 and 1 both enter the run block below, and
            // state 2 means the proceed call has finished.
            7 -> {
                if (state != 0 && state != 1) {
                    if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
                val ctx = arg1 as PipelineContext<HttpResponse, Unit>
                val response = receiver as HttpResponse
                // Any failure while saving the body is rethrown after the original body is cancelled.
                val failure: Throwable = run {
                    val attributes: Attributes
                    var saved: Any? = null
                    // At state 1 the attributes come back from firstArg, and result holds the
                    // saved call or carries the save failure.
                    if (state != 0) {
                        attributes = arg0 as Attributes
                        try {
                            ResultKt.throwOnFailure(result)
                            saved = result
                        } catch (e: Throwable) {
                            return@run e
                        }
                    } else {
                        ResultKt.throwOnFailure(result)
                        val call = response.call
                        attributes = call.attributes
                        // Calls marked with the skip key pass through unchanged; the body is
                        // neither saved nor cancelled.
                        if (attributes.contains(SaveBody.skipSaveBodyKey)) {
                            val logger = SaveBody.logger
                            if (logger.isTraceEnabled) {
                                logger.trace("Skipping body saving for " + call.request.url)
                            }
                            // This return exits invokeSuspend itself, not just the run block.
                            return Unit
                        }
                        try {
                            val logger = SaveBody.logger
                            if (logger.isTraceEnabled) {
                                logger.trace("Saving body for " + call.request.url)
                            }
                            // The context, the response and the attributes are all needed after
                            // call.save() resumes, so each goes into a field before the state
                            // changes.
                            secondArg = ctx
                            receiver = response
                            firstArg = attributes
                            state = 1
                            saved = suspend { call.save() }.startCoroutineUninterceptedOrReturn(this)
                            if (saved === suspended) return suspended
                        } catch (e: Throwable) {
                            return@run e
                        }
                    }
                    val savedResponse: HttpResponse
                    try {
                        // A saved value that is not an HttpClientCall is caught here and follows
                        // the same cancel-and-rethrow path as a failed save.
                        savedResponse = (saved as HttpClientCall).response
                    } catch (e: Throwable) {
                        return@run e
                    }
                    // After a successful save the original streamed content is cancelled. A
                    // failure to cancel is only logged and does not stop the saved response from
                    // proceeding.
                    val cancelFailure = runCatching { response.rawContent.cancel() }.exceptionOrNull()
                    if (cancelFailure != null) {
                        SaveBody.logger.debug("Failed to cancel response body", cancelFailure)
                    }
                    // This marks the call so other code can see that its body was saved. It
                    // happens before the pipeline proceeds.
                    attributes.put(SaveBody.bodySavedKey, Unit)
                    secondArg = null
                    receiver = null
                    firstArg = null
                    state = 2
                    if (suspend { ctx.proceedWith(savedResponse) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    return Unit
                }
                // On every failure path the original body is still cancelled before the error is
                // rethrown. A cancel error is logged, so it never replaces the original failure.
                val cancelFailure = runCatching { response.rawContent.cancel() }.exceptionOrNull()
                if (cancelFailure != null) {
                    SaveBody.logger.debug("Failed to cancel response body", cancelFailure)
                }
                throw failure
            }
            // This is a send hook for redirects. It executes the request through the sender. If
            // the request method is outside the allowed set, the call is returned as is; otherwise
            // the redirect handler takes over.
            8 -> {
                val response: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        ResultKt.throwOnFailure(result)
                        // Unlike most branches, the final resume returns the value it was resumed
                        // with, which is the redirect handler's result and not Unit.
                        return result
                    }
                    ResultKt.throwOnFailure(result)
                    response = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val sendScope = arg0 as SendScope
                    val request = arg1 as HttpRequestBuilder
                    firstArg = sendScope
                    secondArg = request
                    state = 1
                    response = suspend { sendScope.sender.execute(request) }.startCoroutineUninterceptedOrReturn(this)
                    if (response === suspended) return suspended
                }
                // The state-1 resume also ends up here with the executed call in response, so both
                // the fresh start and the resume reach the same method check.
                val call = response as HttpClientCall
                if (!Redirects.allowedMethods.contains(call.request.method)) {
                    return call
                }
                val client = (receiver as PluginScope).client
                val sendScope = arg0 as SendScope
                val request = arg1 as HttpRequestBuilder
                firstArg = null
                secondArg = null
                state = 2
                // The handler's result is returned whether it is the suspended marker or a
                // finished value, so no separate check is needed.
                return suspend { Redirects.handleCall(sendScope, request, call, client) }.startCoroutineUninterceptedOrReturn(this)
            }
            // This body transforms the response body. It acts only when the container holds a
            // ByteReadChannel, and it hands that channel, the response and the expected type to
            // the receiver handler under a new TransformBodyScope.
            9 -> {
                val typeInfo: TypeInfo
                val processed: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    typeInfo = arg0 as TypeInfo
                    ResultKt.throwOnFailure(result)
                    processed = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val ctx = arg1 as PipelineContext<HttpResponseContainer, HttpClientCall>
                    val container = ctx.subject
                    typeInfo = container.expectedType
                    val body = container.response
                    // Bodies that are not a channel were already read or transformed elsewhere, so
                    // the step ends without proceeding.
                    if (body !is ByteReadChannel) {
                        return Unit
                    }
                    val handler = receiver as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                    val scope = TransformBodyScope()
                    val response = ctx.context.response
                    // The context and the type info are kept for the state-1 resume. The channel
                    // and the scope are not needed after the handler returns.
                    secondArg = ctx
                    firstArg = typeInfo
                    state = 1
                    processed = handler.invoke(scope, response, body, typeInfo, this)
                    if (processed === suspended) return suspended
                }
                // A null result means the handler declined, so the container passes on unchanged.
                if (processed != null) {
                    // Non-null results must be NullBody or an instance of the expected class. For
                    // example, an Int returned when String is expected throws with both values in
                    // the message.
                    if (processed !is NullBody && !typeInfo.type.isInstance(processed)) {
                        throw IllegalStateException("transformResponseBody returned " + processed + " but expected value of type " + typeInfo)
                    }
                    val ctx = arg1 as PipelineContext<HttpResponseContainer, HttpClientCall>
                    val container = HttpResponseContainer(typeInfo, processed)
                    secondArg = null
                    firstArg = null
                    state = 2
                    if (suspend { ctx.proceedWith(container) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                }
                return Unit
            }
            // This is an error handler. It reports the throwable, then lets an optional mapper
            // turn it into a value to emit. The error is not rethrown, so the flow completes
            // normally either way.
            10 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val flowCollector = arg0 as FlowCollector<Any?>
                    val err = arg1 as Throwable
                    ErrorReporter.report(err)
                    val fn = receiver as Function1<Any?, Any?>?
                    if (fn != null) {
                        val value = fn.invoke(err)
                        // A null mapping, or a missing mapper, emits nothing and the body returns
                        // Unit.
                        if (value != null) {
                            firstArg = null
                            secondArg = null
                            state = 1
                            if (suspend { flowCollector.emit(value) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                        }
                    }
                }
                return Unit
            }
            else -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
                ResultKt.throwOnFailure(result)
                val flowCollector = arg0 as FlowCollector<Any?>
                // The input must be a CardData, or this cast throws before any flow is built.
                val payload = arg1 as CardData
                val flow: Flow<Any?> = when (payload) {
                    is ReadyCardData -> BlockFlow(EmitterTask(payload, null, 25))
                    else -> {
                        val feature = receiver as CartViewModel
                        BlockFlow(LoaderTask(feature, true, null))
                    }
                }
                firstArg = null
                secondArg = null
                state = 1
                if (suspend { flowCollector.emitAll(flow) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                return Unit
            }
        }
    }
}
