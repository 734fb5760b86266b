/*
 * Links an id to a variant id. As a plain class rather than a data class, it compares by
 * reference.
 */
package cart

class ItemVariantEntity(
    val id: String,
    val variantId: String
)
