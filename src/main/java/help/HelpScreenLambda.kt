package help

import analytics.Tracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.compose2.SnackBarState
import app.ui.screens2.HelpMenuScreen
import androidx.navigation.NavController

/**
 * Two kinds of the pending merged lambda `go/HelpMenuContent.java` (its other kinds call gallery, checkout, font and
 * editor composables that are not in the build), written from ScreensKt's calls:
 * - kind 0, the restart of HelpMenuScreen(viewModel, tracker, showRefund, onAction);
 * - kind 7, WithNavigationHost's content: that file puts the help menu in a scaffold whose top bar and nav graph
 *   (`app/result/DispatchFunction`) are pending, so here it is the help menu itself on [onAction].
 * When that file comes in, this one goes.
 */
class HelpScreenLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val enabled: Boolean,
    private val onAction: Function1<*, *>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    constructor(navController: NavController?, onAction: Function1<*, *>, snackBarState: SnackBarState, enabled: Boolean) :
        this(7, navController, snackBarState, enabled, onAction, 0)

    constructor(viewModel: HelpViewModel?, tracker: Tracker?, showRefund: Boolean, onAction: Function1<*, *>, changed: Int, kind: Int) :
        this(kind, viewModel, tracker, showRefund, onAction, changed)

    override fun invoke(composer: Composer, ignored: Int) = when (kind) {
        0 -> HelpMenuScreen(first as HelpViewModel?, second as Tracker?, enabled, onAction, composer, updateChangedFlags(1))
        else -> HelpMenuScreen(null, null, enabled, onAction, composer, 0)
    }
}
