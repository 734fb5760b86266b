package com.quarera.pelredor.ui.catalog.customproducts.designer

import android.content.Context
import android.graphics.Typeface
import android.view.inputmethod.InputMethodManager
import app.analytics3.AnalyticsEventLogger
import app.cart3.CartManager
import app.colorselection.DesignerCapabilitiesService
import app.gallery2.GalleryRepository
import flags.FeatureFlagsProvider
import org.koin.core.context.GlobalContext

/** What the designer takes from the app's Koin graph, and its own editor as the colour sheet's source. */
class DesignerServices(private val fragment: DesignerFragment) {
    private val koin get() = GlobalContext.get()

    val cartService: Lazy<CartManager> = lazy { koin.get() }

    fun galleryRepository(): GalleryRepository = koin.get()

    fun featureFlags(): FeatureFlagsProvider = koin.get()

    /** The typeface of a font by its family name. */
    val fontManager: (String) -> Typeface = { name -> Typeface.create(name, Typeface.NORMAL) }

    val designerCapabilitiesService: DesignerCapabilitiesService get() = fragment.multipleDesignHelper
}

fun DesignerFragment.services(): DesignerServices = DesignerServices(this)

fun DesignerFragment.analytics(): AnalyticsEventLogger = GlobalContext.get().get()

fun DesignerFragment.hideKeyboard() {
    val view = view ?: return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
