package foundation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * foundation's Image under the holder name the decompiled callers give it (`app.ui.compose2.ButtonContent`):
 * Image(imageVector, contentDescription, modifier, colorFilter, composer, changed, defaults) = Image(imageVector,
 * contentDescription, modifier, colorFilter = colorFilter), alignment, scale and alpha at their defaults (mask 56).
 */
object FoundationHelpers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Image(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, colorFilter: ColorFilter?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Image(imageVector, contentDescription, modifier ?: Modifier, colorFilter = colorFilter)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
