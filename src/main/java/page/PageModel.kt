package page

/** A page's model, which DispatchingAction kind 9 wraps in a state (`state.StateFactory.create`). */
class PageModel
