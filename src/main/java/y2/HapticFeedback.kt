package y2

/** a_2 = HapticFeedback: `composerImpl.k(k3.k1.l) as y2.a_2` (LocalHapticFeedback's value), the feedback of the sliders. */
typealias a_2 = androidx.compose.ui.hapticfeedback.HapticFeedback
