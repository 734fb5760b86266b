package app.analytics3

/** Where a tracked tap came from (the `origin` parameter): WEB_VIEW is a page shown in the app's web view (the survey). */
enum class TrackingOrigin(private val value: String) {
    WEB_VIEW("webView");

    override fun toString(): String = value
}
