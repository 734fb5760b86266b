package callbacks

/**
 * Kotlin's function types under the names some decompiled lambdas give them (raw there, so Any? throughout):
 * - Callback0 = Function0: an onClick passed on;
 * - Callback2 = Function2: composable content `(composer, changed)`, restart lambdas implementing invoke(Any?, Any?).
 * Java callers name kotlin.jvm.functions.Function0/Function2 instead (Java sees no typealias).
 */
typealias Callback0 = Function0<Any?>
typealias Callback2 = Function2<Any?, Any?, Any?>

/** A two-argument callback (pelredor.lambdas.ActionAdapter implements it): Function2 on Any?, as [Callback2]. */
typealias BiCallback = Function2<Any?, Any?, Any?>
