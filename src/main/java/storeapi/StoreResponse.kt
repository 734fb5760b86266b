package storeapi

/**
 * A store as the stores endpoint returns it, with the fields that `StoreResponse.toOrderModel()`
 * (app.ui.screens.ScreenHelpersKt) maps onto the store domain model, in that model's order.
 */
data class StoreResponse(
    val id: String,
    val status: String,
    val timezone: String?,
    val estimatedPickupTime: Long?,
    val address: Address,
    val coordinates: Coordinates,
    val capabilities: Capabilities,
    val brand: String,
    val storeName: String,
    val openingHours: List<OpeningHours>?,
    val note: Double?,
) {
    data class Address(
        val countryCode: String,
        val stateCode: String,
        val zipCode: String,
        val city: String,
        val streetAddress: String,
    )

    data class Coordinates(val latitude: Double, val longitude: Double)

    data class Capabilities(val products: List<String>)

    data class OpeningHours(val dayOfWeek: String, val start: String, val end: String)
}
