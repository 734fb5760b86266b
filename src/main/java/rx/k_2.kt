package rx

/**
 * Kotlin's Pair under the decompiled callers' name (Kotlin callers add `import rx.*` for a and b).
 * - k_2 = Pair: `rx.k_2("numberOfItems", size)`, `val pair = entry as rx.k_2`.
 * - a = Pair.first, b = Pair.second: `(p1 as rx.k_2).a as HttpStatus`.
 */
typealias k_2 = Pair<Any?, Any?>

val Pair<*, *>.a: Any? get() = first
val Pair<*, *>.b: Any? get() = second
