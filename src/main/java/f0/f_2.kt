package f0

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.runtime.ProvidableCompositionLocal

/** f_2.a = LocalBringIntoViewSpec (foundation): read by the pager for its default spec. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
object f_2 {
    @JvmField
    val a: ProvidableCompositionLocal<BringIntoViewSpec> = LocalBringIntoViewSpec
}
