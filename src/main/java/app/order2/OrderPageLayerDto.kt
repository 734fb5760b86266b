/*
 * Holds one page layer of an order (type, position, text and image data, styling) as an immutable
 * value with value-based equality. The seen mask passed first to the constructor must have all 16
 * low bits set, one per property. Otherwise construction throws a missing-field error built from
 * OrderPageLayerDtoSerializer.descriptor. The companion array supplies a serializer only for the
 * type element, lazily. equals, hashCode and toString all cover the same 16 properties in
 * declaration order.
 */
@file:OptIn(InternalSerializationApi::class)

package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * seen is a plain constructor parameter, not a property, so it stays out of equals, hashCode and
 * toString.
 */
@Serializable
public class OrderPageLayerDto(
   seen: Int,
   public val type: PageLayerType,
   public val position: OrderPageLayerPositionDto,
   public val rotation: Int?,
   public val label: String?,
   public val text: String?,
   public val url: String?,
   public val storageKey: String?,
   public val crop: OrderPageLayerCropDto?,
   public val font: OrderPageLayerFontDto?,
   public val letterSpacing: Int?,
   public val textTransform: String?,
   public val lineHeight: Double?,
   public val style: OrderPageLayerStyle?,
   public val colors: OrderPageLayerColorsDto?,
   public val imageUrl: String?,
   public val imagePosition: OrderPageLayerPositionDto?
) {

   public companion object {
      /**
       * Slot 0 pairs with the type element and the remaining 15 slots are null. PUBLICATION mode
       * lets concurrent first readers each build the serializer, while all of them see one
       * published instance.
       */
      @JvmField
      public val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
         lazy(LazyThreadSafetyMode.PUBLICATION) { PageLayerType.serializer() },
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null
      )
   }

   init {
      // All 16 elements are required, so every bit of the seen mask must be set
      if (65535 != (seen and 0xffff)) {
         throwMissingFieldException(seen, 65535, OrderPageLayerDtoSerializer.descriptor)
      }
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OrderPageLayerDto) return false
      // Fields are compared in the same order that hashCode mixes them, so a change to the
      // property list must update both methods.
      if (type != other.type) return false
      if (position != other.position) return false
      if (rotation != other.rotation) return false
      if (label != other.label) return false
      if (text != other.text) return false
      if (url != other.url) return false
      if (storageKey != other.storageKey) return false
      if (crop != other.crop) return false
      if (font != other.font) return false
      if (letterSpacing != other.letterSpacing) return false
      if (textTransform != other.textTransform) return false
      if (lineHeight != other.lineHeight) return false
      if (style != other.style) return false
      if (colors != other.colors) return false
      if (imageUrl != other.imageUrl) return false
      if (imagePosition != other.imagePosition) return false
      return true
   }

   public override fun hashCode(): Int {
      // Each step multiplies by 31 and adds the next field's hash, with 0 for a null field. Two
      // instances that are equal over these same 16 fields therefore hash alike.
      var result: Int = type.hashCode()
      result = 31 * result + position.hashCode()
      result = 31 * result + (rotation?.hashCode() ?: 0)
      result = 31 * result + (label?.hashCode() ?: 0)
      result = 31 * result + (text?.hashCode() ?: 0)
      result = 31 * result + (url?.hashCode() ?: 0)
      result = 31 * result + (storageKey?.hashCode() ?: 0)
      result = 31 * result + (crop?.hashCode() ?: 0)
      result = 31 * result + (font?.hashCode() ?: 0)
      result = 31 * result + (letterSpacing?.hashCode() ?: 0)
      result = 31 * result + (textTransform?.hashCode() ?: 0)
      result = 31 * result + (lineHeight?.hashCode() ?: 0)
      result = 31 * result + (style?.hashCode() ?: 0)
      result = 31 * result + (colors?.hashCode() ?: 0)
      result = 31 * result + (imageUrl?.hashCode() ?: 0)
      result = 31 * result + (imagePosition?.hashCode() ?: 0)
      return result
   }

   public override fun toString(): String =
      buildString {
         // Every property is printed as name=value, separated by commas, with null fields printed
         // as null.
         append("OrderPageLayerDto(")
         append("type=")
         append(type)
         append(", ")
         append("position=")
         append(position)
         append(", ")
         append("rotation=")
         append(rotation)
         append(", ")
         append("label=")
         append(label)
         append(", ")
         append("text=")
         append(text)
         append(", ")
         append("url=")
         append(url)
         append(", ")
         append("storageKey=")
         append(storageKey)
         append(", ")
         append("crop=")
         append(crop)
         append(", ")
         append("font=")
         append(font)
         append(", ")
         append("letterSpacing=")
         append(letterSpacing)
         append(", ")
         append("textTransform=")
         append(textTransform)
         append(", ")
         append("lineHeight=")
         append(lineHeight)
         append(", ")
         append("style=")
         append(style)
         append(", ")
         append("colors=")
         append(colors)
         append(", ")
         append("imageUrl=")
         append(imageUrl)
         append(", ")
         append("imagePosition=")
         append(imagePosition)
         append(")")
      }
}
