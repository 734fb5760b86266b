/*
 * Maps an integer kind to a kotlinx serializer. Companion arrays such as the one in HomeDelivery
 * wrap instances in lazy, so each serializer is built on first access and then reused. Every call
 * to invoke constructs its result anew, and several kinds resolve to equivalent serializers.
 */
package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

// Supplies the serializer selected by kind when invoked.
@OptIn(InternalSerializationApi::class)
class SerializerProvider(val kind: Int) : () -> KSerializer<*> {
	override fun invoke(): KSerializer<*> {
	// Duplicate kinds give equivalent results: 1, 11 and 21 give ModeEnum; 3, 17 and 18 give
	// OrderStatusDto2; 5 and 20 give DeliveryMode; 7 and 19 give a list of String; 0 and 28 give
	// the same PrintItemPartialOrderDtoV1 list.
	val result: KSerializer<*> = when (kind) {
		0 ->  ListSerializer(PrintItemPartialOrderDtoV1Serializer)
		1 ->  ModeEnum.serializer()
		2 ->  ListSerializer(OrderItemV1DtoSerializer)
		3 ->  OrderStatusDto2.serializer()
		4 ->  ListSerializer(OrderStatusDtoSerializer)
		5 ->  DeliveryMode.serializer()
		6 ->  ListSerializer(OrderSummarySerializer)
		7 ->  ListSerializer(String.serializer())
		8 ->  ListSerializer(OrderPageSerializer)
		9 ->  PageCompanion.serializer()
		10 ->  ListSerializer(OrderPageLayerDtoSerializer)
		11 ->  ModeEnum.serializer()
		12 ->  OrderDiscountDto.serializer()
		13 ->  Currency2.serializer()
		14 ->  PrepaidTypeEnum.serializer()
		15 ->  ListSerializer(TaxDetailSerializer)
		16 ->  ListSerializer(PartialOrderShippingInfoSerializer)
		17 ->  OrderStatusDto2.serializer()
		18 ->  OrderStatusDto2.serializer()
		19 ->  ListSerializer(String.serializer())
		20 ->  DeliveryMode.serializer()
		21 ->  ModeEnum.serializer()
		// This polymorphic serializer pairs the subclasses and subclassSerializers arrays by
		// position, so both must list the six layer types in the same order.
		22 -> {
			SealedClassSerializer(serialName = "com.quarera.api.client.order.PageLayerDto", baseClass = PageLayerDto::class, subclasses
	= arrayOf(AssetPageLayerDto::class , ImagePageLayerDto::class , LogoPageLayerDto::class , PartnerLogoPageLayerDto::class , TextAssetPageLayerDto::class , TextPageLayerDto::class)
				, subclassSerializers = arrayOf(AssetPageLayerSerializer
	, ImagePageLayerSerializer
	, LogoPageLayerSerializer
	, PartnerLogoPageLayerSerializer
	, TextAssetPageLayerSerializer
	, TextPageLayerSerializer) )
		}
		23 ->  ListSerializer(Double.serializer())
		24 ->  ListSerializer(PageLayerDto.serializer())
		25 ->  ShippingMethod.serializer()
		26 ->  ListSerializer(PrintItemDto.serializer())
		27 ->  ListSerializer(PrintItemComputationDtoSerializer)
		28 ->  ListSerializer(PrintItemPartialOrderDtoV1Serializer)
		else ->  PrepaidTypeEnum.serializer()
	}
	// Negative kinds and kinds above 28 reach the else branch and get PrepaidTypeEnum, the same
	// serializer as kind 14, with no error raised.
	return result
	}
}
