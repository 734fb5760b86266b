/*
 * Dispatches a single-argument call on an integer kind to one of many unrelated actions against a
 * held target, casting the target and the argument to the types that kind expects. The kinds cover
 * list and pager scroll deltas, clamped text-field scrolling, and completion or failure handlers
 * for jobs, locks, caches and channels. They also cover effect disposals, analytics logging,
 * semantics properties, designer tool selection, map marker lookup and a fallback view after a
 * render failure. The argument is cast even when it is unused, so a wrong type fails with
 * ClassCastException. Any kind outside 0 to 28 falls to the gallery tab branch.
 */
package pelredor.lambdas

import analytics.EventTrackerImpl
import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import app.designer.layers.BasicToolPanel
import app.designer.layers.CustomToolPanel
import app.designer.layers.DesignerController
import app.designer.layers.ExtendedToolPanel
import app.designer.screen.DesignerScreenController
import app.designer.tools.BasicSecondaryTool
import app.designer.tools.CustomSecondaryTool
import app.designer.tools.ExtendedSecondaryTool
import app.designer.tools.SecondaryTool
import app.gallery3.GalleryTab
import app.raldavo.ui.AnalyticsSource
import app.raldavo.ui.RaldaVoBottomSheet
import app.ui5.LayoutStateHandle
import app.ui5.PinnedItemHandle
import backstack.BackStackEntry
import checks.Checks
import com.quarera.pelredor.features.gallery.screens.GalleryEvent.SelectTab
import com.quarera.pelredor.ui.raldavo.RaldaVoView
import com.quarera.pelredor.ui.raldavo.viewholder.RaldaVoItemUiModel
import composables.TrackedLambda
import contenttypes.ContentTypeLambdas
import diskcache.JournalCache
import drawing.CanvasPainter
import effects.DisposalResult
import engine.EngineCall
import filters.ValueFilter
import httpclient.ClientConfig
import httpclient.EngineLogging
import imageloading.FailedImageState
import imageloading.ImageLoadState
import imageloading.LoadingImageState
import images.ImageRequestModel
import indexing.IndexedSource
import input.pointer.ItemLookup
import itemcontent.ItemContentLambdas
import java.io.IOException
import jobs.Cancelable
import jobs.Cancellations
import jobs.CompletableJobHandle
import jobs.CompletableTask
import jobs.Disposer
import jobs.FailedState
import jobs.StandaloneJob
import lifecycle.LifecycleLambdas
import listdsl.ListBuilderScope
import listdsl.ListBuilderScopeImpl
import locks.SuspendLock
import logging.Logs
import maps.MapNode
import maps.MapNodeRegistry
import maps.MarkerNode
import markers.MarkerHandle
import material.AnchoredEntry
import material.PopupStateHolder
import material.SheetAnchor
import material.SheetDialogWindow
import navigation.EntryNavigator
import network.ClientSetup
import pager.PagerScrollHandler
import progress.ProgressProvider
import refs.FunctionRef
import rows.RowContent
import runtime.EffectScope
import runtime.IntHolder
import selection.HandleAnchor
import selection.HandleInfo
import selection.HandleInfoKeys
import selection.HandleState
import semantics.ProgressRange
import semantics.PropertyReceiver
import semantics.PropertySetters
import streams.ChannelSource
import textfield.HandleKind
import textfield.ScrollOffsetState
import kotlin.math.abs
import kotlin.math.roundToInt

