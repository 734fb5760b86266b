/*
 * Wraps a scope lookup as a no-argument function: the kind fixed at construction picks which type
 * invoke asks the scope for, always with null qualifier and null parameters. Nothing is cached
 * here, so each call goes back to the scope and returns whatever it supplies at that moment.
 */
package app.injection

import android.content.Context
import app.config.InternalConfig
import app.events.scheduler.CoreScheduler
import app.events.scheduler.EllarixService
import di.Scope
import kotlin.jvm.functions.Function0
import logging.Logger2
import logging.Logger3
import network.HttpClient
import network.HttpClientFactory
import prefs.KeyValueStorage
import app.settings.SettingsAccess

class ScopeResolver(private val scope: Scope, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kinds 3, 4 and 6 all resolve HttpClient, and 0 and 10 both resolve Logger2; any kind
        // outside 0 to 11, such as 12 or -1, falls through to the Android Context.
        return when (kind) {
            0 -> scope.get(Logger2::class, null, null)
            1 -> scope.get(KeyValueStorage::class, null, null)
            2 -> scope.get(SettingsAccess::class, null, null)
            3 -> scope.get(HttpClient::class, null, null)
            4 -> scope.get(HttpClient::class, null, null)
            5 -> scope.get(HttpClientFactory::class, null, null)
            6 -> scope.get(HttpClient::class, null, null)
            7 -> scope.get(Logger3::class, null, null)
            8 -> scope.get(EllarixService::class, null, null)
            9 -> scope.get(CoreScheduler::class, null, null)
            10 -> scope.get(Logger2::class, null, null)
            11 -> scope.get(InternalConfig::class, null, null)
            else -> scope.get(Context::class, null, null)
        }
    }
}
