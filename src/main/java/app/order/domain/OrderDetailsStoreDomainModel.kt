/*
 * Describes a store with its contact details, brand, optional timezone, address and coordinates.
 */
package app.order.domain

data class OrderDetailsStoreDomainModel(
    val id: String,
    val phoneNumber: String,
    val status: String,
    val brand: String,
    val name: String,
    val timezone: String?,
    val address: OrderDetailsStoreAddressDomainModel,
    val coordinates: OrderDetailsStoreCoordinatesDomainModel,
    // Always null here; still part of toString and hashCode
    val capabilities: Any? = null,
) {

    /**
     * Maps three brand keys to display names by exact, case-sensitive match; any other value comes
     * back unchanged, so "Walgreens" with a capital W is returned as is.
     */
    fun getBrandDisplayName(): String {
        return when (brand) {
            "duanereade" -> "Duane Reade"
            "walgreens" -> "Walgreens"
            "cvs" -> "CVS"
            else -> brand
        }
    }
}
