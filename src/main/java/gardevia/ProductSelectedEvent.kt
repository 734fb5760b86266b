/*
 * Event naming the product the user tapped; equality and hash depend only on the product id.
 */
package gardevia

class ProductSelectedEvent(
  val productId: String,
) : GardeViaEvent() {
  override fun hashCode(): Int {
    return productId.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductSelectedEvent) return false

    if (productId != other.productId) return false

    return true
  }

  /**
   * The printed name drops the Event suffix.
   */
  override fun toString(): String =
    "ProductSelected(productId=$productId)"
}
