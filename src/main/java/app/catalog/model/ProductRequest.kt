package app.catalog.model

/** The catalog: its [items], read from the bundled catalog.json by the catalog store. */
data class ProductRequest(
    val items: List<ProductsResponse>
) {
    /** The first item with a matching id, or null. */
    fun findItemById(id: String): ProductsResponse? = items.find { it.id == id }
}
