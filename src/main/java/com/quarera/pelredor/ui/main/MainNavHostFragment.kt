package com.quarera.pelredor.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.cart.CartFragment
import com.quarera.pelredor.ui.catalog.CatalogFragment
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import com.quarera.pelredor.ui.catalog.customproducts.list.CustomProductListFragment
import com.quarera.pelredor.ui.catalog.customproducts.products.CustomProductDetailsFragment
import com.quarera.pelredor.ui.catalog.customproducts.products.CustomProductFragment
import com.quarera.pelredor.ui.checkout.survey.SurveyDialogFragment
import com.quarera.pelredor.ui.gallery.TabGalleryFragment
import com.quarera.pelredor.ui.order.orderhistory.OrderHistoryFragment

/**
 * MainActivity's NavHostFragment (activity_main's mainFragmentContainerView). It sets the tab graph in code, since
 * the host's aapt knows no navigation resources: the gallery (start), catalog, cart and order history tabs, the
 * survey (the dialog destination [SurveyDialogFragment]), and the custom products' categories directory, designs, design
 * details and the designer. A destination whose fragment is not in the build yet is an empty [Fragment], so its tab shows nothing.
 */
class MainNavHostFragment : NavHostFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val provider = navController.navigatorProvider
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java))
        for ((id, fragment) in destinations) {
            graph.addDestination(FragmentNavigator.Destination(fragments).apply {
                this.id = id
                setClassName(fragment)
            })
        }
        graph.addDestination(DialogFragmentNavigator.Destination(provider.getNavigator(DialogFragmentNavigator::class.java)).apply {
            id = R.id.surveyFragment
            setClassName(SurveyDialogFragment::class.java.name)
        })
        graph.setStartDestination(R.id.tabGalleryFragment)
        // After the saved state's restore (in super.onCreate), as NavHostFragment does with its graph resource.
        navController.setGraph(graph, null)
    }

    private companion object {
        val destinations = listOf(
            R.id.tabGalleryFragment to TabGalleryFragment::class.java.name,
            R.id.catalogFragment to CatalogFragment::class.java.name,
            R.id.cartFragment to CartFragment::class.java.name,
            R.id.orderHistoryFragment to OrderHistoryFragment::class.java.name,
            R.id.customProductsListFragment to CustomProductListFragment::class.java.name,
            R.id.customProductsFragment to CustomProductFragment::class.java.name,
            R.id.customProductDetailsFragment to CustomProductDetailsFragment::class.java.name,
            R.id.designerFragment to DesignerFragment::class.java.name,
        )
    }
}
