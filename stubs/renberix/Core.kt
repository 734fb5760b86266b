// Stands in for the Renberix CRM SDK's core (com.renberix.core), which no registry serves: a
// service registry, a log and a clock, in memory, with only the members the app's code calls.
package com.renberix.core

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.renberix.core.config.Config
import kotlin.reflect.KClass

/** The SDK's service locator: instances by key, and the factories that make them on a miss. */
object Registry {
    val services: MutableMap<Any, Any> = java.util.concurrent.ConcurrentHashMap()
    val registry: MutableMap<Any, () -> Any> = java.util.concurrent.ConcurrentHashMap()
    val log = RenberixLog()
    val clock = Clock()

    /** The registered [Config]; [MissingConfig] until the app registers one. */
    val config: Config get() = get()

    /** The cached instance of [T], else the one its factory makes (then cached). */
    inline fun <reified T : Any> get(): T {
        val type = T::class
        services[type]?.let { if (it is T) return it }
        val made = registry[type]?.invoke()
        if (made is T) {
            services[type] = made
            return made
        }
        if (made != null) throw InvalidRegistration(type)
        if (type == Config::class) throw MissingConfig()
        throw MissingRegistration(type)
    }
}

/** A factory gave an instance of another type than the one registered. */
class InvalidRegistration(type: KClass<*>) : IllegalStateException("Registered service is not of type $type")

/** No [Config] was registered. */
class MissingConfig : IllegalStateException("Renberix is not configured")

/** Neither an instance nor a factory is registered for the type. */
class MissingRegistration(type: KClass<*>) : IllegalStateException("No service registered for $type")

/** The SDK's log, on android.util.Log. */
class RenberixLog {
    fun verbose(message: String) { Log.v(TAG, message) }
    fun debug(message: String) { Log.d(TAG, message) }
    fun warning(message: String) { Log.w(TAG, message) }
    fun error(message: String, throwable: Throwable? = null) { Log.e(TAG, message, throwable) }

    private companion object {
        const val TAG = "Renberix"
    }
}

/** Runs a task after a delay on the main thread; the returned timer cancels it. */
class Clock {
    fun schedule(delayMillis: Long, task: () -> Unit): Cancellable {
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable { task() }
        handler.postDelayed(runnable, delayMillis)
        return Cancellable { handler.removeCallbacks(runnable) }
    }

    fun interface Cancellable {
        fun cancel()
    }
}

/** The user agent the SDK's web view sends. */
object DeviceProperties {
    val userAgent: String get() = System.getProperty("http.agent") ?: "Android"
}

/** Runs [block] on this; a failure is logged, not thrown. */
inline fun <T> T.safeApply(block: T.() -> Unit): T = apply {
    try {
        block()
    } catch (e: Exception) {
        Registry.log.error("Renberix call failed", e)
    }
}
