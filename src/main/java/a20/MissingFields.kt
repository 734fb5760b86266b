// kotlinx.serialization.internal's missing-field report under the name the order DTOs call it by.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package a20

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** The facade of kotlinx.serialization.internal's PluginExceptions. */
object d1_2 {
    /** throwMissingFieldException(seen, goldenMask, descriptor). */
    fun l(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) = throwMissingFieldException(seen, goldenMask, descriptor)
}
