/*
 * Queues analytics work on an unbounded channel and drains it on one IO coroutine, turning UI
 * events, state changes and screen routes into logged events. Callers enter through track, which
 * builds the parameters, checks the dedup window and posts a TrackEvent without blocking, or
 * through screenEvents, which feeds the same channel. The consumer started in init handles items
 * one at a time in arrival order. Event and state items go through d_2.O to the router, while
 * screen items rebuild the route object by reflection and report its TrackScreen name to the
 * attribution sink. lastEventTimes is the only state kept across calls.
 */
package app.analytics

import app.cache.ActionCache
import app.cache.Processor
import app.cache.TrackEvent
import app.cache.TrackScreen2
import app.cache.TrackState
import app.coroutines.ScopeFactory
import app.events.ScreenViewEvent
import app.log.UiHelpers
import app.logging.Logger
import app.analytics3.AnalyticsSender
import app.analytics3.AttributionEvents
import com.quarera.core.model.analytics.Track
import com.quarera.core.model.analytics.TrackScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible

class AnalyticsTracker(
    private val router: AnalyticsSender,
    private val analyticsSink: AttributionEvents,
    scope: CoroutineScope
) : EventListener {
    /**
     * Unlimited capacity means trySend never suspends and fails only once the channel is closed.
     */
    private val eventChannel = Channel<Processor>(Channel.UNLIMITED)

    /** The queue's entrance for screens (the destination listener) and states (the state holders). */
    val screenEvents = TrackQueue(eventChannel)
    /**
     * Returns the same queue as screenEvents, not a second one.
     */
    val actions get() = screenEvents
    /**
     * Maps keys of the form eventName_hashCode to the last time, in ms, that the key was tracked;
     * it is a concurrent map so track can be called from several threads.
     */
    private val lastEventTimes = java.util.concurrent.ConcurrentHashMap<String, Long>()

    init {
        // The loop runs until the channel is closed or the child scope is cancelled, and it
        // handles items strictly one after another, so a slow handleEvent delays everything queued
        // behind it.
        ScopeFactory.childScope(scope).launch(Dispatchers.IO) {
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    internal fun handleEvent(event: Processor) {
        when (event) {
            is TrackEvent -> {
                // Process UI Events: map route/action into analytics layer
                val event = com.bumptech.glide.d_2.O(event.event, event.scopeParams, event.globalParams)
                // A null result means d_2.O produced no event, and nothing is logged; this local
                // shadows the parameter of the same name.
                if (event != null) {
                    router.enqueueLog(event.eventName, event.params)
                }
            }
            is TrackState -> {
                // States carry no global params, so an empty map is passed for them.
                val res = com.bumptech.glide.d_2.O(event.state, event.params, emptyMap())

                if (res != null)  {
                    router.enqueueLog(res.eventName, res.params)
                }
            }

            is TrackScreen2 -> {
                val className = event.routeClassName
                // First try the name as given, which resolves top-level classes.
                var routeClass: KClass<*>? = runCatching { Class.forName(className).kotlin }.getOrNull()
                if (routeClass == null) {
                    // Nested classes load by their binary name, so retry with '$' joining the trailing segments
                    val parts = className.split(".")
                    // Each step moves one more trailing segment into the '$'-joined part: for
                    // a.b.Outer.Inner, i = 2 tries a.b.Outer$Inner, i = 3 tries a.b$Outer$Inner
                    // and i = 4 tries a$b$Outer$Inner, stopping at the first class that loads.
                    if (parts.size >= 2) {
                        for (i in 2..parts.size) {
                            val packageParts = parts.dropLast(i)
                            val classParts = parts.takeLast(i)
                            if (classParts.isEmpty()) continue
                            val candidate = if (packageParts.isEmpty()) {
                                classParts.joinToString("$")
                            } else {
                                packageParts.joinToString(".") + "." + classParts.joinToString("$")
                            }
                            routeClass = runCatching { Class.forName(candidate).kotlin }.getOrNull()
                            if (routeClass != null) break
                        }
                    }
                }
                // A name that resolves to no class drops the screen without logging.
                if (routeClass == null) return

                val arguments = event.arguments
                // objectInstance is non-null only for Kotlin object declarations, so those routes
                // need no rebuilding.
                var route: Any? = routeClass.objectInstance
                if (route == null && routeClass.isData && arguments != null) {
                    // Rebuild the route from its arguments through the primary constructor
                    val constructor = routeClass.primaryConstructor
                    if (constructor != null) {
                        val callArgs = LinkedHashMap<KParameter, Any>()
                        var missingRequired = false
                        // A null or absent argument is skipped so that the constructor's default
                        // applies; a non-optional parameter with no value stops the rebuild, and
                        // route stays null.
                        for (parameter in constructor.parameters) {
                            val value = arguments.get(parameter.name)
                            if (value != null) {
                                callArgs[parameter] = value
                                continue
                            }
                            if (!parameter.isOptional) {
                                missingRequired = true
                                break
                            }
                        }
                        if (!missingRequired) {
                            val result = runCatching {
                                // This allows non-public constructors, and callBy fills the
                                // omitted optional parameters with their defaults; any exception,
                                // such as an argument of the wrong type, is logged and leaves
                                // route null.
                                constructor.isAccessible = true
                                constructor.callBy(callArgs)
                            }
                            val error = result.exceptionOrNull()
                            if (error != null) {
                                Logger.e("Analytics: failed to reconstruct route ${routeClass.simpleName}: ${error.message}")
                            }
                            route = result.getOrNull()
                        }
                    }
                }
                if (route == null) return

                val routeKClass = route::class
                // Only the first TrackScreen annotation counts, and a route class without one is
                // not reported.
                val screen = routeKClass.annotations.firstOrNull { it is TrackScreen } as? TrackScreen
                val screenEvent = if (screen != null) {
                    val params = com.bumptech.glide.d_2.x(route, routeKClass)
                    // Every parameter value is turned into a string.
                    ScreenViewEvent(screen.screenName, params.mapValues { it.value.toString() })
                } else {
                    null
                }
                if (screenEvent == null) return
                // With no parameters the screen is logged as a plain screen view; with parameters
                // it goes to logAttributionSuccess instead.
                if (screenEvent.params.isEmpty()) {
                    analyticsSink.logScreenView(screenEvent.screenName, null, null)
                } else {
                    analyticsSink.logAttributionSuccess(screenEvent.screenName, screenEvent.params)
                }
            }
        }
    }

    /**
     * Reports whether the same event was tracked within the deduplicateWindowMs of its Track
     * annotation, keyed by eventName and the event's hashCode. put always stores the new time, so
     * each repeat restarts the window: with a 500 ms window, calls at 1000, 1300 and 1700 count as
     * duplicates at 1300 (300 < 500) and at 1700 (400 < 500). Events without the annotation, or
     * with a window of zero or less, are never duplicates.
     */
    internal fun isDuplicate(event: Any): Boolean {
        val annotation = event::class.annotations.filterIsInstance<Track>().firstOrNull() ?: return false
        val window = annotation.deduplicateWindowMs
        if (window <= 0) return false
        val key = annotation.eventName + "_" + event.hashCode()
        val now = System.currentTimeMillis()
        val last = lastEventTimes.put(key, now)
        return last != null && (now - last) < window
    }

    fun track(
        event: Any,
        globalParams: Map<String, Any>,
        builder: ActionCache.() -> Unit
    ) {
        // The builder fills a fresh ActionCache, and its params are copied with toMap, so later
        // changes to the cache do not reach the queued item.
        val params = ActionCache().apply(builder)
        
        // A duplicate is only reported; the TrackEvent is still queued below.
        if (isDuplicate(event)) {
            UiHelpers.logAndReport("Duplicate event: $event", true)
        }

        val processor =  TrackEvent(event, params.params.toMap(), globalParams)
        // Non-blocking send
        eventChannel.trySend(processor)
    }
}
