package f10

/** Decompiled name of kotlin.text's StringsKt facade: `n0` is `CharSequence.contains(other, ignoreCase)`. */
object m_2 {
    @JvmStatic
    fun n0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
