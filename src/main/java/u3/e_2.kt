package u3

import androidx.compose.ui.text.AnnotatedString

/**
 * ui-text's AnnotatedString.Range (a span's item over [start, end)) under the decompiled callers' name, which they
 * write without its type argument: `u3.e_2(style, start, end)` = Range(style, start, end); a = item, b = start,
 * c = end (Kotlin callers add `import u3.*`).
 */
typealias e_2 = AnnotatedString.Range<Any?>

val AnnotatedString.Range<*>.a: Any? get() = item
val AnnotatedString.Range<*>.b: Int get() = start
val AnnotatedString.Range<*>.c: Int get() = end
