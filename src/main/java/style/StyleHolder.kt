package style

/** A style read once (DispatchingAction kind 18). */
class StyleHolder(val lazyStyle: Lazy<Any?>)

class StyleValue
