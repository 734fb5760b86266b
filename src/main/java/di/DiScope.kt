package di

/**
 * A dependency-injection scope as `app.ui5.DispatchingAction` kind 1 closes it (the decompiled scope's close: log,
 * run and clear the close callbacks, mark it closed, drop its parameter stack, remove it from its registry), written
 * from that caller: [koin] is its container, whose `logger` is a [DiLogger] and `scopeRegistry` a [ScopeRegistry].
 */
class DiScope(val id: String, val koin: DiContainer) {
    val closeCallbacks = ArrayList<Any>()
    var closed = false
    var parameterStack: ThreadLocal<ArrayDeque<Any?>>? = null
}

class DiContainer(val logger: Any, val scopeRegistry: Any)

/** debug(message) hands on to Koin's logger (`org.koin.core.logger.Logger.debug`). */
class DiLogger(private val logger: org.koin.core.logger.Logger) {
    fun debug(message: String) = logger.debug(message)
}

/** The container's scopes by id; deleteScope removes one. */
class ScopeRegistry {
    val scopes = LinkedHashMap<String, DiScope>()

    fun deleteScope(scope: DiScope) {
        scopes.remove(scope.id)
    }
}
