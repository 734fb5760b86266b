package layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** foundation-layout's Spacer under the holder name the decompiled callers give it: Spacer(modifier, composer) = Spacer(modifier). */
object LayoutHelpers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Spacer(modifier: Modifier, composer: Composer) {
        val content: @Composable () -> Unit = { Spacer(modifier) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
