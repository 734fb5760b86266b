package annotations

/** The annotation `tracking.Untracked` (a state property left out of the tracked event), as the memory details state names it. */
typealias PropertyMarker = tracking.Untracked
