package o0

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerBeyondBoundsState
import androidx.compose.foundation.pager.PagerHandOn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.RemeasurementModifier
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * Foundation's pager (androidx.compose.foundation.pager) under the decompiled callers' names, as
 * app.log.UiHelpers.PagerLayout (a copy of foundation's internal Pager) calls them:
 * - z_2 = PagerState; h_2 = PageSize (the `state` and `pageSize` parameters).
 * - z_2.w = beyondBoundsInfo, .z_3 = remeasurementModifier, .x = awaitLayoutModifier,
 *   .r = internalInteractionSource, .u = prefetchState (PagerState's internal members; `import o0.*`).
 * - c_2(state, kind) = the `{ state.pageCount }` lambdas (kind 0 for the item provider, 1 for the measure policy).
 * - r_2(..) = rememberPagerMeasurePolicy's measure policy (reverseLayout false).
 * - e_2(state, isVertical) = LazyLayoutSemanticState(state, isVertical).
 * - e0_2(flingBehavior, state) = PagerWrapperFlingBehavior; j_2(state, spec) = PagerBringIntoViewSpec.
 * - i_2(state, beyondViewportPageCount) = PagerBeyondBoundsState.
 */
typealias z_2 = PagerState

typealias h_2 = PageSize

internal val PagerState.w: LazyLayoutBeyondBoundsInfo get() = beyondBoundsInfo
val PagerState.z_3: RemeasurementModifier get() = remeasurementModifier
internal val PagerState.x: AwaitFirstLayoutModifier get() = awaitLayoutModifier
val PagerState.r: MutableInteractionSource get() = internalInteractionSource
val PagerState.u: LazyLayoutPrefetchState get() = prefetchState

@Suppress("UNUSED_PARAMETER")
fun c_2(state: PagerState, kind: Int): () -> Int = { state.pageCount }

@Suppress("UNCHECKED_CAST")
fun r_2(
    state: PagerState,
    orientation: Orientation,
    contentPadding: PaddingValues,
    pageSpacing: Dp,
    pageSize: PageSize,
    itemProvider: () -> Any?,
    pageCount: () -> Int,
    verticalAlignment: Alignment.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    beyondViewportPageCount: Int,
    snapPosition: SnapPosition,
    coroutineScope: CoroutineScope,
): LazyLayoutMeasurePolicy = PagerHandOn.measurePolicy(
    state, orientation, contentPadding, false, pageSpacing.value, pageSize, itemProvider, pageCount,
    verticalAlignment, horizontalAlignment, beyondViewportPageCount, snapPosition, coroutineScope,
)

internal fun e_2(state: PagerState, isVertical: Boolean): LazyLayoutSemanticState =
    androidx.compose.foundation.pager.LazyLayoutSemanticState(state, isVertical)

fun e0_2(flingBehavior: TargetedFlingBehavior, state: PagerState): FlingBehavior = PagerHandOn.flingBehavior(flingBehavior, state)

fun j_2(state: PagerState, defaultSpec: BringIntoViewSpec): BringIntoViewSpec = PagerHandOn.bringIntoViewSpec(state, defaultSpec)

internal fun i_2(state: PagerState, beyondViewportPageCount: Int): LazyLayoutBeyondBoundsState =
    PagerBeyondBoundsState(state, beyondViewportPageCount)
