package y2

/**
 * a_2 = HapticFeedback: `composerImpl.k(k3.k1.l) as y2.a_2` (LocalHapticFeedback's value), the feedback of the sliders.
 * `haptic.a(type)` = HapticFeedback.performHapticFeedback(HapticFeedbackType(type)) (the type's raw value: 0 LongPress,
 * 26 SegmentTick); Java callers call it as `HapticFeedbackKt.a(haptic, type)`.
 */
typealias a_2 = androidx.compose.ui.hapticfeedback.HapticFeedback

fun a_2.a(type: Int) = performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType(type))
