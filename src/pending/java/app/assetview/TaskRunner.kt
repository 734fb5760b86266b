/*
 * Runs one of many unrelated deferred jobs on demand: each TaskRunner pairs a target object with
 * an integer kind, and run() casts the target to the type that kind expects and then does that
 * job. The jobs include lifecycle event dispatch, preference and metadata persistence, analytics
 * queue flushing, content-capture diffing, spring animation frames, sheet layout changes and emoji
 * font loading. The runner holds no state beyond its two constructor fields, so all shared state
 * lives in the targets, several of which guard it with their own locks, semaphores or atomic
 * flags. Some jobs schedule more work: kind 10 wraps its target in a ScheduledTask with kind 24,
 * and kind 26 reposts its handler's frame runnable on the Choreographer while any animation
 * remains.
 */
package app.assetview

import accessibility.SemanticsChangeChecker
import actionmode.ActionModeHost
import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.ActionMode
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.r1_2
import callbacks.Invokable
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.slider.Slider
import com.quarera.crop_imageview.cropview.CropView
import com.posthog.PostHogEvent
import com.posthog.internal.PostHogApiError
import com.stripe.hcaptcha.HCaptchaException
import contentcapture.ContentCaptureEvent
import contentcapture.ContentCaptureEventType
import contentcapture.ContentCaptureTracker
import deferred.ViewCallbackHolder
import dispatch.GuardedDispatcher
import dispatch.RefreshTask
import dynamics.DurationScaleChangeListener33Impl
import dynamics.FrameAnimation
import dynamics.FrameAnimationHandler
import dynamics.FrameCallbackAdapter
import emoji.FontRequestWorker
import emojidata.EmojiCompatResult
import emojimeta.MetadataReader
import eventqueue.ApiEndpoint
import eventqueue.CachedEventsSender
import eventqueue.EventQueue
import eventqueue.EventQueueFile
import eventqueue.EventTypeToken
import eventqueue.QueueFileIterator
import files.SafeFiles
import fontfetch.FetchedFont
import fonts.FontFiles
import hcaptcha.HCaptchaError
import hcaptcha.TokenHolder
import hcaptchacallbacks.TokenCallback
import messaging.QueuedTask
import messaging.ServiceRequest
import metadata.SessionMetadata
import metadatastore.KeysMap
import metadatastore.MetadataStore
import androidx.lifecycle.KindedHolder
import pending.PendingAction
import physics.MotionState
import queuefile.QueueFileBuilder
import queueimpl.SerialTaskQueue
import registration.CallbackEntry
import sheets.SideSheetHolder
import sheetui.ExpandableSheetFragment
import signals.Signal
import streams.StreamHelper
import tasks.ScheduledTask
import text.EventCharsets
import transitions.Channel
import transitions.ChannelEndListener
import transitions.TransitionEvents
import transitions.TransitionNode
import typefaces.TypefaceBuilder
import updates.ScheduledUpdate
import viewstate.ViewStateUpdater
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.nio.MappedByteBuffer
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * The kind must match the target's runtime type for that branch, or the cast in run() throws
 * ClassCastException. Any kind outside 0 through 28, negative values included, falls to the final
 * branch, which expects an ActionModeHost.
 */
