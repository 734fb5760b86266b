/*
 * Holds WelcomeNavHost's arguments so that Compose can call it again, with the composer it is
 * handed, when its scope restarts.
 */
package composablelambda

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import analytics.Tracker
import api.catalog.Modifier2
import app.core2.NavController
import app.ui.screens2.WelcomeNavHost
import permissions.PermissionService

/** The restart of ScreensKt.WelcomeNavHost (kind 9): the same call again with the caller's flags marked forced. */
class ComposableRestart(
    private val modifier: Modifier2?,
    private val navController: NavController,
    private val paddingValues: PaddingValues,
    private val tracker: Tracker,
    private val permissionService: PermissionService,
    private val onWelcomeCompleted: Function0<*>,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Compose's own flags argument is dropped; the stored flags, with bit 1 set and passed through
     * updateChangedFlags, make WelcomeNavHost recompose instead of skipping.
     */
    override fun invoke(composer: Composer, ignored: Int) = WelcomeNavHost(
        modifier, navController, paddingValues, tracker, permissionService, onWelcomeCompleted, composer,
        updateChangedFlags(changed or 1),
    )
}
