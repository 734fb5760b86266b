package i0

import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.internal.throwIllegalStateExceptionForNullCheck

/**
 * Foundation's internal throw helpers: a(message) = throwIllegalArgumentException (the pager's argument check),
 * d(message) = throwIllegalStateExceptionForNullCheck ("Required value was null.").
 */
object a_2 {
    @JvmStatic
    fun a(message: String) {
        throwIllegalArgumentException(message)
    }

    @JvmStatic
    fun d(message: String): Void = throwIllegalStateExceptionForNullCheck(message)
}
