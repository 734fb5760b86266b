package motion

/** A motion's specification, which DispatchingAction kind 22 starts a `scroll.ScrollAnimation` of. */
class MotionSpec
