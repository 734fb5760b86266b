package com.quarera.pelredor.ui.catalog

/**
 * The help centre's pages that the app opens in its web view (the first commit's CatalogFragment names FAQ), written
 * from its callers. [url] is the page's address: the system property [property] when set (RunApp and the tests point
 * it at the backend replacement's FAQ page), else the help centre's own.
 */
enum class ZendeskHelpCenterDeepLink(private val property: String, private val defaultUrl: String) {
    FAQ("pelredor.faq.url", "https://help.printshop.example/hc/faq"),
    ;

    val url: String get() = System.getProperty(property) ?: defaultUrl
}
