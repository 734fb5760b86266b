@file:OptIn(InternalSerializationApi::class)

package app.dispatch

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The check the generated deserializing constructors make when some fields of [goldenMask] are
 * not in [seen]: kotlinx's MissingFieldException, naming them.
 */
fun reportMissingFields(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
    throwMissingFieldException(seen, goldenMask, descriptor)
}

/** The same check under the name the Kotlin DTOs' deserializing constructors call. */
fun throwMissingFields(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
    throwMissingFieldException(seen, goldenMask, descriptor)
}
