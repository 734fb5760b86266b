package navhost

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.ui.screens2.WithNavigationHost

/** The restart of ScreensKt.WithNavigationHost (kind 7): the same call with the caller's flags and defaults. */
class NavHostRestart(
    private val navController: NavController?,
    private val enabled: Boolean,
    private val onAction: Function1<*, *>,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        WithNavigationHost(navController, enabled, onAction, composer, updateChangedFlags(changed or 1), defaults)
}
