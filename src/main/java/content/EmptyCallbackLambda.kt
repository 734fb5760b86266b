package content

/** The stand-in of an omitted callback (CrossSellSection's info click, kind 14): does nothing. */
class EmptyCallbackLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
