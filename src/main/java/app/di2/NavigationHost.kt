package app.di2

/** The host whose [routes] app.di2.DestinationFilter checks a destination's route against (written from that caller). */
interface NavigationHost {
    val routes: Map<String, Any?>
}
