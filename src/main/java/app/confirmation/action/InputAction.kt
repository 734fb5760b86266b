package app.confirmation.action

/**
 * What the order confirmation's line items hand to their onAction: the product id of a line, whose name
 * the checkout's StringActionFunction answers (CheckoutCustomerInfoViewModel.getProductName).
 */
typealias InputAction = String
