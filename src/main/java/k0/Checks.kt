package k0

/** a_2.a(message) = Compose's out-of-line throwIllegalArgumentException (`weight` must be positive). */
object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
