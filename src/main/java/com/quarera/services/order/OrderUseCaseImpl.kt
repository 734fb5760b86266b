package com.quarera.services.order

/**
 * The order session as PostCheckoutViewModel names it: the checkout's [app.checkout.CheckoutOrderSession] (the
 * [app.order3.OrderUseCase] of the app's Koin graph), whose `storage` keeps the placed order for the thank-you screen.
 */
typealias OrderUseCaseImpl = app.checkout.CheckoutOrderSession
