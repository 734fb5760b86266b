package screen

/** A screen's model, which DispatchingAction kind 26 wraps in a state (`state.StateFactory.create`). */
class ScreenModel
