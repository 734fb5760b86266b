package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class PickupOrderEditionDtoV1(
        val items: List<PageLayerDto>,
        val paymentToken: String?,
        val user: UserInfoDto,
        val coupon: String?,
        val storeId: String?
                                   ) : OrderEditionDto
{
    companion object {
        /**
         * One slot per constructor property in order; only items needs a built serializer.
         * PUBLICATION may build it more than once under contention but keeps one.
         */
        val serializers: Array<Lazy<KSerializer<out Any?>>?> = arrayOf(
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PageLayerDto.serializer()) },
                null,
                null,
                null,
                null)
    }
}
