package app.flow7

class ProgressState(
    val progress: Progression?,
    val data: Any?,
) : Outcome() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressState) return false
        return progress == other.progress && data == other.data
    }

    /**
     * A null progress or data counts as 0; with both null the hash is 0.
     */
    override fun hashCode(): Int = (progress?.hashCode() ?: 0) * 31 + (data?.hashCode() ?: 0)

    override fun toString(): String = "Progress(progression=$progress, data=$data)"
}
