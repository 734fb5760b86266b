package navhost

/** A help menu row's click (ScreensKt.HelpMenuItem, kind 10): runs onClick. */
class ClickLambda(private val kind: Int, private val onClick: Function0<*>?) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
