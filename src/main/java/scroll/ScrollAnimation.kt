package scroll

import motion.MotionSpec

/** An animation of [spec] from [initialValue] (DispatchingAction kind 22). */
class ScrollAnimation(val spec: MotionSpec, val initialValue: Float)
