/*
 * Converts PartnerLogoPageLayerDto to and from a two-element structure, with position at index 0
 * and url at index 1. The serial name "partnerLogo" is the same string given to @w10.g_2 on
 * PartnerLogoPageLayerDto. deserialize sets bits 0b01 and 0b10 as elements arrive and passes the
 * mask to the constructor, which compares it with 3.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.order2

import kotlinx.serialization.UnknownFieldException
import z10.*
import a20.*

object PartnerLogoPageLayerSerializer : a20.f0_2<PartnerLogoPageLayerDto> {
  override val descriptor: y10.g_2 =
    a20.f1_2("partnerLogo", this, 2).apply {
      j("position", false)
      j("url", false)
    }

  override fun deserialize(decoder: z10.c_2): PartnerLogoPageLayerDto {
    with(decoder.c(descriptor)) {
      var position: PageLayerPositionDto? = null
      var url: String? = null

      // If only url arrives, the mask is 2, so the constructor's check (elementsSet and 3) != 3
      // calls a20.d1_2.l. After that, position!! throws NullPointerException if position is still
      // null.
      var elementsSet = 0
      var readNextElement = true

      while (readNextElement) {
        when (val index = q(descriptor)) {
          -1 -> readNextElement = false
          0 -> {
            position = v(descriptor, index,
              PageLayerPositionDtoSerializer, position)
            elementsSet = elementsSet or 0b01
          }
          1 -> {
            url = D(descriptor, index,
              a20.s1_2.a, url)
            elementsSet = elementsSet or 0b10
          }
          else -> throw UnknownFieldException(index)
        }
      }

      b(descriptor)

      return PartnerLogoPageLayerDto(
        elementsSet = elementsSet,
        position = position,
        url = url
      )
    }
  }

  override fun serialize(encoder: z10.d_2, value: PartnerLogoPageLayerDto) {
    with(encoder.c(descriptor)) {
      x(descriptor, 0, PageLayerPositionDtoSerializer,
        value.position)
      D(descriptor, 1, a20.s1_2.a,
        value.url)

      b(descriptor)
    }
  }

  override fun childSerializers(): Array<w10.b_2<*>> =
    arrayOf(
      PageLayerPositionDtoSerializer,
      ge.a_2.y(a20.s1_2.a)
    )
}
