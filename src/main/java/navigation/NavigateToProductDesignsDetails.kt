/*
 * Navigation event for the product designs details of one product id.
 */
package navigation

data class NavigateToProductDesignsDetails(val productId: String) : NavigationEvent()
