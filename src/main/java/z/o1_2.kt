package z

/**
 * animation-core's Transition, as AnimatedVisibility's exit check reads it (`app.coroutines.FlowStage` kind 10, where
 * the decompiled `a.M0()` and `d.value` are its currentState and targetState, named so there).
 */
typealias o1_2 = androidx.compose.animation.core.Transition<Any?>
