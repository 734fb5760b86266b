package app.order2

// The other names that callers give the order DTOs, their enums and their serializers.

typealias ModeEnum = BlendMode
typealias PrepaidTypeEnum = PrepaidType
typealias FlowType = ProductFlowVersion
typealias OrderPageLayerType = PageLayerType
typealias LayerType = PageLayerType
typealias DeliveryMode = DeliveryModeDto
typealias OrderStore = OrderStoreDto
typealias OrderPageLayerStyle = OrderPageLayerStyleDto
typealias PartialOrderShippingAddress = PartialOrderShippingAddressDto
typealias PartialOrderShippingInfo = PartialOrderShippingInfoDto
typealias Delivery = CheckoutOrderBody
typealias PhotobookSection = CreateOrderBody
typealias OrderEditionDto = CreateOrderBody
typealias OrderItemV1 = OrderItemV1Dto

/** The shipping method of a home delivery, a string as OrderShippingRequestDto carries it. */
typealias ShippingMethod = String
typealias ShippingMethodDto = ShippingMethod

/** The payment platform of a checkout result (CheckoutOrderResultDto.paymentPlatform); nothing names its values, so it stays the served string. */
typealias PaymentPlatform = String
typealias PageDetailedPriceDto = DetailedItemPriceDto

typealias TaxDetailSerializer = TaxDetailDtoSerializer
typealias Colors1 = PageLayerColorsDto
typealias Shadow = PageLayerColorsDto
typealias ShippingAddressDto = PartialOrderShippingAddressDto
typealias ShippingAddressDtoSerializer = PartialOrderShippingAddressDtoSerializer
internal typealias PartialOrderShippingInfoSerializer = PartialOrderShippingInfoDtoSerializer

// The names SerializerProvider and the checkout and edition bodies give the order enums and items.
/** SerializerProvider kind 9, OrderItemV1Dto.productFlowVersion. */
typealias PageCompanion = ProductFlowVersion
/** SerializerProvider kind 12, OrderPageLayerDto.type. */
typealias OrderDiscountDto = PageLayerType
/** A payment platform the checkout accepts (Pickup/HomeDelivery.supportedPaymentPlatforms, SerializerProvider kind 26): the served string, as PaymentPlatform. */
typealias PaymentMethod = PaymentPlatform
typealias PrintItemDto = PaymentMethod
/** An item of an order edition (PickupOrderEditionDtoV1/HomeDeliveryOrderEditionDtoV1.items), as RemoteDataSource builds it. */
typealias PatchedOrderEditionItem = PrintItemPartialOrderDtoV1
typealias PickupDto = Pickup
typealias ChildSerializerProvider = SerializerProvider
typealias AssetPageLayerSerializer = AssetSerializer
typealias ImagePageLayerSerializer = ImageSerializer
typealias LogoPageLayerSerializer = LogoDtoSerializer
typealias TextAssetPageLayerSerializer = TextAssetSerializer
internal typealias TextPageLayerSerializer = TextLayerDtoSerializer
