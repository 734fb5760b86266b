package f10

/**
 * kotlin.text names under the decompiled callers' names.
 * - t_2.k0(text) = `text.toIntOrNull()` (StringsKt, the number parsers' facade).
 * - f_2 = MatchResult: a regex match handed to a transform lambda (`p1 as f10.f_2`).
 */
object t_2 {
    @JvmStatic
    fun k0(text: String): Int? = text.toIntOrNull()
}

typealias f_2 = MatchResult
