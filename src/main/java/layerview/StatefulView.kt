package layerview

/**
 * A designer layer's view that shows a layer state and gives back the state it shows
 * (app.assetview.AssetLayerView, StateImageView, the text layer view). Written from those views' overrides.
 */
interface StatefulView<T> {
    fun getState(): T
    fun setState(state: T)
}
