package exceptions

/**
 * A caught throwable with how it was caught: the mechanism type, the thread it ran on and whether it was fatal.
 */
class CapturedException(
    val mechanism: String,
    val cause: Throwable?,
    val thread: Thread,
    val isFatal: Boolean,
)
