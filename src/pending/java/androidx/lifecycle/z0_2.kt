/*
 * Runs one of twenty-three resumable coroutine bodies, chosen by the kind in a. Each body is a
 * state machine that keeps its resume label in b and copies live locals into c, d and y before
 * every suspending call, so a later resume can read them back. Callers build an instance through
 * one of the constructors and start it with invoke. invoke goes through create, which copies the
 * captured slots into a fresh instance, places the invoke argument in c or d where the body
 * expects it, and runs invokeSuspend on that copy. Each later resume calls invokeSuspend again
 * with the suspending call's outcome, and ResultChecks.throwOnFailure checks that outcome before
 * the body uses it.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE", "ClassName")

package androidx.lifecycle

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import assistant.AssistantFlow
import assistant.AssistantRequest
import assistant.AssistantSettings
import assistant.AssistantUiState
import assistant.IdleStatus
import async.Scope
import async.Scopes
import backend.ClientImpl
import blocks.BlockRunner
import blocks.StateCollector
import callbacks.Callback0
import callbacks.Callback2
import capture.ScrollCaptureHelper
import channels.ChannelOutcome
import channels.ClosedOutcome
import channels.FailedOutcome
import channels.Outbox
import classifiers.ClassifierHolder
import collectors.ForwardingCollector
import contexts.ContextOps
import conversions.RectConversions
import database.ChangeTracker
import database.Database
import database.TransactionContextElement
import dbcontext.DatabaseContexts
import dialogs.DialogController
import dialogs.DialogState
import drag.DragStartBlock
import drag.DragState
import endpoints.Endpoint
import entries.Entry
import errors.ErrorHandler
import execution.ContextElementBase
import execution.ExecContext
import execution.Interceptor
import execution.InterceptorKey
import flows.Collector
import flows.FlowOps
import flows.PositiveCountCheck
import flows.SharedState
import flows.SharingCommand
import flows.StartPolicies
import flows.StartPolicy
import flows.Stream
import flowstate.Sentinels
import foreground.ForegroundSetter
import frames.FrameStep
import geometry.IntBounds
import gestures.GestureDetection
import handlers.ResultHandler
import input.InputState
import jobs.RunningTask
import lambdas.SuspendBlock
import loaders.ClassifierLoad
import locking.Lock
import locking.LockImpl
import motion.AnimSpec
import motion.AnimatedValue
import motion.Animations
import motion.MotionDefaults
import motion.MotionSpec
import motion.MutatorRunner
import motion.NonZeroCheck
import motion.SeekAnimation
import motion.SeekBlock
import motion.TransitionState
import nodes.NodeCallback
import nodes.NodeController
import nodes.NodeImpl
import nodes.NodeState
import org.json.JSONObject
import app.flow7.Outcome
import outcomes.Success
import pages.PageTarget
import androidx.compose.ui.input.pointer.PointerInputScope
import pointerinput.PointerSession
import prompting.PromptService
import records.Record
import remote.RemoteSourceImpl
import repository.Repository
import repository.SaveCollector
import responses.ApiResponse
import responses.ResponseMapper
import scale.ScaleReader
import scrolling.ScrollTarget
import settings.SettingsStore
import sources.DataSource
import state.SnapshotFlows
import app.upload.flow.ValueHolder
import support.FutureAwait
import support.ResultChecks
import tapping.TapBlock
import threads.ThreadLocalValue
import tracing.TracedTask
import tracking.SyncTablesBlock
import transactions.TransactionBlock
import updates.FrameUpdate
import usecases.SaveUseCase
import work.BackgroundWorker
import work.ForegroundDetails
import work.WorkLogger
import workspec.WorkDescription
import workutil.ForegroundRunner
import workutil.ForegroundUpdates
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

/**
 * Several suspend lambda bodies merged into one class; [a] selects which body runs,
 * [b] is the resume label and [c], [d], [y], [z_3] hold the captured values.
 */
