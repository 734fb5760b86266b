/*
 * Holds one store's pickup availability, address, location, hours and note for display.
 */
package app.store.model

data class AvailableStoreDomainModel(
    val storeId: String,
    val street: String,
    val city: String ,
    val stateCode: String,
    val zipCode: String,
    val isAvailable: Boolean,
    val unavailableProducts: List<String>,
    val estimatedPickupTime: Long?,
    val brand: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val timeZone: String?,
    val openingHours: OpeningHoursDomainModel?,
    val distance: Double?,
    val note: Double?,
){
    /**
     * True only when note is exactly 1.0; a null note gives null, and null == true is false.
     */
    fun isNoteFull() : Boolean = note?.let {
        it == 1.0
    } == true
}
