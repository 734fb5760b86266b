package app.flow7

class FailureState(
    val data: Any?,
    val throwable: Throwable,
) : Outcome() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailureState) return false
        // Equality uses throwable and data only, the same fields hashCode mixes, so equal failures
        // hash alike.
        return throwable == other.throwable && data == other.data
    }

    // errorData is always null and adds nothing but the last factor
    override fun hashCode(): Int = (throwable.hashCode() * 31 + (data?.hashCode() ?: 0)) * 31

    /**
     * Prints as Failure, the same text FailureWithData produces.
     */
    override fun toString(): String = "Failure(throwable=$throwable, data=$data, errorData=null)"
}
