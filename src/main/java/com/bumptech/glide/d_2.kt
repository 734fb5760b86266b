package com.bumptech.glide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import com.quarera.core.model.analytics.Track
import kotlin.reflect.KClass
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties

/**
 * The app's analytics mapping under the decompiled name its caller uses (not Glide's code; the
 * merged class's other members have no caller in the build): `O` maps a tracked event or state to
 * its log, `x` reads a route's parameters, `B` is a Java class's KClass, `C` the debug menu's reset icon.
 */
object d_2 {
    /** Icons.Filled.CheckCircle: the icon of the debug menu's reset toast (app.debugmenu.ResetTask). */
    @JvmStatic
    fun C(): androidx.compose.ui.graphics.vector.ImageVector = Icons.Filled.CheckCircle

    /** A Java class's KClass (`JvmClassMappingKt.getKotlinClass`), as `provider.b(d_2.B(ComposeNavigator::class.java))` asks. */
    @JvmStatic
    fun B(javaClass: Class<*>): KClass<*> = javaClass.kotlin

    /** A log's name and parameters. */
    class TrackedLog(val eventName: String, val params: Map<String, Any?>)

    /**
     * The [Track] annotation's event name with the global, scope and event parameters (the event's
     * own win); null when the event's class carries no [Track].
     */
    @JvmStatic
    fun O(event: Any, scopeParams: Map<String, Any?>, globalParams: Map<String, Any?>): TrackedLog? {
        val track = event::class.annotations.filterIsInstance<Track>().firstOrNull() ?: return null
        return TrackedLog(track.eventName, globalParams + scopeParams + x(event, event::class))
    }

    /** The public properties of [value] by name (a data object has none). */
    @JvmStatic
    fun x(value: Any, kClass: KClass<*>): Map<String, Any?> =
        kClass.memberProperties.filter { it.visibility == KVisibility.PUBLIC }
            .associate { property -> property.name to property.getter.call(value) }
}
