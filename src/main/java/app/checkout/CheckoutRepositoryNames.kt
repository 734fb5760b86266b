package app.checkout

/** The checkout repository under the name the Koin module lists give it: the one of package `checkout`. */
typealias CheckoutRepository = checkout.CheckoutRepository

typealias CheckoutRepositoryImpl = checkout.CheckoutRepositoryImpl
