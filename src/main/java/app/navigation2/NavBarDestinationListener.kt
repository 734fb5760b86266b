/*
 * Reacts to NavController destination changes in one of two modes, picked by kind. Kind 0 turns
 * each routed destination into a ScreenViewEvent posted on the tracker's screenEvents. Any other
 * kind works on MainActivity: it first sends analytics screen names for known destination ids,
 * then restyles the four bottom bar tabs so only the current destination's tab shows its active
 * icon and primary label color. The target given at construction must be the type its kind
 * expects, because it is cast on every callback.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.screenevents.ScreenViewEvent
import app.screentracking.ScreenTrackerImpl
import app.ui.screens2.setThemedImage
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import f10.m_2

// Shared destination listener: kind 0 reports screen views to the screen tracker,
// any other kind tracks the screen and updates the bottom nav bar of MainActivity.
class NavBarDestinationListener(
    private val target: Any,
    private val kind: Int,
) : NavController.OnDestinationChangedListener {
    /**
     * Called by NavController on each navigation. The target is cast here, not at construction, so
     * a mismatched kind and target fails with ClassCastException only on the first destination
     * change.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        when (kind) {
            0 -> {
                val tracker = target as ScreenTrackerImpl
                val route = destination.route
                // Destinations without a route post nothing, so destinations known only by id
                // never reach screenEvents. The arguments may be null and are passed on as given.
                if (route != null) {
                    // Screen name is the route stripped of its path and query parts
                    val screenName = m_2.R0(m_2.R0(route, "/"), "?")
                    tracker.screenEvents.post(ScreenViewEvent(screenName, arguments))
                }
            }
            else -> {
                val activity = target as MainActivity
                // Only these six ids are tracked. Any other destination, tabGalleryFragment
                // included, sends no screen name from this listener.
                when (destination.id) {
                    R.id.customProductsFragment ->
                        activity.analytics.trackScreen("ProductCategory", null, null)
                    R.id.customProductsListFragment ->
                        activity.analytics.trackScreen("ProductCategoriesDirectory", null, null)
                    R.id.designerFragment ->
                        activity.analytics.trackScreen("PrintDesigner", null, null)
                    R.id.catalogFragment ->
                        activity.analytics.trackScreen("Catalog", null, null)
                    R.id.cartFragment -> {
                        activity.analytics.trackScreen("Cart", null, null)
                        // Entering the cart sends two signals on every arrival at cartFragment:
                        // the Cart screen name and this separate event.
                        activity.appContainer.eventTracker.trackEvent("wwo8cu")
                    }
                    R.id.orderHistoryFragment ->
                        activity.analytics.trackScreen("OrderHistory", null, null)
                }
                // Highlight the nav bar entry of the current destination
                when (destination.id) {
                    R.id.orderHistoryFragment -> {
                        val binding = activity.binding
                        // A null binding skips all restyling, but the tracking above has already
                        // run. Each tab case sets all four icons and labels, so no earlier
                        // highlight is left behind. For example, going to cartFragment sets
                        // ic_nav_bar_cart_24dp and a primary cartLabel, while gallery, catalog and
                        // order history get disabled icons and tertiary labels.
                        if (binding != null) {
                            setThemedImage(binding.galleryIcon,
                                R.drawable.ic_nav_bar_gallery_disabled_24dp)
                            setThemedImage(binding.catalogIcon,
                                R.drawable.ic_nav_bar_catalog_disabled_24dp)
                            setThemedImage(binding.cartIcon,
                                R.drawable.ic_nav_bar_cart_disabled_24dp)
                            setThemedImage(binding.orderHistoryIcon,
                                R.drawable.ic_nav_bar_order_history_24dp)
                            activity.applyTertiaryColor(binding.galleryLabel)
                            activity.applyTertiaryColor(binding.catalogLabel)
                            // The active label takes the primary color straight from the activity,
                            // while inactive labels go through applyTertiaryColor.
                            binding.orderHistoryLabel.setTextColor(activity.getColor(R.color.primary))
                            activity.applyTertiaryColor(binding.cartLabel)
                        }
                    }
                    R.id.cartFragment -> {
                        val binding = activity.binding
                        if (binding != null) {
                            setThemedImage(binding.galleryIcon,
                                R.drawable.ic_nav_bar_gallery_disabled_24dp)
                            setThemedImage(binding.catalogIcon,
                                R.drawable.ic_nav_bar_catalog_disabled_24dp)
                            setThemedImage(binding.cartIcon,
                                R.drawable.ic_nav_bar_cart_24dp)
                            setThemedImage(binding.orderHistoryIcon,
                                R.drawable.ic_nav_bar_order_history_disabled_24dp)
                            activity.applyTertiaryColor(binding.galleryLabel)
                            activity.applyTertiaryColor(binding.catalogLabel)
                            binding.cartLabel.setTextColor(activity.getColor(R.color.primary))
                            activity.applyTertiaryColor(binding.orderHistoryLabel)
                        }
                    }
                    R.id.catalogFragment -> {
                        val binding = activity.binding
                        if (binding != null) {
                            setThemedImage(binding.galleryIcon,
                                R.drawable.ic_nav_bar_gallery_disabled_24dp)
                            setThemedImage(binding.catalogIcon,
                                R.drawable.ic_nav_bar_catalog_24dp)
                            setThemedImage(binding.cartIcon,
                                R.drawable.ic_nav_bar_cart_disabled_24dp)
                            setThemedImage(binding.orderHistoryIcon,
                                R.drawable.ic_nav_bar_order_history_disabled_24dp)
                            activity.applyTertiaryColor(binding.galleryLabel)
                            binding.catalogLabel.setTextColor(activity.getColor(R.color.primary))
                            activity.applyTertiaryColor(binding.cartLabel)
                            activity.applyTertiaryColor(binding.orderHistoryLabel)
                        }
                    }
                    // Ids outside these four, such as designerFragment or customProductsFragment,
                    // match no branch and leave the bar as the last tab case styled it.
                    R.id.tabGalleryFragment -> {
                        val binding = activity.binding
                        if (binding != null) {
                            setThemedImage(binding.galleryIcon,
                                R.drawable.ic_nav_bar_gallery_24dp)
                            setThemedImage(binding.cartIcon,
                                R.drawable.ic_nav_bar_cart_disabled_24dp)
                            setThemedImage(binding.orderHistoryIcon,
                                R.drawable.ic_nav_bar_order_history_disabled_24dp)
                            setThemedImage(binding.catalogIcon,
                                R.drawable.ic_nav_bar_catalog_disabled_24dp)
                            binding.galleryLabel.setTextColor(activity.getColor(R.color.primary))
                            activity.applyTertiaryColor(binding.catalogLabel)
                            activity.applyTertiaryColor(binding.cartLabel)
                            activity.applyTertiaryColor(binding.orderHistoryLabel)
                        }
                    }
                }
            }
        }
    }
}
