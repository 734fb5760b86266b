package f00

/** b_2 = kotlin-reflect's CapturedTypeConstructor (r() = projection, in s00). */
typealias b_2 = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
