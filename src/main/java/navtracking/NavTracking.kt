package navtracking

import androidx.compose.runtime.Composer
import androidx.navigation.NavController

/**
 * The session SDK's screen tracking of a nav controller (ScreensKt.WelcomeNavHost; the help host calls it
 * `EllarixNavigation`). The SDK is not had (stubs/ellarix), so it records nothing.
 */
object NavTracking {
    @Suppress("UNUSED_PARAMETER")
    fun track(navController: NavController, composer: Composer) = Unit
}
