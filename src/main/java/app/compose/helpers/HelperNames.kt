package app.compose.helpers

import android.content.res.Resources
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

/**
 * Helpers their callers import from here, written from those calls:
 * - RoomDatabase: Room's RoomDatabase (the database EmbeddedContentUpdater takes), as [u_2].
 * - dpToPx(dp): the pixels of [dp] at the screen's density, rounded (at density 2, 24 gives 48: DesignView's insets).
 * - decodeRoute(entry, route): the type-safe route [route] read back from the entry's arguments, as navigation's
 *   NavBackStackEntry.toRoute does (`decodeRoute(backStackEntry, ProductDetails::class)`).
 */
typealias RoomDatabase = androidx.room.RoomDatabase

fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

@OptIn(InternalSerializationApi::class)
fun <T : Any> decodeRoute(entry: NavBackStackEntry, route: KClass<T>): T =
    route.serializer().decodeArguments(entry.arguments ?: Bundle(), entry.destination.arguments.mapValues { it.value.type })
