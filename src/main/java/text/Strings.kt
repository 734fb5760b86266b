package text

/** Kotlin's String.replace(oldValue, newValue), as ApiClientConfigurator calls it. */
object Strings {
    @JvmStatic
    fun replace(value: String, oldValue: String, newValue: String): String = value.replace(oldValue, newValue)
}
