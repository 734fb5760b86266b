package f10

/** Decompiled name of kotlin.text's StringsKt facade: `n0` is `CharSequence.contains(other, ignoreCase)`, `R0` is
 * `String.substringBefore(delimiter)`. */
object m_2 {
    @JvmStatic
    fun n0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun R0(text: String, delimiter: String): String = text.substringBefore(delimiter)
}
