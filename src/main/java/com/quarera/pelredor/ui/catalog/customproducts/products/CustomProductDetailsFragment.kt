package com.quarera.pelredor.ui.catalog.customproducts.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.product2.NavigateToDesigner
import app.product2.ProductPageAction
import base.BaseComposeFragment
import com.quarera.pelredor.cvs.R
import customproduct.ui.ProductDetailsComposable

/**
 * A design's details (`customProductDetailsFragment`, argument productId: the product page's id); its content is
 * [ProductDetailsComposable]. Select opens the designer (`designerFragment`) with the product, design and page, and
 * the minimum print resolution under "minDpi" and the upgrade offer, once the designer is a destination of the graph.
 */
class CustomProductDetailsFragment : BaseComposeFragment() {

    val productPageId: String get() = requireArguments().getString("productId") ?: throw IllegalArgumentException("Product id is missing")

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(ProductDetailsComposable(this@CustomProductDetailsFragment, 0) as @Composable () -> Unit)
        }

    fun dispatch(action: Any?) {
        val navController = findNavController()
        when (action) {
            ProductPageAction.Back -> navController.popBackStack()
            is NavigateToDesigner -> if (navController.graph.findNode(R.id.designerFragment) != null) {
                val args = bundleOf(
                    "productId" to action.productId,
                    "designId" to action.designId,
                    "productPageId" to action.productPageId,
                    "minDpi" to action.maxDpi,
                )
                // The upgrade offer goes whole or not at all, as NavigationHelper.openDesigner writes it.
                if (action.premiumProductId != null && action.offsetPrice != null && action.currency != null) {
                    args.putString("premiumProductId", action.premiumProductId)
                    args.putFloat("offsetPriceForUpgradeToPremiumProduct", action.offsetPrice)
                    args.putString("currency", action.currency)
                }
                navController.navigate(R.id.designerFragment, args)
            }
        }
    }
}
