package v2

/**
 * d_2 = a drop shadow as the card styles give it: radius, colour (packed), spread, offset (packed x/y floats), alpha;
 * the last argument is the defaults mask of the compiled call. `m2.o(shape, shadow)` draws it.
 */
class d_2(
    @JvmField val radius: Float,
    @JvmField val color: Long,
    @JvmField val spread: Float,
    @JvmField val offset: Long,
    @JvmField val alpha: Float,
    mask: Int,
)
