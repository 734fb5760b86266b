package vb

/**
 * Play services' Preconditions under the name common.AppUtils gives it: i(value, message) = checkNotNull(value,
 * message), h(value) = checkNotNull(value).
 */
object y_2 {
    @JvmStatic
    fun <T> i(value: T?, message: Any): T = value ?: throw NullPointerException(message.toString())

    @JvmStatic
    fun <T> h(value: T?): T = value ?: throw NullPointerException("null reference")
}
