/*
 * Packs many unrelated one-argument functions into one class, and the integer kind given at
 * construction picks which one runs. Each branch first casts the argument to the type that kind
 * expects, so an argument of the wrong type throws ClassCastException. The branches cover
 * serializer lookup, Koin registrations, Compose transitions and vector conversions, SQLite row
 * reading, and throwing or no-op callbacks.
 */
package app.serialization

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.unit.Dp
import androidx.sqlite.SQLiteStatement
import app.builtins.asNonNullableSerializer
import app.catalog.model.CatalogV2CategoryProductPageSummaryDomainModel
import app.checkout.TopBarScreenTitle
import app.dispatch.isSerializable
import app.failure.Failures
import app.permission.PermissionHandler
import app.settings.SettingsAccess
import app.ui.grid.GridItemLambdas
import app.ui3.AnimationTransitionSpecs
import com.google.android.gms.internal.measurement.b4_2
import crosssell2.CrossSellChecker
import crosssell2.CrossSellCounters
import deviceid.DeviceIdProvider
import deviceid.DeviceIdSource
import g2.y_2
import kotlin.reflect.KClass
import org.koin.core.module.Module
import org.koin.dsl.bind
import pdfupload.OrderCleanupCapability
import pdfupload.PdfUploader
import permission.PermissionManager
import z.r1_2
import z.x0_2

/** Single-argument function whose behaviour is selected by [kind]. */
class LambdaDispatcher(val kind: Int): (Any?) -> Any? {

