/*
 * Event carrying the product id the user confirmed; two instances are equal, and hash alike,
 * exactly when their product ids match.
 */
package gardevia

class ConfirmEvent(
  val selectedProductId: String,
) : GardeViaEvent() {
  override fun hashCode(): Int {
    var result = selectedProductId.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConfirmEvent) return false

    if (selectedProductId != other.selectedProductId) return false

    return true
  }

  /**
   * The printed name drops the Event suffix.
   */
  override fun toString(): String =
    "Confirm(selectedProductId=$selectedProductId)"
}
