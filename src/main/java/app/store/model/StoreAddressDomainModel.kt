/*
 * Holds a store's postal address, split into country, state, zip, city and street.
 */
package app.store.model

data class StoreAddressDomainModel(
    val countryCode: String,
    val stateCode: String,
    val zipCode: String,
    val city: String,
    val streetAddress: String,
)
