/*
 * Sealed base for error kinds. Its companion holds fixed float intervals and two mappers over
 * ApiResult. toResult turns a success into a presentation Success and an error into a wrapped
 * throwable. valueOrNull pulls out the success value, or gives null for an error.
 */
package app.response

import app.media2.MediaSupport
import ny.FloatInterval
import app.flow7.Outcome
import app.flow7.Success

sealed class ErrorKind {
    companion object {
        @JvmField
        val offsetRange = FloatInterval(-0.3f, 0.3f)

        @JvmField
        val scaleRange = FloatInterval(0.7f, 1.3f)

        @JvmField
        val zeroToTwoRange = FloatInterval(0.0f, 2.0f)

        @JvmField
        val eightToHundredRange = FloatInterval(8.0f, 100.0f)

        /**
         * Mapper function to convert Domain ApiResult to a Result to be handled in
         * Presentation layer
         */
        @JvmStatic
        fun toResult(input: ApiResult<*>): Outcome {
            // An UnexpectedError keeps its original throwable. A DomainError becomes a new
            // Exception whose message is the data-class text of the model, such as
            // "ErrorDomainModel(code=CouponInvalid(rawCode=X), message=Y)".
            return when (input) {
                is SuccessResult -> {
                    Success(input.value)
                }

                is ApiError -> {
                    MediaSupport.wrapThrowable(
                        when (val type = input.type) {
                            is UnexpectedError -> type.exception
                            is DomainError -> Exception(type.error.toString())
                        }
                    )
                }
            }
        }

        /**
         * Returns the success value of an ApiResult, or null for an error
         */
        @JvmStatic
        fun <T : Any> valueOrNull(input: ApiResult<*>): T? {
            return when (input) {
                is SuccessResult -> {
                    input.value as? T
                }

                is ApiError -> {
                    // Every ApiError maps to null, so its failure details are dropped here.
                    null
                }
            }
        }
    }
}
