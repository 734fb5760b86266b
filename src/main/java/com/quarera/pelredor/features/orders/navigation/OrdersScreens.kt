/*
 * Defines the orders flow's two routes, each carrying one order id, with serializers written by
 * hand. Both companions' serializer() functions build an IdRouteSerializer from the route's
 * constructor and its id getter. The encoded form is a class with one String element, "id", at
 * index 0.
 */
package com.quarera.pelredor.features.orders.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The orders flow's typed routes (the NavHost of `orderscreen.OrdersContent`; NavHostContentLambda names them
 * `orders2.OrderDetails`/`OrderItems`): an order's details and its items, each for the order [id].
 */
sealed class OrdersScreens {
    @Serializable
    data class OrderDetails(val id: String) : OrdersScreens() {
        companion object {
            /**
             * The serial name is OrdersScreens' qualified name plus ".OrderDetails". The two
             * routes differ only in this name, so it alone tells them apart.
             */
            fun serializer(): KSerializer<OrderDetails> = IdRouteSerializer("${OrdersScreens::class.qualifiedName}.OrderDetails", ::OrderDetails) { it.id }
        }
    }

    @Serializable
    data class OrderItems(val id: String) : OrdersScreens() {
        companion object {
            fun serializer(): KSerializer<OrderItems> = IdRouteSerializer("${OrdersScreens::class.qualifiedName}.OrderItems", ::OrderItems) { it.id }
        }
    }
}

/** A route holding one required String element, "id", as the serialization plugin writes such a class. */
private class IdRouteSerializer<T>(name: String, private val create: (String) -> T, private val id: (T) -> String) : KSerializer<T> {
    /**
     * The element is not marked optional, so it is required.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(name) { element<String>("id") }

    override fun serialize(encoder: Encoder, value: T) =
        encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, id(value)) }

    /**
     * Reads elements in whatever order the decoder reports them, until it returns DECODE_DONE.
     */
    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        var value: String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> value = decodeStringElement(descriptor, 0)
                // Any index other than 0 or DECODE_DONE throws.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // Input without "id" throws here instead of building a route.
        create(value ?: throw SerializationException("Field 'id' is required for ${descriptor.serialName}"))
    }
}
