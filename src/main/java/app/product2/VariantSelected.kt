/*
 * Event selecting a variant id; onEvent stores it only while Success.
 */
package app.product2

data class VariantSelected(val variantId: String) : ProductPageEvent()
