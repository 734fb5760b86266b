package routing

/** A pending navigation that notifyNavigation (app/coroutines2/ContinuationBlock.kt) runs (declared nowhere; written from that call). */
fun interface NavigationCallback {
    fun navigate()
}
