/*
 * Holds the list of product identifiers a store offers.
 */
package app.store.model

data class StoreCapabilitiesDomainModel(
    val products: List<String>
)
