package app.order2

@w10.h_2
data class PagePartialOrderDto(
  val name: String?,
  val layers: List<PageLayerDto>,
) {
  // Used when deserializing: each bit of elementsSet marks an element that was read.
  constructor(elementsSet: Int, name: String?, layers: List<PageLayerDto>?) : this(
    name.also {
      // Mask 3 needs both bits, so name must be present as a key even though its value may be
      // null.
      if (3 != (elementsSet and 3)) {
        a20.d1_2.l(elementsSet, 3, PagePartialOrderDtoSerializer.descriptor)
      }
    },
    layers!!,
  )

  companion object {
    // Element serializers, created on first use.
    @JvmField
    val lazySerializers: Array<Lazy<w10.b_2<*>>?> =
      arrayOf(null, lazy(LazyThreadSafetyMode.PUBLICATION) { kotlinx.serialization.serializer<List<PageLayerDto>>() })
  }
}
