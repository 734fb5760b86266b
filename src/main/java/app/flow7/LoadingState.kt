package app.flow7

/**
 * The loaded kind of [Outcome]: holds the data that [Outcome.unwrap] hands back.
 */
class LoadingState(@JvmField val data: Any?) : Outcome()

/** The callers' name for the loaded kind (`Success(value)`). */
typealias Success = LoadingState
