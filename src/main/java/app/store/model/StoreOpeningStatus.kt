package app.store.model

/** Whether the store is closed now, and the hour ("HH:mm") when that changes: the opening hours section's summary. */
data class StoreOpeningStatus(val isClosed: Boolean, val nextChange: String)
