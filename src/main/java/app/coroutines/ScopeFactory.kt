package app.coroutines

/** The scope builder under the name AnalyticsTracker imports; it is [scopes.ScopeFactory]. */
typealias ScopeFactory = scopes.ScopeFactory
