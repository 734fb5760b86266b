/*
 * Routes many unrelated two-argument callbacks through one Function2 class, choosing the behaviour
 * by the integer id fixed at construction. The target holds the captured receiver or state, and
 * each case casts target and both call arguments to the types it needs. The cases cover composable
 * content rendering, paste handling in a text field, payment view hooks, substring search, merging
 * of snapshot changes, flow context checks, HTTP header copying, bottom sheet anchors, alignment
 * offsets and retry delays. No state is kept beyond the two constructor fields, so one instance
 * can be invoked any number of times.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.assetview

import android.support.v4.media.session.a_2
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.SheetValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.d0_2
import anchors.AnchorMap
import callbacks.ObserverCallback
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedWalletsHelper
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor
import com.stripe.android.view.CardFormView
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.CardWidgetViewModel
import content.ReceivedContent
import crop.ItemInfo
import debugmenu.DebugMenuContent
import debugmenu.DebugMenuState
import flows.CheckedCollector
import gallery.GalleryState
import galleryui.GalleryContent
import gestures.SheetAnchorSetup
import gestures.ZoomNode
import gestures.ZoomUpdateJob
import headerlists.HeaderLists
import headers.HeaderSink
import io.ktor.client.plugins.HttpRetryDelayContext
import io.ktor.http.HeadersBuilder
import jobs.ChildLink
import jobs.JobKey
import jobs.Task
import jobs.TaskBase
import jobs.launchTask
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.z_2
import layout.Arrangements
import layout.RowContentScope
import layout.fillMaxWidth
import layout.rowMeasurePolicy
import node.NodeSetters
import nodeinput.refreshInput
import nodekeys.updateKeyHash
import preview.PreviewState
import previewui.PreviewContent
import retry.RetryDelay
import runtime.Composer
import runtime.ComposerImpl
import runtime.applyNodeValue
import runtime.runtimeError
import runtime.updateChangedFlags
import scopes.ScopedCoroutine
import section.SectionContent
import section.SectionState
import sheet.AnchorsConfig
import sheet.ModalSheetState
import sheet.SheetAnchors
import sheet3.BottomSheetState
import sheet3.SheetSlot
import snapshots.StateObserver
import textfield.TextFieldNode
import textfield.insertText
import thankyou.DefaultThankYouAnalytics
import thankyou.ThankYouAnalytics
import api.catalog.Alignments
import api.catalog.BoxAlign
import api.catalog.EmptyModifier
import api.catalog.HorizontalAlign
import api.catalog.VerticalAlign
import api.catalog.materialize
import api.catalog.align
import builders.appendAll
import runtime.currentLocalValues
import runtime.endNode
import runtime.shouldExecute
import units.packed

/**
 * Two-argument callback: [id] selects the behaviour applied to [target] and the two arguments.
 */
