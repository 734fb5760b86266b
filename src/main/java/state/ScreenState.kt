package state

/** A screen's state, as NavigationHelper's consumer takes it. */
class ScreenState
