package c2

import androidx.compose.foundation.pager.PagerHandOn
import androidx.compose.runtime.State
import com.quarera.pelredor.features.gallery.screens.GalleryEvent
import com.quarera.pelredor.features.gallery.screens.GalleryState

/**
 * A merged lambda of the decompiled code: one class whose [kind] picks the body.
 * - kind 22: (latestContent, latestKey, pageCount) -> foundation's PagerLayoutIntervalContent of the
 *   content and key states' values and the page count (the pager's item provider, app.log.UiHelpers).
 * - kind 27: (onEvent, MediaPermissionDenied state, context) -> the gallery's permission button
 *   (ScreenHelpersKt.GalleryPermissionScreen): RequestMediaPermission when the system may still ask, else
 *   ChangePermissionsTapped.
 */
class b_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        22 -> PagerHandOn.intervalContent((a as State<*>).value, (b as State<*>).value, (c as () -> Int)())
        27 -> (a as (Any?) -> Unit)(
            if ((b as GalleryState.MediaPermissionDenied).canRequestSystemPermission) GalleryEvent.RequestMediaPermission
            else GalleryEvent.ChangePermissionsTapped
        )
        else -> throw IllegalStateException("c2.b_2 kind $kind")
    }
}
