package app.order2

@w10.h_2
data class ProductLabelsDto(
  val name: String,
  val shortName: String,
  val size: String?,
) {
  // Used when deserializing: each bit of elementsSet marks an element that was read.
  constructor(name: String?, elementsSet: Int, shortName: String?, size: String?) : this(
    name.also {
      // All three bits are required, including size, whose value may still be null.
      if (7 != (elementsSet and 7)) {
        a20.d1_2.l(elementsSet, 7, ProductLabelsDtoSerializer.descriptor)
      }
    }!!,
    shortName!!,
    size,
  )

  companion object
}
