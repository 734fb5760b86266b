/*
 * Base for the SDK facade. Each instance builds its own Koin container from the core and Android
 * modules and resolves the client, internal config and logger from it. The public calls wrap that
 * client. Every public operation runs inside runCatching, so a thrown error is logged through
 * logger2 instead of reaching the caller. close clears the client's context and logger hook and
 * closes its transport before closing the Koin container.
 */
package io.ellarix.sdk

import app.config.InternalConfig
import app.config.KeyConfig
import app.events.scheduler.EllarixService
import io.ellarix.sdk.android.di.androidModule
import io.ellarix.sdk.di.coreModule
import logging.Logger2
import org.koin.core.Koin
import org.koin.core.KoinApplication

abstract class EllarixSdkCore {

    @Volatile
    private var initialized = false

    // Isolated Koin instance holding the SDK's own services
    val koin: Koin = KoinApplication.init()
        .also {
            it.modules(coreModule(), androidModule())
        }.koin
        .also {
            // Eager singletons from both modules are created during construction of this object,
            // not on first lookup.
            it.createEagerInstances()
        }

    // Resolve SDK services
    private val EllarixClient by koin.inject<EllarixService>()
    /**
     * inject is lazy, so each of these services is looked up in koin on first access, not when the
     * object is built.
     */
    private val Secondaryservice by koin.inject<InternalConfig>()
    private val logger by koin.inject<Logger2>()

    // Expose service for module (not lazy)
    val sdkConfig = KeyConfig()

    val service
        get() = Secondaryservice
    val logger2
        get() = logger

    val client
        get() = EllarixClient

    /** The client and the SDK's log as ComposeNavigationObserver names them (`c().e(action, route)`, `b().d(message)`). */
    fun c() = client
    fun b() = logger2

    fun close() {
        runCatching {
            client.also {
                it.logger.info("Closing Ellarix ...")
                // If any step throws, the remaining steps, including koin.close, are skipped and
                // only the error is logged.
                it.context = null
                it.externalLogger = null
                it.transport.closeTransport()
            }
            koin.close()
        }.getOrElse {
            logger2.error("Error closing Ellarix SDK", it)
        }
    }

    fun createIssue(issueName: String, description: String) {
        runCatching {
            // Example: a 257-character name or description is rejected. An empty description
            // passes; only an empty name fails.
            if (issueName.isNotEmpty() && issueName.length <= 256 && description.length <= 256) {
                client.reportIssue(issueName, description)
            } else {
                logger2.error("issue name '$issueName' is null or too long", null)
            }
        }.getOrElse {
            logger2.error("Error creating Ellarix issue", it)
        }
    }

    fun log(message: String) {
        runCatching {
            val threadName = Thread.currentThread().name
            client.logMessage(message, threadName)
        }.getOrElse {
            logger2.error("Error logging message for Ellarix", it)
        }
    }

    fun <V : Any> setProperties(vararg values: Pair<String, V>) {
        runCatching {
            if (values.isNotEmpty()) {
                // Pairs whose value's string form is empty or longer than 256 characters are
                // dropped; for duplicate keys toMap keeps the last pair.
                val newMaps = values.mapNotNull {
                    val key = it.first
                    val value = it.second.toString()
                    if (value.isNotEmpty() && value.length <= 256) key to value else null
                }.toMap()
                val threadName = Thread.currentThread().name
                client.sendProperties(threadName, newMaps)
            }
        }.getOrElse {
            logger2.error("Error setting properties for Ellarix", it)
        }
    }

    fun setUserId(userId: String) {
        runCatching {
            if (userId.isNotEmpty() && userId.length <= 256) {
                // The user is sent on the transport's async path. The USER_ID property is passed
                // to sendProperties directly, with the calling thread's name.
                client.transport.execAsync {
                    client.sendUser(userId)
                }
                val threadName = Thread.currentThread().name
                client.sendProperties(threadName, mapOf("USER_ID" to userId))
            } else {
                logger2.error("userId '$userId' is null or too long", null)
            }
        }.getOrElse {
            logger2.error("Error saving userId for Ellarix", it)
        }
    }

    companion object {
        /**
         * Set by EllarixSDK when it is initialized, only if still null; close does not clear it.
         */
        @JvmField
        var instance: EllarixSdkCore? = null
    }
}
