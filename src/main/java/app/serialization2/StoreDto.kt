/*
 * Holds one store as decoded by StoreApiClient, where timezone, estimatedPickupTime, openingHours
 * and note may be null.
 */
package app.serialization2

import app.order2.CoordinatesDto
import app.order2.StoreAddressDto
import kotlinx.serialization.Serializable

// ── DTOs ──────────────────────────────────────────────────────────────────────

@Serializable
data class StoreDto(val id: String, val brand: String, val name: String, val address: StoreAddressDto, val capabilities: StoreCapabilities, val coordinates: CoordinatesDto, val phoneNumber: String, val status: String, val timezone: String?, val estimatedPickupTime: Long?, val openingHours: List<String>?, val note: Double?
) {
    companion object {
        /**
         * Code that calls StoreDto.serializer() gets StoreDtoSerializer from this companion.
         */
        fun serializer(): kotlinx.serialization.KSerializer<StoreDto> = StoreDtoSerializer
    }
}
