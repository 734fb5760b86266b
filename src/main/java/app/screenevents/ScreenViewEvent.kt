package app.screenevents

/** A destination's screen as NavBarDestinationListener posts it to the tracker: the route and its arguments. */
typealias ScreenViewEvent = app.cache.TrackScreen
