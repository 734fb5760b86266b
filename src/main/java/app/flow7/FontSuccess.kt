package app.flow7

/**
 * The success kind of [Wrapper]: holds the value that [Wrapper.value] hands back.
 */
class FontSuccess(
    @JvmField val value: Any?,
) : Wrapper() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontSuccess) return false
        return value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Success(value=$value)"
}
