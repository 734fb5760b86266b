package injection

import androidx.compose.runtime.Composer

/** The start of koin-compose's koinInject() as callers inline it: beginInject = r9.a_2.r (see there). */
object InjectHelpers {
    fun beginInject(composer: Composer, key1: Int, scopeComposer: Composer, key2: Int) = r9.a_2.r(composer, key1, scopeComposer, key2)
}
