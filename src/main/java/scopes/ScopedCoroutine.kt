package scopes

/** kotlinx.coroutines' ScopeCoroutine (internal): the job of a coroutineScope { } block, which the flow's context check (app.assetview.ActionDispatcher kind 24) walks through. */
abstract class ScopedCoroutine : kotlinx.coroutines.Job
