package app.calderix

/** One card more to add. */
data object QuantityIncreased : Processor()

/** One card fewer to add (not below 1). */
data object QuantityDecreased : Processor()
