/*
 * Routes cart-screen callbacks to navigation and actions. Each instance acts as a single Function1
 * whose argument type is fixed by caseIndex. Index 0 casts the argument to CartUiEvent and
 * dispatches on its type or identity; any other index casts it to CrossSellPlacement and
 * dispatches on its ordinal. Work goes through the fragment's navigation helper, activity, view or
 * view model, and requireActivity and requireView throw if the fragment is not attached. Any
 * unmatched case throws NoWhenBranchMatchedException.
 */
package app.styles

import android.content.Intent
import androidx.core.os.bundleOf
import app.crosssell.internal.CrossSellPlacement
import app.raldavo.ui.AnalyticsSource
import cart2.BoostItem
import cart2.CartUiEvent
import cart2.ChangeQuantity
import cart2.EditCustomItem
import cart2.EditSimpleItem
import cart2.NavigateToCatalog
import cart2.OpenCheckout
import cart2.OpenHome
import cart2.SelectPrintSize
import com.google.android.gms.internal.measurement.z3_2
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.cart.CartFragment
import com.quarera.pelredor.ui.catalog.openGardeVia
import com.quarera.pelredor.ui.catalog.showRaldaVo
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import com.quarera.pelredor.ui.main.PhotoPickerDelegate
import filters.NavigationDestination

/**
 * caseIndex decides, for the instance's lifetime, which argument type invoke expects; an argument
 * of the other type fails the cast with ClassCastException.
 */
class CartActionHandler(
    private val cartFragment: CartFragment,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val action = p1 as CartUiEvent
                when {
                    // Passes a null bundle, unlike the cross-sell branch below.
                    action is NavigateToCatalog -> cartFragment.navigationHelper
                        .navigateWithBundle(R.id.catalogFragment, z3_2.t(cartFragment), null)

                    // EditSimpleItem and BoostItem both call openGardeVia with the cart item id;
                    // only the destination differs, CART versus CART_AND_BOOST.
                    action is EditSimpleItem -> {
                        cartFragment.navigationHelper.openGardeVia(
                            cartFragment.requireActivity(), NavigationDestination.CART,
                            null, action.cartItemId
                        )
                    }

                    action is BoostItem -> cartFragment.navigationHelper.openGardeVia(
                        cartFragment.requireActivity(), NavigationDestination.CART_AND_BOOST,
                        null, action.cartItemId
                    )

                    // Passes null for the three arguments between maxDpi and cartItemId.
                    action is EditCustomItem -> {
                        cartFragment.navigationHelper.openDesigner(
                            cartFragment.requireView(),
                            action.productId,
                            action.designId,
                            action.productPageId,
                            action.maxDpi,
                            null,
                            null,
                            null,
                            action.cartItemId
                        )
                    }

                    // OpenHome, OpenCheckout and SelectPrintSize are matched by equality rather
                    // than by type.
                    action == OpenHome -> cartFragment.navigationHelper
                        .openHelp(cartFragment.requireActivity())

                    action == OpenCheckout -> {
                        val activity = cartFragment.requireActivity()
                        val intent = Intent(activity, CheckoutActivity::class.java)
                        // The flag starts CheckoutActivity in a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                    }

                    action == SelectPrintSize -> {
                        val viewModel = cartFragment.mainViewModel
                        // The picker opens only when selectionLiveData does not already hold true;
                        // a null or false value lets it open.
                        if (viewModel.selectionLiveData.value != true) {
                            viewModel.selectionState.value = true
                            // CartComposeHandler later reads this title as the product id. The
                            // cast on the next line requires the activity to implement
                            // PhotoPickerDelegate.
                            viewModel.currentScreenTitle = "print_4x6"
                            (cartFragment.requireActivity() as PhotoPickerDelegate).openPhotoPicker(true)
                        }
                    }

                    // Quantity changes call showRaldaVo with the same "print_4x6" id and the Cart
                    // analytics source.
                    action is ChangeQuantity -> cartFragment.raldaVoHandler.showRaldaVo(
                        "print_4x6",
                        action.quantity,
                        AnalyticsSource.Cart
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                val placement = p1 as CrossSellPlacement
                // Ordinal 0 opens the custom products list with productName "cards", ordinal 1
                // opens the catalog named by the placement, and any other ordinal throws.
                when (placement.ordinal) {
                    0 -> {
                        val bundle = bundleOf(
                            Pair("productName", "cards")
                        )
                        cartFragment.navigationHelper.navigateWithBundle(
                            R.id.customProductsListFragment, z3_2.t(cartFragment),
                            bundle
                        )
                    }

                    1 -> cartFragment.navigationHelper.openCatalog(
                        cartFragment.requireView(),
                        placement.catalogName
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
