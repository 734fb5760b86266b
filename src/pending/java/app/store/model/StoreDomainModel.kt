package app.store.model

/**
 * Nullable fields may be absent; openingHours can be null rather than empty.
 */
data class StoreDomainModel (
    val id: String,
    val status: String,
    val timeZone: String?,
    val estimatedPickupTime: Long?,
    val address: StoreAddressDomainModel,
    val coordinates: Processor,
    val capabilities: StoreCapabilitiesDomainModel,
    val brand: String,
    val name: String,
    val openingHours: List<OpeningHoursDomainModel>?,
    val note: Double?
)
