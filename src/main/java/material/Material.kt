package material

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/**
 * material3 names under the readable names the decompiled callers give them.
 * - ContentColorLocal.local = LocalContentColor: `composer.consume(ContentColorLocal.local)`, provided with the
 *   scaffold's content colour.
 * - MessageHostState = SnackbarHostState: `rememberedHost = MessageHostState()`, handed to the snackbar host.
 */
object ContentColorLocal {
    @JvmField val local: ProvidableCompositionLocal<Color> = LocalContentColor
}

typealias MessageHostState = androidx.compose.material3.SnackbarHostState
