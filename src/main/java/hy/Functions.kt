package hy

/**
 * Kotlin's function interfaces under the names the decompiled callers give them (raw in the callers, so Any? throughout).
 * - a_2 = Function0: onClick / onDismiss parameters, invoked with no argument.
 * - m_2 = Function2: composable content (composer, changed) and the `(scope, continuation)` suspend blocks given to
 *   u1.q_2.f (LaunchedEffect); classes implementing it override invoke(Any?, Any?).
 * - n = Function3: `hy.n<Any?, Any?, Any?, Any?>` (three parameters and the result), onSelect / onPress handlers.
 * - o = Function4: classes implementing it override invoke(o1, o2, o3, o4).
 */
typealias a_2 = Function0<Any?>
typealias m_2 = Function2<Any?, Any?, Any?>
typealias n = Function3<Any?, Any?, Any?, Any?>
typealias o = Function4<Any?, Any?, Any?, Any?, Any?>
