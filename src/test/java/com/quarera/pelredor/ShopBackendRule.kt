package com.quarera.pelredor

import backend.ShopBackend
import org.junit.rules.ExternalResource

/**
 * Starts the shop backend's replacement (stubs/backend) on a free local port for each test and
 * points the app's API client at it (system property pelredor.api.baseUrl, read per request) and its FAQ page
 * (pelredor.faq.url);
 * `backend.shop` gives the server's state to check. Use as `@get:Rule val backend = ShopBackendRule()`.
 */
class ShopBackendRule : ExternalResource() {
    lateinit var backend: ShopBackend
        private set

    val shop get() = backend.shop

    override fun before() {
        backend = ShopBackend.startForApp()
    }

    override fun after() {
        backend.stop()
        System.clearProperty(ShopBackend.BASE_URL_PROPERTY)
        System.clearProperty(ShopBackend.FAQ_URL_PROPERTY)
    }
}
