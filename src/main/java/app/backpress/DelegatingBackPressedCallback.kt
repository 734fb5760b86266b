/*
 * Routes back-gesture events to one of several behaviours chosen by an integer kind that is fixed
 * at construction. The untyped target is cast to whatever that kind expects. handleOnBackPressed
 * dispatches every kind. The start, progress and cancel hooks forward only for kind 1 and
 * otherwise fall back to the superclass. For kind 2, the current navigation destination decides
 * whether to finish the activity, return to the catalog, pop the back stack or show a designer
 * warning dialog. A target whose type does not match its kind fails with ClassCastException only
 * when a back event arrives, not at construction.
 */
package app.backpress

import actions.IndexedAction
import alert.AlertParams
import androidx.activity.BackEventCompat
import androidx.fragment.app.k0_2
import app.core2.NavController
import app.main.MainViewModel
import app.pricing.CustomProductType
import collectionutils.elementOrNull
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import com.stripe.android.financialconnections.lite.a_2
import com.stripe.android.financialconnections.lite.b_2
import dialogs.DialogBuilder
import predictiveback.BackProgressHandler

// Kind 0 runs a lambda, 1 forwards to a back handler, 2 handles the main screen, any other navigates.
class DelegatingBackPressedCallback : OnBackPressedCallback {
    /**
     * Selects the branch in every override; any value other than 0, 1 or 2 falls through to the
     * NavController pop.
     */
    @JvmField val kind: Int
    /**
     * Untyped so that one class can hold a lambda, a BackProgressHandler, a MainActivity or a
     * NavController, with the cast made on each call.
     */
    @JvmField val target: Any?

    constructor(target: Any?, kind: Int) : super(true) {
        this.kind = kind
        this.target = target
    }

    // The flag is not read: callbacks built this way always start disabled.
    constructor(target: Any?, kind: Int, disabled: Boolean) : super(false) {
        this.kind = kind
        this.target = target
    }

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> {
                (target as Function1<Any?, Any?>).invoke(this)
            }

            // Only the committed gesture reaches this branch; start, progress and cancel go to the
            // overrides below.
            1 -> (target as BackProgressHandler).handleBack()


            2 -> {
                val mainActivity = target as MainActivity
                val navController = mainActivity.navController
                // This is null when there is no current destination, which matches no id and lands
                // in the else branch that finishes the activity.
                val startDestId = navController.currentDestination?.id
                when (startDestId) {
                    // The catalog acts as the root screen, so back here leaves by finishing the
                    // activity.
                    R.id.catalogFragment -> {
                        val fragments =
                            mainActivity.getNavHostFragment().childFragmentManager.fragments
                        val fragment = fragments.elementOrNull() as k0_2?
                        mainActivity.finish()
                    }

                    // These screens return to the catalog instead of popping their own back-stack
                    // entry.
                    R.id.tabGalleryFragment, R.id.orderHistoryFragment -> {
                        mainActivity.navigateToCatalog()
                    }

                    R.id.cartFragment -> {
                        mainActivity.navigateToCatalog()
                    }

                    // Nested custom-product screens pop normally and return to whichever screen
                    // pushed them.
                    R.id.customProductsFragment, R.id.customProductsListFragment, R.id.customProductDetailsFragment -> {
                        navController.popBackStack()
                    }

                    R.id.designerFragment -> {
                        val viewModel: MainViewModel = (target as MainActivity).mainViewModel
                        // Only a stored true shows the warning, and null or false goes straight to
                        // navController.popBackStack().
                        val editButtonEnabled = viewModel.navigationLiveData.value as Boolean?
                        if (editButtonEnabled == true) {
                            val productType =
                                requireNotNull(viewModel.uploadLiveData.value) as CustomProductType
                            val inCart =
                                viewModel.toastLiveData.value as Boolean? == true
                            // Ask before leaving the designer with unsaved work
                            val cancelAction = IndexedAction(9, mainActivity, navController)
                            val builder = DialogBuilder(mainActivity)
                            val params = builder.params as AlertParams
                            params.title =
                                if (productType == CustomProductType.CARDS) mainActivity.resources.getString(R.string.catalog_designer_card_back_warning_title) else mainActivity.resources.getString(R.string.catalog_designer_poster_back_warning_title)
                            params.message =
                                if (productType == CustomProductType.CARDS) mainActivity.resources.getString(R.string.catalog_designer_card_back_warning_message) else mainActivity.resources.getString(R.string.catalog_designer_poster_back_warning_message)
                            val cancelText =
                                if (inCart) mainActivity.resources.getString(R.string.catalog_designer_card_go_to_cart_warning_cancel_btn) else mainActivity.resources.getString(R.string.catalog_designer_back_warning_cancel_btn)
                            val cancelListener = a_2(cancelAction, 1)
                            params.firstButtonText = cancelText
                            params.firstButtonListener = cancelListener
                            val ignoreText =
                                if (inCart) mainActivity.resources.getString(R.string.catalog_designer_card_go_to_cart_warning_ignore_btn) else mainActivity.resources.getString(R.string.catalog_designer_back_warning_ignore_btn)
                            val ignoreListener = b_2(2)
                            params.secondButtonText = ignoreText
                            params.secondButtonListener = ignoreListener
                            // The method returns after showing the dialog without popping, so any
                            // navigation is left to the button listeners.
                            builder.create().show()
                        } else {
                            navController.popBackStack()
                        }
                    }

                    else -> mainActivity.finish()
                }
            }

            else -> (target as NavController).popBackStack()
        }
    }

    /**
     * For kind 1, each progress event is forwarded with its BackEventCompat; other kinds keep the
     * superclass behaviour.
     */
    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        when (kind) {
            1 -> (target as BackProgressHandler).updateBackProgress(backEvent)
            else -> super.handleOnBackProgressed(backEvent)
        }
    }

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        when (kind) {
            // The start event is not passed on, because startBack takes no arguments.
            1 -> (target as BackProgressHandler).startBack()
            else -> super.handleOnBackStarted(backEvent)
        }
    }

    override fun handleOnBackCancelled() {
        when (kind) {
            // For kind 1, this pairs with startBack when the gesture is abandoned before it
            // commits.
            1 -> (target as BackProgressHandler).cancelBack()
            else -> super.handleOnBackCancelled()
        }
    }
}
