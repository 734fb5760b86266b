package android.support.v4.media.session

/**
 * Merged kotlin.collections builders as SnapshotStateObserver's apply observer (app.assetview.ActionDispatcher kind 16)
 * calls them: z(elements) = listOf(*elements), y(element) = listOf(element).
 * E(builder, name, value) is ktor's `parameter(name, value)` on the surveys request ([app.http.RequestBuilder.setParameter]).
 */
object a_2 {
    @JvmStatic fun z(elements: Array<out Any?>): List<Any?> = elements.asList()

    @JvmStatic fun y(element: Any?): List<Any?> = listOf(element)

    @JvmStatic fun E(builder: app.http.RequestBuilder, name: String, value: Any?) = builder.setParameter(name, value)
}
