package fg

// The string building that the compiled adapters' toString() calls: a builder of the given capacity.
object StringBuilderUtil {
    fun build(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
}
