package gallery

import android.content.Context
import com.quarera.pelredor.features.gallery.screens.GalleryEvent

/**
 * The gallery's "Allow all photos" callback (ScreenHelpersKt.GalleryPermissionScreen; kind 0 under no photos selected,
 * kind 1 in the limited-access banner): both send ChangePermissionsTapped to [onEvent].
 */
class GalleryContextEventLambda(private val onEvent: kotlin.reflect.KFunction<*>, private val context: Context, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (onEvent as (Any?) -> Unit)(GalleryEvent.ChangePermissionsTapped)
}
