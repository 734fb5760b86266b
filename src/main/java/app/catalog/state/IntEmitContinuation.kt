/*
 * Emits an Int to clickEvents for kind 0, renameEvents for 1, or saveEvents for any other kind.
 */
package app.catalog.state

internal suspend fun emitInt(model: CatalogStore, value: Int, kind: Int) {
    when (kind) {
        0 -> model.clickEvents.emit(value)
        1 -> model.renameEvents.emit(value)
        else -> model.saveEvents.emit(value)
    }
}
