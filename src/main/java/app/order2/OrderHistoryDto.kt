package app.order2

@w10.h_2
data class OrderHistoryDto(
  val orders: List<OrderSummaryDto>,
) {
  // Used when deserializing: each bit of elementsSet marks an element that was read.
  constructor(elementsSet: Int, orders: List<OrderSummaryDto>?) : this(
    orders.also {
      // Without bit 0, a20.d1_2.l runs before the !! on orders.
      if (1 != (elementsSet and 1)) {
        a20.d1_2.l(elementsSet, 1, OrderHistoryDtoSerializer.descriptor)
      }
    }!!,
  )

  /**
   * With PUBLICATION, concurrent first uses may each build a serializer, but only the first result
   * is kept.
   */
  companion object {
    // Element serializers, created on first use.
    @JvmField
    val lazySerializers: Array<Lazy<w10.b_2<*>>> =
      arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, ChildSerializerProvider(6)))
  }
}
