package scopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job

/** Builds coroutine scopes. */
object ScopeFactory {
    /** A scope that ends with [parent] but whose children fail alone. */
    fun childScope(parent: CoroutineScope): CoroutineScope =
        CoroutineScope(parent.coroutineContext + SupervisorJob(parent.coroutineContext.job))
}
