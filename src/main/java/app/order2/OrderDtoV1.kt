package app.order2

import kotlinx.serialization.Serializable

/**
 * No property declares a default, so the plugin marks every element, nullable ones included, as
 * non-optional.
 */
@Serializable
internal data class OrderDtoV1(
    val id: String,
    val dateCreation: Long,
    val store: OrderStore?, // Warning: it is not always present
    val storeId: String?,
    val user: OrderUserDto,
    val items: List<PrintItemPartialOrderDtoV1>,
    val status: OrderStatusDto2,
    val statuses: List<OrderStatusDto>,
    val price: OrderPriceDto,
    val estimatedPickupTime: Long?,
    val refundUrl: String?,
    val shippingInfoDto: OrderShippingInfoDto?,
    val deliveryMode: DeliveryModeDto
)
