package precondition

/**
 * foundation-layout's `throwIllegalArgumentException` under the callers' name:
 * throwIllegalArgument(message) = throwIllegalArgumentException(message) (a Row/Column weight that is not positive).
 */
object Preconditions {
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
