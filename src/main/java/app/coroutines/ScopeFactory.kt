package app.coroutines

import kotlinx.coroutines.CoroutineScope

/** The scope builder (`scopes.ScopeFactory`) under the name AnalyticsTracker imports: childScope(parent). */
typealias ScopeFactory = scopes.ScopeFactory

/** A child scope of this one (`scope.childScope()` in UploadManager): [scopes.ScopeFactory.childScope]. */
fun CoroutineScope.childScope(): CoroutineScope = scopes.ScopeFactory.childScope(this)
