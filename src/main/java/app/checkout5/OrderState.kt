package app.checkout5

/** The customer's order history as the session's attribution tells it to the post-order decision. */
enum class OrderState { FIRST_ANONYMOUS_ORDER }
