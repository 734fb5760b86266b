package app.core2

/** The routes already registered, as app.di2.KeyFilter asks for them (written from that caller). */
interface RouteRegistry {
    fun keys(): Set<String>
}

/** A destination as app.di2.DestinationFilter reads it: its route under [info]. */
interface NavigationDestination {
    val info: Info

    interface Info {
        val route: String
    }
}
