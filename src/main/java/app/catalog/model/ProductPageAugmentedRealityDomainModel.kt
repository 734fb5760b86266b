/*
 * Flags whether augmented reality is enabled, alongside an optional model that can be null.
 */
package app.catalog.model

data class ProductPageAugmentedRealityDomainModel(
    val enabled: Boolean,
    val model: ProductPageModelDomainModel?,
)
