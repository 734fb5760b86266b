/*
 * Forwards the Scaffold's padding values, with the navigation controller, route and a set of
 * callbacks and slot lambdas captured at construction, into the composable e_2.a. It handles
 * Compose's change flags for its single parameter, so that recomposition can be skipped when
 * nothing changed.
 */
package app.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.bumptech.glide.e_2

class PaddedScreenContent(
    private val navController: NavController,
    private val route: String,
    private val onNavigate: Function1<*, *>,
    private val onBack: Function1<*, *>,
    private val topBar: Function2<*, *, *>,
    private val onMore: Function1<*, *>,
    private val titleProvider: Function0<*>,
    private val onSelect: Function1<*, *>,
    private val bottomBar: Function2<*, *, *>,
    private val snackbarHost: Function2<*, *, *>,
    private val fab: Function0<*>,
    private val onFabClick: Function1<*, *>,
    private val drawer: Function0<*>,
    private val onDrawerChange: Function1<*, *>,
    private val content: Function0<*>,
) :
    (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Mark whether paddingValues changed since the last composition
        if ((dirty and 6) == 0) {
            // When the caller left the paddingValues bits (mask 6) at zero, the composer is asked
            // directly: 4 means changed and 2 means the same.
            dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
        }
        // The skip is allowed only when the masked bits equal 18; for example, dirty 0x12 may
        // skip, while 0x14 masks to 0x10 and runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            e_2.a(
                navController,
                paddingValues,
                route,
                onNavigate,
                onBack,
                topBar,
                onMore,
                titleProvider,
                onSelect,
                bottomBar,
                snackbarHost,
                fab,
                onFabClick,
                drawer,
                onDrawerChange,
                content,
                composer,
                (dirty shl 3) and 0x70,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
