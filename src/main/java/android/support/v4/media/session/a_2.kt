package android.support.v4.media.session

/**
 * Merged kotlin.collections builders as SnapshotStateObserver's apply observer (app.assetview.ActionDispatcher kind 16)
 * calls them: z(elements) = listOf(*elements), y(element) = listOf(element).
 * b(modifier, _, header, onAction, composer, changed) is the gallery's photos tab (ScreenHelpersKt.GalleryPermissionScreen):
 * its header content alone.
 * E(builder, name, value) is ktor's `parameter(name, value)` on the surveys request ([app.http.RequestBuilder.setParameter]).
 */
object a_2 {
    @JvmStatic fun z(elements: Array<out Any?>): List<Any?> = elements.asList()

    @JvmStatic fun y(element: Any?): List<Any?> = listOf(element)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(modifier: Any?, second: Any?, header: Any?, onAction: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        (header as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic fun E(builder: app.http.RequestBuilder, name: String, value: Any?) = builder.setParameter(name, value)
}