/** Single-argument callback adapter; [kind] selects which action runs against [target]. */
class LambdaAdapter(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Swaps the argument order and discards extra; only target and kind are kept.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> (target as IndexedSource).itemAt(p1 as Int)
            1 -> {
                val state = target as ListScrollState
                // The drag distance is negated here and the consumed amount is negated again on
                // return, so the caller gets consumed drag in its own sign.
                var delta = -(p1 as Float)
                var consumed = 0.0f
                // Nothing is consumed if the delta is negative and the state can't scroll forward,
                // or if it is positive and the state can't scroll backward.
                if ((!(delta < 0.0f) || state.canScrollForward()) && (!(delta > 0.0f) || state.canScrollBackward())) {
                    // The pending scroll is expected to be settled to within half a pixel before a
                    // new drag delta is added; otherwise an illegal state is reported through
                    // Checks.
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        Checks.reportIllegalState("entered drag with non-zero pending scroll")
                    }
                    state.pendingScroll += delta
                    // Only a pending amount above half a pixel is applied, and smaller amounts
                    // carry over to the next call. Example: 0.3 then 0.4 accumulate to 0.7, which
                    // rounds to a shift of 1.
                    if (abs(state.pendingScroll) > 0.5f) {
                        val preScroll = state.pendingScroll
                        val intDelta = preScroll.roundToInt()
                        // Try to shift the current measure result without a full remeasure.
                        var shifted: MeasureResult? = null
                        val candidate = (state.measureResult.value as MeasureResult).shiftedBy(intDelta, !state.lookahead)
                        if (candidate != null) {
                            // When a lookahead result exists, it must also shift successfully; if
                            // it doesn't, the main candidate is dropped too and the remeasure path
                            // runs instead.
                            val lookaheadResult = state.lookaheadResult
                            if (lookaheadResult != null) {
                                val shiftedLookahead = lookaheadResult.shiftedBy(intDelta, true)
                                if (shiftedLookahead != null) {
                                    state.lookaheadResult = shiftedLookahead
                                    shifted = candidate
                                }
                            } else {
                                shifted = candidate
                            }
                        }
                        if (shifted != null) {
                            state.applyMeasureResult(shifted, state.lookahead, true)
                            state.placementTrigger.value = Unit
                            // onScrolled receives the difference between the pending amount before
                            // and after applying, which is the amount the apply used up.
                            state.onScrolled(preScroll - state.pendingScroll, shifted)
                        } else {
                            val remeasurer = state.remeasurer
                            if (remeasurer != null) {
                                // Without a usable shift, a forced remeasure is requested; with no
                                // remeasurer attached, only onScrolled runs.
                                remeasurer.forceRemeasure()
                            }
                            state.onScrolled(preScroll - state.pendingScroll, state.layoutInfo())
                        }
                    }
                    // A leftover above half a pixel counts as unconsumed and is cleared. Example:
                    // a drag of 10 gives a delta of -10; if -4 is still pending, consumed becomes
                    // -6 and 6 is returned.
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        delta -= state.pendingScroll
                        state.pendingScroll = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }
            2 -> {
                val view = target as RaldaVoView
                p1 as RaldaVoItemUiModel
                val listener = view.listener
                // Nothing is logged when the view has no listener. The listener is cast to
                // ItemLookup, whose number, payload and label supply the quantity, the sheet and
                // the source name.
                if (listener != null) {
                    val lookup = listener as ItemLookup
                    val quantity = lookup.number
                    val sheet = lookup.payload as RaldaVoBottomSheet
                    // valueOf throws on a label that names no AnalyticsSource constant; the
                    // ordinal picks which event is logged with the quantity.
                    when (AnalyticsSource.valueOf(lookup.label as String).ordinal) {
                        0 -> (sheet.tracker as EventTrackerImpl).logger.logEvent(
                            "ui_printProduct_raldaVoCellTapped",
                            mapOf("quantity" to quantity)
                        )
                        1 -> (sheet.tracker as EventTrackerImpl).logger.logEvent(
                            "ui_catalog_raldaVoCellTapped",
                            mapOf("quantity" to quantity)
                        )
                        2 -> (sheet.tracker as EventTrackerImpl).logger.logEvent(
                            "ui_cart_raldaVoCell_tapped",
                            mapOf("quantity" to quantity)
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            // Kinds 3, 4, 11 and 22 are effect bodies that return a DisposalResult wrapping their
            // target.
            3 -> {
                val handle = target as LayoutStateHandle
                p1 as EffectScope
                DisposalResult(handle, 4)
            }
            4 -> {
                val handle = target as PinnedItemHandle
                p1 as EffectScope
                DisposalResult(handle, 6)
            }
            5 -> {
                // A null filter accepts every value.
                val filter = target as ValueFilter?
                if (filter != null) filter.accept(p1) else true
            }
            6 -> {
                val navigator = target as EntryNavigator
                val entry = p1 as BackStackEntry
                LifecycleLambdas(5, navigator, entry)
            }
            7 -> {
                val placeholder = target as CanvasPainter?
                val state = p1 as ImageLoadState
                // A loading state is replaced only when a placeholder painter is set; all other
                // states pass through unchanged.
                if (state is LoadingImageState) {
                    if (placeholder != null) LoadingImageState(placeholder) else state
                } else {
                    state
                }
            }
            8 -> {
                val handler = target as PagerScrollHandler
                val delta = p1 as Float
                val pager = handler.pager
                // Converts a pixel delta to whole pages, and a zero page size gives no page
                // change. Example: a delta of 250 with a page size of 100 is 2.5, which roundToInt
                // makes 3; that is added to the current page and then coerced into range.
                val pageDelta = (if (pager.pageSizeWithSpacing() != 0) delta / pager.pageSizeWithSpacing() else 0.0f).roundToInt()
                val page = pager.coercePage((pager.scrollPosition.currentPage as IntHolder).current() + pageDelta)
                pager.targetPage.update(page)
                Unit
            }
            9 -> {
                val registry = target as MapNodeRegistry
                val marker = p1 as MarkerHandle
                var found: Any? = null
                // Linear scan that returns the first MarkerNode whose marker equals the handle, or
                // null when none match.
                for (entry in registry.nodes) {
                    val node = entry as MapNode
                    if (node is MarkerNode && node.marker.equals(marker)) {
                        found = entry
                        break
                    }
                }
                found as MarkerNode?
            }
            10 -> {
                val row = target as RowContent
                val scope = p1 as ListBuilderScope
                val entries = row.entries
                val size = entries.size
                // Declares one list item per entry, with no key function; the content-type and
                // content lambdas are both built from the same entries list.
                val contentType = ContentTypeLambdas(20, entries)
                val itemContent = ItemContentLambdas(3, entries)
                val content = TrackedLambda(itemContent, 802480018, true)
                (scope as ListBuilderScopeImpl).items(size, null, contentType, content)
                Unit
            }
            11 -> {
                val dialog: Dialog = target as SheetDialogWindow
                p1 as EffectScope
                // The dialog is shown when the effect starts, and the returned DisposalResult
                // wraps the same dialog.
                dialog.show()
                DisposalResult(dialog, 7)
            }
            12 -> {
                val anchor = target as SheetAnchor
                (p1 as AnchoredEntry).anchor == anchor
            }
            13 -> {
                val cache = target as JournalCache
                p1 as IOException
                // Any IO error only sets the journal error flag; the exception itself is not kept.
                cache.hasJournalErrors = true
                Unit
            }
            14 -> {
                val request = target as ImageRequestModel
                p1 as FailedImageState
                Logs.logFailure("Failed to load image: ", request.source, true)
                Unit
            }
            // Kinds 15, 17, 19, 21 and 23 ignore the cause and behave the same for null or
            // non-null: they close, complete, dispose, cancel with null, or unlock with null.
            15 -> {
                val source = target as ChannelSource
                p1 as Throwable?
                source.close()
                Unit
            }
            16 -> {
                val setup = target as ClientSetup
                val config = p1 as ClientConfig
                setup.invoke(config)
                Unit
            }
            17 -> {
                val task = target as CompletableTask
                p1 as Throwable?
                task.complete()
                Unit
            }
            18 -> {
                val job = target as CompletableJobHandle
                val cause = p1 as Throwable?
                val logger = EngineLogging.LOGGER
                // When the engine failed, the request job is cancelled with the cause attached;
                // when the engine completed normally, the request job is completed.
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    job.cancel(Cancellations.create("Engine failed", cause))
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    job.complete()
                }
                Unit
            }
            19 -> {
                val handle = target as Disposer
                p1 as Throwable?
                handle.dispose()
                Unit
            }
            20 -> {
                val call = target as EngineCall
                val cause = p1 as Throwable?
                val job = call.job as CompletableJobHandle
                // A null cause completes the call's job normally; otherwise the job is moved to
                // completing with a FailedState that holds the cause.
                if (cause == null) {
                    job.complete()
                } else {
                    job.makeCompleting(FailedState(false, cause))
                }
                Unit
            }
            21 -> {
                val job: Cancelable = target as StandaloneJob
                p1 as Throwable?
                job.cancel(null)
                Unit
            }
            22 -> {
                val holder = target as PopupStateHolder
                p1 as EffectScope
                DisposalResult(holder, 8)
            }
            23 -> {
                val lock = target as SuspendLock
                p1 as Throwable?
                lock.unlock(null)
                Unit
            }
            24 -> {
                val onToolSelected = (target as DesignerController).onToolSelected
                val tool = p1 as SecondaryTool
                // Each tool subtype is paired with a matching new panel, and any other
                // SecondaryTool type throws NoWhenBranchMatchedException.
                if (tool is BasicSecondaryTool) {
                    onToolSelected.invoke(tool, BasicToolPanel())
                } else if (tool is ExtendedSecondaryTool) {
                    onToolSelected.invoke(tool, ExtendedToolPanel(null, 3))
                } else {
                    if (tool !is CustomSecondaryTool) {
                        throw NoWhenBranchMatchedException()
                    }
                    onToolSelected.invoke(tool, CustomToolPanel(null, 3))
                }
                Unit
            }
            25 -> {
                // Publishes cursor handle info through semantics at the handle's current position,
                // with a middle anchor.
                val handleState = target as HandleState
                (p1 as PropertyReceiver).set(
                    HandleInfoKeys.INFO_KEY,
                    HandleInfo(HandleKind.Cursor, handleState.position(), HandleAnchor.Middle, true)
                )
                Unit
            }
            26 -> {
                val scrollState = target as ScrollOffsetState
                var delta = p1 as Float
                val offset = scrollState.offset
                val newOffset = offset.current() + delta
                val maximum = scrollState.maximum
                // Clamp the applied delta so the offset stays within [0, maximum].
                if (newOffset > maximum.current()) {
                    // Example: with offset 90 and maximum 100, a delta of 25 would reach 115, so
                    // it becomes 10. With offset 5, a delta of -8 becomes -5.
                    delta = maximum.current() - offset.current()
                } else if (newOffset < 0.0f) {
                    delta = -offset.current()
                }
                offset.update(offset.current() + delta)
                // Returns the delta actually applied, not the one requested.
                delta
            }
            27 -> {
                val progress = target as ProgressProvider
                val receiver = p1 as PropertyReceiver
                // Zero or negative progress sets no range; otherwise the current progress is set
                // with a range of 0 to 1.
                if (progress.invoke() > 0.0f) {
                    PropertySetters.setProgressRange(receiver, ProgressRange(progress.invoke(), 0, 0.0f..1.0f))
                }
                Unit
            }
            28 -> {
                val controller = target as DesignerScreenController
                p1 as Throwable
                // On a render failure, clears the rendering flag, hides the loading and preview
                // layers, and shows the fallback view in the product frame's place.
                controller.isRendering.set(false)
                val designView = controller.designView
                designView.loadingIndicator.visibility = View.GONE
                designView.previewLayer.visibility = View.GONE
                val view: View = designView.fallbackView
                val productFrame = designView.productFrame
                // The fallback gets the frame's width and height, and its margins are the left and
                // top of the frame's bounds.
                val params = FrameLayout.LayoutParams(productFrame.width, productFrame.height)
                val bounds: Rect = productFrame.bounds
                params.leftMargin = bounds.left
                params.topMargin = bounds.top
                view.layoutParams = params
                view.visibility = View.VISIBLE
                Unit
            }
            else -> {
                // Treats the target as a function and passes it a SelectTab event for the given
                // tab.
                val handler = target as FunctionRef
                val tab = p1 as GalleryTab
                @Suppress("UNCHECKED_CAST")
                (handler as Function1<Any?, Any?>).invoke(SelectTab(tab))
                Unit
            }
        }
}
