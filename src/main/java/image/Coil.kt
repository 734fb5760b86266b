package image

import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/**
 * coil-compose's SubcomposeAsyncImage types under the readable names the decompiled callers give them (coil 2, whose
 * SubcomposeAsyncImage the app's own screens import).
 * - ImageSource = coil's ImageSource.
 */
typealias ImageSource = coil.decode.ImageSource

/**
 * ImageContent.DefaultContent(scope, modifier, painter, contentDescription, alignment, contentScale, alpha, clipToBounds,
 * composer, changed) = coil's `SubcomposeAsyncImageScope.SubcomposeAsyncImageContent()`: the slot's default content,
 * every argument at its default (the callers pass null/0/false, the scope's own values).
 */
object ImageContent {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun DefaultContent(
        scope: SubcomposeAsyncImageScope, modifier: Any?, painter: Any?, contentDescription: Any?, alignment: Any?,
        contentScale: Any?, alpha: Float, clipToBounds: Boolean, composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        val content: @androidx.compose.runtime.Composable () -> Unit = { with(scope) { SubcomposeAsyncImageContent() } }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }
}
