package sx

/** m_2 = kotlin.collections' ArraysKt: C0(array) = toMutableList (the parameters of `asImmutableList(vararg)`). */
object m_2 {
    @JvmStatic fun C0(array: Array<out Any?>): MutableList<Any?> = array.toMutableList()
}
