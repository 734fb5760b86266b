/*
 * Boost is a menu item whose equality, hash and text form are built from its item id, product id
 * and upscale flag, so instances with matching values compare equal.
 */
package app.cropper2

class Boost(
    val itemId: String,
    val productId: String,
    val isUpscaled: Boolean,
) : GardeViaMenuItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Boost) return false
        if (isUpscaled != other.isUpscaled) return false
        if (itemId != other.itemId) return false
        return productId == other.productId
    }

    /**
     * The hash folds the fields in with a multiplier of 31, using the same three fields that
     * equals compares, so equal instances always hash equal.
     */
    override fun hashCode(): Int {
        var result = isUpscaled.hashCode()
        result = result * 31 + itemId.hashCode()
        return result * 31 + productId.hashCode()
    }

    override fun toString(): String =
        "Boost(isUpscaled=$isUpscaled, itemId=$itemId, productId=$productId)"
}
