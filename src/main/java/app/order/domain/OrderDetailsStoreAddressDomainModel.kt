/*
 * Holds a store's address as five non-null strings.
 */
package app.order.domain

data class OrderDetailsStoreAddressDomainModel(
    val countryCode: String,
    val stateCode: String,
    val zipCode: String,
    val city: String,
    val streetAddress: String,
)
