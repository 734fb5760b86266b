package api.client

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/**
 * The `code` of an API error body (ApiErrorDto): the codes the backend answers with. A code not listed here fails
 * the body's decoding, and the caller keeps the status code with the exception.
 */
enum class ErrorCode {
    INVALID_REQUEST,
    INVALID_ORDER,
    INVALID_QUANTITY,
    INVALID_COUPON,
    INVALID_EMAIL,
    INVALID_USER_INFO,
    INVALID_UPLOAD,
    NOT_AN_IMAGE,
    NOT_FOUND,
    PRODUCT_NOT_AVAILABLE,
    STORE_UNAVAILABLE,
    UNKNOWN_PRODUCT,
    INTERNAL_ERROR,
}

/** The serializer of enum [T] by its entry names (kotlinx.serialization's serializer<T>() for an enum). */
inline fun <reified T : Enum<T>> enumSerializer(): KSerializer<T> = serializer<T>()
