package app.order.domain

/**
 * layers is a mutable ArrayList, so changing it changes hashCode and equality.
 */
data class OrderItemPagesDomainModel(
    val layers: ArrayList<OrderItemLayersDomainModel>,
    val name: String
) {
    // name comes before layers when hashing and printing
    override fun hashCode(): Int = name.hashCode() * 31 + layers.hashCode()

    override fun toString(): String = "OrderItemPagesDomainModel(name=$name, layers=$layers)"
}
