package i0

import androidx.compose.foundation.internal.throwIllegalArgumentException

/** Foundation's internal throw helpers: a(message) = throwIllegalArgumentException (the pager's argument check). */
object a_2 {
    @JvmStatic
    fun a(message: String) {
        throwIllegalArgumentException(message)
    }
}
