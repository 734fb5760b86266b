package content

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.quarera.pelredor.features.gallery.screens.GalleryState

/**
 * Composable content of the decompiled code, (composer, changed) -> Unit, picked by [kind].
 * - kind 20: the gallery's photos-tab header (ScreenHelpersKt.GalleryPermissionScreen; (tab selector state,
 *   onAction)): the titles of the state's memories.
 */
class ContentLambda(private val kind: Int, private val state: Any?, private val onAction: (Any?) -> Unit) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = when (kind) {
            20 -> { { Column { (state as GalleryState.GalleryTabSelector).memories.forEach { Text(it.memoryTitle) } } } }
            else -> throw IllegalStateException("content.ContentLambda kind $kind")
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
