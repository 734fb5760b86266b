package providers

/** A provider of Play's in-app update component: [get] hands out the client. */
fun interface Provider {
    fun get(): Any
}
