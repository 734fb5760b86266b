package app.analytics

/**
 * The tracker as the navigation hosts hand it on: a host registers a destination listener on its
 * controller (app.navigation2.NavBarDestinationListener kind 0) that posts each route to it.
 */
interface EventListener
