/*
 * Runs one of twenty-six short suspending bodies, selected by the integer kind, inside a single
 * continuation class. The bodies cover message timeouts, flow collection and emission, sheet and
 * scroll animation, preference edits, HTTP body reads, cart repository calls and permission
 * requests. A caller invokes the object with a receiver and a completion; invoke calls create to
 * build a fresh instance carrying receiver, argument and kind, then starts it through
 * invokeSuspend. Each branch has at most one suspension point: it sets label to 1 before the
 * suspending call and returns COROUTINE_SUSPENDED if the callee suspends. On resumption,
 * invokeSuspend runs again with the callee's result, and label 1 selects the code after that
 * point; locals are lost, so anything needed later is kept in receiver, argument or label.
 */
package app.ui6

import accessibility.AccessibilityInfo
import accessibility.AndroidAccessibilityInfo
import accessibility.Api29Accessibility
import android.net.Uri
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import app.cart.CartItem
import app.cart.db.CartItemsRepositoryImpl
import app.cart3.CartManager
import app.coroutines5.ContinuationLambdaImpl
import app.result.ResultKt
import app.http.content.MetadataBase
import app.ui.compose.UserInputState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui4.PriceUpdater
import app.ui4.TapAction
import app.catalog.state.CatalogStore
import concurrency.Delays
import coroutines.CoroutineSingletons
import fetch.SourceResult
import flow.Collector
import flow.Flows
import focus.FocusStatus
import focus.FocusStatusValue
import geometry.Point
import gestures.TapGestureDetector
import coil.decode.DataSource
import image.ImageSource
import io.ktor.utils.io.WriterScope
import jobs.JobController
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import layers.Layer
import layout.ScrollHost
import media.MediaImporter
import network.HttpFetcher
import network.HttpResponse
import observer.StateCollector
import observer.StateObserver
import permission.LocationRequest
import permission.MediaRequest
import permission.NotificationRequest
import permission.PermissionManager
import prefs.EditTransform
import requests.JobRequest
import app.flow7.Outcome
import screen.DismissEvent
import screen.ScreenState
import scroll.ListPosition
import scroll.ScrollController
import scroll.ScrollSpec
import selectors.ValueSelector
import sheet.SheetController
import sizes.CollectionSizes
import state.MutableValue
import state.SnapshotValue
import state.Snapshots
import storage.JavaDataStorage
import sync.ServerSync
import tasks.ObjectRunnable
import visibility.StateReader
import visibility.ValueCollector

/**
 * Holds the inputs of one body: receiver is the main object the branch acts on, argument is the
 * second input, and kind picks the branch in both create and invokeSuspend. The superclass is
 * given arity 2, matching invoke's two parameters. receiver is mutable because kinds 2, 6 and the
 * default clear it before suspending, and kind 13 stores the response in it.
 */
