package ny

/**
 * The stdlib's closed float range under the decompiled name: `FloatInterval(a, b)` = `a..b`
 * (kotlin.ranges.ClosedFloatRange, whose constructor is internal).
 */
fun FloatInterval(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> = start..endInclusive
