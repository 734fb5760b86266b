/*
 * Shows the orders from OrderHistoryViewModel in a Compose view under a toolbar whose logo follows
 * the cart view model. onCreateView builds the binding by hand and passes it to viewComposer.
 * setupBinding, the observers and showOrders all read the binding through requireBinding, so they
 * depend on that step having run. Each emission of orders is rendered as a list, and tapping an
 * order navigates to its details with the order as the argument.
 */
package com.quarera.pelredor.ui.order.orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import base.BaseFragment
import binding.FragmentOrderHistoryBinding
import app.binding.ToolbarBinding
import app.feature.CartFeatures
import app.feature.CartViewModel
import com.quarera.pelredor.cvs.R
import livedata.reobserve
import app.flow7.ProgressObserver
import viewbinding.ViewBindingDelegate
import viewlookup.ViewLookup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderHistoryFragment : BaseFragment() {

    private val viewComposer: ViewBindingDelegate<FragmentOrderHistoryBinding> =
        ViewBindingDelegate()

    /**
     * The view model is created with the "orderId" argument string, which is null when the
     * fragment has no arguments or no such key.
     */
    private val orderHistoryViewModel: OrderHistoryViewModel by viewModel { parametersOf(arguments?.getString("orderId")) }

    private val cartViewModel: CartFeatures by inject()

    /**
     * The first callback receives the loaded value and casts it to an array of OrderHistory. The
     * second callback ignores both of its arguments and shows an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    private val orderHistoryViewModelHolder = ProgressObserver({ showOrders(it as Array<OrderHistory>) }) { _, _ ->
        showOrders(emptyArray())
    }

    /**
     * Receives a drawable resource id and sets it as the toolbar logo.
     */
    private val orderHistoryObserver = Observer<Int> { logo ->
        viewComposer.requireBinding.orderHistoryMaterialToolbar.toolbar.setLogo(logo)
    }

    private fun showOrders(orderHistoryArray: Array<OrderHistory>) {
        val orderHistoryList = arrayListOf(*orderHistoryArray)
        // Each call replaces the whole Compose content, so only the latest emission is shown.
        viewComposer.requireBinding.orderHistoryComposeView.setContent {
            OrderHistoryFullView(orderHistoryList, ::goToOrderDetail)
        }
    }

    private fun goToOrderDetail(orderHistory: OrderHistory) {
        val direction = OrderHistoryFragmentDirections.actionGoToOrderDetails(orderHistory)
        navController.safeNavigate(direction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_order_history, null, false)
        // id holds the view being checked, so the exception names the first one missing. For
        // example, if the Compose view is found but there is no toolbar, the message names
        // orderHistoryMaterialToolbar.
        var id = R.id.orderHistoryComposeView
        val orderHistoryComposeView =
            ViewLookup.findChildViewById(view, R.id.orderHistoryComposeView) as ComposeView?
        if (orderHistoryComposeView != null) {
            id = R.id.orderHistoryMaterialToolbar
            val toolbarView = ViewLookup.findChildViewById(view, R.id.orderHistoryMaterialToolbar) as View?
            if (toolbarView != null) {
                val toolbarBinding = ToolbarBinding.bind(toolbarView)
                val binding = FragmentOrderHistoryBinding(
                    view as ConstraintLayout,
                    orderHistoryComposeView,
                    toolbarBinding
                )
                return viewComposer.bind(binding, this, null)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupBinding() {
        viewComposer.requireBinding.let { binding ->
            with(binding.orderHistoryMaterialToolbar.toolbar) {
                setTitle(R.string.order_history_title)
                // Back presses go to the activity. When the fragment is detached, activity is null
                // and the click does nothing.
                setNavigationOnClickListener {
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun setupViews() {
    }

    override fun observeViewModel() {
        // Both streams are observed with the fragment as owner. The injected CartFeatures must be
        // a CartViewModel for the cast on the next line to succeed.
        orderHistoryViewModel.orders.reobserve(this, orderHistoryViewModelHolder)
        (cartViewModel as CartViewModel).logo.reobserve(this, orderHistoryObserver)
    }

}
