/*
 * Holds the failed load state, and two Failures are equal only when their causes are equal.
 */
package app.colorselection

class Failure(val cause: Throwable) : DesignTextColorsState() {
    override fun equals(other: Any?): Boolean = other is Failure && cause == other.cause
    override fun hashCode(): Int = cause.hashCode()
    override fun toString(): String = "Failure(throwable=$cause)"
}
