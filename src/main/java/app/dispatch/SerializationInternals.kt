// Readable names that the decompiled code gives kotlinx.serialization.internal classes
// (kotlinx-serialization-core 1.8.0, whose internal API the pom's -Xfriend-paths opens).
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.dispatch

import kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization.internal.AbstractPolymorphicSerializer (the base of app.serialization.PolymorphicSerializer). */
typealias AbstractSerializer<T> = kotlinx.serialization.internal.AbstractPolymorphicSerializer<T>

/** kotlinx.serialization.internal.GeneratedSerializer. */
typealias DtoSerializer<T> = kotlinx.serialization.internal.GeneratedSerializer<T>

/** kotlinx.serialization.internal.PluginGeneratedSerialDescriptor. */
internal typealias GeneratedSerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** kotlinx.serialization.internal.StringSerializer. */
internal typealias StringSerializer = kotlinx.serialization.internal.StringSerializer

/** kotlinx.serialization.internal.IntSerializer. */
internal typealias IntSerializer = kotlinx.serialization.internal.IntSerializer

/** kotlinx.serialization.internal.LongSerializer. */
internal typealias LongSerializer = kotlinx.serialization.internal.LongSerializer

/** kotlinx.serialization.internal.ArrayListSerializer. */
internal typealias ArrayListSerializer<E> = kotlinx.serialization.internal.ArrayListSerializer<E>

/** The missing-field check of the generated deserializers. */
object MissingFieldReporter {
    /** Hands on to kotlinx.serialization.internal.throwMissingFieldException(seen, goldenMask, descriptor). */
    @JvmStatic
    fun report(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) =
        kotlinx.serialization.internal.throwMissingFieldException(seen, goldenMask, descriptor)
}