class TaskRunner(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 delegates straight to PosterSection.refresh with the target.
            0 -> PosterSection.refresh(target as PosterSection)
            1 -> {
                val owner: ProcessLifecycleOwner = target as ProcessLifecycleOwner
                val registry = owner.registry
                // ON_PAUSE is sent only when no owner is counted as resumed, and pauseSent is set
                // before the event is dispatched.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs both zero started owners and a pause already sent, either in this
                // run or in an earlier one, so a stop is never dispatched ahead of its pause.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            2 -> MaterialButton.a(target as MaterialButton)
            3 -> {
                val h: KindedHolder = target as KindedHolder
                val runnable: Runnable? = h.runnable
                // The held runnable runs at most once per assignment: it is cleared only after
                // run() returns, so if it throws, it stays set and a later kind-3 run would call
                // it again.
                if (runnable != null) {
                    runnable.run()
                    h.runnable = null
                }
            }
            4 -> PendingAction.execute(target as PendingAction)
            5 -> StreamHelper.closeQuietly(target as ByteArrayInputStream)
            6 -> {
                val h: GuardedDispatcher = target as GuardedDispatcher
                val s: Semaphore = h.semaphore
                // The listener is read once before the semaphore is taken. If it is null, nothing
                // is acquired and no update is delivered.
                val cb = h.listener
                if (cb != null) {
                    try {
                        // The semaphore serializes listener calls, so each onUpdate receives
                        // source.current() with no other holder of the same semaphore inside its
                        // section. If the thread is interrupted while waiting, the exception is
                        // swallowed and this update is skipped.
                        s.acquire()
                        try {
                            cb.onUpdate(h.source.current())
                        } finally {
                            s.release()
                        }
                    } catch (e: InterruptedException) {
                    }
                }
            }
            7 -> (target as RefreshTask).refresh()
            8 -> {
                val h: SideSheetHolder = target as SideSheetHolder
                // posted is cleared first, so code that checks this flag before posting the holder
                // again can do so even while this run is still in progress.
                h.posted = false
                val b: SideSheetBehavior<*> = h.behavior as SideSheetBehavior<*>
                val dragHelper = b.i
                // If the continueSettling call on b.i returns true, settling continues toward
                // targetState through h.settle. Otherwise b.x is called with targetState only when
                // b.h equals 2, and with any other value nothing more happens.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    h.settle(h.targetState)
                } else if (b.h == 2) {
                    b.x(h.targetState)
                }
            }
            9 -> {
                val h: Slider = target as Slider
                // Passing -1 leaves no thumb index active, and invalidate() requests a redraw so
                // the change shows on the next frame.
                h.setActiveThumbIndex(-1)
                h.invalidate()
            }
            10 -> {
                val h: QueuedTask = target as QueuedTask
                // The task is built with kind 24 and this QueuedTask as its target, and the queue
                // field must be a SerialTaskQueue or the cast throws.
                val task = ScheduledTask(h, 24)
                (h.queue as SerialTaskQueue).enqueue(task)
            }
            11 -> {
                val h: CallbackEntry = target as CallbackEntry
                h.dispatcher.dispatch(h)
            }
            12 -> {
                val s: r1_2 = target as r1_2
                // The deque is locked for the whole serialize-and-commit step, so code that also
                // locks on it cannot change it while the string is built.
                synchronized(s.y as ArrayDeque<*>) {
                    val editor: SharedPreferences.Editor = (s.b as SharedPreferences).edit()
                    val key: String = s.c as String
                    val sb = StringBuilder()
                    // The separator s.d follows every item, the last one included: items "a" and
                    // "b" with separator "," are stored as "a,b,", and an empty deque stores an
                    // empty string under key s.c.
                    for (item: String in s.y as ArrayDeque<String>) {
                        sb.append(item)
                        sb.append(s.d as String)
                    }
                    // commit() writes synchronously on this thread while the deque lock is still
                    // held.
                    editor.putString(key, sb.toString()).commit()
                }
            }
            13 -> {
                val b: ServiceRequest = target as ServiceRequest
                // Service took too long to process intent.
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + b.intent.action + " finishing."
                )
                // Completing with null releases whatever is waiting on this request even though
                // the intent was not handled within the allowed time.
                b.completion.complete(null)
            }
            14 -> {
                val e: ContentCaptureTracker = target as ContentCaptureTracker
                // The whole change check is skipped when capture is disabled, and in that case
                // changeCheckPending is left as it was.
                val enabled: Boolean = e.isEnabled()
                val androidComposeView: AndroidComposeView = e.view
                if (enabled) {
                    // Every Trace.beginSection in this branch is paired with an endSection in a
                    // finally block, so the trace sections stay balanced even when a step throws.
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        androidComposeView.t(true)
                        val currentStates = e.currentStates
                        val ids: IntArray = currentStates.elements
                        val keys: LongArray = currentStates.metadata
                        // metaSize is the index of the last metadata word to visit. With fewer
                        // than two words it is negative and the scan is skipped.
                        val metaSize: Int = keys.size - 2
                        if (metaSize >= 0) {
                            var i = 0
                            // Visit every occupied slot of the id set, one metadata word (8 slots) at a time.
                            while (true) {
                                var slot: Long = keys[i]
                                // When this masked expression equals the full mask, the word is
                                // skipped without looking at its individual bytes.
                                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                    // end is 8 for every word before metaSize and 7 for the word
                                    // at metaSize: for i below metaSize, i - metaSize is negative,
                                    // its inverse is non-negative and the shift gives 0; at i ==
                                    // metaSize the inverse is -1 and the shift gives 1.
                                    val end = 8 - ((i - metaSize).inv() ushr 31)
                                    for (j in 0 until end) {
                                        // A slot counts as occupied when its low metadata byte is
                                        // below 128. The id for slot j of word i sits at index i *
                                        // 8 + j, so i = 2 and j = 5 read ids[21].
                                        if ((slot and 0xFFL) < 128L) {
                                            val semanticsNodeId = ids[(i shl 3) + j]
                                            // Each id that was tracked but is no longer in the
                                            // current semantics nodes gets a VIEW_DISAPPEAR event
                                            // stamped with eventTime, and the bounds channel is
                                            // signalled once per such id.
                                            if (!e.currentSemanticsNodes().contains(semanticsNodeId)) {
                                                e.pendingEvents.add(
                                                    ContentCaptureEvent(
                                                        semanticsNodeId,
                                                        e.eventTime,
                                                        ContentCaptureEventType.VIEW_DISAPPEAR,
                                                        null
                                                    )
                                                )
                                                e.boundsUpdateChannel.trySend(Signal.INSTANCE)
                                            }
                                        }
                                        // Shifting by 8 moves the next slot's metadata byte into
                                        // the low position for the following j.
                                        slot = slot shr 8
                                    }
                                    // Only the word at metaSize has end 7, so this break ends the
                                    // scan after that word and also skips the check below.
                                    if (end != 8) break
                                }
                                if (i == metaSize) break
                                i++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are computed by comparing the root taken from
                            // semanticsOwner.a() with previousRoot, after all disappear events
                            // have been queued.
                            e.sendAppearEvents(
                                androidComposeView.semanticsOwner.a(),
                                e.previousRoot
                            )
                        } finally {
                            Trace.endSection()
                        }
                        // The snapshots are refreshed from the current nodes before flushing, so
                        // the next run diffs against this run's state, and changeCheckPending is
                        // cleared only after the flush.
                        e.updateSnapshots(e.currentSemanticsNodes())
                        e.flushEvents()
                        e.changeCheckPending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            15 -> {
                val h: SemanticsChangeChecker = target as SemanticsChangeChecker
                Trace.beginSection("measureAndLayout")
                try {
                    // The measure step runs before the semantics check and inside its own trace
                    // section.
                    h.view.t(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    h.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // checkingForSemanticChanges is cleared only when both steps return normally. An
                // exception from either leaves it set.
                h.checkingForSemanticChanges = false
            }
            16 -> {
                val type: CropView = target as CropView
                val overlay: View? = type.overlayView
                // Each view is optional, and a null reference is skipped without error. Both the
                // progress view and the Lottie view are read from the same loadingAnimation field.
                overlay?.visibility = View.VISIBLE
                val progress: View? = type.loadingAnimation
                progress?.visibility = View.VISIBLE
                val animation: LottieAnimationView? = type.loadingAnimation
                // f() is called on the Lottie view only when loadingAnimation is non-null.
                animation?.f()
                val msg: View? = type.messageView
                msg?.visibility = View.VISIBLE
            }
            17 -> {
                val h: ViewCallbackHolder = target as ViewCallbackHolder
                (h.viewRef as Invokable).invoke()
            }
            18 -> {
                val h: SessionMetadata = target as SessionMetadata
                val w = h.userIdRef as AtomicMarkableReference<String?>
                var changed = false
                var task: String? = null
                // Reading the user id and clearing its mark happen together under the reference's
                // lock, so a value is taken at most once per time it is marked.
                synchronized(w) {
                    if (w.isMarked) {
                        task = w.reference
                        w.set(task, false)
                        changed = true
                    }
                }
                // The store write runs outside the lock, and only when a mark was consumed.
                // Repeated runs with no new change write nothing. The written id may be null if
                // null was the marked value.
                if (changed) {
                    (h.store as MetadataStore).writeUserId(h.sessionId as String, task)
                }
            }
            19 -> {
                val h: com.bumptech.glide.k_2 = target as com.bumptech.glide.k_2
                (h.c as AtomicReference<Any?>).set(null)
                var keyData: Map<*, *>? = null
                // Locking h keeps the mark check, the copy and the mark reset together. The inner
                // lock on the KeysMap matches other code that locks on the same map while changing
                // its contents.
                synchronized(h) {
                    val marked = h.b as AtomicMarkableReference<KeysMap>
                    if (marked.isMarked) {
                        val holder: KeysMap = marked.reference as KeysMap
                        synchronized(holder) {
                            // An unmodifiable copy is taken, so later changes to holder.contents
                            // cannot alter what gets written below.
                            keyData = Collections.unmodifiableMap(HashMap(holder.contents))
                        }
                        val reference = h.b as AtomicMarkableReference<KeysMap>
                        // The mark is cleared while the same KeysMap reference is kept, so the
                        // data is written once per marking.
                        reference.set(reference.reference as KeysMap, false)
                    }
                }
                val currentKeyData = keyData
                // Key data is written only when this run cleared a mark, using the sessionId and
                // store of the SessionMetadata held in h.d, together with h.a.
                if (currentKeyData != null) {
                    val request: SessionMetadata = h.d as SessionMetadata
                    (request.store as MetadataStore).writeKeyData(request.sessionId as String, currentKeyData, h.a)
                }
            }
            20 -> {
                val h: TokenHolder = target as TokenHolder
                // Every registered callback gets its own TOKEN_TIMEOUT exception, in list order.
                // The list itself is neither changed nor cleared here.
                for (c: TokenCallback in h.callbacks as ArrayList<TokenCallback>) {
                    c.onFailure(
                        HCaptchaException(
                            HCaptchaError.TOKEN_TIMEOUT
                        )
                    )
                }
            }
            21 -> {
                val h: EventQueue = target as EventQueue
                val isFlushing: AtomicBoolean = h.isFlushing
                val c = h.config
                val networkStatus = c.networkStatus
                // An unknown network status (null) counts as connected. Only a known disconnected
                // state skips flushing and clears isFlushing right away.
                if (networkStatus != null && !networkStatus.isConnected()) {
                    c.logger.log("Network isn't connected.")
                    isFlushing.set(false)
                } else {
                    try {
                        // Batches are flushed until no pending files remain, and retryCount is
                        // reset only after the list has emptied without any exception.
                        while (!h.pendingFiles.isEmpty()) {
                            h.flushBatch()
                        }
                        h.retryCount = 0
                    } catch (e: Throwable) {
                        var del = false
                        try {
                            c.logger.log("Flushing failed: $e.")
                            del = true
                            h.retryCount++
                        } catch (t: Throwable) {
                            h.finishFlush(del)
                            isFlushing.set(false)
                            throw t
                        }
                        h.finishFlush(true)
                    }
                    // On both normal paths isFlushing ends false, so a later flush can start.
                    isFlushing.set(false)
                }
            }
            22 -> {
                val h: CachedEventsSender = target as CachedEventsSender
                val clientHolder = h.config
                val networkStatus = clientHolder.networkStatus
                // As in kind 21, a null network status does not block sending.
                if (networkStatus != null && !networkStatus.isConnected()) {
                    clientHolder.logger.log("Network isn't connected.")
                } else {
                    val cachePath: String? = clientHolder.legacyStoragePath
                    // Legacy events are migrated only when a legacy storage path is set and the
                    // "<apiKey>.tmp" file in it exists.
                    if (cachePath != null) {
                        val legacyFile = File(File(cachePath), "${clientHolder.apiKey}.tmp")
                        if (SafeFiles.existsSafely(legacyFile, clientHolder)) {
                            var queueFile: EventQueueFile? = null
                            try {
                                val builder = QueueFileBuilder(legacyFile)
                                // forceLegacy is set before build(), so the existing file is
                                // opened with the legacy format.
                                builder.forceLegacy = true
                                val file: EventQueueFile = builder.build()
                                queueFile = file
                                // Each pass rebuilds one batch from a fresh iterator and repeats
                                // while the file still reports elements. An exception inside a
                                // pass jumps to the outer catch and ends migration.
                                while (file.elementCount != 0) {
                                    val events: MutableList<PostHogEvent> = ArrayList()
                                    val iterator = QueueFileIterator(file)
                                    var index = 0
                                    while (iterator.hasNext()) {
                                        val next: ByteArray = iterator.next() as ByteArray
                                        try {
                                            ByteArrayInputStream(next).use { stream ->
                                                val serializer = clientHolder.serializer()
                                                val reader = BufferedReader(
                                                    InputStreamReader(stream, EventCharsets.DEFAULT),
                                                    8192
                                                )
                                                // Each entry is parsed as JSON into a PostHogEvent.
                                                // A null result or a parse error removes that entry
                                                // through removeFileSafely, with the error passed
                                                // along when there was one.
                                                val event: PostHogEvent? = serializer.jsonParser.fromJson(
                                                    reader,
                                                    EventTypeToken().type
                                                ) as PostHogEvent?
                                                if (event != null) {
                                                    events.add(event)
                                                    // index counts only successfully parsed events, and
                                                    // it sets how many removals follow the send.
                                                    ++index
                                                } else {
                                                    h.removeFileSafely(iterator, null)
                                                }
                                            }
                                        } catch (e: Throwable) {
                                            h.removeFileSafely(iterator, e)
                                        }
                                        // A batch stops growing at maxBatchSize: with a limit of
                                        // 50 and 120 readable entries, each pass sends at most 50
                                        // events.
                                        if (events.size >= clientHolder.maxBatchSize) {
                                            break
                                        }
                                    }
                                    // If nothing in this pass could be parsed, no send happens and
                                    // the while check runs again.
                                    if (events.isEmpty()) continue
                                    var delete = true
                                    try {
                                        h.api.batch(events)
                                    } catch (e: PostHogApiError) {
                                        // API errors decide deletion by status: 500 or 404 lets
                                        // the sent entries be removed, while a status below 400
                                        // keeps them. The error is still rethrown.
                                        delete = e.statusCode >= 400
                                        throw e
                                    } catch (e: IOException) {
                                        // Networking I/O errors keep the entries for a later
                                        // retry, and any other I/O error lets them be removed.
                                        delete = !SafeFiles.isNetworkingError(e)
                                        throw e
                                    } finally {
                                        // file.remove() is called once per parsed event. If the
                                        // file reports no element, the whole legacy file is
                                        // deleted and removal stops. Other removal errors are
                                        // logged and the loop goes on.
                                        if (delete && index > 0) {
                                            for (j in 1..index) {
                                                try {
                                                    file.remove()
                                                } catch (ex: NoSuchElementException) {
                                                    SafeFiles.deleteSafely(legacyFile, clientHolder)
                                                    break
                                                } catch (e: Throwable) {
                                                    clientHolder.logger.log("Error deleting file: $e.")
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                clientHolder.logger.log("Flushing legacy events failed: $e.")
                            } finally {
                                // The queue file is closed whenever it was opened, and errors from
                                // close() are ignored.
                                val openedFile = queueFile
                                if (openedFile != null) {
                                    try {
                                        openedFile.close()
                                    } catch (e: Throwable) {
                                    }
                                }
                            }
                        }
                    }
                    // The current event store and the replay store are flushed after the legacy
                    // step, whether or not a legacy file existed or its migration failed.
                    h.flushEvents(clientHolder.storagePath, ApiEndpoint.BATCH)
                    h.flushEvents(clientHolder.replayStoragePath, ApiEndpoint.SNAPSHOT)
                }
            }
            23 -> ScheduledUpdate.execute(target as ScheduledUpdate)
            // Kind 24 calls p0() on the carousel layout manager.
            24 -> (target as CarouselLayoutManager).p0()
            25 -> {
                val h: ViewStateUpdater = target as ViewStateUpdater
                // Kind 25 calls update() on the ViewStateUpdater target.
                h.update()
            }
            26 -> {
                val context: FrameAnimationHandler =
                    (target as FrameAnimationHandler).callbackProvider.handler as FrameAnimationHandler
                // Both times come from uptimeMillis. frameTimeMillis is stored as each animation's
                // last frame time, and now is compared against delayed start times.
                val frameTimeMillis: Long = SystemClock.uptimeMillis()
                val animations = context.animations
                val now: Long = SystemClock.uptimeMillis()

                // Next, update all animations.
                var i = 0
                while (i < animations.size) {
                    // i advances before the checks, so the continue for delayed animations cannot
                    // repeat the same index. Finished animations leave null slots, which are
                    // skipped here.
                    val animation: FrameAnimation? = animations[i] as FrameAnimation?
                    i++
                    if (animation != null) {
                        val delayedStartTimes = context.delayedStartTimes
                        val delayedTime: Long? = delayedStartTimes.get(animation) as Long?

                        // Don't run a delayed animation.
                        if (delayedTime != null) {
                            // A delayed animation is held back until its start time has passed.
                            // Its entry is then removed so later frames no longer check it.
                            if (delayedTime >= now) {
                                continue
                            }
                            delayedStartTimes.remove(animation)
                        }
                        val lastTime: Long = animation.lastFrameTime
                        // A lastFrameTime of 0 marks the first frame: the current value is applied
                        // and no physics step runs, because there is no earlier time to measure
                        // from.
                        if (lastTime == 0L) {
                            animation.lastFrameTime = frameTimeMillis
                            // First frame: only apply the current value.
                            animation.setPropertyValue(animation.value)
                        } else {
                            animation.lastFrameTime = frameTimeMillis
                            val scale: Float = FrameAnimation.getHandler().durationScale
                            // The elapsed time is divided by the duration scale: 16 ms at scale
                            // 0.5 gives a 32 ms step. A scale of 0 is treated as Int.MAX_VALUE
                            // milliseconds.
                            val deltaT: Long =
                                if (scale == 0.0f) Int.MAX_VALUE.toLong()
                                else ((frameTimeMillis - lastTime) / scale).toLong()
                            val finished: Boolean
                            // An end request ignores the elapsed time. Any pending target is
                            // applied first, then the value snaps to the final position with zero
                            // velocity and the animation finishes.
                            if (animation.endRequested) {
                                // Ignore all the delta information. just start with target directly.
                                val pending: Float = animation.pendingPosition
                                // Float.MAX_VALUE is the "no pending position" marker throughout
                                // this branch.
                                if (pending != Float.MAX_VALUE) {
                                    animation.spring.finalPosition = pending.toDouble()
                                    animation.pendingPosition = Float.MAX_VALUE
                                }
                                animation.value = animation.spring.finalPosition.toFloat()
                                animation.velocity = 0.0f
                                animation.endRequested = false
                                finished = true
                            } else {
                                if (animation.pendingPosition != Float.MAX_VALUE) {
                                    // Step half the time towards the old target, then the rest towards the pending one.
                                    val halfTimeElapsed: Long = deltaT / 2L
                                    val midState: MotionState =
                                        animation.spring.updateValues(
                                            animation.value,
                                            animation.velocity,
                                            halfTimeElapsed
                                        )
                                    val spring = animation.spring
                                    spring.finalPosition = animation.pendingPosition.toDouble()
                                    animation.pendingPosition = Float.MAX_VALUE
                                    val adjustedState: MotionState =
                                        spring.updateValues(
                                            midState.value,
                                            midState.velocity,
                                            halfTimeElapsed
                                        )
                                    animation.value = adjustedState.value
                                    animation.velocity = adjustedState.velocity
                                } else {
                                    val state: MotionState =
                                        animation.spring.updateValues(
                                            animation.value,
                                            animation.velocity,
                                            deltaT
                                        )
                                    animation.value = state.value
                                    animation.velocity = state.velocity
                                }
                                // The stepped value is clamped to minValue and maxValue before the
                                // settle test.
                                animation.value = Math.max(animation.value, animation.minValue)
                                animation.value = Math.min(animation.value, animation.maxValue)
                                val currentValue: Float = animation.value
                                val lastVelocity: Float = animation.velocity
                                val spring = animation.spring
                                // Settling needs both |velocity| below velocityThreshold and the
                                // distance to finalPosition below valueThreshold. Because each
                                // test is written as a negated "less than", a NaN value or
                                // velocity counts as not settled.
                                if (!(Math.abs(lastVelocity) < spring.velocityThreshold) ||
                                    !(Math.abs(currentValue - spring.finalPosition.toFloat()) < spring.valueThreshold)
                                ) {
                                    finished = false
                                } else {
                                    // A settled animation snaps exactly to the final position with
                                    // zero velocity.
                                    animation.value = animation.spring.finalPosition.toFloat()
                                    animation.velocity = 0.0f
                                    finished = true
                                }
                            }
                            // Clamping again also covers the end-request path, which skipped the
                            // first clamp.
                            animation.value = Math.min(animation.value, animation.maxValue)
                            animation.value = Math.max(animation.value, animation.minValue)
                            animation.setPropertyValue(animation.value)
                            if (finished) {
                                val endListeners = animation.endListeners
                                // Mark as idle before notifying end listeners.
                                animation.running = false
                                val animationHandler: FrameAnimationHandler = FrameAnimation.getHandler()
                                animationHandler.delayedStartTimes.remove(animation)
                                val handlerAnimations = animationHandler.animations
                                // The slot is set to null rather than removed, so the indices of
                                // the list being iterated do not shift. listDirty makes the
                                // compaction below run.
                                val position: Int = handlerAnimations.indexOf(animation)
                                if (position >= 0) {
                                    handlerAnimations.set(position, null)
                                    animationHandler.listDirty = true
                                }
                                // Resetting lastFrameTime and startValueSet makes the next start
                                // go through the first-frame path again.
                                animation.lastFrameTime = 0L
                                animation.startValueSet = false
                                var listenerIndex = 0
                                while (listenerIndex < endListeners.size) {
                                    if (endListeners[listenerIndex] != null) {
                                        val listener: ChannelEndListener = endListeners[listenerIndex] as ChannelEndListener
                                        val value: Float = animation.value
                                        val channel: Channel = listener.channel
                                        val endEvent = TransitionEvents.END
                                        val callback = channel.transition
                                        // An end value below 1.0 seeks the transition to its end.
                                        // It clears the cloneParent of child 0, calls
                                        // setCurrentPlayTime first with (-1, the channel's play
                                        // time) and then with (totalDuration, -1), runs the
                                        // optional reset runnable, clears the animators and sends
                                        // END with true to the former cloneParent, if there was
                                        // one.
                                        if (value < 1.0f) {
                                            val totalDuration: Long = callback.totalDuration
                                            val mediaItem: TransitionNode = callback.getChild(0)
                                            val mediaPeriod: TransitionNode? = mediaItem.cloneParent
                                            mediaItem.cloneParent = null
                                            callback.setCurrentPlayTime(-1L, channel.currentPlayTime)
                                            callback.setCurrentPlayTime(totalDuration, -1L)
                                            channel.currentPlayTime = totalDuration
                                            val resetToStart: Runnable? = channel.resetToStartState
                                            if (resetToStart != null) {
                                                resetToStart.run()
                                            }
                                            callback.animators.clear()
                                            if (mediaPeriod != null) {
                                                mediaPeriod.notifyListeners(
                                                    mediaPeriod,
                                                    endEvent,
                                                    true
                                                )
                                            }
                                        } else {
                                            // At 1.0 or above, END is sent to the transition
                                            // itself with false.
                                            callback.notifyListeners(callback, endEvent, false)
                                        }
                                    }
                                    listenerIndex++
                                }

                                // Drop null entries from the listener list.
                                for (k in endListeners.size - 1 downTo 0) {
                                    if (endListeners[k] == null) {
                                        endListeners.removeAt(k)
                                    }
                                }
                            }
                        }
                    }
                }
                // Null animation slots are compacted only after the full pass, again back to
                // front.
                if (context.listDirty) {
                    for (k in animations.size - 1 downTo 0) {
                        if (animations[k] == null) {
                            animations.removeAt(k)
                        }
                    }
                    // On API 33 and higher the duration scale listener is unregistered once no
                    // animations remain, and its field is cleared.
                    if (animations.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val scaleTracker = context.durationScaleTracker
                        ValueAnimator.unregisterDurationScaleChangeListener(
                            scaleTracker.listener as DurationScaleChangeListener33Impl
                        )
                        scaleTracker.listener = null
                    }
                    context.listDirty = false
                }
                // Another frame callback is posted only while animations remain, so the frame loop
                // stops once every animation has finished.
                if (animations.size > 0) {
                    val choreographer = context.choreographerHolder
                    val frameRunnable: TaskRunner = context.frameRunnable
                    (choreographer.choreographer as Choreographer).postFrameCallback(
                        FrameCallbackAdapter(frameRunnable, 0)
                    )
                }
            }
            // Kind 27 loads the emoji font and reports the result to the worker's callback.
            27 -> loadFontAndNotify()
            28 -> {
                val state: ExpandableSheetFragment = target as ExpandableSheetFragment
                val behavior: BottomSheetBehavior<*> = state.behavior

                val stateToSet: Int
                // The flag chooses the next state: when true, the content container is resized to
                // halfExpandedHeight and the half-expanded state is chosen; when false, the
                // container and the bottom sheet are set to MATCH_PARENT and the expanded state is
                // chosen. binding must be non-null on either path.
                if (state.wasDismissedByUser) {
                    val sizePortrait: Int = state.halfExpandedHeight
                    val container: View = state.binding!!.contentContainer
                    val layoutParams: ViewGroup.LayoutParams = container.layoutParams
                    layoutParams.height = sizePortrait
                    container.layoutParams = layoutParams
                    stateToSet = BottomSheetBehavior.STATE_HALF_EXPANDED
                } else {
                    val container: View = state.binding!!.contentContainer
                    val layoutParams: ViewGroup.LayoutParams = container.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    container.layoutParams = layoutParams
                    state.bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    stateToSet = BottomSheetBehavior.STATE_EXPANDED
                }
                // K receives the chosen state after the layout params have been updated.
                behavior.K(stateToSet)
                // The flag is flipped after every run, so repeated runs alternate between the two
                // states.
                state.wasDismissedByUser = !state.wasDismissedByUser
            }
            else -> {
                val h: ActionModeHost = target as ActionModeHost
                val am: ActionMode? = h.actionMode
                // The action mode is finished only if one is present, and a null mode is ignored.
                am?.finish()
            }
        }
    }

    /**
     * Fetches a font, builds a Typeface and emoji metadata from it, and hands the result to the
     * worker's callback, or the error to onFailure. The callback is checked and called under
     * h.lock, and finish() runs on both paths.
     */
    private fun loadFontAndNotify() {
        val h: FontRequestWorker = target as FontRequestWorker
        synchronized(h.lock) {
            // Returning inside synchronized releases the lock. With no callback registered,
            // nothing is fetched and finish() is not called.
            if (h.callback == null) return
        }
        try {
            val result: FetchedFont = h.fetchResult()
            val resultCode: Int = result.resultCode
            if (resultCode == 2) {
                synchronized(h.lock) {}
            }
            // Any result code other than 0, code 2 included, is thrown as a RuntimeException and
            // reaches the callback through the catch block below.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Three trace sections nest here, and each one is closed in its own finally block.
            Trace.beginSection(
                "EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface"
            )
            val replaced: EmojiCompatResult = try {
                // The section name is passed through b4_2.t0 before being used.
                Trace.beginSection(b4_2.t0("TypefaceCompat.createFromFontInfo"))
                val font: Typeface? = try {
                    // The fetched result is passed as a one-element array with 0 as the last
                    // argument.
                    TypefaceBuilder.impl.createFromFontInfo(h.context, arrayOf(result), 0)
                } finally {
                    Trace.endSection()
                }
                val buffer: MappedByteBuffer? = FontFiles.open(h.context, result.uri)
                // Both the mapped font file and the Typeface are required, and a missing one is
                // reported as "Unable to open file."
                if (buffer == null || font == null) {
                    throw RuntimeException("Unable to open file.")
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    // The result pairs the Typeface with the metadata read from the mapped buffer.
                    EmojiCompatResult(
                        font,
                        MetadataReader.read(buffer)
                    )
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            synchronized(h.lock) {
                // The callback is read again under the lock, so a callback cleared while loading
                // was in progress is not called.
                h.callback?.onLoaded(replaced)
            }
            h.finish()
        } catch (t: Throwable) {
            synchronized(h.lock) {
                // Failures from any step, the result-code check included, are passed to the
                // callback if it is still set.
                h.callback?.onFailure(t)
            }
            h.finish()
        }
    }
}