class z0_2 private constructor(
    @JvmField val a: Int,
    @JvmField var c: Any?,
    @JvmField var d: Any?,
    @JvmField var y: Any?,
    @JvmField val z_3: Any?,
    continuation: Continuation<*>?
) : SuspendBlock(2, continuation), Callback2 {
    /**
     * Resume label; a new instance starts at 0. Each body sets this just before a suspending call,
     * so the next invokeSuspend continues in the matching branch. Any label a body does not handle
     * throws IllegalStateException.
     */
    @JvmField
    var b: Int = 0

    /**
     * Kind 5 keeps the holder in z_3 and the callback in d. Body 5 reads the callback from d after
     * releasing the holder's lock, so c and y stay free for spilling.
     */
    constructor(holder: ClassifierHolder?, block: Callback2?, continuation: Continuation<*>?) :
        this(5, null, block, null, holder, continuation)

    /**
     * General form used by create for kinds that need all four slots. The kind comes last so this
     * overload stays distinct from the typed constructors.
     */
    constructor(c: Any?, d: Any?, y: Any?, z: Any?, continuation: Continuation<*>?, kind: Int) :
        this(kind, c, d, y, z, continuation)

    /**
     * Leaves c null because create writes the invoke argument into c for kinds 1, 10, 12, 13, 18,
     * 19 and 20.
     */
    constructor(d: Any?, y: Any?, z: Any?, continuation: Continuation<*>?, kind: Int) :
        this(kind, null, d, y, z, continuation)

    /**
     * Leaves c and d null. create then stores the invoke argument in d for kind 4, kind 9 and the
     * fallback frame-loop kind, and body 4 later uses c for spilling.
     */
    constructor(y: Any?, z: Any?, continuation: Continuation<*>?, kind: Int) :
        this(kind, null, null, y, z, continuation)

    /**
     * Kind 7 puts the function in d, the shared reference in y and the block in z_3. create puts
     * the scope argument in c.
     */
    constructor(
        function: Function1<*, *>?,
        reference: AtomicReference<*>?,
        block: Callback2?,
        continuation: Continuation<*>?
    ) : this(7, null, function, reference, block, continuation)

    /**
     * Kind 0 puts the lock in z_3 and the block in y, which leaves c and d free to hold the lock
     * and block across suspensions.
     */
    constructor(lock: LockImpl?, block: Callback2?, continuation: Continuation<*>?) :
        this(0, null, null, block, lock, continuation)

    /**
     * Kind 17 puts the flow in d, the settings in y and the input in z_3. create puts the
     * downstream collector in c.
     */
    constructor(
        flow: AssistantFlow?,
        continuation: Continuation<*>?,
        settings: AssistantSettings?,
        input: InputState?
    ) : this(17, null, flow, settings, input, continuation)

    /**
     * Each invoke gets a new instance, so it starts with label 0 and empty spill slots and does
     * not disturb the template it was built from. Kinds 0, 2, 3, 5, 6, 8, 11, 14, 15, 16 and 21
     * ignore value. The others store it in c or d. For example, kind 9 started with argument X
     * gives a copy with y and z_3 carried over, d = X and c = null.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (a) {
            // The typed constructor casts the captured lock and block. A slot of the wrong type
            // fails here with ClassCastException before any body code runs.
            0 -> z0_2(z_3 as LockImpl, y as Callback2, completion)
            1 -> {
                val lambda = z0_2(d, y, z_3, completion, 1)
                lambda.c = value
                lambda
            }
            2 -> z0_2(c, d, y, z_3, completion, 2)
            3 -> z0_2(c, d, y, z_3, completion, 3)
            4 -> {
                val lambda = z0_2(y, z_3, completion, 4)
                lambda.d = value
                lambda
            }
            5 -> z0_2(z_3 as ClassifierHolder, d as Callback2, completion)
            6 -> z0_2(c, d, y, z_3, completion, 6)
            7 -> {
                // The casts check that d, y and z_3 still hold the function, reference and block
                // before the copy takes the scope argument in c.
                val lambda = z0_2(d as Function1<*, *>, y as AtomicReference<*>, z_3 as Callback2, completion)
                lambda.c = value
                lambda
            }
            8 -> z0_2(c, d, y, z_3, completion, 8)
            9 -> {
                val lambda = z0_2(y, z_3, completion, 9)
                lambda.d = value
                lambda
            }
            10 -> {
                val lambda = z0_2(d, y, z_3, completion, 10)
                lambda.c = value
                lambda
            }
            11 -> z0_2(c, d, y, z_3, completion, 11)
            12 -> {
                val lambda = z0_2(d, y, z_3, completion, 12)
                lambda.c = value
                lambda
            }
            13 -> {
                val lambda = z0_2(d, y, z_3, completion, 13)
                lambda.c = value
                lambda
            }
            14 -> z0_2(c, d, y, z_3, completion, 14)
            15 -> z0_2(c, d, y, z_3, completion, 15)
            16 -> z0_2(c, d, y, z_3, completion, 16)
            17 -> {
                // The assistant flow, settings and input are cast back to their types, and the
                // collector argument then goes into c.
                val lambda = z0_2(d as AssistantFlow, completion, y as AssistantSettings, z_3 as InputState)
                lambda.c = value
                lambda
            }
            18 -> {
                val lambda = z0_2(d, y, z_3, completion, 18)
                lambda.c = value
                lambda
            }
            19 -> {
                val lambda = z0_2(d, y, z_3, completion, 19)
                lambda.c = value
                lambda
            }
            20 -> {
                val lambda = z0_2(d, y, z_3, completion, 20)
                lambda.c = value
                lambda
            }
            21 -> z0_2(c, d, y, z_3, completion, 21)
            else -> {
                // Any kind outside 0..21 becomes kind 22. The argument goes into d, where the
                // frame-loop body reads its scope.
                val lambda = z0_2(y, z_3, completion, 22)
                lambda.d = value
                lambda
            }
        }
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        // The first pass either suspends or returns what the body produced without suspending.
        val result = (create(value, continuation as Continuation<*>) as z0_2).invokeSuspend(Unit)
        // These bodies never complete normally, so the caller always sees a suspension.
        return when (a) {
            // Kinds 1 and 20, and any kind above 21, report a suspension even if the first pass
            // returned. Kinds 0 through 21 otherwise pass the first-pass result through.
            1, 20 -> COROUTINE_SUSPENDED
            in 0..21 -> result
            else -> COROUTINE_SUSPENDED
        }
    }

    /**
     * Dispatches first on the kind and then on the label. Label 0 is the first entry, and every
     * higher label continues after a specific suspending call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (a) {
            // Acquires the captured lock and runs the captured block in a new scope through
            // BlockRunner. The lock is released on normal completion and on every throw after it
            // was taken, and the body then returns Unit.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val lock: Lock
                when (b) {
                    0, 1 -> {
                        val block: Any?
                        if (b == 0) {
                            ResultChecks.throwOnFailure(result)
                            val mutex = z_3 as LockImpl
                            block = this.y
                            c = mutex
                            this.d = block
                            b = 1
                            // When lock() returns without suspending, execution falls straight
                            // through to running the block with the same local values.
                            if (mutex.lock(this) === suspended) {
                                return suspended
                            }
                            lock = mutex
                        } else {
                            block = this.d
                            lock = c as Lock
                            ResultChecks.throwOnFailure(result)
                        }
                        // Only the block run is inside this try. A failure while acquiring the
                        // lock propagates without calling unlock on a lock that was never held.
                        try {
                            val runner = BlockRunner(block as Callback2, null)
                            c = lock
                            // d is cleared once the runner owns the block. Label 2 needs only the
                            // lock, which stays in c.
                            this.d = null
                            b = 2
                            if (Scopes.withScope(runner, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // Releases the lock before rethrowing, so a failing block or a
                            // cancelled withScope does not leave the mutex held.
                            lock.unlock(null)
                            throw e
                        }
                    }
                    // Label 2 resumes after the scoped block. If the block failed, throwOnFailure
                    // throws here and the lock is released before the error propagates.
                    2 -> {
                        lock = c as Lock
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            lock.unlock(null)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached both when withScope finished without suspending and after a successful
                // label 2 resume.
                lock.unlock(null)
                return Unit
            }
            // Runs a TapBlock built from the pointer session in c, the function in d, the node
            // state in y and the controller in z_3, inside a new scope.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val session = c as PointerSession
                        val tapBlock = TapBlock(
                            session,
                            this.d as Function1<*, *>,
                            this.y as NodeState,
                            z_3 as NodeController,
                            null,
                            3
                        )
                        b = 1
                        if (Scopes.withScope(tapBlock, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // After the scoped tap block returns, the body has no value to give and throws
                // KotlinNothingValueException instead of returning.
                throw KotlinNothingValueException()
            }
            // Starts gesture detection on the pointer scope in y. The drag-start block uses the
            // node's interaction handle and the drag state. The second handler combines the scroll
            // target, the drag state and a callback bound to the node.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val node = c as NodeImpl
                        val interactionHandle = node.interactionHandle
                        val dragState = this.d as DragState
                        val pointerScope = this.y as PointerInputScope
                        val scrollTarget = z_3 as ScrollTarget
                        val callback = NodeCallback(node, 11)
                        b = 1
                        // Only one suspending call happens here, so label 1 simply checks the
                        // result and returns Unit.
                        val detected = GestureDetection.detect(
                            pointerScope,
                            DragStartBlock(interactionHandle, dragState, null),
                            androidx.datastore.core.i_2(scrollTarget, dragState, callback, 11),
                            this
                        )
                        if (detected === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Acts on the dialog state in z_3. If the dialog is not both shown and accepted, the
            // body returns at once, first marking the settings as seen when the dialog was shown.
            // Otherwise it runs callback c, waits 1000 ms and dismisses the dialog controller in
            // d. For example, shown = true and accepted = false only calls setSeen(true), while
            // shown = false does nothing.
            3 -> {
                val dialogHolder = z_3 as ValueHolder<*>
                val suspended = COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Reads the holder's value again on each check, so each test sees the
                        // value current at that moment.
                        if (!(dialogHolder.value as DialogState).shown || !(dialogHolder.value as DialogState).accepted) {
                            if ((dialogHolder.value as DialogState).shown) {
                                (this.y as SettingsStore).setSeen(true)
                            }
                            return Unit
                        }
                        (c as Callback0).invoke()
                        b = 1
                        // The dismiss runs only after the one-second pause, on the label 1 path or
                        // directly when sleep returns without suspending.
                        if (Scopes.sleep(1000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (this.d as DialogController).dismiss()
                return Unit
            }
            // Fetches the record in z_3 from the remote source and maps the response to an
            // Outcome. A Success value is stored locally, and the outcome is then emitted to the
            // collector in d. Labels 1, 2 and 3 follow the fetch, the store and the emit.
            4 -> {
                val useCase = this.y as SaveUseCase
                val collector = this.d as Collector?
                val suspended = COROUTINE_SUSPENDED
                val outcome: Outcome
                // Label 2 resumes after the local store. The outcome was spilled into c just
                // before that call.
                if (b == 2) {
                    outcome = c as Outcome
                    ResultChecks.throwOnFailure(result)
                } else {
                    val response: Any?
                    when (b) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            val remote = useCase.remote
                            val record = z_3 as Record
                            this.d = collector
                            b = 1
                            // The cast requires the use case's remote source to be a
                            // RemoteSourceImpl, or this throws ClassCastException.
                            response = (remote as RemoteSourceImpl).fetch(record, this)
                            if (response === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            ResultChecks.throwOnFailure(result)
                            response = result
                        }
                        3 -> {
                            ResultChecks.throwOnFailure(result)
                            return Unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Only a Success outcome reaches local storage. Any other outcome skips the
                    // store and is emitted directly.
                    outcome = ResponseMapper.toOutcome(response as ApiResponse)
                    if (outcome is Success) {
                        val local = useCase.local
                        // A Success without a value throws IllegalArgumentException, so nothing is
                        // stored or emitted for it.
                        val value = outcome.valueOrNull() ?: throw IllegalArgumentException("Required value was null.")
                        val saved = value as Record
                        this.d = collector
                        c = outcome
                        b = 2
                        if (local.store(saved) === suspended) {
                            return suspended
                        }
                    }
                }
                // Both spill slots are cleared before the final emit, because nothing is read
                // after it except on label 3, which only returns Unit.
                this.d = null
                c = null
                b = 3
                // The collector comes from the invoke argument. A null argument throws
                // NullPointerException here, after the fetch and any store have already run.
                if (collector!!.emit(outcome, this) !== suspended) {
                    return Unit
                }
                return suspended
            }
            // Gets a TextClassifier while holding the holder's mutex. An existing one is reused
            // unless it is null or destroyed; otherwise ClassifierLoad runs under a 300 ms limit.
            // After unlocking, a ResultHandler built with the classifier and the callback in d
            // runs under a 200 ms limit, and its result is what the body returns.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val lock: Lock
                var classifier: TextClassifier? = null
                when (b) {
                    0, 1 -> {
                        val holder: ClassifierHolder
                        if (b == 0) {
                            ResultChecks.throwOnFailure(result)
                            holder = z_3 as ClassifierHolder
                            val mutex = holder.mutex
                            lock = mutex
                            // The lock and holder are stored in c and y before locking, so label 1
                            // can rebuild both after a suspended lock().
                            c = lock
                            this.y = holder
                            b = 1
                            if (mutex.lock(this) === suspended) {
                                return suspended
                            }
                        } else {
                            holder = this.y as ClassifierHolder
                            lock = c as Lock
                            ResultChecks.throwOnFailure(result)
                        }
                        try {
                            classifier = holder.textClassifier
                            // A destroyed classifier is treated like a missing one, so a stale
                            // instance in the holder is not passed on.
                            if (classifier == null || classifier.isDestroyed) {
                                val load = ClassifierLoad(holder, null, 5)
                                // Before the load suspends, only the lock is kept in c. The holder
                                // is not needed again because label 2 takes the classifier from
                                // the result.
                                c = lock
                                this.y = null
                                b = 2
                                val loaded = Scopes.timeoutOrNull(300L, load, this)
                                if (loaded === suspended) {
                                    return suspended
                                }
                                // A null load result still goes on to the handler as a null
                                // classifier.
                                classifier = loaded as TextClassifier?
                            }
                        } catch (e: Throwable) {
                            // Unlocks before rethrowing, so a failing or cancelled load does not
                            // keep the holder's mutex.
                            lock.unlock(null)
                            throw e
                        }
                    }
                    // Label 2 resumes with the loaded classifier. A failed load is rethrown after
                    // the lock is released.
                    2 -> {
                        lock = c as Lock
                        try {
                            ResultChecks.throwOnFailure(result)
                            classifier = result as TextClassifier?
                        } catch (e: Throwable) {
                            lock.unlock(null)
                            throw e
                        }
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        // Label 3 resumes after the handler run and returns its result unchanged.
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The lock is released before the handler runs, so the 200 ms handler step does
                // not hold the mutex.
                lock.unlock(null)
                val handler = ResultHandler(classifier, this.d as Callback2, null)
                c = null
                this.y = null
                b = 3
                return Scopes.timeoutOrNull(200L, handler, this)
            }
            // Sends an HTTPS GET to the endpoint's URL with an Accept header and the extra headers
            // from the map in d. A 200 response is read in full, parsed as a JSON object and
            // passed to the handler in y. Any other code is reported to the error handler in z_3.
            // Exceptions raised in these steps are also reported, using the exception's message.
            6 -> {
                val errorHandler = z_3 as ErrorHandler
                val suspended = COROUTINE_SUSPENDED
                val error: Exception = when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        try {
                            val connection = Endpoint.urlOf(c as Endpoint).openConnection() as HttpsURLConnection
                            connection.requestMethod = "GET"
                            connection.setRequestProperty("Accept", "application/json")
                            for (entry in (this.d as Map<*, *>).entries) {
                                // The map's keys and values are cast to String, so a non-string
                                // entry throws ClassCastException, which the catch below reports.
                                connection.setRequestProperty(entry.key as String?, entry.value as String?)
                            }
                            val responseCode = connection.responseCode
                            if (responseCode == 200) {
                                val inputStream = connection.inputStream
                                val reader = BufferedReader(InputStreamReader(inputStream))
                                val builder = StringBuilder()
                                try {
                                    while (true) {
                                        // readLine drops line terminators, so the lines are joined
                                        // without separators. JSON is unaffected because line
                                        // breaks are only whitespace between tokens.
                                        val line = reader.readLine() ?: break
                                        builder.append(line)
                                    }
                                } finally {
                                    // The finally block closes the reader, the stream and the
                                    // connection even if reading fails partway.
                                    reader.close()
                                    inputStream.close()
                                    connection.disconnect()
                                }
                                // JSONObject throws JSONException, an Exception subclass, on
                                // malformed text, and the catch turns it into an error message.
                                val json = JSONObject(builder.toString())
                                val handler = this.y as ResultHandler
                                b = 1
                                // The handler is called with the JSON and this continuation. Label
                                // 1 then only checks the handler's outcome.
                                if (handler.invoke(json, this) === suspended) {
                                    return suspended
                                }
                                return Unit
                            }
                            connection.disconnect()
                            // For example, a 404 response produces the message "Bad response code:
                            // 404".
                            val message = "Bad response code: $responseCode"
                            b = 2
                            if (errorHandler.invoke(message, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    // Labels 1 and 2 resume after the JSON handler or the bad-code report. A
                    // failure from either is caught and reported through the shared error path,
                    // which moves the body to label 3.
                    1, 2 -> try {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    } catch (e: Exception) {
                        e
                    }
                    // Label 3 follows the final error report. A failure there propagates instead
                    // of being reported again.
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // An exception with a null message is reported through its toString form instead.
                val message = error.message ?: error.toString()
                b = 3
                if (errorHandler.invoke(message, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Runs the block in z_3 as the latest task registered in the AtomicReference in y. The
            // new entry is published first. Any previous entry's job is cancelled and joined, then
            // the block runs with the value the function in d produced for the scope, and the body
            // returns the block's result.
            7 -> {
                val reference = this.y as AtomicReference<Any?>
                val suspended = COROUTINE_SUSPENDED
                val entry: RunningTask
                val resumedWithValue: Boolean
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = c as Scope
                        entry = RunningTask(
                            Scopes.jobOf(scope.coroutineContext),
                            (this.d as Function1<Any?, Any?>).invoke(scope)
                        )
                        resumedWithValue = false
                        // getAndSet publishes this entry before anything waits, so a run that
                        // starts later finds this one and cancels it.
                        val previous = reference.getAndSet(entry) as RunningTask?
                        if (previous != null) {
                            val job = previous.job
                            c = entry
                            b = 1
                            // Cancelling and then joining means this body's block starts only
                            // after the replaced task's job has finished.
                            job.cancel(null)
                            if (job.join(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> {
                        entry = c as RunningTask
                        ResultChecks.throwOnFailure(result)
                        resumedWithValue = false
                    }
                    // Label 2 resumes after the block and uses the resume result as the body's
                    // value.
                    2 -> {
                        entry = c as RunningTask
                        resumedWithValue = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val value: Any? = try {
                    if (resumedWithValue) {
                        ResultChecks.throwOnFailure(result)
                        result
                    } else {
                        val block = z_3 as Callback2
                        val argument = entry.value
                        // The entry is kept in c so that label 2 and the cleanup after it still
                        // know which task this run registered.
                        c = entry
                        b = 2
                        val invoked = block.invoke(argument, this)
                        if (invoked === suspended) {
                            return suspended
                        }
                        invoked
                    }
                } catch (e: Throwable) {
                    // Clear the slot only if no newer task replaced this one.
                    while (!reference.compareAndSet(entry, null) && reference.get() === entry) {
                    }
                    throw e
                }
                // compareAndSet clears the slot only if it still holds this entry. If another task
                // has replaced it, the loop stops and leaves the newer task in place. For example,
                // slot = entry becomes null, while slot = newer stays newer.
                while (!reference.compareAndSet(entry, null) && reference.get() === entry) {
                }
                return value
            }
            // Makes a worker run in the foreground. The body awaits the worker's
            // foregroundInfoAsync future, throws IllegalStateException naming the worker class if
            // no foreground info came back, and logs the update. It then runs a ForegroundSetter
            // for the worker id, info and context on the runner's serial task executor. Label 2
            // returns the result of that final step.
            8 -> {
                val workerClassName = (this.d as WorkDescription).workerClassName
                val worker = c as BackgroundWorker
                val suspended = COROUTINE_SUSPENDED
                val info: Any?
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val foregroundInfoAsync = worker.foregroundInfoAsync
                        b = 1
                        info = FutureAwait.await(foregroundInfoAsync, worker, this)
                        if (info === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        info = result
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Fails the body when the worker is marked important but returned null foreground
                // info. The message includes workerClassName so the failing worker can be
                // identified.
                val foregroundInfo = info as ForegroundDetails?
                    ?: throw IllegalStateException(
                        "Worker was marked important ($workerClassName) but did not provide ForegroundInfo"
                    )
                WorkLogger.get().debug(ForegroundUpdates.TAG, "Updating notification for $workerClassName")
                val runner = this.y as ForegroundRunner
                val context = z_3 as Context
                val id = worker.id
                // The setter is wrapped in a TracedTask labelled "setForegroundAsync" on the
                // serial executor, so foreground updates run one after another on that executor.
                val executor = runner.taskExecutor.serialExecutor
                val setter = ForegroundSetter(runner, id, foregroundInfo, context)
                val future = com.bumptech.glide.d_2.A(TracedTask(executor, "setForegroundAsync", setter, 11))
                b = 2
                return com.bumptech.glide.e_2.i(future, this)
            }
            // Handles one channel outcome from d. A non-failed holder becomes the latest element
            // and the body returns. A ClosedOutcome with a cause rethrows that cause. Any other
            // failed holder flushes the latest element, if one exists, to the collector in z_3 and
            // then sets the element to FINISHED.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                val latest: Ref.ObjectRef<Any?>
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val holder = (this.d as ChannelOutcome).holder
                        latest = this.y as Ref.ObjectRef<Any?>
                        val failed = holder is FailedOutcome
                        if (!failed) {
                            latest.element = holder
                        }
                        val collector = z_3 as Collector
                        if (!failed) {
                            return Unit
                        }
                        val closed = if (holder is ClosedOutcome) holder else null
                        val cause = closed?.cause
                        if (cause != null) {
                            throw cause
                        }
                        val current = latest.element
                        if (current != null) {
                            // Sentinels.EMPTY goes out as null, so a latest element of EMPTY gives
                            // emit(null), while any other element is emitted as is.
                            val value = if (current !== Sentinels.EMPTY) current else null
                            this.d = holder
                            c = latest
                            b = 1
                            // Before emit suspends, the holder and the ref are kept in d and c.
                            // Label 1 reads the ref back from c.
                            if (collector.emit(value, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> {
                        latest = c as Ref.ObjectRef<Any?>
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // FINISHED is set after any failed holder that did not rethrow, whether or not a
                // value was emitted.
                latest.element = Sentinels.FINISHED
                return Unit
            }
            // Handles one SharingCommand from c by its ordinal. Ordinal 0 collects the source in d
            // into the shared state in y until that collect returns. Ordinal 1 does nothing.
            // Ordinal 2 resets the state when z_3 is FlowOps.NO_VALUE and otherwise sets the
            // state's value to z_3. Any other ordinal throws NoWhenBranchMatchedException.
            10 -> {
                val state = this.y as SharedState<Any?>
                val suspended = COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        when ((c as SharingCommand).ordinal) {
                            0 -> {
                                val source = this.d as Stream
                                b = 1
                                if (source.collect(state, this) === suspended) {
                                    return suspended
                                }
                            }
                            1 -> {
                            }
                            2 -> {
                                if (z_3 === FlowOps.NO_VALUE) {
                                    state.reset()
                                } else {
                                    state.value = z_3
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Shares the source in d into the state in y according to the start policy in c. EAGER
            // collects at once. LAZY waits until the state's subscription count first passes
            // PositiveCountCheck and then collects. Any other policy turns subscription counts
            // into distinct commands, and a kind 10 body handles the latest one each time.
            11 -> {
                val source = this.d as Stream
                val state = this.y as SharedState<Any?>
                val suspended = COROUTINE_SUSPENDED
                when (b) {
                    // Labels 1, 3 and 4 follow the eager collect, the lazy collect and the command
                    // collection. Each only checks the result and returns Unit.
                    1, 3, 4 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val started = c as StartPolicy
                        if (started === StartPolicies.EAGER) {
                            b = 1
                            if (source.collect(state, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        if (started !== StartPolicies.LAZY) {
                            // FlowOps.distinct removes consecutive repeats from the policy's
                            // command stream, so an unchanged command does not restart sharing.
                            val commands = FlowOps.distinct(started.commandsFor(state.subscriptionCount()))
                            // A kind 10 template with the source, the state and the initial value
                            // from z_3. When invoked through create, each command lands in c of a
                            // fresh copy.
                            val restart = z0_2(source, state, this.z_3, null, 10)
                            b = 4
                            if (FlowOps.collectLatestValues(commands, restart, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        val count = state.subscriptionCount()
                        val check = PositiveCountCheck(2, null)
                        b = 2
                        if (FlowOps.firstMatching(count, check, this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached on the LAZY path, either directly or after label 2, once the
                // subscription count check has been met.
                b = 3
                if (source.collect(state, this) !== suspended) {
                    return Unit
                }
                return suspended
            }
            // Moves the transition in d toward the page in y. If the target differs from the page,
            // a SeekBlock runs under the transition's mutator, but only when a seek animation
            // exists. If the target already equals the page, the fraction is animated from its
            // current value to 0, and a FrameUpdate with the scope from c runs on each frame.
            12 -> {
                val page = this.y as PageTarget
                val transition = this.d as TransitionState
                val suspended = COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = c as Scope
                        val targetState = transition.targetState
                        val fraction = transition.fraction
                        if (targetState.value != page) {
                            b = 1
                            val animation = transition.seekAnimation
                            // b is set to 1 before the check. A null animation returns Unit at
                            // once, and a mutator run that does not suspend also returns Unit.
                            if (animation == null ||
                                MutatorRunner.run(
                                    transition.mutator,
                                    SeekBlock(animation, transition, page, null),
                                    this
                                ) !== suspended
                            ) {
                                return Unit
                            }
                        } else {
                            // Divides nanoseconds by 1,000,000 to get milliseconds. For example,
                            // 500,000,000 ns gives 500 ms, and a current fraction of 0.4 gives a
                            // tween of (0.4 * 500).toInt() = 200 ms.
                            val durationMillis =
                                ((z_3 as SeekAnimation).durationNanos.value as Number).toLong() / 1000000
                            val start = fraction.current()
                            val spec = Animations.tween((fraction.current() * durationMillis).toInt(), 0, null, 6)
                            val update = FrameUpdate(scope, transition, page, 22)
                            b = 2
                            if (Animations.animate(start, 0.0f, spec, update, this, 4) !== suspended) {
                                return Unit
                            }
                        }
                        // Reached only when the chosen animation call suspended. Labels 1 and 2
                        // later finish with Unit.
                        return suspended
                    }
                    1, 2 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Observes the data source of the repository in d and sends each item through a
            // ForwardingCollector. The collector is built from the outbox in y, the list in z_3,
            // the scope in c and the repository. The body returns once that collect returns.
            13 -> {
                val repository = this.d as Repository
                val suspended = COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = c as Scope
                        val stream = (repository.source as DataSource).observe()
                        val collector = ForwardingCollector(this.y as Outbox, z_3 as List<*>, scope, repository, 2)
                        // The scope is cleared from c once the forwarding collector holds it,
                        // because label 1 does not need it.
                        c = null
                        b = 1
                        if (stream.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Collects the stream that Repository.streamFor returns for the repository in c and
            // the value in d. Each item goes through a SaveCollector built with the entry in y and
            // the string in z_3.
            14 -> {
                val repository = c as Repository
                val suspended = COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val stream = Repository.streamFor(repository, this.d as m0_2)
                        val collector = SaveCollector(repository, this.y as Entry, z_3 as String)
                        b = 1
                        if (stream.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Requests a scroll-capture image for the rect in y through the helper in c and the
            // session in d. The returned bounds are converted back to a Rect and handed to the
            // consumer in z_3.
            15 -> {
                val suspended = COROUTINE_SUSPENDED
                val image: Any?
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val helper = c as ScrollCaptureHelper
                        val session = this.d as ScrollCaptureSession
                        val rect = this.y as Rect
                        // The Rect's edges are copied in left, top, right, bottom order.
                        // RectConversions.toRect later turns the returned bounds back into a Rect.
                        val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                        b = 1
                        image = ScrollCaptureHelper.requestImage(helper, session, bounds, this)
                        if (image === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        image = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val captured = image as IntBounds
                (z_3 as Consumer<Any?>).accept(RectConversions.toRect(captured))
                return Unit
            }
            // Updates two holders from the assistant UI state in c. An idle status clears the
            // ready holder in d and sets the holder in y to null. Any other status sets the shown
            // holder in z_3 and clears ready, waits 400 ms, then sets ready and clears shown.
            16 -> {
                val shownHolder = z_3 as ValueHolder<Any?>
                val readyHolder = this.d as ValueHolder<Any?>
                val suspended = COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if ((c as AssistantUiState).status is IdleStatus) {
                            readyHolder.value = false
                            (this.y as ValueHolder<Any?>).value = null
                            return Unit
                        }
                        // shown is set and ready cleared before the pause, so for those 400 ms the
                        // holders read shown = true and ready = false.
                        shownHolder.value = true
                        readyHolder.value = false
                        b = 1
                        if (Scopes.sleep(400L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                readyHolder.value = true
                shownHolder.value = false
                return Unit
            }
            // Collects the assistant flow in d through a StateCollector. The collector passes
            // results on to the downstream collector from c, using the settings in y and the input
            // in z_3.
            17 -> {
                val suspended = COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val collector = c as Collector
                        val flow = this.d as AssistantFlow
                        val relay = StateCollector(collector, this.y as AssistantSettings, z_3 as InputState, 8)
                        // c is cleared once the relay holds the collector, because label 1 only
                        // checks the result.
                        c = null
                        b = 1
                        if (flow.collect(relay, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        val collector = c as Collector?
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Prepares the prompt service in d with the scope from c and the request in y. It then
            // sends the prompt string in z_3 with the request's limit through the service's
            // client. Label 2 returns the send result unchanged.
            18 -> {
                val request = this.y as AssistantRequest
                val service = this.d as PromptService
                val suspended = COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = c as Scope
                        c = null
                        b = 1
                        if (PromptService.prepare(service, scope, request, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val client = service.client
                val prompt = z_3 as String
                val limit = request.limit
                c = null
                b = 2
                // The cast requires the client to be a ClientImpl. The third argument is a fixed
                // literal passed as is.
                return (client as ClientImpl).send(prompt, limit, "gemini", this)
            }
            // Runs the TransactionBlock in z_3 in a context that combines the scope's interceptor,
            // a TransactionContextElement wrapping it, and a ThreadLocalValue bound to the
            // database's transaction id holder. The block's value is then used to resume the
            // continuation in y.
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                val continuation: Continuation<Any?>
                val value: Any?
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The !! needs the scope's context to contain an element under
                        // InterceptorKey.KEY. Without one, this throws NullPointerException before
                        // any transaction context is built.
                        val element = (c as Scope).coroutineContext.get(InterceptorKey.KEY)!!
                        val interceptor = element as Interceptor
                        val database = this.d as Database
                        val transactionElement = TransactionContextElement(interceptor)
                        val interceptorContext = ContextOps.combine(interceptor as ContextElementBase, transactionElement)
                        val transactionId = database.transactionIdHolder
                        // The ThreadLocalValue receives the combined interceptor context together
                        // with the database's transaction id holder, and the block runs in the
                        // context that results.
                        val fullContext = interceptorContext.plus(ThreadLocalValue(interceptorContext, transactionId))
                        continuation = this.y as Continuation<Any?>
                        val block = z_3 as TransactionBlock
                        c = continuation
                        b = 1
                        value = Scopes.runInContext(block, fullContext, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        continuation = c as Continuation<Any?>
                        ResultChecks.throwOnFailure(result)
                        value = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The outer continuation from y is resumed only after the block returns a value. A
                // failed block is rethrown by throwOnFailure at label 1 instead.
                continuation.resumeWith(Result.success(value))
                return Unit
            }
            // Registers the table ids in y with the change tracker in d. If the registration
            // changes the set, the body gets a transaction context from the tracker's database and
            // runs a SyncTablesBlock in it. It then forwards the tracker's signals to the
            // collector from c through a ForwardingCollector built with the names in z_3 and the
            // table ids.
            20 -> {
                val tables = this.y as IntArray
                val tracker = this.d as ChangeTracker
                val suspended = COROUTINE_SUSPENDED
                val collector: Collector
                var syncNeeded = false
                var pendingContext: Any? = null
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        collector = c as Collector
                        // The sync step runs only when add reports true. When add returns false,
                        // the body skips straight to forwarding signals.
                        if (tracker.observedTables.add(tables)) {
                            val database = tracker.database
                            c = collector
                            b = 1
                            // Before the context lookup suspends, the collector is kept in c.
                            // Label 1 then receives the context as the resume result.
                            pendingContext = DatabaseContexts.transactionContext(database, false, this)
                            if (pendingContext === suspended) {
                                return suspended
                            }
                            syncNeeded = true
                        }
                    }
                    1 -> {
                        collector = c as Collector
                        ResultChecks.throwOnFailure(result)
                        pendingContext = result
                        syncNeeded = true
                    }
                    2 -> {
                        collector = c as Collector
                        ResultChecks.throwOnFailure(result)
                    }
                    // Label 3 resumes after signal collection, which has no normal value. Either
                    // outcome ends in a throw, and the catch removes the table ids from
                    // observedTables before it propagates.
                    3 -> {
                        try {
                            ResultChecks.throwOnFailure(result)
                            throw KotlinNothingValueException()
                        } catch (e: Throwable) {
                            tracker.observedTables.remove(tables)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // syncNeeded is true only on the label 0 path where the context arrived without
                // suspending, or on label 1. Label 2 resumes after the sync itself.
                if (syncNeeded) {
                    val transactionContext = pendingContext as ExecContext
                    val syncBlock = SyncTablesBlock(tracker, null, 15)
                    c = collector
                    b = 2
                    if (Scopes.runInContext(syncBlock, transactionContext, this) === suspended) {
                        return suspended
                    }
                }
                try {
                    val changes = Ref.ObjectRef<Any?>()
                    val signals = tracker.signals
                    val forwarder = ForwardingCollector(changes, collector, z_3 as Array<String>, tables, 4)
                    c = null
                    b = 3
                    // The body returns COROUTINE_SUSPENDED whatever collectSignals returns, so the
                    // body finishes only through a label 3 resume.
                    signals.collectSignals(forwarder, this)
                    return suspended
                } catch (e: Throwable) {
                    // A throw while building the forwarder or starting collection also removes the
                    // table ids, so the tracker does not keep them registered.
                    tracker.observedTables.remove(tables)
                    throw e
                }
            }
            // Animates the value in d toward c with the spec held in y, unless c already equals
            // the current target. After the animation, the optional listener in z_3 receives the
            // animated value's current value. When the target is unchanged, the body returns
            // without calling the listener.
            21 -> {
                val animated = this.d as AnimatedValue
                val suspended = COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The comparison uses equals, so an equal but separate target object also
                        // skips the animation.
                        if (c == animated.targetHolder.value) {
                            return Unit
                        }
                        val target = this.d as AnimatedValue
                        val targetValue = c
                        val specHolder = this.y as ValueHolder<*>
                        val threshold = MotionDefaults.DEFAULT_THRESHOLD
                        val spec = specHolder.value as AnimSpec
                        b = 1
                        if (AnimatedValue.animateTo(target, targetValue, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The listener is read from its holder only after the animation finishes, so the
                // listener current at that moment receives the value.
                val listenerHolder = z_3 as ValueHolder<*>
                val threshold = MotionDefaults.DEFAULT_THRESHOLD
                val listener = listenerHolder.value as ((Any?) -> Any?)?
                listener?.invoke(animated.currentValue())
                return Unit
            }
            else -> {
                // Drives a frame loop with a progress value that starts at 1.0. Each pass runs
                // Animations.frameLoop with a FrameStep built from the holder in y, the motion
                // spec in z_3, the progress and the scope in d. When progress is 0.0, the body
                // first waits on a snapshot flow of the scale read through ScaleReader until
                // NonZeroCheck matches.
                val suspended = COROUTINE_SUSPENDED
                val progress: Ref.FloatRef
                val scope: Scope
                val startStep: Boolean
                when (b) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = this.d as Scope
                        progress = Ref.FloatRef()
                        // On first entry the progress ref is created at 1.0 and a step is run
                        // before the loop starts.
                        progress.element = 1.0f
                        startStep = true
                    }
                    // Label 1 resumes after a frame step. It goes straight into the loop, where
                    // the zero-progress check runs first.
                    1 -> {
                        progress = c as Ref.FloatRef
                        scope = this.d as Scope
                        ResultChecks.throwOnFailure(result)
                        startStep = false
                    }
                    // Label 2 resumes after the non-zero wait and runs a step at once, without
                    // checking progress again.
                    2 -> {
                        progress = c as Ref.FloatRef
                        scope = this.d as Scope
                        ResultChecks.throwOnFailure(result)
                        startStep = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (startStep) {
                    val step = FrameStep(this.y as ValueHolder<*>, z_3 as MotionSpec, progress, scope, 29)
                    // The scope and progress are stored in d and c before every frameLoop call, so
                    // labels 1 and 2 can restore them.
                    this.d = scope
                    c = progress
                    b = 1
                    if (Animations.frameLoop(step, this) === suspended) {
                        return suspended
                    }
                }
                // The loop continues only while frameLoop returns without suspending. A suspension
                // leaves through the loop condition and the body returns COROUTINE_SUSPENDED,
                // resuming later at label 1.
                do {
                    // Wait until the scale becomes non-zero again before running the next frame.
                    if (progress.element == 0.0f) {
                        val scaleChanges = SnapshotFlows.snapshotFlowOf(ScaleReader(scope, 20))
                        val check = NonZeroCheck(2, null)
                        this.d = scope
                        c = progress
                        b = 2
                        if (FlowOps.firstMatching(scaleChanges, check, this) === suspended) {
                            // If the wait for a non-zero scale suspends, break leaves the loop and
                            // the body returns COROUTINE_SUSPENDED. Label 2 then resumes it.
                            break
                        }
                    }
                    val step = FrameStep(this.y as ValueHolder<*>, z_3 as MotionSpec, progress, scope, 29)
                    this.d = scope
                    c = progress
                    b = 1
                } while (Animations.frameLoop(step, this) !== suspended)
                return suspended
            }
        }
    }
}
