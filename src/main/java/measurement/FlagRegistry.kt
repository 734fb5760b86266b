package measurement

/**
 * The measurement flags, touched before a flag is read.
 */
object FlagRegistry {
    @JvmField val flags: List<Any> = emptyList()
}
