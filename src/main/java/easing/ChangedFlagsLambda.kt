package easing

/** The crop animations' easing. */
object ChangedFlagsLambda {
    /** Cubic ease-out: the part of [delta] reached [elapsed] ms into [duration] ms (0 at the start, [delta] at the end). */
    @JvmStatic
    fun interpolate(elapsed: Float, delta: Float, duration: Float): Float {
        val t = elapsed / duration - 1f
        return delta * (t * t * t + 1f)
    }
}
