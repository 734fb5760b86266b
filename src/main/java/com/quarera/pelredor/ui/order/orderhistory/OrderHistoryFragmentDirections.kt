package com.quarera.pelredor.ui.order.orderhistory

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.quarera.pelredor.cvs.R

/**
 * OrderHistoryFragment's navigation (its graph's generated directions are not in the first commit): the order
 * details open on the order history destination with the order's `orderId`, as MainActivity's `orderDetail` deep link
 * and order-status notification open them.
 */
object OrderHistoryFragmentDirections {
    fun actionGoToOrderDetails(orderHistory: OrderHistory): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.orderHistoryFragment
        override val arguments: Bundle = bundleOf("orderId" to orderHistory.id)
    }
}

/** The fragment's NavController. */
internal val Fragment.navController: NavController get() = findNavController()

/** Navigates unless the controller is already on its way elsewhere (a second tap while the first one navigates). */
internal fun NavController.safeNavigate(direction: NavDirections) {
    if (currentDestination?.id == R.id.orderHistoryFragment) navigate(direction)
}

/** The toolbar of a ToolbarBinding: its root view (a MaterialToolbar). */
internal val app.binding.ToolbarBinding.toolbar: com.google.android.material.appbar.MaterialToolbar
    get() = root as com.google.android.material.appbar.MaterialToolbar
