package k3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * ui's platform composition locals under the decompiled callers' names (read with `composer.k(local)`).
 * - i = LocalFocusManager: `composerImpl.k(k1.i) as n2.m_2` (clearFocusOnClick).
 * - h = LocalDensity: `val densityLocal = k3.k1.h`, its value cast to i4.c_2 (Density).
 * - l = LocalHapticFeedback: `composerImpl.k(k3.k1.l) as y2.a_2` named haptics.
 * - n = LocalLayoutDirection: `c.k(k3.k1.n) as i4.m_2` named layoutDirection.
 */
object k1 {
    @JvmField val h: ProvidableCompositionLocal<Density> = LocalDensity
    @JvmField val i: ProvidableCompositionLocal<androidx.compose.ui.focus.FocusManager> = androidx.compose.ui.platform.LocalFocusManager
    @JvmField val l: ProvidableCompositionLocal<HapticFeedback> = LocalHapticFeedback
    @JvmField val n: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}
