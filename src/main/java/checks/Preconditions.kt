package checks

/**
 * The throw helpers that Compose's decompiled code calls out of line (ui's and foundation's `InlineClassHelper`
 * throwIllegalArgumentException / throwIllegalStateException), under the callers' names:
 * - throwIllegalArgument(message) and check(message) = throwIllegalArgumentException(message) (a Row/Column weight
 *   that is not positive; a progress percent outside 0..100);
 * - illegalState(message) = throwIllegalStateException(message) (a values store entering composition twice).
 */
object Preconditions {
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun check(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
