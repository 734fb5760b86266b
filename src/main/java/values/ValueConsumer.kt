package values

/** Takes one value (NavigationHelper only checks that it is a `state.ScreenState`). */
fun interface ValueConsumer {
    fun accept(value: Any?)
}
