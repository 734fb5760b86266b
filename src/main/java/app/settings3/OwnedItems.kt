/*
 * Tracks owned item ids in a set and pending ids in a list, answering membership queries against
 * each.
 */
package app.settings3

class OwnedItems : ItemSource {
  var syncing = false
  var changed = false

  var version = 0
  val itemIds = mutableSetOf<String>()

  val pendingItemIds = mutableListOf<String>()
  override fun hasItem(itemId: String): Boolean {
    return itemId in itemIds
  }

  fun hasPendingItem(itemId: String): Boolean {
    return itemId in pendingItemIds
  }
}
