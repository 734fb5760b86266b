package tabs

import app.gallery3.GalleryTab
import com.quarera.pelredor.features.gallery.screens.GalleryEvent

/** The gallery tab row's callback (ScreenHelpersKt.GalleryPermissionScreen, kind 29): sends SelectTab(tab) to [onEvent]. */
class TabSelectedLambda(private val onEvent: kotlin.reflect.KFunction<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(tab: Any?) = (onEvent as (Any?) -> Unit)(GalleryEvent.SelectTab(tab as GalleryTab))
}
