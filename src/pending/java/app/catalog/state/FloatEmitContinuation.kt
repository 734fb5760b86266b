package app.catalog.state

/**
 * Kind 0 emits to sort and kind 1 to share; any other kind emits to export.
 */
internal suspend fun emitFloat(model: CatalogStore, value: Float, kind: Int) {
    when (kind) {
        0 -> model.sortEvents.emit(value)
        1 -> model.shareEvents.emit(value)
        else -> model.exportEvents.emit(value)
    }
}
