package app.checkout

/**
 * The checkout's shared callbacks under the names CheckoutScreenLambda2 calls them by: NavigationAction is
 * [CheckoutAction] (kind 1 to the confirmation, 2 to the upload, 4 and 5 back), AnalyticsAction is
 * [AnalyticsNavigationAction] (the screen entry of its kind), ActivityAction is [FinishActivityAction]. CheckoutNavLambda
 * and CheckoutScreenLambda call AnalyticsNavigationAction CheckoutCallback.
 */
typealias NavigationAction = CheckoutAction

typealias AnalyticsAction = AnalyticsNavigationAction

typealias ActivityAction = FinishActivityAction

typealias CheckoutCallback = AnalyticsNavigationAction