class SuspendBody(
    var receiver: Any?,
    val argument: Any?,
    completion: Continuation<*>?,
    val kind: Int
) : ContinuationLambdaImpl(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * State of a run: 0 before the first call to invokeSuspend and 1 once a branch has reached its
     * suspension point; any other value makes a resumable branch throw. Kind 17 never suspends and
     * uses this field as its data instead.
     */
    var label: Int = 0

    /**
     * Leaves receiver null. For the kinds whose create passes its value as the receiver (2, 6, 13
     * and the default), a null here is replaced before any body runs.
     */
    constructor(argument: Any?, completion: Continuation<*>?, kind: Int) : this(null, argument, completion, kind)

    // kind 17 carries the selected id in label
    constructor(
        cartManager: CartManager?,
        label: Int,
        onSelected: Function1<*, *>?,
        completion: Continuation<*>?
    ) : this(cartManager, onSelected, completion, 17) {
        // Runs after the primary constructor, so it overwrites the 0 set by the property
        // initializer with the id.
        this.label = label
    }

    /**
     * Builds a fresh instance for each invocation, so progress through label is never shared
     * between runs; every kind but 17 starts at 0. Kinds 2, 6, 13 and the default take the
     * invocation's value as receiver; every other kind keeps the stored receiver and ignores
     * value. For example, kind 2 invoked with writer scope S yields SuspendBody(S, argument,
     * completion, 2). Kind 17 goes through its own constructor to copy the id in label. Any kind
     * outside 0 to 24 is built as 25, which invokeSuspend handles in its default branch.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return when (kind) {
            0 -> SuspendBody(receiver, argument, completion, 0)
            1 -> SuspendBody(receiver, argument, completion, 1)
            2 -> SuspendBody(value, argument, completion, 2)
            3 -> SuspendBody(receiver, argument, completion, 3)
            4 -> SuspendBody(receiver, argument, completion, 4)
            5 -> SuspendBody(receiver, argument, completion, 5)
            6 -> SuspendBody(value, argument, completion, 6)
            7 -> SuspendBody(receiver, argument, completion, 7)
            8 -> SuspendBody(receiver, argument, completion, 8)
            9 -> SuspendBody(receiver, argument, completion, 9)
            10 -> SuspendBody(receiver, argument, completion, 10)
            11 -> SuspendBody(receiver, argument, completion, 11)
            12 -> SuspendBody(receiver, argument, completion, 12)
            13 -> SuspendBody(value, argument, completion, 13)
            14 -> SuspendBody(receiver, argument, completion, 14)
            15 -> SuspendBody(receiver, argument, completion, 15)
            16 -> SuspendBody(receiver, argument, completion, 16)
            17 -> SuspendBody(receiver as CartManager?, label, argument as Function1<*, *>?, completion)
            18 -> SuspendBody(receiver, argument, completion, 18)
            19 -> SuspendBody(receiver, argument, completion, 19)
            20 -> SuspendBody(receiver, argument, completion, 20)
            21 -> SuspendBody(receiver, argument, completion, 21)
            22 -> SuspendBody(receiver, argument, completion, 22)
            23 -> SuspendBody(receiver, argument, completion, 23)
            24 -> SuspendBody(receiver, argument, completion, 24)
            else -> SuspendBody(value, argument, completion, 25)
        }
    }

    /**
     * p2 is the completion that receives the body's final result. The return value is either that
     * result or COROUTINE_SUSPENDED, which tells the caller that completion will be resumed later.
     * Kind 17 cannot suspend, so its branch result is dropped and Unit is returned directly.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind == 17) {
            (create(p1, p2 as Continuation<*>?) as SuspendBody).invokeSuspend(Unit)
            return Unit
        }
        return (create(p1, p2 as Continuation<*>?) as SuspendBody).invokeSuspend(Unit)
    }

    /**
     * Entry for both the first run (label 0, with result Unit from invoke) and each resumption
     * (label 1, with result holding the suspending callee's value or failure). throwOnFailure
     * rethrows a failed result, so an exception from the callee surfaces from the branch. A label
     * other than 0 or 1 throws IllegalStateException. The value returned is the body's result or
     * COROUTINE_SUSPENDED.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> {
                // Times out a pending message: it waits for a duration derived from the message
                // visuals and accessibility settings, then resumes the message's continuation with
                // Dismissed. A null message ends the run at once with Unit.
                val message = receiver as PendingMessage?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    if (message == null) return Unit
                    val visuals = message.visuals
                    val duration = visuals.duration
                    val hasAction = visuals.actionLabel != null
                    val accessibility = argument as AccessibilityInfo?
                    var timeoutMillis = when (duration.ordinal) {
                        0 -> 4000L
                        1 -> 10000L
                        2 -> Long.MAX_VALUE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // When accessibility info is given, the timeout is replaced by
                    // recommendedMillis, which starts at Long.MAX_VALUE and keeps that value
                    // unless a branch below lowers it.
                    if (accessibility != null) {
                        val accessibilityManager = (accessibility as AndroidAccessibilityInfo).manager
                        var recommendedMillis = Long.MAX_VALUE
                        // The Q API takes an Int, so only timeouts below Int.MAX_VALUE go through
                        // the adjustment; Long.MAX_VALUE would not survive toInt and is kept as
                        // is.
                        if (timeoutMillis < Int.MAX_VALUE) {
                            // content flags: icons and text, plus controls when there is an action
                            val contentFlags = if (hasAction) 7 else 3
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // Example: ordinal 0 gives 4000 ms; if the system recommends 8000
                                // ms for these content flags, the wait becomes 8000 ms.
                                val recommendedTimeout = Api29Accessibility.recommendedTimeoutMillis(
                                    accessibilityManager,
                                    timeoutMillis.toInt(),
                                    contentFlags
                                )
                                // A returned Int.MAX_VALUE leaves recommendedMillis at
                                // Long.MAX_VALUE, so the message then waits without a practical
                                // limit.
                                if (recommendedTimeout != Int.MAX_VALUE) {
                                    recommendedMillis = recommendedTimeout.toLong()
                                }
                            } else if (!hasAction || !accessibilityManager.isTouchExplorationEnabled) {
                                // Before Q the original timeout stays, except for a message with
                                // an action while touch exploration is on; then recommendedMillis
                                // stays Long.MAX_VALUE. For example, a 4000 ms message with an
                                // action under touch exploration does not time out.
                                recommendedMillis = timeoutMillis
                            }
                        } else {
                            recommendedMillis = timeoutMillis
                        }
                        timeoutMillis = recommendedMillis
                    }
                    // Set before the call so that a resumption lands in the label 1 path, which
                    // goes straight to dismissing.
                    label = 1
                    if (Delays.delay(timeoutMillis, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                // The message is non-null here on both paths, because a null message returned
                // before label became 1.
                val continuation = message!!.continuation
                // Only a still-active continuation is resumed, so one that has already completed
                // is left alone.
                if (continuation.isActive()) {
                    continuation.resumeWith(Result.success(MessageResult.Dismissed))
                }
                Unit
            }
            1 -> {
                // Collects the states that observeState derives from the Lifecycle argument into a
                // StateCollector bound to the same observer. The run finishes only when that
                // collection ends.
                val observer = receiver as StateObserver
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    val states = StateObserver.observeState(observer, argument as Lifecycle)
                    val collector = StateCollector(observer)
                    label = 1
                    if (states.collect(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    // Writes the content's body into the writer scope's channel. The channel is
                    // read into a local first because receiver is cleared before suspending, so
                    // the instance no longer holds the scope while the write runs.
                    val scope = receiver as WriterScope
                    val content = argument as MetadataBase
                    val channel = scope.channel
                    receiver = null
                    label = 1
                    if (content.body.invoke(channel, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            3 -> {
                // Animates the sheet to the negative of its current offset (offset 120 targets
                // -120), then hides it and runs the argument callback. Both follow-up steps run
                // only when the animation finishes normally; a failed result throws before them
                // and leaves visibility unchanged.
                val sheet = receiver as SheetController
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val animator = sheet.animator
                    label = 1
                    if (animator.animateTo(0.0f - animator.offset, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                (sheet.visibility.state as SnapshotValue).setValue(false)
                (argument as Runnable).run()
                Unit
            }
            4 -> {
                val focus = receiver as FocusStatus
                // While the field has focus, shows the navigator with PreventUserInput and waits
                // for show to return. Afterwards, or at once when the field is not focused, the
                // navigator is hidden if it is shown and focus has gone. Focus is read again
                // there, so a change during the wait is seen.
                val navigator = argument as Navigator
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    if ((focus as FocusStatusValue).isFocused()) {
                        label = 1
                        if (navigator.show(
                                UserInputState.PreventUserInput,
                                this
                            ) === CoroutineSingletons.COROUTINE_SUSPENDED
                        ) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                }
                if (navigator.isShown() && !(focus as FocusStatusValue).isFocused()) {
                    navigator.hide()
                }
                Unit
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    // Runs tap detection on the pointer scope until detectTapGestures returns,
                    // with taps handled by a TapAction that wraps the price updater.
                    val scope = receiver as PointerInputScope
                    val updater = argument as PriceUpdater
                    val onTap = TapAction(updater, 2)
                    label = 1
                    if (TapGestureDetector.detectTapGestures(scope, null, null, onTap, this, 7) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            6 -> {
                // Posts an ObjectRunnable for every layer to that layer's view, then emits the
                // whole list to the collector. The emit happens only after all posts have been
                // issued; an empty list is emitted without posting anything.
                val layers = argument as List<*>
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    val collector = receiver as Collector
                    for (layer in layers as Iterable<Layer>) {
                        layer.view().post(ObjectRunnable(layer, 25))
                    }
                    // Cleared before suspending so the instance does not keep the collector while
                    // emit runs; the resumed path does not need it.
                    receiver = null
                    label = 1
                    if (collector.emit(layers, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            7 -> {
                // Edits the stored preferences through the DataStore while holding the editing
                // flag, and returns the resulting Preferences. Once set, the flag is reset to
                // false on every exit: a throw while starting the edit, a failed resumption, a
                // result that is not Preferences, and success.
                val storage = receiver as JavaDataStorage
                val editing = storage.editing
                val edited: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    edited = try {
                        ResultKt.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // A nested edit throws before touching the flag, so the outer edit still owns
                    // it and clears it when it finishes.
                    if (editing.get() == true) {
                        throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                    }
                    editing.set(true)
                    edited = try {
                        val dataStore = storage.dataStore as DataStore<Preferences>
                        // The argument function is wrapped as the suspend transform that
                        // dataStore.edit applies to the MutablePreferences.
                        val transform = EditTransform(argument as Function1<*, *>?, null) as suspend (MutablePreferences) -> Unit
                        val editPreferences: suspend () -> Preferences = { dataStore.edit(transform) }
                        label = 1
                        // Starts the edit with this instance as completion. If it suspends, the
                        // Preferences arrive later as result on the label 1 path; otherwise the
                        // value is used at once.
                        editPreferences.startCoroutineUninterceptedOrReturn(this)
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                    // Returning here keeps the flag set while the edit is in flight; it is cleared
                    // only when the run resumes.
                    if (edited === CoroutineSingletons.COROUTINE_SUSPENDED) return edited
                }
                val preferences = try {
                    // A cast failure also clears the flag before rethrowing.
                    edited as Preferences
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                preferences
            }
            8 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    // Observes a value read from the list position as a snapshot flow and passes
                    // each distinct value to the argument callback. distinctUntilChanged drops
                    // repeats, so reads of 3, 3, 4 invoke the callback with 3 and then 4. The run
                    // lasts as long as the collection.
                    val position = receiver as ListPosition
                    val changes = Flows.distinctUntilChanged(
                        Snapshots.snapshotFlow(StateReader(position, 0))
                    )
                    val collector = ValueCollector(argument as Function1<*, *>?, 0)
                    label = 1
                    if (changes.collect(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            // Sets the receiver value to true at once and the argument value to true 400 ms later.
            // If the delay resumes with a failure, throwOnFailure throws first and the argument
            // value is not set.
            9 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    (receiver as MutableValue).setValue(true)
                    label = 1
                    if (Delays.delay(400L, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                (argument as MutableValue).setValue(true)
                Unit
            }
            10 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    // Follows the same pattern as kind 8, but the snapshot flow reads a value
                    // selected from the MutableValue, and each distinct value goes to the argument
                    // callback.
                    val state = receiver as MutableValue
                    val changes = Flows.distinctUntilChanged(
                        Snapshots.snapshotFlow(ValueSelector(state, 21))
                    )
                    val collector = ValueCollector(argument as Function1<*, *>?, 1)
                    label = 1
                    if (changes.collect(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            11 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // A disabled screen ends the run without waiting. Otherwise the argument
                    // callback receives DismissEvent.INSTANCE after 2000 ms. enabled is not read
                    // again after the wait, so disabling the screen during it does not stop the
                    // event.
                    if (!(receiver as ScreenState).enabled) {
                        return Unit
                    }
                    label = 1
                    if (Delays.delay(2000L, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                (argument as (Any?) -> Any?).invoke(DismissEvent.INSTANCE)
                Unit
            }
            12 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    // Imports the argument URI through the importer's store and finishes when
                    // importUri returns.
                    val store = (receiver as MediaImporter).store
                    val uri = argument as Uri
                    label = 1
                    if (store.importUri(uri, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            13 -> {
                // Reads the HTTP response body into an ImageSource and wraps it as a SourceResult.
                // The result carries a mime type resolved from the fetcher URL and the response
                // content type, plus a NETWORK data source. Both fields are read at the top of the
                // branch, so they are available again on the resumed path.
                val fetcher = argument as HttpFetcher
                val response = receiver as HttpResponse
                val body: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    body = result
                } else {
                    ResultKt.throwOnFailure(result)
                    // A response without a body fails the fetch with IllegalStateException before
                    // any read starts.
                    val responseBody = response.body ?: throw IllegalStateException("body == null")
                    // Keeps the response in receiver so the resumed run reads it back at the top
                    // of the branch.
                    receiver = response
                    label = 1
                    body = HttpFetcher.readBody(fetcher, responseBody, this)
                    if (body === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                // On the resumed path body is the callee's result; a value that is not an
                // ImageSource throws ClassCastException.
                val source = body as ImageSource
                val mimeType = HttpFetcher.resolveMimeType(fetcher.url, response.headers.contentType())
                SourceResult(source, mimeType, DataSource.NETWORK)
            }
            14 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    // Emits the argument string as a new query on the store's queries and finishes
                    // once emit returns.
                    val queries = (receiver as CatalogStore).queries
                    val query = argument as String
                    label = 1
                    if (queries.emit(query, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            15 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    // Sends the job request to the controller's requests and finishes once send
                    // returns, which may involve a suspension.
                    val requests = (receiver as JobController).requests
                    val jobRequest = argument as JobRequest
                    label = 1
                    if (requests.send(jobRequest, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            16 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    result
                } else {
                    ResultKt.throwOnFailure(result)
                    val repository = (receiver as CartManager).repository
                    val items = argument as ArrayList<*>
                    // Set first because insertAll's return value is returned as is:
                    // COROUTINE_SUSPENDED passes straight to the caller. Unlike most branches, a
                    // resumption returns the insert's result rather than Unit.
                    label = 1
                    (repository as CartItemsRepositoryImpl).insertAll(items, this)
                }
            }
            17 -> {
                // Never suspends and has no label check, since label holds the selected id. The
                // selection is updated before the log callback, so a failing callback still leaves
                // the id selected; for example, id 42 is selected and then 42 is passed to the
                // callback.
                ResultKt.throwOnFailure(result)
                val log = argument as (Int) -> Any?
                val cartManager = receiver as CartManager
                val id = label
                cartManager.selection.select(id)
                log.invoke(id)
                Unit
            }
            18 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    val items = receiver as List<CartItem>
                    // Builds a new list in which each item's updatedAt is moved forward by 100
                    // (1000 becomes 1100), leaving the input list unchanged. The capacity comes
                    // from sizeOrDefault, with 10 as the fallback. The copies are then written
                    // through updateAll; an empty input passes an empty list.
                    val updated = ArrayList<CartItem>(CollectionSizes.sizeOrDefault(items, 10))
                    for (item in items) {
                        updated.add(item.copy(updatedAt = item.updatedAt + 100L))
                    }
                    val repository = (argument as CartManager).repository
                    label = 1
                    if ((repository as CartItemsRepositoryImpl).updateAll(updated, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            19 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    // Removes the item with the argument id through the repository and finishes
                    // once remove returns.
                    val repository = (receiver as CartManager).repository
                    val itemId = argument as String
                    label = 1
                    if ((repository as CartItemsRepositoryImpl).remove(itemId, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            20 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    // Scrolls the host's controller to offset Point(0L) with the argument spec and
                    // finishes once scrollTo returns.
                    val controller = (receiver as ScrollHost).controller
                    val offset = Point(0L)
                    val spec = argument as ScrollSpec
                    label = 1
                    if (ScrollController.scrollTo(controller, offset, spec, null, this, 12) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            21 -> {
                // Fetches ids from the server and calls onFinished exactly once when the run ends.
                // That holds whether the fetch throws while starting, resumes with a failure,
                // yields something that is not a Set, or succeeds. onFinished is not called while
                // the run is suspended. The fetched set is only type-checked and then discarded.
                val onFinished = argument as () -> Any?
                val fetched: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fetched = try {
                        ResultKt.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        onFinished()
                        throw e
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    fetched = try {
                        val sync = receiver as ServerSync
                        label = 1
                        ServerSync.fetchIds(sync, this)
                    } catch (e: Throwable) {
                        onFinished()
                        throw e
                    }
                    if (fetched === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                try {
                    fetched as Set<*>
                } catch (e: Throwable) {
                    onFinished()
                    throw e
                }
                onFinished()
                Unit
            }
            22 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    // Emits the location request into the manager's location request flow and
                    // finishes once emit returns.
                    val flow = (receiver as PermissionManager).locationRequests
                    val request = argument as LocationRequest
                    label = 1
                    if (flow.emit(request, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            23 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    // Same as kind 22, but the media request goes into the manager's media request
                    // flow.
                    val flow = (receiver as PermissionManager).mediaRequests
                    val request = argument as MediaRequest
                    label = 1
                    if (flow.emit(request, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            24 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    // Same as kind 22, but the notification request goes into the manager's
                    // notification request flow.
                    val flow = (receiver as PermissionManager).notificationRequests
                    val request = argument as NotificationRequest
                    label = 1
                    if (flow.emit(request, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            else -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(result)
                    Unit
                } else {
                    ResultKt.throwOnFailure(result)
                    // Emits the Outcome to the collector supplied through create, clearing
                    // receiver before suspending as kinds 2 and 6 do. This branch handles kind 25
                    // and any kind not listed above.
                    val collector = receiver as Collector
                    val outcome = argument as Outcome
                    receiver = null
                    label = 1
                    if (collector.emit(outcome, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
        }
    }
}
