package textassets

/** A text asset rendered (or not yet) for an order, by its id, variant and name. */
data class RenderedTextLayer(val id: String, val variant: String?, val name: String?, val url: String?, val isRendered: Boolean)

/** The text assets rendered for the order in progress; none until a text asset is rendered. */
class TextAssetRepository {
    private val layers = mutableListOf<RenderedTextLayer>()

    fun getAllLayers(): Result<List<RenderedTextLayer>> = Result.success(synchronized(layers) { layers.toList() })
}
