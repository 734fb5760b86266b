package actions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.helpmenu.NavAction

/**
 * The click lambdas of ScreensKt's help menu and mini-catalog, written from their calls (a merged lambda; only these
 * kinds are built): kinds 4-7 hand the help menu's entry to [onAction] (debug menu, refund, FAQ, feedback), kind 18
 * the mini-catalog sheet's dismiss (its handler closes the sheet whatever it gets).
 */
class ActionLambda(private val onAction: Function1<*, *>?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val action: Any = when (kind) {
            4 -> NavAction.DebugMenu
            5 -> NavAction.Refund
            6 -> NavAction.Faq
            7 -> NavAction.Feedback
            else -> Unit
        }
        (onAction as ((Any?) -> Any?)?)?.invoke(action)
    }
}

/** A top bar's title (ScreensKt.MessageBanner, kind 8): [title] as text. */
class TitleLambda(private val title: String?, private val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Text(title.orEmpty()) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
