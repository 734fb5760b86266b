package specs

/** The print orientations a product supports (the specs' `supportedOrientations`). */
enum class ProductOrientation { Portrait, Landscape, Square }

/** The specs' orientation names ("portrait", "landscape", "square", any case) as [ProductOrientation]s; others are dropped. */
fun toOrientationList(orientations: List<String>): List<ProductOrientation> =
    orientations.mapNotNull { name -> ProductOrientation.entries.find { it.name.equals(name, ignoreCase = true) } }
