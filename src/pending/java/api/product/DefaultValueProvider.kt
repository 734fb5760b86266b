/*
 * Builds, on each invoke() call, the value tied to the index fixed at construction. Most values
 * are kotlinx.serialization serializers for lists, arrays, single types or a sealed hierarchy. The
 * others are flags, Unit, an empty LinkedHashMap, a Handler on the main looper, or the results of
 * other calls. As a () -> Any?, it fits wherever a parameterless factory is expected, and callers
 * must cast the result to what their index yields. Any index not listed, negative ones included,
 * falls to else and gets a list serializer over SurveyDtoSerializer.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package api.product

import android.os.Handler
import android.os.Looper
import app.action.LocationDtoSerializer
import app.serialization2.ConfigSerializer
import app.serialization2.StoreDtoSerializer
import app.survey2.SurveyDtoSerializer
import app.telemetry.model.LogEvent
import app.telemetry.model.LogEventSerializer
import com.quarera.pelredor.features.orders.navigation.OrdersScreens
import io.ellarix.data.event.EventLevel
import io.ellarix.data.event.EventType
import io.ellarix.generated.EllarixGeneratedConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

// A set of value factories; [index] selects which one invoke() runs.
class DefaultValueProvider(val index: Int) : () -> Any? {

    /**
     * The argument is ignored and the index is fixed at 21, so invoke() on such an instance
     * returns Unit.
     */
    constructor(@Suppress("UNUSED_PARAMETER") owner: y6.i_2) : this(21)

    /**
     * Nothing is cached, and each call reevaluates its branch. Indices 14 and 15 therefore yield a
     * new map or Handler every time.
     */
    override fun invoke(): Any? = when (index) {
        0 -> ListSerializer(ProductGroupDtoSerializer)
        1 -> ListSerializer(ProductGroupDtoSerializer)
        2 -> ListSerializer(String.serializer())
        3 -> ProductTypeDto.serializer()
        4 -> ListSerializer(LogEventSerializer)
        5 -> ArraySerializer(LogEvent::class, LogEventSerializer)
        6 -> EventType.serializer()
        7 -> EventLevel.serializer()
        8 -> ArraySerializer(LogEvent::class, LogEventSerializer)
        9 -> u1.r_2.b("Unexpected call to default provider")
        10 -> EllarixGeneratedConfig.a()
        11 -> EllarixGeneratedConfig.b()
        12 -> v8.c_2.a
        13 -> j0.c_2.d(0.0f, 0.0f, 3)
        14 -> LinkedHashMap<Any?, Any?>()
        15 -> {
            // The Handler is bound to the main thread's looper, so work posted to it runs on that
            // thread.
            val mainLooper = Looper.getMainLooper()
            Handler(mainLooper)
        }
        16 -> ListSerializer(LocationDtoSerializer)
        17 -> y8.b_2(e20.v_2())
        18 -> ListSerializer(String.serializer())
        19 -> ListSerializer(StoreDtoSerializer)
        20 -> ListSerializer(ConfigSerializer)
        21 -> Unit
        22 -> true
        // Index 23 never returns a value; invoking it always throws.
        23 -> throw IllegalStateException("No SnackBarHostState provided")
        24 -> false
        // The subclass array and the serializer array are matched by position, so their orders
        // must stay aligned.
        25 -> SealedClassSerializer(
            "com.quarera.pelredor.features.orders.navigation.OrdersScreens",
            OrdersScreens::class,
            arrayOf(
                OrdersScreens.OrderDetails::class,
                OrdersScreens.OrderHistory::class,
                OrdersScreens.OrderItems::class,
            ),
            arrayOf(
                OrdersScreens.OrderDetails.serializer(),
                OrdersScreens.OrderHistory.serializer(),
                OrdersScreens.OrderItems.serializer(),
            ),
        )
        26 -> OrdersScreens.OrderHistory.serializer()
        27 -> {
            val observer = g2.y_2(w10.i_2(23))
            observer.e()
            observer
        }
        28 -> {
            // The field is read, but its value is not used.
            z0.f_2.a
            null
        }
        else -> ListSerializer(SurveyDtoSerializer)
    }
}
