/*
 * Shows the designs of one category in a Compose view and routes the screen's actions. The
 * category id and catalog name are read from the fragment's arguments on each access, and a
 * missing one throws. The content composable is built from this fragment. In dispatch, only a
 * design tap does anything: it opens the design's details, then logs the tap.
 */
package com.quarera.pelredor.ui.catalog.customproducts.products

import android.os.Bundle
import app.analytics3.AnalyticsEventLogger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import base.BaseComposeFragment
import com.quarera.pelredor.cvs.R
import customproduct.ui.CustomProductComposable
import navigation.NavigateToProductDesignsDetails
import org.koin.android.ext.android.inject

/**
 * The designs of one custom-product category (`customProductsFragment`, opened from the categories directory with
 * the arguments categoryId and productName, the catalog's name); its content is [CustomProductComposable].
 */
class CustomProductFragment : BaseComposeFragment() {

    private val analytics: AnalyticsEventLogger by inject()

    /**
     * Read afresh from the arguments each time, so it is only safe once the arguments are set; an
     * absent key throws IllegalArgumentException.
     */
    val categoryId: String get() = requireArguments().getString("categoryId") ?: throw IllegalArgumentException("Category id is missing")

    val catalogName: String get() = requireArguments().getString("productName") ?: throw IllegalArgumentException("Product name is missing")

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle, so it goes away while the
            // fragment waits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(CustomProductComposable(this@CustomProductFragment, 0) as @Composable () -> Unit)
        }

    /** The screen's events: a design opens its details (CustomProductDetailsFragment), and the tap is logged. */
    fun dispatch(action: Any?) {
        // Every other action, null included, is ignored.
        if (action is NavigateToProductDesignsDetails) {
            findNavController().navigate(R.id.customProductDetailsFragment, bundleOf("productId" to action.productId))
            // Logged after the navigate call, under the same productId that the details screen
            // got.
            analytics.logEvent("ui_product_categories_directory_designTapped", mapOf("productPageConfigId" to action.productId))
        }
    }
}
