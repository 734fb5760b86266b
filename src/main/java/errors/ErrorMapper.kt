package errors

import app.flow7.FailureState
import app.flow7.Outcome

/** A failed call's throwable as the UI's outcome: map(error, data, defaults) = FailureState(data, error). */
object ErrorMapper {
    fun map(error: Throwable, data: Any?, defaults: Int): Outcome = FailureState(data, error)
}
