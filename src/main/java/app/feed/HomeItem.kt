package app.feed

/**
 * Routes of the home catalog's navigation graph, such as ProductDetails.
 */
sealed class HomeItem
