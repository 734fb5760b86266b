/*
 * Packs many small suspend bodies into one SuspendLambda class that also acts as a two-argument
 * function. The kind fixed at construction picks which body runs, and label records where a
 * suspended body resumes. A caller calls invoke (or create followed by invokeSuspend) with a value
 * and a continuation, and create clones the instance with the same inputs. invokeSuspend then
 * branches first on kind and then on label. The fields firstArg, secondArg and thirdArg hold the
 * body's inputs and also carry locals that must outlive a suspension. The bodies cover work
 * start-up, channel copying and draining, network and constraint tracking, snackbars, drag and
 * press gestures, and snapshot applying.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import actions.IndexedAction
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.z0_2
import calls.CallBuilder
import calls.CallRequest
import cleanup.CallbackRelease
import closers.CloseAction
import collecting.FlowToStateLambda
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.i4_2
import constraints.ConstraintTags
import constraints.ConstraintsMet
import constraints.ConstraintsNotMet
import app.workconstraints.ConstraintsTracker
import constraints.MergedFlow
import constraints.NetworkConstraintController
import constraints.SharedNetworkCallback
import constraints.SingleNetworkCallback
import dispatch.RequestRunner
import errors.ErrorReporter
import events.SnackbarDismissed
import gesturedetect.PointerGestures
import geometry.PackedOffset
import gestures.Axis
import gestures.DragHandlerState
import gestures.DragLoop
import gestures.DragStop
import gestures.DraggableNodeState
import gestures.GestureScope
import androidx.compose.foundation.gestures.PressGestureScope
import gestures.TransformState
import input.CollectorAction
import input.GestureEndAction
import input.GestureHandler
import input.GestureStartAction
import interaction.InteractionEvent
import interaction.InteractionHub
import interaction.InteractionSignal
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messages.ItemStore
import messages.MessageHost
import messages.PendingItem
import messages.FlowPredicate
import mutation.IdMatcher
import mutation.LockedMutation
import mutation.MutationPriority
import pointer.EventScope
import pointer.PointerNode
import pointer.PointerSample
import pointer.PointerTarget
import pointerinput.PointerChange
import androidx.compose.ui.input.pointer.PointerInputScope
import readers.StateReader
import records.EventRecord
import remote.SessionClient
import runtime.MutableValue
import runtime.SnapshotFlows
import runtime.StateHolder
import screen.CloseEvent
import screen.ReadyState
import screen.ScreenModel
import snackbar.SnackbarController
import snackbar.SnackbarLength
import snackbar.SnackbarOutcome
import snapshots.StateProjection
import snapshotsignal.ApplySignal
import snapshotstate.GlobalSnapshots
import sync.EventSync
import toggles.ToggleState
import transfer.ChannelSource
import velocity.VelocityMath
import work.BackgroundWorker
import work.WorkConstraints
import work.WorkLogger
import workrun.WorkerAwait
import workrun.WorkerRun

/**
 * Several suspend lambdas share this class: [kind] picks the body that runs and
 * [label] records where a suspended body resumes.
 */
