package g0

/**
 * Foundation's fling and snapping types under the decompiled callers' names:
 * - i_2 = TargetedFlingBehavior (`flingBehavior: g0.i_2` of the pagers).
 * - p_2 = SnapPosition (`snapPosition: g0.p_2`).
 */
typealias i_2 = androidx.compose.foundation.gestures.TargetedFlingBehavior

typealias p_2 = androidx.compose.foundation.gestures.snapping.SnapPosition

/**
 * m_2.e(snapLayoutInfoProvider, composer, changed) = rememberSnapFlingBehavior(snapLayoutInfoProvider): the memories
 * carousel's fling behaviour without snapping (`g0.m_2.e(snapSlot as q1.b_2, impl, 6)`).
 */
object m_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(
        provider: androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ): androidx.compose.foundation.gestures.TargetedFlingBehavior {
        val remembered: @androidx.compose.runtime.Composable () -> androidx.compose.foundation.gestures.TargetedFlingBehavior =
            { androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior(provider) }
        return (remembered as (androidx.compose.runtime.Composer, Int) -> androidx.compose.foundation.gestures.TargetedFlingBehavior)
            .invoke(composer, 0)
    }
}
