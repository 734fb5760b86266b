package app.help

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The serializers of the help destinations (written from their callers: each destination's lazy serializer names its
 * kind, as the serialization plugin's output would give them; the plugin is off in this build): 0 the sealed
 * [HelpDestination], 1 [DebugMenuDestination], 2 [FaqDestination], 3 [FeedbackCategoriesDestination], 4 (and any
 * other) [HelpMenuDestination]. An object's serial name is its class name, which is also its navigation route.
 */
@OptIn(InternalSerializationApi::class)
class HelpScreensProvider(private val kind: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (kind) {
        0 -> SealedClassSerializer(
            "app.help.HelpDestination", HelpDestination::class,
            arrayOf(DebugMenuDestination::class, FaqDestination::class, FeedbackCategoriesDestination::class, HelpMenuDestination::class),
            arrayOf(1, 2, 3, 4).map { HelpScreensProvider(it)() as KSerializer<out HelpDestination> }.toTypedArray(),
        )
        1 -> ObjectSerializer("app.help.DebugMenuDestination", DebugMenuDestination.INSTANCE)
        2 -> ObjectSerializer("app.help.FaqDestination", FaqDestination.INSTANCE)
        3 -> ObjectSerializer("app.help.FeedbackCategoriesDestination", FeedbackCategoriesDestination.INSTANCE)
        else -> ObjectSerializer("app.help.HelpMenuDestination", HelpMenuDestination.INSTANCE)
    }
}
