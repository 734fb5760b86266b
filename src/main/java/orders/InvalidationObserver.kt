package orders

/** What the order screens must read again after a dialog closes: [REFUND], the order's refund state. */
enum class InvalidationObserver { REFUND }
