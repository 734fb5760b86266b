// Names that the decompiled code gives kotlinx.serialization.encoding classes and members
// (kotlinx-serialization-core 1.8.0). A caller of a member needs `import z10.<name>`.
package z10

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** kotlinx.serialization.encoding.Decoder. */
typealias c_2 = Decoder

/** kotlinx.serialization.encoding.Encoder. */
typealias d_2 = Encoder

/** Decoder.beginStructure(descriptor). */
fun Decoder.c(descriptor: SerialDescriptor): CompositeDecoder = beginStructure(descriptor)

/** Encoder.beginStructure(descriptor). */
fun Encoder.c(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)

/** CompositeDecoder.decodeElementIndex(descriptor). */
fun CompositeDecoder.q(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)

/** CompositeDecoder.decodeStringElement(descriptor, index). */
fun CompositeDecoder.p(descriptor: SerialDescriptor, index: Int): String = decodeStringElement(descriptor, index)

/** CompositeDecoder.decodeIntElement(descriptor, index). */
fun CompositeDecoder.r(descriptor: SerialDescriptor, index: Int): Int = decodeIntElement(descriptor, index)

/** CompositeDecoder.decodeSerializableElement(descriptor, index, deserializer, previousValue). */
fun <T> CompositeDecoder.v(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?): T =
    decodeSerializableElement(descriptor, index, deserializer, previousValue)

/** CompositeDecoder.decodeNullableSerializableElement(descriptor, index, deserializer, previousValue). */
fun <T : Any> CompositeDecoder.D(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T?>, previousValue: T?): T? =
    decodeNullableSerializableElement(descriptor, index, deserializer, previousValue)

/** CompositeDecoder.endStructure(descriptor). */
fun CompositeDecoder.b(descriptor: SerialDescriptor) = endStructure(descriptor)

/** CompositeEncoder.encodeStringElement(descriptor, index, value). */
fun CompositeEncoder.l(descriptor: SerialDescriptor, index: Int, value: String) = encodeStringElement(descriptor, index, value)

/** CompositeEncoder.encodeDoubleElement(descriptor, index, value). */
fun CompositeEncoder.f(descriptor: SerialDescriptor, index: Int, value: Double) = encodeDoubleElement(descriptor, index, value)

/** CompositeEncoder.encodeSerializableElement(descriptor, index, serializer, value). */
fun <T> CompositeEncoder.x(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) =
    encodeSerializableElement(descriptor, index, serializer, value)

/** CompositeEncoder.encodeNullableSerializableElement(descriptor, index, serializer, value). */
fun <T : Any> CompositeEncoder.D(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) =
    encodeNullableSerializableElement(descriptor, index, serializer, value)

/** CompositeEncoder.endStructure(descriptor). */
fun CompositeEncoder.b(descriptor: SerialDescriptor) = endStructure(descriptor)

/** CompositeDecoder.decodeDoubleElement(descriptor, index). */
fun CompositeDecoder.g(descriptor: SerialDescriptor, index: Int): Double = decodeDoubleElement(descriptor, index)

/** CompositeEncoder.encodeIntElement(descriptor, index, value), argument order as the decompiled code has it. */
fun CompositeEncoder.s(index: Int, value: Int, descriptor: SerialDescriptor) = encodeIntElement(descriptor, index, value)
