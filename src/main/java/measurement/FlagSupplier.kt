package measurement

/**
 * Supplies one flag value on each [create].
 */
interface FlagSupplier {
    fun create(): Any
}
