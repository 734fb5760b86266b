package navcore

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider

/**
 * The navigation host's controller as `app.ui5.DispatchingAction` kind 2 (NavHostFragment's controller set-up)
 * names it: androidx.navigation's [NavHostController]; `core` is the controller itself, `core.navigatorRegistry` its
 * `navigatorProvider`, `inflaterLazy` its `navInflater`, read once.
 */
class HostController(context: Context) : NavHostController(context) {
    val core: HostController get() = this
    val navigatorRegistry: NavigatorProvider get() = navigatorProvider
    val inflaterLazy: Lazy<NavInflater> = lazy { navInflater }
}

/** GraphInflater = NavInflater (`inflate(graphResId)`). */
typealias GraphInflater = NavInflater
