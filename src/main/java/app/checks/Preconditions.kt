package app.checks

/**
 * Compose's `throwIllegalStateExceptionForNullCheck`/`throwIllegalStateException` under the callers' name:
 * fail(message) throws IllegalStateException(message) ("Required value was null.", a text input node set twice).
 */
object Preconditions {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}