@OptIn(InternalCoroutinesApi::class)
class StateMachineCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the running body. 0 means not started, and each body sets a new value just
     * before a call that may suspend. Any value the current kind does not expect throws
     * IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * Set once by a constructor. Values 0 to 28 have their own branch in invokeSuspend, and any
     * other value, such as the 29 that create's else branch passes, runs the channel-draining body
     * at the end.
     */
    @JvmField
    val kind: Int

    /**
     * A var, unlike thirdArg, because some bodies reassign it. Kind 21 receives invoke's value
     * here, and the draining body parks its channel iterator here between suspensions.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * The one input no body ever reassigns. It holds the flow, block, channel, element or callback
     * that the chosen kind acts on.
     */
    @JvmField
    val thirdArg: Any?

    @JvmField
    var firstArg: Any? = null

    /**
     * Builds a kind 8 body. firstArg is left null here, and create fills it with the value handed
     * to invoke, which body 8 passes to FlowToStateLambda as the producer.
     */
    constructor(lifecycle: Lifecycle, flow: Flow<*>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 8
        secondArg = lifecycle
        thirdArg = flow
    }

    /**
     * Returns a fresh instance of the same kind bound to the new completion, so one template
     * instance can be started many times. Kinds 1, 3, 6, 8, 9, 13, 15 to 18, 20, 22, 24, 25, 26
     * and 28 store value in firstArg, and kind 21 stores it in secondArg. All other kinds ignore
     * value and copy their stored arguments. For example, a kind 21 template whose thirdArg is an
     * EventSync, invoked with some scope, yields a kind 21 instance with secondArg set to that
     * scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            // Kind 0 copies only the ref and the supplier. The copy starts with firstArg null, and
            // the body later uses firstArg to keep the ref across a suspension.
            0 -> StateMachineCoroutine(secondArg, thirdArg, continuation, 0)
            // The typed constructor sets kind 1. The value placed in firstArg is later read as the
            // CoroutineScope that the block receives.
            1 -> StateMachineCoroutine(
                secondArg as CompletableDeferred<Any?>,
                thirdArg as Function2<Any?, Any?, Any?>,
                continuation
            ).also { it.firstArg = value }
            2 -> StateMachineCoroutine(firstArg, secondArg, thirdArg, continuation, 2)
            3 -> StateMachineCoroutine(secondArg, thirdArg, continuation, 3).also { it.firstArg = value }
            4 -> StateMachineCoroutine(firstArg, secondArg, thirdArg, continuation, 4)
            5 -> StateMachineCoroutine(firstArg, secondArg, thirdArg, continuation, 5)
            6 -> StateMachineCoroutine(secondArg, thirdArg, continuation, 6).also { it.firstArg = value }
            7 -> StateMachineCoroutine(firstArg, secondArg, thirdArg, continuation, 7)
            // Goes back through the dedicated lifecycle constructor, which sets kind 8 on the
            // copy.
            8 -> StateMachineCoroutine(secondArg as Lifecycle, thirdArg as Flow<*>, continuation).also { it.firstArg = value }
            9 -> StateMachineCoroutine(secondArg, thirdArg, continuation, 9).also { it.firstArg = value }
            10 -> StateMachineCoroutine(firstArg, secondArg, thirdArg, continuation, 10)
            11 -> StateMachineCoroutine(firstArg, secondArg, thirdArg, continuation, 11)
            12 -> StateMachineCoroutine(firstArg, secondArg, thirdArg, continuation, 12)
            13 -> StateMachineCoroutine(secondArg, thirdArg, continuation, 13).also { it.firstArg = value }
            14 -> StateMachineCoroutine(firstArg, secondArg, thirdArg, continuation, 14)
            15 -> StateMachineCoroutine(secondArg, thirdArg, continuation, 15).also { it.firstArg = value }
            16 -> StateMachineCoroutine(secondArg, thirdArg, continuation, 16).also { it.firstArg = value }
            17 -> StateMachineCoroutine(secondArg, thirdArg, continuation, 17).also { it.firstArg = value }
            18 -> StateMachineCoroutine(secondArg, thirdArg, continuation, 18).also { it.firstArg = value }
            // Kind 19 ignores value because its press callback, press scope and pointer change are
            // all fixed at construction.
            19 -> StateMachineCoroutine(
                firstArg as Function3<Any?, Any?, Any?, Any?>,
                secondArg as PressGestureScope,
                thirdArg as PointerChange,
                continuation
            )
            20 -> StateMachineCoroutine(
                secondArg as Job,
                thirdArg as Function2<Any?, Any?, Any?>,
                continuation
            ).also { it.firstArg = value }
            // Kind 21 keeps only the EventSync in thirdArg. The incoming value goes into
            // secondArg, which the body re-stores before every suspension.
            21 -> StateMachineCoroutine(thirdArg, continuation, 21).also { it.secondArg = value }
            22 -> StateMachineCoroutine(secondArg, thirdArg, continuation, 22).also { it.firstArg = value }
            23 -> StateMachineCoroutine(firstArg, secondArg, thirdArg, continuation, 23)
            24 -> StateMachineCoroutine(secondArg, thirdArg, continuation, 24).also { it.firstArg = value }
            25 -> StateMachineCoroutine(secondArg, thirdArg, continuation, 25).also { it.firstArg = value }
            26 -> StateMachineCoroutine(secondArg, thirdArg, continuation, 26).also { it.firstArg = value }
            27 -> StateMachineCoroutine(firstArg, secondArg, thirdArg, continuation, 27)
            // Kind 28 receives the SendChannel in secondArg and the element to send in thirdArg.
            // The value stored in firstArg is never read by that body.
            28 -> StateMachineCoroutine(secondArg, thirdArg, continuation, 28).also { it.firstArg = value }
            else -> StateMachineCoroutine(thirdArg, continuation, 29)
        }
    }

    /**
     * Expects p2 to be a Continuation, otherwise the cast throws. It starts the clone with a
     * successful Unit result so the label 0 branch's getOrThrow passes. The return is either
     * COROUTINE_SUSPENDED or the body's own result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as StateMachineCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Every label 0 branch first calls getOrThrow on the incoming result, then saves what it needs
     * after the call, sets label, and makes a call that may suspend. If that call returns
     * COROUTINE_SUSPENDED the branch returns it unchanged. Otherwise it falls through at once, so
     * one invocation can run several steps. A resume re-enters with the callee's result, and its
     * getOrThrow rethrows any failure into the body.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            // Runs the SuspendSupplier and stores whatever it returns, including null, into the
            // shared Ref's element.
            0 -> {
                val ref: Ref.ObjectRef<Any?>
                var value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        ref = secondArg as Ref.ObjectRef<Any?>
                        val supplier = thirdArg as SuspendSupplier
                        // Keeps the ref in firstArg so the label 1 branch can find it after the
                        // supplier suspends.
                        firstArg = ref
                        label = 1
                        value = supplier.get(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ref = firstArg as Ref.ObjectRef<Any?>
                        value = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both the immediate path and the resumed path reach this line, so the ref is
                // written exactly once per run.
                ref.element = value
                return Unit
            }

            // Runs a block with the scope and settles a CompletableDeferred with its outcome
            // instead of letting a failure escape. Either way the body itself returns Unit.
            1 -> {
                val deferred: CompletableDeferred<Any?>
                val outcome: Result<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as CoroutineScope
                        deferred = secondArg as CompletableDeferred<Any?>
                        val block = thirdArg as Function2<Any?, Any?, Any?>
                        outcome = try {
                            // The scope is no longer needed once the block starts, so firstArg is
                            // reused to keep the deferred across a suspension.
                            firstArg = deferred
                            label = 1
                            val value = block.invoke(scope, this)
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            Result.success(value)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    1 -> {
                        deferred = firstArg as CompletableDeferred<Any?>
                        // A failure that arrives on resume is captured the same way as a throw
                        // from the block's first synchronous part.
                        outcome = try {
                            Result.success(result.getOrThrow())
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // For example, if the block returns 42 the deferred completes with 42. If it
                // throws an IOException, the deferred completes exceptionally with that
                // IOException.
                val error = outcome.exceptionOrNull()
                if (error == null) {
                    deferred.complete(outcome.getOrNull())
                } else {
                    deferred.completeExceptionally(error)
                }
                return Unit
            }

            // Starts a BackgroundWorker for a WorkerRun and returns what WorkerAwait.await
            // produces for the worker's future.
            2 -> {
                val worker = secondArg as BackgroundWorker
                val run = firstArg as WorkerRun
                val spec = run.workSpec
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val context = run.context
                        val notifier = thirdArg
                        val taskRunner = run.taskExecutor
                        label = 1
                        // Starts as Unit, so work that is not expedited, or runs on SDK 31 or
                        // higher, skips the dispatcher step and falls straight through to start
                        // the work.
                        var outcome: Any? = Unit
                        // Only expedited work on SDKs below 31 first runs z0_2, built from the
                        // worker, spec, notifier and context, on a dispatcher backed by the task
                        // executor's main-thread executor.
                        if (spec.expedited && Build.VERSION.SDK_INT < 31) {
                            val dispatcher = taskRunner.mainThreadExecutor.asCoroutineDispatcher()
                            val value = (suspend {
                                withContext(dispatcher, z0_2(worker, spec, notifier, context, null, 8))
                            }).startCoroutineUninterceptedOrReturn(this)
                            if (value === COROUTINE_SUSPENDED) {
                                outcome = value
                            }
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resuming after the main-thread step continues to the log and startWork
                    // below.
                    1 -> result.getOrThrow()
                    // Resuming after the await hands its result straight back as the body's
                    // result.
                    2 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                WorkLogger.get().debug(WorkerAwait.TAG, "Starting work for " + spec.workerClassName)
                val future = worker.startWork()
                // Label 2 is set before awaiting, so a suspended await resumes into the branch
                // that returns its value.
                label = 2
                return WorkerAwait.await(future, worker, this)
            }

            // Passes a ChannelSource, a read channel and the write channel of the scope held in
            // firstArg to q_2, then calls h on that write channel.
            3 -> {
                val writerScope = firstArg as io.ktor.utils.io.n0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val source = secondArg as ChannelSource
                        val readChannel = thirdArg as io.ktor.utils.io.k0_2
                        val writeChannel = writerScope.a
                        // Keeps the writer scope in firstArg so its channel can be read again
                        // after the first step resumes.
                        firstArg = writerScope
                        label = 1
                        // The read channel, the source, the writer's channel and 8193L go to q_2,
                        // and d is called on its result with true.
                        if (io.ktor.utils.io.q_2(readChannel, source, writeChannel, 8193L).d(true, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val writeChannel = writerScope.a
                // The scope is cleared before the last suspension because the final step only
                // needs the channel read on the line above.
                firstArg = null
                label = 2
                if ((writeChannel as io.ktor.utils.io.m_2).h(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Emits an InteractionEvent through the hub, then disposes the optional handle in
            // thirdArg.
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val hub = firstArg as InteractionHub
                        val event = secondArg as InteractionEvent
                        label = 1
                        if (hub.emit(event, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // On resume, a failed emit rethrows here, so the handle below is disposed only
                    // after a successful emit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (thirdArg as DisposableHandle?)?.dispose()
                return Unit
            }

            // Same steps as kind 4 but emits an InteractionSignal. A null handle means nothing is
            // disposed.
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val hub = firstArg as InteractionHub
                        val signal = secondArg as InteractionSignal
                        label = 1
                        if (hub.emit(signal, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (thirdArg as DisposableHandle?)?.dispose()
                return Unit
            }

            // Sends a call built from the request's code to the client's configured target. Any
            // failure, thrown at once or delivered on resume, goes to ErrorReporter and is not
            // rethrown.
            6 -> {
                val outcome: Result<Any?> = when (label) {
                    0 -> {
                        result.getOrThrow()
                        val client = secondArg as SessionClient
                        val request = thirdArg as CallRequest
                        try {
                            val config = client.config
                            val code = request.code
                            // Nothing has to survive this suspension, so firstArg is cleared.
                            firstArg = null
                            label = 1
                            // The call is built as CallBuilder(code, 0) and passed to
                            // RequestRunner.run along with the target and the fixed flags false
                            // and true.
                            val value = RequestRunner.run(this, config.target, false, true, CallBuilder(code, 0))
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            Result.success(Unit)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    ErrorReporter.report(error)
                }
                return Unit
            }

            // Runs pointer gesture detection on the scope. Both its start and end actions wrap the
            // same GestureHandler and IndexedAction.
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val handler = firstArg as GestureHandler
                        val scope = secondArg as PointerInputScope
                        val action = thirdArg as IndexedAction
                        label = 1
                        val value = PointerGestures.detect(
                            scope,
                            GestureStartAction(handler, action),
                            GestureEndAction(handler, action),
                            this
                        )
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Collects through FlowToStateLambda while the lifecycle is at least STARTED.
            // repeatOnLifecycle restarts the block each time the lifecycle reaches STARTED again
            // and cancels it when the lifecycle drops below that state.
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val producer = firstArg
                        val lifecycle = secondArg as Lifecycle
                        // Built from the flow in thirdArg and the producer that create placed in
                        // firstArg.
                        val block = FlowToStateLambda(thirdArg, producer, null, 1)
                        label = 1
                        val value = (suspend {
                            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
                        }).startCoroutineUninterceptedOrReturn(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Feeds network constraint states into a producer. It registers a connectivity
            // callback, pushes an initial state, and hands the producer and a CloseAction over the
            // release step to i4_2.N.
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val producer = firstArg as ProducerScope<Any?>
                        val request = (secondArg as WorkConstraints).requiredNetworkRequest()
                        // Without a required network request there is nothing to watch, so the
                        // producer is closed with no cause and the body ends.
                        if (request == null) {
                            producer.close(null)
                            return Unit
                        }
                        val controller = thirdArg as NetworkConstraintController
                        // Launches a child job in the producer's scope. onChange is then built
                        // from that job and the producer.
                        val job = producer.launch(block = ProducerJobLambda(controller, producer, null, 21))
                        val onChange = com.stripe.android.paymentelement.embedded.content.c_2(12, job, producer)
                        val release: () -> Any?
                        if (Build.VERSION.SDK_INT >= 30) {
                            val connectivityManager = controller.connectivityManager
                            synchronized(SharedNetworkCallback.lock) {
                                val requests = SharedNetworkCallback.requests
                                val empty = requests.isEmpty()
                                requests.put(onChange, request)
                                // Only the first request, the one added while the map was empty,
                                // registers the shared callback. Later requests just join the map.
                                if (empty) {
                                    WorkLogger.get().debug(
                                        ConstraintTags.TAG,
                                        "NetworkRequestConstraintController register shared callback"
                                    )
                                    connectivityManager.registerDefaultNetworkCallback(SharedNetworkCallback)
                                }
                                WorkLogger.get().debug(
                                    ConstraintTags.TAG,
                                    "NetworkRequestConstraintController send initial capabilities"
                                )
                                val capabilities: NetworkCapabilities?
                                if (SharedNetworkCallback.capabilitiesKnown) {
                                    capabilities = SharedNetworkCallback.capabilities
                                } else {
                                    capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                                    SharedNetworkCallback.capabilities = capabilities
                                    SharedNetworkCallback.capabilitiesKnown = true
                                }
                                // Sends the starting state at once, while still holding the lock:
                                // ConstraintsMet if the request can be satisfied by the known
                                // capabilities, otherwise ConstraintsNotMet(7).
                                onChange.invoke(
                                    if (request.canBeSatisfiedBy(capabilities)) ConstraintsMet else ConstraintsNotMet(7)
                                )
                            }
                            // The release step captures onChange and the connectivity manager.
                            release = IndexedAction(28, onChange, connectivityManager)
                        } else {
                            // Below SDK 30 each request registers its own callback, which wraps
                            // onChange.
                            val connectivityManager = controller.connectivityManager
                            val callback = SingleNetworkCallback(onChange)
                            // Stays false if registration throws. The release step receives it
                            // together with the manager and the callback.
                            val registered = Ref.BooleanRef()
                            try {
                                WorkLogger.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController register callback")
                                connectivityManager.registerNetworkCallback(request, callback)
                                registered.element = true
                            } catch (e: RuntimeException) {
                                // Only a RuntimeException whose class name ends with
                                // TooManyRequestsException is absorbed, and the name is matched
                                // case-sensitively. Any other exception propagates out of the
                                // body.
                                if (!e.javaClass.name.endsWith("TooManyRequestsException", false)) {
                                    throw e
                                }
                                WorkLogger.get().debugError(
                                    ConstraintTags.TAG,
                                    "NetworkRequestConstraintController couldn't register callback",
                                    e
                                )
                                // After an absorbed registration failure, the producer is told at
                                // once that the constraint is not met.
                                onChange.invoke(ConstraintsNotMet(7))
                            }
                            release = CallbackRelease(registered, connectivityManager, callback, 8)
                        }
                        // Wraps whichever release step was chosen, so the same close path serves
                        // both SDK branches.
                        val closeAction = CloseAction(3, release)
                        label = 1
                        if (i4_2.N(producer, closeAction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Tracks every constraint that applies to a work spec and passes the combined state to
            // a collector built from thirdArg and the spec.
            10 -> {
                val spec = secondArg as workspec.WorkSpecRecord
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val tracker = firstArg as ConstraintsTracker
                        // Only controllers whose hasConstraint accepts the spec take part, and
                        // each contributes the flow returned by track for the spec's constraints.
                        val flows = tracker.controllers
                            .filter { it.hasConstraint(spec) }
                            .map { it.track(spec.constraints) }
                            .toList()
                            .toTypedArray()
                        // distinctUntilChanged keeps the collector from seeing the same merged
                        // value twice in a row.
                        val combined = MergedFlow(flows, 0).distinctUntilChanged()
                        val collector = CollectorAction(1, thirdArg, spec)
                        label = 1
                        val value = (suspend { combined.collect(collector) }).startCoroutineUninterceptedOrReturn(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Hides a pending item. If it animates out, the body waits for the toggle to satisfy
            // the predicate and then removes every store entry with the item's id.
            11 -> {
                val item = firstArg as PendingItem
                val toggle = secondArg as ToggleState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Items that do not animate out only get the toggle set to true. They
                        // return here and are not removed from the store by this body.
                        if (!item.animateOut) {
                            toggle.set(true)
                            return Unit
                        }
                        toggle.set(false)
                        // Watches the toggle through a snapshot flow. first suspends until an
                        // emitted value satisfies FlowPredicate(2, null).
                        val flow = SnapshotFlows.observe(StateReader(toggle, 9))
                        val predicate = FlowPredicate(2, null)
                        label = 1
                        val value = (suspend { flow.first(predicate) }).startCoroutineUninterceptedOrReturn(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val store = thirdArg as ItemStore
                val id = item.id
                // Every entry matching the id is removed, so duplicates with the same id all go.
                store.items.removeAll(IdMatcher(id, 8))
                return Unit
            }

            // Shows a short snackbar with the message. It invokes the callback with
            // SnackbarDismissed only when the outcome is Dismissed, and every other outcome is
            // ignored.
            12 -> {
                var value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = (firstArg as MessageHost).snackbarState
                        val message = secondArg as String
                        val length = SnackbarLength.Short
                        label = 1
                        // The trailing 6 goes to showWithDefaults along with the state, the
                        // message, the Short length and this continuation.
                        value = SnackbarController.showWithDefaults(state, message, length, this, 6)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (value as SnackbarOutcome == SnackbarOutcome.Dismissed) {
                    (thirdArg as Function1<Any?, Any?>).invoke(SnackbarDismissed)
                }
                return Unit
            }

            // Sets the drag state's isDragging to true for exactly as long as the block runs. It
            // is reset to false on normal completion, on a synchronous throw, and on a failure
            // delivered when the block resumes.
            13 -> {
                val dragging = (secondArg as DragHandlerState).isDragging
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as GestureScope
                        dragging.setValue(true)
                        try {
                            val block = thirdArg as Function2<Any?, Any?, Any?>
                            label = 1
                            if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            dragging.setValue(false)
                            throw e
                        }
                    }
                    // A resumed failure, such as the block being cancelled, also clears the flag
                    // before it propagates.
                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        dragging.setValue(false)
                        throw e
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                dragging.setValue(false)
                return Unit
            }

            // Runs the kind 13 body inside LockedMutation, passing the given priority, the
            // handler's mutex and its drag scope.
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val handlerState = firstArg as DragHandlerState
                        val mutex = handlerState.mutex
                        val dragReceiver = handlerState.dragScope
                        val priority = secondArg as MutationPriority
                        // The inner body has no completion of its own. It receives the handler
                        // state and the block from thirdArg, so its flag handling wraps that
                        // block.
                        val body = StateMachineCoroutine(handlerState, thirdArg, null, 13)
                        label = 1
                        val value = (suspend {
                            coroutineScope(LockedMutation(priority, mutex, body, dragReceiver, null))
                        }).startCoroutineUninterceptedOrReturn(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Runs the DragLoop with a callback built by c_2 from the event scope and the
            // draggable node state.
            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as EventScope
                        val loop = secondArg as DragLoop
                        val node = thirdArg as DraggableNodeState
                        val callback = com.stripe.android.paymentelement.embedded.content.c_2(16, scope, node)
                        label = 1
                        if (loop.invoke(callback, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Forwards a drag stop's velocity to the node's onDragStopped as a single component.
            16 -> {
                val node = secondArg as DraggableNodeState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as CoroutineScope
                        val onDragStopped = node.onDragStopped
                        // The scale factor is -1.0f when reverseDirection is set and 1.0f
                        // otherwise.
                        val velocity = VelocityMath.scale((thirdArg as DragStop).velocity, if (node.reverseDirection) -1.0f else 1.0f)
                        val axis = node.orientation
                        // A Vertical orientation takes the y component. Any other orientation
                        // takes the x component.
                        val speed = if (axis == Axis.Vertical) VelocityMath.y(velocity) else VelocityMath.x(velocity)
                        label = 1
                        if (onDragStopped.invoke(scope, speed, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Runs the DragLoop with a callback built by c_2 from the target in firstArg and the
            // TransformState.
            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val target = firstArg
                        val loop = secondArg as DragLoop
                        val state = thirdArg as TransformState
                        val callback = com.stripe.android.paymentelement.embedded.content.c_2(17, target, state)
                        label = 1
                        if (loop.invoke(callback, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Records the gesture scope as the state's activeScope before running the block on the
            // state's target. The scope stays set after the block returns.
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as GestureScope
                        val state = secondArg as TransformState
                        state.activeScope = scope
                        val block = thirdArg as Function2<Any?, Any?, Any?>
                        val target = state.target
                        label = 1
                        if (block.invoke(target, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Calls the press callback with the press scope and the pointer change's position
            // wrapped in a PackedOffset.
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val onPress = firstArg as Function3<Any?, Any?, Any?, Any?>
                        val scope = secondArg as PressGestureScope
                        val position = (thirdArg as PointerChange).position
                        val offset = PackedOffset(position)
                        label = 1
                        if (onPress.invoke(scope, offset, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Waits for a Job and then runs a block with the scope. join returns once the job
            // finishes, even when that job failed or was cancelled, so the block still runs in
            // those cases.
            20 -> {
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = firstArg as CoroutineScope
                        val job = secondArg as Job
                        // Keeps the scope in firstArg across the join, because the block needs it
                        // afterwards.
                        firstArg = scope
                        label = 1
                        if ((suspend { job.join() }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        scope = firstArg as CoroutineScope
                        result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val block = thirdArg as Function2<Any?, Any?, Any?>
                // Cleared before the final call because the scope is already held in a local.
                firstArg = null
                label = 2
                if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Drains the EventSync channel, handling each EventRecord in turn until the channel
            // reports no more elements.
            21 -> {
                val sync = thirdArg as EventSync
                val scope = secondArg
                val iterator: ChannelIterator<Any?>
                var hasNext: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        iterator = sync.channel.iterator()
                        secondArg = scope
                        firstArg = iterator
                        label = 1
                        // hasNext may suspend until an element arrives or the channel closes. A
                        // false result ends the body.
                        hasNext = (suspend { iterator.hasNext() }).startCoroutineUninterceptedOrReturn(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        iterator = firstArg as ChannelIterator<Any?>
                        hasNext = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val record = iterator.next() as EventRecord
                    // A failing record is reported and skipped, so one bad record does not stop
                    // the loop.
                    val outcome = runCatching { EventSync.handle(sync, record) }
                    val error = outcome.exceptionOrNull()
                    if (error != null) {
                        ErrorReporter.report(error)
                    }
                    // Re-saved on every pass because the next hasNext may suspend, and the resumed
                    // branch reads the iterator back from firstArg.
                    secondArg = scope
                    firstArg = iterator
                    label = 1
                    hasNext = (suspend { iterator.hasNext() }).startCoroutineUninterceptedOrReturn(this)
                    if (hasNext === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }

            // Observes a StateProjection of the holder as a snapshot flow and feeds each value to
            // a collector built from thirdArg and the scope.
            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as CoroutineScope
                        val holder = secondArg as StateHolder
                        val flow = SnapshotFlows.observe(StateProjection(holder, 1))
                        val collector = CollectorAction(2, thirdArg, scope)
                        label = 1
                        val value = (suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Runs a two-step timer. The counter is 0 at the start and 1 after 1000 ms. If the
            // screen status is ReadyState at that moment, CloseEvent is sent after another 1000
            // ms, about 2000 ms from the start.
            23 -> {
                val counter = firstArg as MutableValue
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        counter.setValue(0)
                        label = 1
                        if ((suspend { delay(1000L) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    // Reached when the second delay suspended. It sends CloseEvent just as the
                    // inline path below does when that delay completes at once.
                    2 -> {
                        result.getOrThrow()
                        (thirdArg as Function1<Any?, Any?>).invoke(CloseEvent)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                counter.setValue(1)
                // The status is checked only once, at the one-second mark. A screen that becomes
                // ready later does not trigger CloseEvent from this body.
                if ((secondArg as ScreenModel).status is ReadyState) {
                    label = 2
                    if ((suspend { delay(1000L) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    (thirdArg as Function1<Any?, Any?>).invoke(CloseEvent)
                }
                return Unit
            }

            // Calls the handler with the pointer node's target and the pointer sample held in
            // firstArg.
            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val sample = firstArg as PointerSample
                        val handler = secondArg as Function3<Any?, Any?, Any?, Any?>
                        val target = (thirdArg as PointerNode).target as PointerTarget
                        label = 1
                        if (handler.invoke(target, sample, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Same as kind 24, except firstArg is a Pair: its first item is the sample and its
            // second is passed as an extra argument.
            25 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val pair = firstArg as Pair<*, *>
                        val sample = pair.first as PointerSample
                        val extra = pair.second
                        val handler = secondArg as Function4<Any?, Any?, Any?, Any?, Any?>
                        val target = (thirdArg as PointerNode).target as PointerTarget
                        label = 1
                        if (handler.invoke(target, sample, extra, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            26 -> {
                // Starts as the suspend marker, so the label 0 path reports itself as suspended.
                // Only a resume with label 1 returns Unit.
                var outcome: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as CoroutineScope
                        // A new list is made for every run and shared only with the ListCollector,
                        // which also receives the scope and thirdArg.
                        val collected = ArrayList<Any?>()
                        val interactions = (secondArg as InteractionHub).interactions
                        val collector = ListCollector(collected, scope, thirdArg, 1)
                        label = 1
                        // The shared flow never completes, so this body always stays suspended here.
                        (suspend { interactions.collect(collector) }).startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> {
                        result.getOrThrow()
                        outcome = Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }

            27 -> {
                var value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = (firstArg as MessageHost).snackbarState
                        val message = secondArg as String
                        label = 1
                        value = SnackbarController.showWithDefaults(state, message, null, this, 14)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (value as SnackbarOutcome == SnackbarOutcome.Dismissed) {
                    (thirdArg as MutableValue).setValue(false)
                }
                return Unit
            }

            // Sends one element on the channel and turns the outcome into a ChannelResult. Success
            // gives success(Unit), and any failure gives closed carrying that failure as its
            // cause.
            28 -> {
                val outcome: Result<Any?> = when (label) {
                    0 -> {
                        result.getOrThrow()
                        val channel = secondArg as SendChannel<Any?>
                        val element = thirdArg
                        try {
                            label = 1
                            val value = (suspend { channel.send(element) }).startCoroutineUninterceptedOrReturn(this)
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            Result.success(Unit)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    // A failure delivered on resume is converted the same way as a synchronous
                    // one.
                    1 -> try {
                        result.getOrThrow()
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (outcome.isFailure) {
                    return ChannelResult.closed<Unit>(outcome.exceptionOrNull())
                }
                return ChannelResult.success(Unit)
            }

            else -> {
                // Drains the channel in thirdArg. Each element's value is ignored and only its
                // arrival matters. For each arrival, ApplySignal.sent is cleared and the global
                // snapshot is advanced if it holds modified state.
                val channel: ReceiveChannel<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        channel = thirdArg as ReceiveChannel<Any?>
                    }
                    1 -> channel = firstArg as ReceiveChannel<Any?>
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    var iterator: ChannelIterator<Any?>
                    var hasNext: Any?
                    if (label == 0) {
                        iterator = channel.iterator()
                        // The channel and the iterator are kept in firstArg and secondArg, because
                        // a resume re-enters at label 1 and reads both back.
                        firstArg = channel
                        secondArg = iterator
                        label = 1
                        val current = iterator
                        hasNext = (suspend { current.hasNext() }).startCoroutineUninterceptedOrReturn(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        iterator = secondArg as ChannelIterator<Any?>
                        hasNext = result.getOrThrow()
                    }
                    while (hasNext as Boolean) {
                        iterator.next()
                        // Cleared on every element, before the modified-state check runs.
                        ApplySignal.sent.set(false)
                        // Apply the global snapshot only when it holds modified state.
                        val hasChanges = synchronized(GlobalSnapshots.lock) {
                            // A null modified set counts the same as an empty one. Both are read
                            // under the lock, while advance runs outside it.
                            val modified = GlobalSnapshots.current.modified
                            modified != null && modified.isNotEmpty()
                        }
                        if (hasChanges) {
                            GlobalSnapshots.advance()
                        }
                        firstArg = channel
                        secondArg = iterator
                        label = 1
                        val current = iterator
                        hasNext = (suspend { current.hasNext() }).startCoroutineUninterceptedOrReturn(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // Any throw while draining passes the channel and the throwable to b4_2.Q
                    // before rethrowing.
                    b4_2.Q(channel, e)
                    throw e
                }
                // Reached only when hasNext returns false. The channel is then cancelled with no
                // cause.
                channel.cancel(null)
                return Unit
            }
        }
    }

    /**
     * Builds a kind 19 body. super(2, completion) marks the lambda as taking two arguments.
     */
    constructor(
        onPress: Function3<Any?, Any?, Any?, Any?>,
        scope: PressGestureScope,
        change: PointerChange,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 19
        firstArg = onPress
        secondArg = scope
        thirdArg = change
    }

    /**
     * Builds a kind 1 body. The scope is not set here, and create later places invoke's value in
     * firstArg.
     */
    constructor(
        deferred: CompletableDeferred<Any?>,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 1
        secondArg = deferred
        thirdArg = block
    }

    /**
     * Builds a kind 20 body. invoke's value later becomes the scope that the block receives.
     */
    constructor(job: Job, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 20
        secondArg = job
        thirdArg = block
    }

    /**
     * General form used by create for kinds that copy all three arguments and ignore invoke's
     * value.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Leaves firstArg null. create fills it afterwards for kinds that receive invoke's value
     * there.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        secondArg = second
        thirdArg = third
    }

    /**
     * Sets only thirdArg. Kind 21 later receives its value in secondArg, and the draining body
     * uses the null firstArg and secondArg as its own storage.
     */
    constructor(third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        thirdArg = third
    }
}
