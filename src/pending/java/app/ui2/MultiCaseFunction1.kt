/*
 * Packs many unrelated one-argument callbacks into one class: kind picks the branch, and first and
 * second hold the values that branch captured, cast to the types it expects. Branches forward
 * touches, place children in drag scopes, attach session replay draw listeners, register component
 * callbacks, tear down input sessions and frame callbacks, set composition content, write JSON
 * bodies to an output stream and complete futures. A kind paired with the wrong first, second or
 * argument types fails with ClassCastException at the cast. Kinds 3, 4, 5, 10 and 12 return a
 * value; the rest return Unit.
 */
package app.ui2

import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.api.ApiClient
import app.api.BatchEventType
import app.api.EventListType
import app.api.FlagsRequestType
import app.callbacks.ComposableLambda2
import app.coroutines.DeferredValue
import app.dispatch.DispatchFunction
import app.drag.DragPosition
import app.drag.DragScope
import dispatch.DispatchingLambda
import app.font.MatchedNode
import app.futures.FutureCompleter
import app.input.InputItem
import app.layers.LayerModifierNode
import app.layers.LayerOwnerNode
import app.navigation.DisposableAction
import app.node.Modifier2
import app.node.PlacedElement
import app.platform.ChoreographerHolder
import app.platform.ConfigurationCallbacks
import app.platform.ContentUpdater
import app.platform.InputHost
import app.platform.InputSessionOwner
import app.platform.LifecycleCompositionHost
import app.platform.OwnerSnapshot
import app.platform.PendingFrameCallback
import app.platform.ResourceCacheCallbacks
import app.platform.StateMapper
import app.platform.ValueObserver
import app.popup.PopupDisposable
import app.popup.PopupLayoutView
import app.popup.PositionProvider
import app.replay.DecorViewTask
import app.replay.ReplayRecorder
import app.scroll.OffsetNode
import app.core3.ServiceHub
import app.util.LayoutTree
import app.util.WeakEntry
import com.posthog.internal.PostHogBatchEvent
import com.posthog.internal.PostHogFlagsRequest
import java.io.OutputStream
import java.util.concurrent.CancellationException
import ui.throttle.DrawListener
import ui.throttle.DrawListenerHandle

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
class MultiCaseFunction1(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?>

{

    /**
     * Builds a kind 13 callback, so invoking it with an OutputStream writes event as a batch
     * request using the client's configuration.
     */
    constructor(event: PostHogBatchEvent, client: ApiClient, label: String?) : this(13, event, client)

    override fun invoke(p: Any?): Any? {
        when (kind) {

            // The touch always reaches the filter, but only on ACTION_DOWN (actionMasked 0) is its
            // Boolean answer stored on the hub as Dispatching or NotDispatching; for every other
            // action the answer is dropped, so the stored value reflects the last down event.
            0 -> {
                val pointerEvent = p as MotionEvent
                val state = second as PointerInteropFilter
                if (pointerEvent.actionMasked == 0) {
                    val holder = first as ServiceHub
                    holder.secondary = if (
                        state.onTouchEvent(pointerEvent)
                    ) ObserverDelegate.Dispatching else ObserverDelegate.NotDispatching
                } else {
                    state.onTouchEvent(pointerEvent)
                }
            }

            1 -> (p as DragScope).place(first as DragPosition, 0, 0, (second as PlacedElement).placeValue)
            2 -> {
                val view = p as View
                val holder = first as ReplayRecorder
                val sdk = holder.config
                // Any Throwable here, including the NullPointerException from missing
                // replayOptions below, is logged through the SDK logger instead of reaching the
                // caller.
                try {
                    val capturingThrottle = holder.throttle
                    val dateProvider = sdk.dateProvider
                    sdk.replayOptions!!
                    val onNewFrame = holder::onDrawCallback
                    val windowTask = DecorViewTask(holder, view, second as Window, 0)
                    val drawListener = DrawListener(view, capturingThrottle, dateProvider, windowTask, onNewFrame)
                    val viewTreeObserver = view.viewTreeObserver
                    // Adding to a dead ViewTreeObserver throws IllegalStateException, so the
                    // listener is attached only while the observer is alive; the handle is stored
                    // under the view either way.
                    if (viewTreeObserver != null && viewTreeObserver.isAlive) {
                        view.viewTreeObserver?.addOnDrawListener(drawListener)
                    }
                    holder.decorViewListeners[view] = DrawListenerHandle(drawListener)
                } catch (e: Throwable) {
                    sdk.logger.log("Session Replay onDecorViewReady failed: $e.")
                }
            }

            3 -> {
                val context = first as Context
                val callbacks = second as ConfigurationCallbacks
                // Registration goes through the application context, and the returned
                // DisposableAction carries the same context and callbacks for the caller to
                // dispose.
                context.applicationContext.registerComponentCallbacks(callbacks)
                return DisposableAction(6, context, callbacks)
            }
            4 -> {
                val context = first as Context
                val callbacks = second as ResourceCacheCallbacks
                // Same as kind 3 but with resource cache callbacks and a kind 7 DisposableAction.
                context.applicationContext.registerComponentCallbacks(callbacks)
                return DisposableAction(7, context, callbacks)
            }
            // Creates a StateMapper over the input host, with a kind 7 DispatchingLambda bound to
            // the session owner.
            5 -> return StateMapper(first as InputHost, DispatchingLambda(second as InputSessionOwner, 7))
            // Teardown runs in this order: under the mapper's lock, mark it disposed, release
            // every live connection and clear the list; then drop the pending request and close
            // the input session.
            6 -> {
                (first as StateMapper).apply {
                    synchronized(lock) {
                        disposed = true
                        val delegates = connections
                        val values = delegates.content
                        // Walks only the first size slots of the backing array; a collected weak
                        // entry or one whose delegate is already null is skipped, and a released
                        // entry has its delegate nulled so a later pass skips it.
                        repeat(delegates.size) { index ->
                            val legacy = values[index] as WeakEntry
                            val entry = legacy.get()
                            if (entry != null) {
                                val connection = entry.delegate
                                if (connection != null) {
                                    entry.release(connection)
                                    entry.delegate = null
                                }
                            }
                        }
                        connections.clear()
                    }
                }
                (second as InputSessionOwner).inputService.apply {
                    pendingRequest.set(null)
                    session.close()
                }
            }

            7 -> {
                val observer = first as ValueObserver
                val callback = second as PendingFrameCallback
                // frameCallbacks is shared, so the removal holds the observer's lock.
                synchronized(observer.lock) {
                    observer.frameCallbacks.remove(callback)
                }
            }

            // Unregisters the pending callback directly from the Android Choreographer kept by the
            // holder.
            8 -> (((first as ChoreographerHolder).choreographer) as Choreographer).removeFrameCallback(second as PendingFrameCallback)
            9 -> {
                val state = p as OwnerSnapshot
                val composition = second as Function2<*, *, *>
                val observer = first as LifecycleCompositionHost
                // A disposed host ignores new content. The first call only stores the lifecycle
                // and adds the host as its observer. Later calls apply the content at once when
                // the lifecycle is at least CREATED and otherwise keep it only in lastContent; for
                // example, a registry still INITIALIZED is below CREATED, so nothing is applied
                // yet.
                if (!observer.disposed) {
                    val lifecycle = state.lifecycleOwner.lifecycle
                    observer.lastContent = composition
                    if (observer.addedLifecycle == null) {
                        observer.addedLifecycle = lifecycle
                        lifecycle.addObserver(observer)
                    } else if ((lifecycle as LifecycleRegistry).currentState >= Lifecycle.State.CREATED) {
                        observer.original.applyContent(ComposableLambda2(ContentUpdater(observer, composition, 1), 1330788943, true))
                    }
                }
            }

            // Returns second as the match when the dispatch predicate accepts the input item,
            // otherwise null.
            10 -> return if ((first as DispatchFunction).invoke(p as InputItem) as Boolean) second as MatchedNode else null
            // Combines the incoming modifier with second, the incoming one first, and hands the
            // result to the layout tree.
            11 -> (first as LayoutTree).updateModifier((p as Modifier2).combine(second as Modifier2))
            12 -> {
                (first as PopupLayoutView).apply {
                    // The new provider is set before updatePosition so the recomputed position
                    // uses it; each call returns a fresh PopupDisposable.
                    positionProvider = second as PositionProvider
                    updatePosition()
                }
                return PopupDisposable()
            }

            13 -> {
                val stream = p as OutputStream
                val event = first as PostHogBatchEvent
                val client = second as ApiClient
                // sentAt is stamped just before writing, so the serialized body carries the time
                // of sending.
                event.sentAt = client.config.dateProvider.currentDate()
                val serializer = client.config.serializer()
                val writer = stream.bufferedWriter()
                serializer.jsonEngine.write(event, BatchEventType().type, writer)
                // Flushing pushes the buffered text into the stream; the writer is not closed, so
                // the stream stays open for the caller.
                writer.flush()
            }

            // Same writing pattern as kind 13, for a flags request, with no timestamp added.
            14 -> {
                val stream = p as OutputStream
                val serializer = (first as ApiClient).config.serializer()
                val request = second as PostHogFlagsRequest
                val writer = stream.bufferedWriter()
                serializer.jsonEngine.write(request, FlagsRequestType().type, writer)
                writer.flush()
            }
            // Same pattern for a list of events, serialized as EventListType.
            15 -> {
                val stream = p as OutputStream
                val serializer = (first as ApiClient).config.serializer()
                val events = second as ArrayList<*>
                val writer = stream.bufferedWriter()
                serializer.jsonEngine.write(events, EventListType().type, writer)
                writer.flush()
            }

            // Kinds 16 and 17 place at offset 0,0 with the layer block from a layer modifier node
            // or a layer owner node, respectively.
            16 -> (p as DragScope).placeWithLayer(first as DragPosition, 0, 0, (second as LayerModifierNode).layerBlock)
            17 -> (p as DragScope).placeWithLayer(first as DragPosition, 0, 0, (second as LayerOwnerNode).layerBlock)
            // A null p means success and sets the deferred value. A CancellationException marks
            // the completer cancelled and cancels the delegate with interruption, clearing tag,
            // future and cancellationFuture only if that cancel succeeds. Any other Throwable
            // becomes the exception, and a non-Throwable p throws ClassCastException.
            18 -> (first as FutureCompleter).apply {
                if (p == null) set((second as DeferredValue).completedValue()) else if (p is CancellationException) apply {
                    cancelled = true
                    val pending = future
                    if (pending != null && pending.delegate.cancel(true)) {
                        tag = null
                        future = null
                        cancellationFuture = null
                    }
                } else setException(p as Throwable)
            }

            else -> (p as DragScope).place(first as DragPosition, 0, 0, (second as OffsetNode).offsetState.currentValue())
        }
        // Branches without their own return end here, including the fallback for kinds outside 0
        // to 18, which places at the offset node's current value.
        return Unit
    }
}
