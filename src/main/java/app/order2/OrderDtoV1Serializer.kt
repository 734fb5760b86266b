/*
 * Reads and writes OrderDtoV1 as a 13-element structure, field by field, in the shape the
 * kotlinx.serialization plugin would produce. Primitive and nested-DTO elements use fixed
 * serializers. Elements 5, 6, 7 and 12 take their serializers from the OrderDtoV1.serializers
 * table, so both directions share the same instances. Decoding collects the values and a presence
 * bit mask in any input order, then passes the mask and all values to the OrderDtoV1 constructor
 * without checking for missing elements itself. Encoding writes every element in index order,
 * nulls included.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object OrderDtoV1Serializer : GeneratedSerializer<OrderDtoV1> {
    /**
     * Element order here defines the indices 0 to 12 used by childSerializers, deserialize and
     * serialize. Inserting or reordering an entry shifts every later index and its presence bit.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.order.OrderDtoV1", OrderDtoV1Serializer, 13).apply {
            addElement("id", false)
            addElement("dateCreation", false)
            addElement("store", false)
            addElement("storeId", false)
            addElement("user", false)
            addElement("items", false)
            addElement("status", false)
            addElement("statuses", false)
            addElement("price", false)
            addElement("estimatedPickupTime", false)
            addElement("refundUrl", false)
            addElement("shippingInfoDto", false)
            addElement("deliveryMode", false)
        }

    /**
     * The returned serializers are positional: entry n must describe element n. That is why the
     * table lookups sit at positions 5, 6, 7 and 12, and why nullable wrappers appear exactly
     * where the element type admits null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val omInit = OrderDtoV1.serializers
        return arrayOf(
            StringSerializer,
            LongSerializer,
            OrderStoreDtoSerializer.nullable,
            StringSerializer.nullable,
            OrderUserDtoSerializer,
            omInit[5].value,
            omInit[6].value,
            omInit[7].value,
            OrderPriceDtoSerializer,
            LongSerializer.nullable,
            StringSerializer.nullable,
            OrderShippingInfoDtoSerializer.nullable,
            omInit[12].value
        )
    }

    /**
     * Each case overwrites its variable, so if the decoder reports an index twice, the later read
     * replaces the earlier one, except where the element serializer makes use of the passed
     * previousValue. ORing the same bit a second time leaves the mask unchanged.
     */
    override fun deserialize(decoder: Decoder): OrderDtoV1 {
        val serialDescriptor: SerialDescriptor = descriptor

        // Begin structure of input data
        val composite = decoder.beginStructure(serialDescriptor)

        // Initialize variables for deserialization
        val omInit = OrderDtoV1.serializers
        // Every element starts as null (or 0L) and stays that way if it is absent from the input.
        // Only the mask orderIdInit below tells an absent element apart from an explicit null.
        var itemsDeserialized: List<OrderItemV1Dto>? = null
        var deliveryModeInit: DeliveryModeDto? = null
        var priceInit: OrderPriceDto? = null
        var estimatedTime: Long? = null
        var refundUrl: String? = null
        var storeIdInit: String? = null
        var shippingInfoDtoInit: OrderShippingInfoDto? = null
        var storeInit: OrderStore? = null
        var orderId: String? = null
        var userInit: OrderUserDto? = null
        var statusInit: OrderStatusDto2? = null
        var statusesInit: List<OrderStatusDto>? = null
        // dateCreation is a primitive Long, so it starts at 0L rather than null. Whether it was
        // actually read is known only from mask value 2.
        var dateCreation: Long = 0L
        // Loop flag, set to 0 when decodeElementIndex returns -1 to end the structure.
        var loadFlags = 1
        // Bit n is set once element n has been decoded
        var orderIdInit: Int   = 0

        loop@while (loadFlags != 0) {
            // Decode element index
            val elementIndex = composite.decodeElementIndex(serialDescriptor)
            when (elementIndex) {
                -1 -> loadFlags = 0 // No more elements to decode
                0 -> {
                    orderId = composite.decodeStringElement(serialDescriptor, 0)
                    orderIdInit = orderIdInit or 1
                }

                1 -> {
                    dateCreation = composite.decodeLongElement(serialDescriptor, 1)
                    orderIdInit = orderIdInit or 2
                }

                2 -> {
                    // The nullable variant lets an explicit null store be decoded, and the current
                    // value is handed in as previousValue.
                    storeInit =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            2,
                            OrderStoreDtoSerializer,
                            storeInit
                        ) as OrderStore?
                    orderIdInit = orderIdInit or 4
                }

                3 -> {
                    storeIdInit =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            3,
                            StringSerializer,
                            storeIdInit
                        ) as String?
                    orderIdInit = orderIdInit or 8
                }

                4 -> {
                    // The user element is non-nullable, so the plain decodeSerializableElement is
                    // used and the result is cast to OrderUserDto.
                    userInit =
                        composite.decodeSerializableElement(serialDescriptor, 4, OrderUserDtoSerializer, userInit) as OrderUserDto
                    orderIdInit = orderIdInit or 16
                }

                5 -> {
                    // Items are decoded with the serializer from table slot 5. The unchecked cast
                    // to List<OrderItemV1Dto> relies on that slot holding a matching list
                    // serializer.
                    itemsDeserialized =
                        composite.decodeSerializableElement(
                            serialDescriptor,
                            5,
                            omInit[5].value,
                            itemsDeserialized
                        ) as List<OrderItemV1Dto>
                    orderIdInit = orderIdInit or 32
                }

                6 -> {
                    // Status comes from slot 6 and is cast to OrderStatusDto2, while statuses
                    // comes from slot 7 and is cast to a list of OrderStatusDto, a different type.
                    statusInit =
                        composite.decodeSerializableElement(
                            serialDescriptor,
                            6,
                            omInit[6].value,
                            statusInit
                        ) as OrderStatusDto2
                    orderIdInit = orderIdInit or 64
                }

                7 -> {
                    statusesInit =
                        composite.decodeSerializableElement(
                            serialDescriptor,
                            7,
                            omInit[7].value,
                            statusesInit
                        ) as List<OrderStatusDto>
                    orderIdInit = orderIdInit or 128
                }

                8 -> {
                    priceInit =
                        composite.decodeSerializableElement(
                            serialDescriptor,
                            8,
                            OrderPriceDtoSerializer,
                            priceInit
                        ) as OrderPriceDto
                    orderIdInit = orderIdInit or 256
                }

                9 -> {
                    // estimatedPickupTime is decoded with the Long serializer under the nullable
                    // call, so both a number and null are accepted.
                    estimatedTime =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            9,
                            LongSerializer,
                            estimatedTime
                        ) as Long?
                    orderIdInit = orderIdInit or 512
                }

                10 -> {
                    refundUrl =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            10,
                            StringSerializer,
                            refundUrl
                        ) as String?
                    orderIdInit = orderIdInit or 1024
                }

                11 -> {
                    shippingInfoDtoInit =
                        composite.decodeNullableSerializableElement(
                            serialDescriptor,
                            11,
                            OrderShippingInfoDtoSerializer,
                            shippingInfoDtoInit
                        ) as OrderShippingInfoDto?
                    orderIdInit = orderIdInit or 2048
                }

                12 -> {
                    deliveryModeInit =
                        composite.decodeSerializableElement(
                            serialDescriptor,
                            12,
                            omInit[12].value,
                            deliveryModeInit
                        ) as DeliveryModeDto
                    // Element 12 sets mask value 4096, which is 1 shl 12 and the highest presence
                    // bit. Input containing all thirteen elements yields a mask of 8191.
                    orderIdInit = orderIdInit or 4096
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // End structure of input data
        composite.endStructure(serialDescriptor)

        // Create and return OrderDtoV1 object
        return OrderDtoV1(
            orderIdInit, orderId, dateCreation, storeInit, storeIdInit, userInit,
            itemsDeserialized, statusInit, statusesInit, priceInit, estimatedTime,
            refundUrl, shippingInfoDtoInit, deliveryModeInit
        )
    }

    /**
     * Writes all 13 elements unconditionally in index order. Nullable elements go through
     * encodeNullableSerializableElement, so null values are passed to the encoder instead of being
     * skipped here.
     */
    override fun serialize(encoder: Encoder, value: OrderDtoV1) {
        // This local shadows the descriptor property of the same name, so every call below uses
        // one descriptor instance.
        val descriptor: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeLongElement(descriptor, 1, value.dateCreation)
        composite.encodeNullableSerializableElement(descriptor, 2, OrderStoreDtoSerializer, value.store)
        composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.storeId)
        composite.encodeSerializableElement(descriptor, 4, OrderUserDtoSerializer, value.user)
        // Table serializers are cast to KSerializer<Any> so the typed property can be passed to
        // them. The cast is unchecked and relies on each slot matching its property's type.
        composite.encodeSerializableElement(descriptor, 5, OrderDtoV1.serializers[5].value as KSerializer<Any>, value.items)
        composite.encodeSerializableElement(descriptor, 6, OrderDtoV1.serializers[6].value as KSerializer<Any>, value.status)
        composite.encodeSerializableElement(descriptor, 7, OrderDtoV1.serializers[7].value as KSerializer<Any>, value.statuses)
        composite.encodeSerializableElement(descriptor, 8, OrderPriceDtoSerializer, value.price)
        composite.encodeNullableSerializableElement(descriptor, 9, LongSerializer, value.estimatedPickupTime)
        composite.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.refundUrl)
        composite.encodeNullableSerializableElement(descriptor, 11, OrderShippingInfoDtoSerializer, value.shippingInfoDto)
        // deliveryMode is non-nullable and uses slot 12, the same slot that childSerializers and
        // deserialize use for element 12.
        composite.encodeSerializableElement(descriptor, 12, OrderDtoV1.serializers[12].value as KSerializer<Any>, value.deliveryMode)

        composite.endStructure(descriptor)
    }
}
