@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package di

import androidx.compose.runtime.Composer
import org.koin.core.Koin

/**
 * Koin under the readable names ScreensKt gives it: ScopeLocals.current(composer) = koin-compose's
 * currentKoinScope() (a30.c_2.a); GlobalContext.application = the started KoinApplication or null; KoinCore = Koin,
 * whose rootScope the getKoinScope caller reads as a [DiScope] over Koin's root scope.
 */
object ScopeLocals {
    fun current(composer: Composer): org.koin.core.scope.Scope = a30.c_2.a(composer)
}

object GlobalContext {
    val application get() = org.koin.core.context.GlobalContext.getKoinApplicationOrNull()
}

typealias KoinCore = Koin

val Koin.rootScope: DiScope
    get() = DiScope(scopeRegistry.rootScope.id, DiContainer(DiLogger(logger), scopeRegistry))
