/*
 * Gives Java callers a static entry to navigation-compose's rememberNavController, passing the
 * caller's composer through.
 */
package navremember;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

/** navigation-compose: rememberController(navigators, composer) = rememberNavController(navigators). */
public final class NavControllers {
    private NavControllers() {}

    public static NavHostController rememberController(Navigator<?>[] navigators, Composer composer) {
        // The trailing 0 is the changed-flags argument that Compose adds to composable calls.
        return NavHostControllerKt.rememberNavController(navigators, composer, 0);
    }
}
