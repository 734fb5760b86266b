@file:OptIn(InternalSerializationApi::class)

package app.dispatch

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * kotlinx.serialization.internal's PluginExceptions facade, as the deserializing constructors (ApiErrorDto) call it:
 * `throwMissingFieldException` hands on to kotlinx.serialization.internal.throwMissingFieldException.
 */
object PluginExceptions {
    @JvmStatic
    fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) =
        kotlinx.serialization.internal.throwMissingFieldException(seen, goldenMask, descriptor)
}
