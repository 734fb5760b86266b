package flags

/** A flag's value read on demand (NavigationHelper's variants 12-20, on the measurement flags). */
fun interface FlagSupplier {
    fun get(): Any?
}

/** The flags NavigationHelper's readers touch before reading one (none are registered on this host). */
object FlagRegistry {
    val all: List<FlagSupplier> = emptyList()
}
