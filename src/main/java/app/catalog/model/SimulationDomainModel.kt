package app.catalog.model

/** A rendered preview of a product with one of the user's images: its picture's address, width and position. */
data class SimulationDomainModel(
    val url: String,
    val width: Int,
    val position: Int,
)
