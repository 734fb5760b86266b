/*
 * Declares the stores API and hand-written kotlinx serializers for a store and its capabilities.
 * Each serializer keeps one ordered list of element serializers and builds its descriptor from
 * that list. It passes the same list to decodeElements and encodeElements, which work purely by
 * element index. The list order, the descriptor's element order and the order of constructor
 * arguments or encoded values must therefore match. Decoding fails with MissingFieldException when
 * a required element is absent, and encoding leaves out optional elements that are null.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package app.serialization2

import api.client.ApiResponse
import app.order2.CoordinatesDto
import app.order2.CoordinatesDtoSerializer
import app.order2.StoreAddressDto
import app.order2.StoreAddressSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The stores endpoints: one store by id, and the stores near a point; both narrowed to the given products. */
interface StoreApi {
    suspend fun fetchStore(storeId: String, products: List<String>?): ApiResponse<StoreDto>

    suspend fun fetchNearbyStores(latitude: Double, longitude: Double, products: List<String>?): ApiResponse<StoresDto>
}

/** The products a store prints (its "capabilities" object). */
data class StoreCapabilities(val products: List<String>)

/** The store entries of [StoresDto] are [StoreDto]s. */
typealias StoreDataDto = StoreDto

/** [StoreCapabilities]' serializer: its one required element, "products". */
object StoreCapabilitiesSerializer : KSerializer<StoreCapabilities> {
    private val products = ListSerializer(String.serializer())

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.store.StoreCapabilities") {
        element("products", products.descriptor)
    }

    /**
     * The capabilities object has one element, so the decoded list's only entry, index 0, is the
     * products list.
     */
    override fun deserialize(decoder: Decoder): StoreCapabilities = StoreCapabilities(decodeElements(decoder, descriptor, listOf(products))[0] as List<String>)

    override fun serialize(encoder: Encoder, value: StoreCapabilities) = encodeElements(encoder, descriptor, listOf(products), listOf(value.products))
}

/** [StoreDto]'s serializer (the first commit holds none): its twelve elements, the last four optional. */
object StoreDtoSerializer : KSerializer<StoreDto> {
    private val text = String.serializer()
    /**
     * Positions here are the indices used by deserialize's v[...] casts and by serialize's value
     * list: "address" is index 3, "note" is index 11.
     */
    private val elements: List<Pair<String, KSerializer<*>>> = listOf(
        "id" to text, "brand" to text, "name" to text, "address" to StoreAddressSerializer,
        "capabilities" to StoreCapabilitiesSerializer, "coordinates" to CoordinatesDtoSerializer, "phoneNumber" to text,
        "status" to text, "timezone" to text.nullable, "estimatedPickupTime" to Long.serializer().nullable,
        "openingHours" to ListSerializer(text).nullable, "note" to Double.serializer().nullable,
    )

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.store.StoreDto") {
        // An element is optional exactly when its serializer is nullable, which holds for the last
        // four. Absent ones decode to null instead of failing.
        elements.forEach { (name, serializer) -> element(name, serializer.descriptor, isOptional = serializer.descriptor.isNullable) }
    }

    override fun deserialize(decoder: Decoder): StoreDto {
        // For a payload without "note", v[11] stays at its initial null.
        val v = decodeElements(decoder, descriptor, elements.map { it.second })
        return StoreDto(
            v[0] as String, v[1] as String, v[2] as String, v[3] as StoreAddressDto, v[4] as StoreCapabilities,
            v[5] as CoordinatesDto, v[6] as String, v[7] as String, v[8] as String?, v[9] as Long?,
            v[10] as List<String>?, v[11] as Double?,
        )
    }

    override fun serialize(encoder: Encoder, value: StoreDto) = encodeElements(
        encoder, descriptor, elements.map { it.second },
        listOf(
            value.id, value.brand, value.name, value.address, value.capabilities, value.coordinates, value.phoneNumber,
            value.status, value.timezone, value.estimatedPickupTime, value.openingHours, value.note,
        ),
    )
}

/** Reads a structure's elements in any order; a required element that never came throws MissingFieldException. */
@Suppress("UNCHECKED_CAST")
private fun decodeElements(decoder: Decoder, descriptor: SerialDescriptor, serializers: List<KSerializer<*>>): List<Any?> {
    // Null is the starting value of every slot, so an optional element that never arrives comes
    // back as null.
    val values = arrayOfNulls<Any>(serializers.size)
    // Presence is tracked apart from the value, because an element can arrive with a null value
    // and still count as present.
    val seen = BooleanArray(serializers.size)
    decoder.decodeStructure(descriptor) {
        while (true) {
            // The returned index is the element's position in the descriptor, and it also selects
            // the serializer, so the two orders must agree.
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // A key repeated in the input overwrites the earlier value, so the last occurrence
            // wins.
            values[index] = decodeSerializableElement(descriptor, index, serializers[index] as KSerializer<Any?>)
            seen[index] = true
        }
    }
    // If a store payload held only "id" and "brand", this lists name, address, capabilities,
    // coordinates, phoneNumber and status. The optional four are never listed.
    val missing = serializers.indices.filter { !seen[it] && !descriptor.isElementOptional(it) }.map { descriptor.getElementName(it) }
    if (missing.isNotEmpty()) throw MissingFieldException(missing, descriptor.serialName)
    return values.toList()
}

/** Writes the elements in order, leaving out the optional ones that are null. */
@Suppress("UNCHECKED_CAST")
private fun encodeElements(encoder: Encoder, descriptor: SerialDescriptor, serializers: List<KSerializer<*>>, values: List<Any?>) =
    encoder.encodeStructure(descriptor) {
        // The values must be given in the serializers' order, since each value's index picks its
        // element and serializer.
        values.forEachIndexed { index, value ->
            if (value != null || !descriptor.isElementOptional(index)) {
                // Skipping a null optional element still round-trips, because decoding an absent
                // optional element yields null again.
                encodeSerializableElement(descriptor, index, serializers[index] as KSerializer<Any?>, value)
            }
        }
    }
