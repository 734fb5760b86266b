/*
 * Shows a clickable navigation icon from a composable call: invoke wraps Material 3's IconButton
 * and Icon in a composable lambda, then runs it with the given composer and changed flags of zero.
 */
package navicon

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/** The message banner's navigation icon (ScreensKt.MessageBanner, kind 2): an icon button showing icon, running onClick. */
class NavigationIconLambda(private val onClick: Function0<*>?, private val icon: ImageVector?, private val kind: Int) :
    (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // A null icon leaves the button empty, and a null onClick makes a tap do nothing.
        val content: @Composable () -> Unit = {
            IconButton(onClick = { onClick?.invoke() }) { if (icon != null) Icon(icon, null) }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
