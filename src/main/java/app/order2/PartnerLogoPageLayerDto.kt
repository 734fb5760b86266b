package app.order2

@w10.g_2("partnerLogo")
@w10.h_2
data class PartnerLogoPageLayerDto(
  override val position: PageLayerPositionDto,
  override val url: String?,
) : PageLayerDto() {
  // Used when deserializing: each bit of elementsSet marks an element that was read.
  constructor(elementsSet: Int, position: PageLayerPositionDto?, url: String?) : this(
    position.also {
      // url is nullable, but its key is still required, because mask 3 needs bits 0 and 1.
      if (3 != (elementsSet and 3)) {
        a20.d1_2.l(elementsSet, 3, PartnerLogoPageLayerSerializer.descriptor)
      }
    }!!,
    url,
  )

  companion object
}
