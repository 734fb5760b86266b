package order

/**
 * A marker that MediaSupport carries; its callers use no member of it.
 */
interface OrderV6Continuation
