/*
 * Hand-written kotlinx.serialization serializers for the action bodies: attribution, push token
 * registration and location search results. Each object builds a class descriptor whose element
 * order fixes the indices that serialize writes and deserialize matches. Decoding loops on
 * decodeElementIndex until DECODE_DONE and stores each value as it arrives, so input order does
 * not matter, then builds the DTO once. LocationsDtoSerializer reads its list through
 * LocationDtoSerializer, which reads coordinates through app.order2.CoordinatesDtoSerializer.
 */
package app.action

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

// The serializers the compiler plugin would generate for the action bodies that the attribution workers and the push
// token registration send (the build runs without the plugin); registered in setup.apiJson.

private val nullableString = String.serializer().nullable

/** [AttributionDto]: networkName and trackerName required, the others nullable. */
object AttributionDtoSerializer : KSerializer<AttributionDto> {
    /**
     * This order sets element indices 0 to 5. The values list in serialize and the constructor
     * positions in deserialize follow the same order, so reordering one place without the others
     * swaps fields.
     */
    private val names = listOf("market", "networkName", "campaignName", "tracker", "trackerName", "referrer")
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.action.AttributionDto") {
        // Only networkName and trackerName get the non-null string descriptor; the other four are
        // described as nullable strings.
        names.forEach { element(it, if (it == "networkName" || it == "trackerName") String.serializer().descriptor else nullableString.descriptor) }
    }

    override fun serialize(encoder: Encoder, value: AttributionDto) = encoder.encodeStructure(descriptor) {
        val values = listOf(value.market, value.networkName, value.campaignName, value.tracker, value.trackerName, value.referrer)
        // Each field is written at its index in names, all through the nullable string serializer,
        // including the two required ones.
        values.forEachIndexed { index, field -> encodeNullableSerializableElement(descriptor, index, nullableString, field) }
    }

    override fun deserialize(decoder: Decoder): AttributionDto = decoder.decodeStructure(descriptor) {
        // Every slot starts as null, so an element missing from the input stays null.
        val values = arrayOfNulls<String>(names.size)
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // The decoded index addresses the array directly; the descriptor has names.size
            // elements, so the index falls inside it.
            values[index] = decodeNullableSerializableElement(descriptor, index, nullableString)
        }
        // The !! on slots 1 and 4 throws NullPointerException when networkName or trackerName is
        // absent or null; the other four may stay null.
        AttributionDto(values[0], values[1]!!, values[2], values[3], values[4]!!, values[5])
    }
}

/** [RegisterTokenDto]: the token's type ("fcm") and the token. */
object RegisterTokenDtoSerializer : KSerializer<RegisterTokenDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.action.RegisterTokenDto") {
        element("type", String.serializer().descriptor)
        element("token", String.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: RegisterTokenDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.type)
        encodeStringElement(descriptor, 1, value.token)
    }

    override fun deserialize(decoder: Decoder): RegisterTokenDto = decoder.decodeStructure(descriptor) {
        // Absent elements keep these starting values instead of failing: input with only a token
        // decodes with type "fcm".
        var type = "fcm"
        var token = ""
        while (true) {
            // An index outside the two elements makes error throw IllegalStateException.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> type = decodeStringElement(descriptor, 0)
                1 -> token = decodeStringElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unknown index $index")
            }
        }
        RegisterTokenDto(type, token)
    }
}

/** [LocationDto]: its name and coordinates, both required (DefaultValueProvider's list of locations, kind 16). */
internal object LocationDtoSerializer : KSerializer<LocationDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.action.LocationDto") {
        element("name", String.serializer().descriptor)
        // Taking the descriptor from CoordinatesDtoSerializer makes the nested coordinates
        // structure part of this class's description.
        element("coordinates", app.order2.CoordinatesDtoSerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: LocationDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.name)
        encodeSerializableElement(descriptor, 1, app.order2.CoordinatesDtoSerializer, value.coordinates)
    }

    override fun deserialize(decoder: Decoder): LocationDto = decoder.decodeStructure(descriptor) {
        // A null here means the required element has not been seen yet.
        var name: String? = null
        var coordinates: app.order2.CoordinatesDto? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> name = decodeStringElement(descriptor, 0)
                1 -> coordinates = decodeSerializableElement(descriptor, 1, app.order2.CoordinatesDtoSerializer)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unknown index $index")
            }
        }
        // If either element is missing, an IllegalStateException names it. For example,
        // {"name":"X"} with no coordinates fails with "coordinates is required".
        LocationDto(name ?: error("name is required"), coordinates ?: error("coordinates is required"))
    }
}

/** [LocationsDto]: its one required element, "locations" (the location search's answer, ActionClient.autocompleteLocation). */
internal object LocationsDtoSerializer : KSerializer<LocationsDto> {
    /**
     * One list serializer serves the descriptor, serialize and deserialize, so all three agree on
     * the element's shape.
     */
    private val locations = kotlinx.serialization.builtins.ListSerializer(LocationDtoSerializer)

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.action.LocationsDto") {
        element("locations", locations.descriptor)
    }

    override fun serialize(encoder: Encoder, value: LocationsDto) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, locations, value.locations)
    }

    override fun deserialize(decoder: Decoder): LocationsDto = decoder.decodeStructure(descriptor) {
        var list: List<LocationDto>? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> list = decodeSerializableElement(descriptor, 0, locations)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unknown index $index")
            }
        }
        // An empty list decodes to a LocationsDto with no locations; only a missing "locations"
        // element fails.
        LocationsDto(list ?: error("locations is required"))
    }
}
