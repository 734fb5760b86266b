/*
 * Holds an error body returned by the API. ApiErrorDtoSerializer builds it by passing a bitmask of
 * the fields it read, and the init block rejects any instance missing one of the six. The nullable
 * constructor parameters are then forced into non-null properties. Equality, hash and text form
 * cover all six fields. The companion's childSerializers array lazily supplies an enum serializer
 * for code only; the other slots are null because the serializer uses primitive serializers there.
 */
package api.client

import app.dispatch.PluginExceptions
import app.serialization.KSerializer
import app.serialization.Serializable2

@Serializable2
class ApiErrorDto(
    seen: Int,
    code: ErrorCode?,
    error: String?,
    message: String?,
    path: String?,
    status: Int,
    timestamp: Long
) {
    init {
        // All six fields are required.
        if (63 != (seen and 0x3f)) {
            // Only the low six bits count: seen = 0x1f (timestamp missing) masks to 31, not 63, so
            // this throws with the descriptor's element names.
            PluginExceptions.throwMissingFieldException(seen, 63, ApiErrorDtoSerializer.descriptor)
        }
    }

    /**
     * Past the mask check these were decoded, so the !! casts only fail if a caller passes null
     * while still setting the bit.
     */
    val code: ErrorCode = code!!
    val error: String = error!!
    val message: String = message!!
    val path: String = path!!
    val status: Int = status
    val timestamp: Long = timestamp

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiErrorDto) {
            return false
        }
        if (code != other.code) {
            return false
        }
        if (error != other.error) {
            return false
        }
        if (message != other.message) {
            return false
        }
        if (path != other.path) {
            return false
        }
        if (status != other.status) {
            return false
        }
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with the usual multiply-by-31 step, matching
        // the fields compared in equals.
        var result = code.hashCode()
        result = result * 31 + error.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + path.hashCode()
        result = result * 31 + status.hashCode()
        return result * 31 + timestamp.hashCode()
    }

    override fun toString(): String =
        "ApiErrorDto(code=$code, error=$error, message=$message, path=$path, status=$status, timestamp=$timestamp)"

    companion object {
        /**
         * PUBLICATION mode may build the enum serializer more than once under concurrent first
         * access, but only one instance is kept.
         */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
            lazy(LazyThreadSafetyMode.PUBLICATION) { enumSerializer<ErrorCode>() },
            null,
            null,
            null,
            null,
            null
        )
    }
}
