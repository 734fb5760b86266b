/*
 * Shows the product categories directory as a Compose screen and handles its navigation events.
 * onAttach reads the required productName argument and reports the screen to the message sink. The
 * content is built from this fragment, and events come back through dispatch. dispatch turns a
 * category tap into navigation to customProductsFragment plus an analytics event.
 */
package com.quarera.pelredor.ui.catalog.customproducts.list

import analytics.renberix.MessageSink
import app.analytics3.AnalyticsEventLogger
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import base.BaseComposeFragment
import catalog2.NavigateToCategory
import com.quarera.pelredor.cvs.R
import org.koin.android.ext.android.inject
import ui.customproductlist.CustomProductListContent

class CustomProductListFragment : BaseComposeFragment() {

    internal lateinit var productName: String

    private val messageSink: MessageSink by inject()

    private val analytics: AnalyticsEventLogger by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment cannot start without a "productName" string argument. If it is missing or
        // the arguments are null, attaching throws IllegalArgumentException.
        productName = arguments?.getString("productName") ?: throw IllegalArgumentException("Product name is missing")
        messageSink.report("ProductCategoriesDirectory")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The content object is built from this fragment and then invoked as the
                // composable body.
                CustomProductListContent(this@CustomProductListFragment)()
            }
        }
    }

    /** The directory's events: a category opens its designs (CustomProductFragment), and the tap is logged. */
    fun dispatch(action: Any?) {
        // Only NavigateToCategory is handled. Null or any other action does nothing.
        when (action) {
            is NavigateToCategory -> {
                // productName from the action, not the fragment's own field, is forwarded
                // alongside categoryId.
                findNavController().navigate(
                    R.id.customProductsFragment,
                    bundleOf("categoryId" to action.categoryId, "productName" to action.productName),
                )
                // Logged only after navigate returns, so a failed navigation logs nothing.
                analytics.logEvent("ui_product_categories_directory_categoryTapped", mapOf("categoryId" to action.categoryId))
            }
        }
    }
}
