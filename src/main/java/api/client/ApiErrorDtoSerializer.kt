/*
 * Converts ApiErrorDto to and from an encoded structure. The descriptor lists six required
 * elements whose indices 0 to 5 must line up with childSerializers, the encode calls in serialize
 * and the branches in deserialize. Element 0, code, goes through the lazy enum serializer from
 * ApiErrorDto's companion, and the rest use primitive serializers. Deserialize accepts elements in
 * whatever order the decoder yields them and records each one as a bit. It leaves the
 * required-field check to the ApiErrorDto constructor.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package api.client

import kotlinx.serialization.descriptors.SerialDescriptor
import app.dispatch.DtoSerializer
import app.dispatch.GeneratedSerialDescriptor
import app.dispatch.IntSerializer
import app.dispatch.LongSerializer
import app.dispatch.StringSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.serialization.KSerializer

import kotlinx.serialization.UnknownFieldException

object ApiErrorDtoSerializer : DtoSerializer<ApiErrorDto> {
    /**
     * Six elements under a fixed serial name; passing false marks each one as not optional, so
     * formats treat all as required.
     */
    override val descriptor: SerialDescriptor = GeneratedSerialDescriptor("com.quarera.api.client.ApiErrorDto", this, 6).apply {
        addElement("code", false)
        addElement("error", false)
        addElement("message", false)
        addElement("path", false)
        addElement("status", false)
        addElement("timestamp", false)
    }

    /**
     * The array order must match the descriptor indices, because formats look up child serializers
     * by position.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val _childSerializers = ApiErrorDto.childSerializers
        return arrayOf(
            _childSerializers[0]!!.value,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            LongSerializer
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ApiErrorDto) {
        val localDescriptor = descriptor

        val localOutput = encoder.beginStructure(localDescriptor)
        val serializer0 = ApiErrorDto.childSerializers[0]!!
        // The lazy holds a KSerializer<*>, so it is cast to the ErrorCode type the encoder
        // expects.
        localOutput.encodeSerializableElement(localDescriptor, 0, serializer0.value as KSerializer<ErrorCode>, value.code)
        localOutput.encodeStringElement(localDescriptor, 1, value.error)
        localOutput.encodeStringElement(localDescriptor, 2, value.message)
        localOutput.encodeStringElement(localDescriptor, 3, value.path)
        localOutput.encodeIntElement(localDescriptor, 4, value.status)
        localOutput.encodeLongElement(localDescriptor, 5, value.timestamp)
        localOutput.endStructure(localDescriptor)
    }

    override fun deserialize(decoder: Decoder): ApiErrorDto {
        val localDescriptor = descriptor
        val _childSerializers = ApiErrorDto.childSerializers

        val localInput = decoder.beginStructure(localDescriptor)
        var code:ErrorCode? = null

        var error:String? = null

        var message:String? = null

        var path:String? = null

        // Primitives start at 0; the bitmask, not these values, shows whether they were actually
        // read.
        var status = 0

        var timestamp = 0L

        // Bit n marks element n: 0x1 for code through 0x20 for timestamp, so a complete read gives
        // 0x3f.
        var bitMask = 0
        var flag_complete = false
        while (!flag_complete) {
            // The decoder returns the next element's index, -1 when the structure ends, or any
            // other number for an element this descriptor does not know.
            when (val flag = localInput.decodeElementIndex(localDescriptor)) {
                // No more elements in the structure.
                -1 -> {
                    flag_complete = true
                }
                0 -> {
                    val code_TYPE01 = _childSerializers[0]!!.value
                    // The current value is passed in as the previous one, so a repeated element is
                    // decoded with the earlier value available.
                    code = localInput.decodeSerializableElement(
                        localDescriptor,
                        0,
                        code_TYPE01,
                        code
                    ) as ErrorCode
                    // Or-ing the bit means a repeated element sets the same bit again and never
                    // counts as a second field.
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    error = localInput.decodeStringElement(localDescriptor, 1)
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    message = localInput.decodeStringElement(localDescriptor, 2)
                    bitMask = bitMask or 0x4
                }
                3 -> {
                    path = localInput.decodeStringElement(localDescriptor, 3)
                    bitMask = bitMask or 0x8
                }
                4 -> {
                    status = localInput.decodeIntElement(localDescriptor, 4)
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    timestamp = localInput.decodeLongElement(localDescriptor, 5)
                    bitMask = bitMask or 0x20
                }
                else -> throw UnknownFieldException(flag)
            }
        }
        localInput.endStructure(localDescriptor)
        // A body without "path" gives mask 0x37 = 55, so the constructor throws a missing-field
        // error here.
        return ApiErrorDto(bitMask, code, error, message, path, status, timestamp)
    }
}
