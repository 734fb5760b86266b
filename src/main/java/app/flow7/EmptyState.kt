package app.flow7

/**
 * The empty kind of [Outcome]: holds the data that [Outcome.unwrap] hands back.
 */
class EmptyState(@JvmField val data: Any?) : Outcome()
