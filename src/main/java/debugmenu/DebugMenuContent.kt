package debugmenu

import androidx.compose.runtime.Composer
import debugmenu.DebugMenuState

/** The composable that app.assetview.ActionDispatcher's restart lambda calls; no first-commit file holds its body, so it shows nothing. */
fun DebugMenuContent(state: DebugMenuState, composer: Composer, changed: Int) = Unit