class ActionDispatcher(
    val target: Any?,
    val id: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Accepts an extra middle Int and discards it, so instances can be built with two or three
     * arguments; only the last Int becomes id.
     */
    constructor(target: Any?, ignoredId: Int, id: Int) : this(target, id)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any id outside 0 to 28 falls through to the else branch and renders PreviewContent, so
        // an unknown id does not throw here.
        return when (id) {
            0 -> {
                // Hands the ItemInfo to the crop handler; second is not used.
                ItemCropHandler.applyItemInfo(target as ItemCropHandler, first as ItemInfo)
                Unit
            }
            1 -> {
                // The composable content cases (1, 11, 23, 26 and else) take the Composer from
                // first and recompute the changed flags from 1, ignoring the Int passed as second.
                SectionContent(target as SectionState, first as Composer, updateChangedFlags(1))
                Unit
            }
            2 -> {
                val analytics = target as ThankYouAnalytics
                val orderId = first as String
                val feedbackMessage = second as String
                val tracker = analytics as DefaultThankYouAnalytics
                val properties = mapOf("orderId" to orderId, "feedbackMessage" to feedbackMessage)
                // Both strings go into the event properties under fixed keys, and the event name
                // is fixed, so every review submission logs the same event.
                tracker.eventLogger.logEvent("ui_thankYou_reviewSubmitTapped", properties)
                Unit
            }
            3 -> {
                val node = target as TextFieldNode
                val received = first as ReceivedContent
                // The insert is started and the selection toolbar dismissed before the clip is
                // read, so the toolbar closes whether or not any text is pasted.
                node.beginContentInsert()
                node.selection.dismissToolbar()
                val clipData = received.clipData
                val itemCount = clipData.itemCount
                var hasText = false
                for (index in 0 until itemCount) {
                    // Only checks whether at least one item has text; the loop does not stop
                    // early, so every item is visited.
                    hasText = hasText || clipData.getItemAt(index).text != null
                }
                var pastedText: String? = null
                if (hasText) {
                    // Join all text items of the clip, one per line
                    val builder = StringBuilder()
                    var appended = false
                    for (index in 0 until clipData.itemCount) {
                        val text = clipData.getItemAt(index).text
                        if (text != null) {
                            // Separators go only between appended texts, so items without text
                            // leave no blank lines: texts a, none and b join to a, a newline, then
                            // b.
                            if (appended) {
                                builder.append("\n")
                            }
                            builder.append(text)
                            appended = true
                        }
                    }
                    pastedText = builder.toString()
                }
                // Input is refreshed before the insert, even when the clip held no text.
                refreshInput(node)
                if (pastedText != null) {
                    node.textState.insertText(pastedText)
                }
                // Returns true on every path, reporting the content as handled even when nothing
                // was inserted.
                true
            }
            // Cases 4 to 10 forward straight to helper functions of the named payment views and
            // return whatever those return.
            4 -> DefaultEmbeddedContentHelper.l(
                target as DefaultEmbeddedContentHelper,
                first as PaymentSelection,
                second as Boolean
            )
            5 -> DefaultEmbeddedWalletsHelper.b(target as PaymentMethodMetadata, first as Boolean, second as String)
            6 -> DefaultManageScreenInteractor.a(target as DefaultManageScreenInteractor, first as List<*>, second as String)
            7 -> CardFormView.g(target as CardFormView, first as d0_2, second as CardWidgetViewModel)
            8 -> CardInputWidget.m(target as CardInputWidget, first as d0_2, second as CardWidgetViewModel)
            9 -> CardMultilineWidget.f(target as CardMultilineWidget, first as d0_2, second as CardWidgetViewModel)
            10 -> CardNumberEditText.d(target as CardNumberEditText, first as d0_2, second as CardWidgetViewModel)
            11 -> {
                DebugMenuContent(target as DebugMenuState, first as Composer, updateChangedFlags(1))
                Unit
            }
            12 -> {
                val node = target as ZoomNode
                val x = first as Float
                val y = second as Float
                // The zoom update runs as a job in the node's coroutine scope; true is returned at
                // once, before the job has applied x and y.
                node.coroutineScope().launchTask(block = ZoomUpdateJob(node, x, y, null))
                true
            }
            13 -> {
                val chars = target as CharArray
                val sequence = first as CharSequence
                val startIndex = second as Int
                // Looks for any of the chars from startIndex, case-sensitive; the match length is
                // always 1 because each needle is a single character.
                val index = sequence.indexOfAny(chars, startIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }
            14 -> {
                val strings = target as List<String>
                val sequence = first as CharSequence
                val startIndex = second as Int
                // One needle uses plain indexOf; with several, every position is tried in turn,
                // and at a position the first needle in list order wins even if a longer one also
                // matches. Example: needles [a, ab], text xab, start 0 give (1, a), so the result
                // is (1, 1).
                val found: Pair<Int, String>? = if (strings.size == 1) {
                    val string = strings.single()
                    val index = sequence.indexOf(string, startIndex)
                    if (index >= 0) Pair(index, string) else null
                } else {
                    // A negative startIndex is clamped to 0, and the range includes
                    // sequence.length, where only an empty needle can match.
                    val indices = IntRange(startIndex.coerceAtLeast(0), sequence.length)
                    var match: Pair<Int, String>? = null
                    if (sequence is String) {
                        for (index in indices) {
                            val matching = strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (matching != null) {
                                match = Pair(index, matching)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val matching = strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (matching != null) {
                                match = Pair(index, matching)
                                break
                            }
                        }
                    }
                    match
                }
                // Returns the match position and the matched length, or null when nothing matches.
                if (found != null) Pair(found.first, found.second.length) else null
            }
            15 -> {
                val offsetRef = target as z_2
                val change = first as PointerInputChange
                val delta = second as Offset
                // Consumes the pointer change so later handlers see it as consumed, then stores
                // the delta's packed value in the target.
                change.consume()
                offsetRef.a = delta.packedValue
                Unit
            }
            16 -> {
                val observer = target as StateObserver
                val changes = first as Set<*>
                // pendingChanges is updated without locking: the old value is read, merged with
                // the new set and written back with compareAndSet.
                val pendingChanges = observer.pendingChanges
                while (true) {
                    val old = pendingChanges.get()
                    // A null slot takes the new set as is, an existing Set or List is combined
                    // with it, and any other type is treated as an internal error.
                    val merged: Collection<*> = when (old) {
                        null -> changes
                        is Set<*> -> a_2.z(arrayOf<Set<*>>(old, changes))
                        is List<*> -> a_2.y(changes) + old
                        else -> runtimeError("Unexpected notification")
                    }
                    // The inner loop retries the swap while the slot still holds old; once another
                    // thread has replaced it, the outer loop re-reads and re-merges, so no
                    // notification is lost.
                    do {
                        if (pendingChanges.compareAndSet(old, merged)) {
                            // Changes are drained only after a successful swap, and the executor
                            // is scheduled only when draining returns true.
                            if (observer.drainChanges()) {
                                observer.onChangedExecutor.invoke(ObserverCallback(observer, 9))
                            }
                            return Unit
                        }
                    } while (pendingChanges.get() === old)
                }
            }
            17 -> {
                val builder = target as HeadersBuilder
                // Appends every value in the list under the header name given as first.
                builder.appendAll(first as String, second as List<*>)
                Unit
            }
            18 -> {
                val content = target as Function3<Any?, Any?, Any?, Any?>
                val composer = first as Composer
                val changed = second as Int
                // The low bits of changed decide whether the body must run; when it need not, the
                // whole group is skipped instead.
                val execute = (changed and 3) != 2
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, execute)) {
                    val modifier = fillMaxWidth(EmptyModifier, 1.0f)
                    val measurePolicy = rowMeasurePolicy(Arrangements.rowHorizontal, Alignments.rowVertical, impl, 54)
                    val hashCode = impl.compoundKeyHash.hashCode()
                    val localValues = impl.currentLocalValues()
                    val materialized = materialize(modifier, impl)
                    val factory = NodeSetters.factory
                    // The existing layout node is reused on recomposition; a new one is created
                    // from the factory only while inserting.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    applyNodeValue(NodeSetters.setMeasurePolicy, measurePolicy, impl)
                    applyNodeValue(NodeSetters.setLocalValues, localValues, impl)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insert or when the remembered hash differs,
                    // which avoids redundant node updates.
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        updateKeyHash(hashCode, impl, hashCode, setKeyHash)
                    }
                    applyNodeValue(NodeSetters.setModifier, materialized, impl)
                    // Children run inside the row scope only after the measure policy, locals, key
                    // hash and modifier are set, and endNode closes the node afterwards.
                    content.invoke(RowContentScope, impl, 6)
                    impl.endNode(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val sheetState = target as ModalSheetState
                val size = first as IntSize
                val maxHeight = (second as Constraints).maxHeight.toFloat()
                // Anchors are built from the measured sheet size and the maximum height of the
                // constraints.
                val setup = SheetAnchorSetup(maxHeight, sheetState, size, 1)
                val config = AnchorsConfig()
                setup.invoke(config)
                val positions = config.positions
                val anchors = SheetAnchors(positions)
                val dragState = sheetState.draggableState
                val hasAnchors = dragState.anchors().positions.size > 0
                var value = dragState.currentValue.value as ModalBottomSheetValue
                // Keep the current value unless anchors already existed or it has no anchor now
                if (hasAnchors || !positions.containsKey(value)) {
                    // Ordinal 0 gives Hidden; ordinals 1 and 2 try HalfExpanded, then Expanded,
                    // then Hidden, taking the first one that has an anchor. Example: new positions
                    // without HalfExpanded but with Expanded give Expanded.
                    when ((dragState.targetValue.value as ModalBottomSheetValue).ordinal) {
                        0 -> value = ModalBottomSheetValue.Hidden
                        1, 2 -> {
                            value = ModalBottomSheetValue.HalfExpanded
                            if (!positions.containsKey(value)) {
                                value = ModalBottomSheetValue.Expanded
                                if (!positions.containsKey(value)) {
                                    value = ModalBottomSheetValue.Hidden
                                }
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Returns the new anchors together with the value the sheet should settle on.
                Pair(anchors, value)
            }
            20 -> {
                val alignment = target as HorizontalAlign
                val size = first as IntSize
                val direction = second as LayoutDirection
                // Packs (x, 0) into a single offset value
                val packed = (alignment.align(0, (size.packed shr 32).toInt(), direction).toLong() shl 32) or
                        (0L and 0xffffffffL)
                IntOffset(packed)
            }
            21 -> {
                val alignment = target as VerticalAlign
                val size = first as IntSize
                second as LayoutDirection
                // Packs (0, y) into a single offset value
                val packed = (0L shl 32) or
                        (alignment.align(0, (size.packed and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                IntOffset(packed)
            }
            22 -> {
                val alignment = target as BoxAlign
                val size = first as IntSize
                val direction = second as LayoutDirection
                // The box alignment gets a zero packed size and the full packed size and already
                // returns a packed offset, so no repacking is needed.
                IntOffset(alignment.align(0L, size.packed, direction))
            }
            23 -> {
                GalleryContent(target as GalleryState, first as Composer, updateChangedFlags(1))
                Unit
            }
            24 -> {
                val collector = target as CheckedCollector
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                // Finds the element with the same key in the collector's context, so the emission
                // context can be compared with the collection context.
                val collectElement = collector.collectContext[key]
                if (key == JobKey) {
                    // Emissions must come from the collecting job or one of its scoped children
                    val collectJob = collectElement as Task?
                    var current = element as Task?
                    var emissionParent: Task? = null
                    // Walks up the parent chain, skipping ScopedCoroutine tasks, until it reaches
                    // the collecting job or the first task that is not scoped.
                    while (current != null) {
                        if (current === collectJob || current !is ScopedCoroutine) {
                            emissionParent = current
                            break
                        }
                        val link = TaskBase.parentLinks.get(current) as ChildLink?
                        current = if (link != null) link.parent else null
                    }
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                    emissionParent + ", expected child of " + collectJob +
                                    ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    if (collectJob != null) {
                        // The job counts as a matching element only when the collector itself has
                        // a job.
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any other element that differs from the collector's marks a mismatch by
                    // dropping count to Int.MIN_VALUE; an identical element adds one.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            25 -> {
                val sink = target as HeaderSink
                val key = first as String
                val values = second as List<String>
                // Content-Length and Content-Type are never passed to the sink.
                if ("Content-Length" != key && "Content-Type" != key) {
                    if (HeaderLists.separateValueHeaders.contains(key)) {
                        // Headers listed in separateValueHeaders produce one sink call per value.
                        for (value in values) {
                            sink.invoke(key, value)
                        }
                    } else {
                        // Other headers are joined into one value, Cookie values with a semicolon
                        // and space and the rest with a comma: if Cookie is not in
                        // separateValueHeaders, [x=1, y=2] becomes x=1; y=2.
                        sink.invoke(key, values.joinToString(if ("Cookie" == key) "; " else ","))
                    }
                }
                Unit
            }
            26 -> {
                (target as SheetSlot).render(first as Composer, updateChangedFlags(1))
                Unit
            }
            27 -> {
                val sheetState = target as BottomSheetState
                val size = first as IntSize
                val maxHeight = (second as Constraints).maxHeight.toFloat()
                // A LinkedHashMap keeps the anchors in insertion order: Hidden, then
                // PartiallyExpanded, then Expanded.
                val positions = LinkedHashMap<SheetValue, Float>()
                positions[SheetValue.Hidden] = maxHeight
                // Example with maxHeight 1000: height 800 gives Hidden 1000, PartiallyExpanded 500
                // and Expanded 200; height 300 has no half anchor and gives Expanded 700; height 0
                // leaves only Hidden.
                if ((size.packed and 0xffffffffL).toInt() > maxHeight / 2 && !sheetState.skipPartiallyExpanded) {
                    positions[SheetValue.PartiallyExpanded] = maxHeight / 2.0f
                }
                val height = (0xffffffffL and size.packed).toInt()
                if (height != 0) {
                    // Clamped at 0 so a sheet taller than maxHeight anchors at the top instead of
                    // at a negative offset.
                    positions[SheetValue.Expanded] = Math.max(0.0f, maxHeight - height)
                }
                val anchors = AnchorMap(positions)
                var initialValue: SheetValue
                // The current value is kept if it still has an anchor; otherwise it falls back
                // toward Hidden, PartiallyExpanded to Expanded to Hidden and Expanded to Hidden.
                when ((sheetState.anchoredState.currentValue.value as SheetValue).ordinal) {
                    0 -> initialValue = SheetValue.Hidden
                    1 -> {
                        initialValue = SheetValue.Expanded
                        if (!positions.containsKey(initialValue)) {
                            initialValue = SheetValue.Hidden
                        }
                    }
                    2 -> {
                        initialValue = SheetValue.PartiallyExpanded
                        if (!positions.containsKey(initialValue)) {
                            initialValue = SheetValue.Expanded
                            if (!positions.containsKey(initialValue)) {
                                initialValue = SheetValue.Hidden
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Pair(anchors, initialValue)
            }
            28 -> {
                val retryDelay = target as RetryDelay
                val attempt = first as HttpRetryDelayContext
                val retryCount = second as Int
                var retryAfterMillis: Long? = null
                val response = attempt.response
                if (response != null) {
                    val headers = response.headers
                    if (headers != null) {
                        // Only a numeric Retry-After in seconds is used; a date or any other
                        // non-number fails toLongOrNull and is ignored.
                        val retryAfter = headers.get("Retry-After")
                        if (retryAfter != null) {
                            val seconds = retryAfter.toLongOrNull()
                            if (seconds != null) {
                                retryAfterMillis = seconds * 1000
                            }
                        }
                    }
                }
                // Takes the larger of the computed delay and the server's wait: a computed 500 ms
                // with Retry-After 3 gives 3000 ms, and without the header the computed delay
                // stands.
                Math.max((retryDelay.invoke(attempt, retryCount) as Number).toLong(), retryAfterMillis ?: 0L)
            }
            else -> {
                PreviewContent(target as PreviewState, first as Composer, updateChangedFlags(1))
                Unit
            }
        }
    }
}