    /**
     * The value argument is discarded, so only kind decides how the instance behaves.
     */
    constructor(value: Any?, kind: Int): this(kind)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as KClass<Any>
                // A serializer returned by b4_2.o0 wins; otherwise a PolymorphicSerializer is made
                // only when isSerializable holds for the class, and the result is null when it
                // does not.
                val registeredSerializer = b4_2.o0(p1)
                registeredSerializer ?: if (p1.isSerializable()) PolymorphicSerializer(p1) else null
            }
            1 -> {
                p1 as KClass<Any>
                val serializer = b4_2.o0(p1) ?: if (p1.isSerializable()) PolymorphicSerializer(p1) else null
                // Differs from kind 0 only by wrapping a found serializer as non-nullable; a null
                // lookup stays null through the safe call.
                serializer?.asNonNullableSerializer
            }
            2 -> {
                p1
            }
            3 -> {
                p1 as LazyGridScope
                // Adds exactly six grid items, each drawn by the shared item lambda.
                p1.items(6, itemContent = GridItemLambdas.itemLambda)
                Unit
            }
            4 -> {
                p1 as CatalogV2CategoryProductPageSummaryDomainModel
                p1.id
            }
            5 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Moves forward when the target screenIndex is larger, e.g. 1 to 3; equal or
                // smaller indices, e.g. 3 to 1 or 2 to 2, take the reverse slides.
                if ((p1.targetState as TopBarScreenTitle).screenIndex > (p1.initialState as TopBarScreenTitle).screenIndex) {
                    AnimationTransitionSpecs.standardEasing
                    (fadeIn() + AnimationTransitionSpecs.slideInHorizontally(p1)) togetherWith
                        (fadeOut() + AnimationTransitionSpecs.slideOutHorizontally(p1))
                } else {
                    AnimationTransitionSpecs.standardEasing
                    (fadeIn() + AnimationTransitionSpecs.slideInReverse(p1)) togetherWith
                        (fadeOut() + AnimationTransitionSpecs.slideOutReverse(p1))
                }
            }
            6 -> {
                p1 as Module
                // Registers one shared CrossSellChecker that bind also makes resolvable as
                // CrossSellCounters; kinds 7 and 18 follow the same pattern for their own types.
                p1.single { CrossSellChecker() } bind CrossSellCounters::class
                Unit
            }
            7 -> {
                p1 as Module
                p1.single { PdfUploader() } bind OrderCleanupCapability::class
                Unit
            }
            8 -> {
                // Never returns normally.
                throw Failures.asThrowable(p1)
            }
            9 -> {
                throw NotImplementedError()
            }
            10 -> {
                p1 as SQLiteStatement
                // Advances one row and returns the Boolean from step, which is true while a row is
                // available.
                p1.step()
            }
            11 -> {
                p1 as SQLiteStatement
                buildList {
                    while (p1.step()) {
                        // Reads column 0 of each remaining row; toInt keeps only the low 32 bits,
                        // so 4294967297 becomes 1, and a statement with no rows gives an empty
                        // list.
                        add(p1.getLong(0).toInt())
                    }
                }
            }
            12 -> {
                Unit
            }
            13 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Uses the same direction rule as kind 5, but with 700-millisecond container
                // slides: Left for a higher target index, Right otherwise.
                if ((p1.targetState as TopBarScreenTitle).screenIndex > (p1.initialState as TopBarScreenTitle).screenIndex) {
                    (fadeIn() + p1.slideIntoContainer(SlideDirection.Left, tween(700))) togetherWith
                        (fadeOut() + p1.slideOutOfContainer(SlideDirection.Left, tween(700)))
                } else {
                    (fadeIn() + p1.slideIntoContainer(SlideDirection.Right, tween(700))) togetherWith
                        (fadeOut() + p1.slideOutOfContainer(SlideDirection.Right, tween(700)))
                }
            }
            14 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Kinds 14 to 17 each return a single slide without a fade.
                AnimationTransitionSpecs.slideInHorizontally(p1)
            }
            15 -> {
                p1 as AnimatedContentTransitionScope<*>
                AnimationTransitionSpecs.slideOutHorizontally(p1)
            }
            16 -> {
                p1 as AnimatedContentTransitionScope<*>
                AnimationTransitionSpecs.slideInReverse(p1)
            }
            17 -> {
                p1 as AnimatedContentTransitionScope<*>
                AnimationTransitionSpecs.slideOutReverse(p1)
            }
            18 -> {
                p1 as Module
                p1.single { DeviceIdProvider() } bind DeviceIdSource::class
                Unit
            }
            19 -> {
                p1 as Module
                // factory builds a new PermissionManager on each request, unlike the single
                // registrations, which share one instance.
                p1.factory { PermissionManager() }
                Unit
            }
            20 -> {
                p1 as Module
                p1.single { PermissionHandler() }
                p1.single { SettingsAccess() }
                Unit
            }
            21 -> {
                Unit
            }
            22 -> {
                p1 as x0_2
                val previousClockTime = app.ui6.A
                // Re-run the observed block, then react only if A changed.
                ((r1_2.b as Lazy<*>).value as y_2).d(p1, r1_2.a_3, app.ui6.B)
                val currentClockTime = app.ui6.A
                // Nothing below runs unless the call above changed A.
                if (previousClockTime != currentClockTime) {
                    val animatable = app.ui6.I
                    if (animatable != null) {
                        if (animatable.a > currentClockTime) {
                            p1.g1()
                        } else {
                            animatable.g = currentClockTime
                            if (animatable.b == null) {
                                // The factor is (1 - e.a(0)) times A, e.g. 0.25 and 400 give
                                // 300.0.
                                animatable.h = jy.a_2.I((1.0 - animatable.e.a(0)) * app.ui6.A)
                            }
                        }
                    } else if (currentClockTime != 0L) {
                        p1.j1()
                    }
                }
                Unit
            }
            23 -> {
                p1 as () -> Unit
                p1()
                Unit
            }
            24 -> {
                p1 as Float
                AnimationVector1D(p1)
            }
            25 -> {
                p1 as Int
                // Kind 26 converts back with toInt, which truncates toward zero, so 2.7f gives 2.
                AnimationVector1D(p1.toFloat())
            }
            26 -> {
                p1 as AnimationVector1D
                p1.value.toInt()
            }
            27 -> {
                p1 as Dp
                // Kinds 27 and 28 convert between Dp and its raw value, so 16.dp round-trips as
                // 16f.
                AnimationVector1D(p1.value)
            }
            28 -> {
                p1 as AnimationVector1D
                Dp(p1.value)
            }
            else -> {
                // Any kind outside 0 to 28, negatives included, lands here and needs an i4.g_2
                // argument; both vector components come from its a.
                p1 as i4.g_2
                AnimationVector2D(i4.g_2.a(p1.a), i4.g_2.b(p1.a))
            }
        }
    }
}
