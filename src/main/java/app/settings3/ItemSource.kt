package app.settings3

/** Answers whether an item is held; OwnedItems answers from its synced ids. */
interface ItemSource {
    fun hasItem(itemId: String): Boolean
}
