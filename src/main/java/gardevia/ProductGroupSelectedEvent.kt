/*
 * Event naming the product group the user tapped; equality and hash depend only on the group id.
 */
package gardevia

class ProductGroupSelectedEvent(
  val groupId: String,
) : GardeViaEvent() {
  override fun hashCode(): Int {
    return groupId.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductGroupSelectedEvent) return false

    if (groupId != other.groupId) return false

    return true
  }

  /**
   * The printed name drops the Event suffix.
   */
  override fun toString(): String =
    "ProductGroupSelected(groupId=$groupId)"
}
