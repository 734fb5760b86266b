package anchors

/** The anchors of a draggable sheet, value to position (app.assetview.ActionDispatcher kind 27). */
class AnchorMap<T>(val positions: Map<T, Float>)
