/*
 * Implements many small single-argument callbacks in one Function1 and picks the behaviour by the
 * index fixed at construction. Each call casts its argument to the type its case expects, so
 * passing the wrong type throws ClassCastException. The cases cover Koin module registrations,
 * finding the hosting Activity, packing two floats into one Long and back, character predicates,
 * card expiry checks, observer fan-out under a lock, recovery from corrupted preferences and list
 * mapping. An instance carries no state besides its index.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import clock.AppClock
import com.stripe.android.ui.core.FieldValuesToParamsMapConverter
import app.log.UiHelpers
import core.CoreClient
import core.CoreDispatcher
import app.events.scheduler.CoreScheduler
import core.CoreService
import core.CoreSession
import core.CoreStorage
import core.StartupManager
import app.events.scheduler.CrashReporter
import app.cropper2.TextStep
import di.CloseCallbacks
import di.DefinitionFactories
import app.imagecache.ImageCacheEntity
import feature.FeatureService
import feature.FeatureServiceImpl
import g1.d0_2
import handlers.ErrorHandler
import handlers.EventHandler
import app.events.scheduler.RetryHandler
import java.util.Calendar
import app.events.scheduler.RateLimitStore
import gallery.ImageCacheDomainModel
import org.koin.core.definition.Definition
import org.koin.core.definition.OnCloseCallback
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.onClose
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.bind
import preferences.PreferencesSource
import shared.SharedService
import app.events.scheduler.EventFactory
import tracking.EventTracker
import y.a1_2
import b20.*
import o2.*
import z.*
import androidx.compose.runtime.CompositionLocalAccessorScope

/**
 * Holds several stateless lambdas in one class.
 *
 * Each lambda site is identified by its index.
 */
class LambdaDispatcher(@JvmField val index: Int) : Function1<Any?, Any?> {
    /**
     * Ignores its argument and selects case 25, which maps image cache entities to domain models.
     */
    constructor(@Suppress("UNUSED_PARAMETER") source: PreferencesSource) : this(25)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (index) {
        // Negates an Int, so 120 gives -120; AnimationSpecs passes this case as the backward exit
        // offset.
        0 -> -(p1 as Int)
        1 -> {
            val module = p1 as Module
            // The bind adds FeatureService as a second lookup type, so asking for the interface
            // yields the same FeatureServiceImpl singleton.
            module.single(definition = com.stripe.android.ui.core.elements.o(15) as Definition<FeatureServiceImpl>) bind FeatureService::class
            Unit
        }
        // Cases 2 to 5 are identical: each only checks the argument type and builds the same
        // m0.b_2 value.
        2 -> {
            p1 as m0.t_2
            m0.b_2(jy.a_2.d(2))
        }
        3 -> {
            p1 as m0.t_2
            m0.b_2(jy.a_2.d(2))
        }
        4 -> {
            p1 as m0.t_2
            m0.b_2(jy.a_2.d(2))
        }
        5 -> {
            p1 as m0.t_2
            m0.b_2(jy.a_2.d(2))
        }
        6 -> {
            val module = p1 as Module
            // Registered only under SharedService, with no extra bound type.
            module.single(definition = com.stripe.android.ui.core.elements.o(18) as Definition<SharedService>)
            Unit
        }
        7 -> {
            // Sets four flags on the builder to true and leaves the others unchanged.
            val builder = p1 as b20.i_2
            builder.a = true
            builder.d = true
            builder.g = true
            builder.h = true
            Unit
        }
        8 -> {
            val scope = p1 as CompositionLocalAccessorScope
            // Walks the context wrappers until an Activity is found.
            var context: Context? = with(scope) { LocalContext.currentValue }
            var activity: Activity? = null
            while (context is ContextWrapper) {
                if (context is Activity) {
                    activity = context
                    break
                }
                context = context.baseContext
            }
            // Null when the chain reaches a context that is not a ContextWrapper without passing
            // an Activity.
            activity
        }
        9 -> {
            val offset = p1 as o2.b_2
            // The upper 32 bits hold the first float's raw bits and the lower 32 bits hold the
            // second's; for example, upper bits of 1.0f and lower bits of 2.0f produce z.m_2(1.0,
            // 2.0).
            val packed = offset.a
            // Unspecified offsets map to a shared placeholder vector.
            if ((packed and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                z.m_2(Float.fromBits((packed shr 32).toInt()), Float.fromBits((offset.a and 0xffffffffL).toInt()))
            } else {
                d0_2.a
            }
        }
        10 -> {
            val vector = p1 as z.m_2
            val first = vector.a
            val second = vector.b
            val high = first.toRawBits().toLong()
            // Reverses case 9. Masking the low word matters because toLong sign-extends, so a
            // negative float such as -1.0f would otherwise fill the high 32 bits with ones and
            // destroy the first value.
            val packed = (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
            o2.b_2(packed)
        }
        // Cases 11 to 16 are single-character predicates: '-' twice, 'T' in either case, ':'
        // twice, then digits.
        11 -> (p1 as Char) == '-'
        12 -> (p1 as Char) == '-'
        13 -> {
            val char = p1 as Char
            char == 'T' || char == 't'
        }
        14 -> (p1 as Char) == ':'
        15 -> (p1 as Char) == ':'
        16 -> {
            // ':' directly follows '9' in ASCII, so this half-open range accepts exactly '0'
            // through '9'.
            val char = p1 as Char
            '0' <= char && char < ':'
        }
        17 -> {
            // The lock stays held while every observer runs, so an observer that blocks holds up
            // other code locking g2.n.c; the list size is read once before the loop.
            synchronized(g2.n.c) {
                val observers = g2.n.i as List<*>
                val size = observers.size
                for (position in 0 until size) {
                    (observers[position] as Function1<Any?, Any?>).invoke(p1)
                }
            }
            Unit
        }
        18 -> {
            p1 as g2.l_2
            g2.n.a
            Unit
        }
        19 -> {
            // Cases 19 to 21 make the same call and differ only in the j2.p_2 constant passed.
            val receiver = p1 as r3.a0_2
            r3.x_2.h(receiver, j2.p_2.d)
            Unit
        }
        20 -> {
            val receiver = p1 as r3.a0_2
            r3.x_2.h(receiver, j2.p_2.f)
            Unit
        }
        21 -> {
            val receiver = p1 as r3.a0_2
            r3.x_2.h(receiver, j2.p_2.e)
            Unit
        }
        22 -> {
            // Validates an MMYY expiry date, padding a single-digit month with a leading zero.
            var text = p1 as String
            // A '0' is prepended when the first character is neither '0' nor '1' and the
            // f10.m_2.y0 check fails, or when it is '1' and f30.c_2.B of the second character
            // exceeds 2; so "525", starting with '5', can become "0525".
            val padded = "0" + text
            if (!f10.m_2.y0(text) && text[0] != '0' && text[0] != '1' ||
                text.length > 1 && text[0] == '1' && f30.c_2.B(text[1]) > 2
            ) {
                text = padded
            }
            var valid = false
            // Only a length of exactly 4 is parsed and anything else stays invalid; a null parse
            // result throws IllegalArgumentException from requireNotNull instead of returning
            // false.
            if (text.length >= 4 && text.length <= 4) {
                val month: Int = requireNotNull(f10.t_2.k0(f10.m_2.U0(2, text)))
                val year: Int = requireNotNull(f10.t_2.k0(f10.m_2.V0(2, text)))
                val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
                val yearDiff = year - Calendar.getInstance().get(Calendar.YEAR) % 100
                // The two-digit year must lie 0 to 50 years ahead of the current year modulo 100,
                // and in the current year the month must not be past; in June 2024, "0524" fails,
                // "0624" passes and year 80 fails with a difference of 56.
                if (!(yearDiff < 0) && !(yearDiff > 50) && !(yearDiff == 0 && currentMonth > month) && month in 1..12) {
                    valid = true
                }
            }
            valid
        }
        23 -> {
            p1 as y.s<*>
            // Ignores the receiver and pairs a1_2.e with a1_2.f using the same arguments, the same
            // pattern AnimationSpecs uses for instantTransform.
            y.n.d(a1_2.e(null, 3), a1_2.f(null, 3))
        }
        24 -> (p1 as TextStep).text
        // Maps one-to-one in list order, so an empty list gives an empty list.
        25 -> (p1 as List<ImageCacheEntity>).map { entity ->
            ImageCacheDomainModel(entity.originImageUriString, entity.imageCacheUriString, entity.cacheFileName, entity.cacheFileDirName, entity.width, entity.height)
        }
        26 -> {
            p1 as CorruptionException
            // The incoming exception is dropped, a new one with a fixed message is reported, and
            // empty preferences are returned as the replacement contents.
            UiHelpers.reportThrowable(CorruptionException("Corrupted preferences file"))
            emptyPreferences()
        }
        // Cases 27 and 28 forward directly to the converter's companion functions.
        27 -> FieldValuesToParamsMapConverter.Companion.b(p1 as f10.f_2)
        28 -> FieldValuesToParamsMapConverter.Companion.a(p1 as String)
        else -> {
            // Every definition is keyed by its declared type; the b20.c_2 one is also bound to
            // b20.d_2.
            val module = p1 as Module
            module.single(definition = com.stripe.android.ui.core.elements.o(27) as Definition<CoreService>)
            module.single(definition = DefinitionFactories(5) as Definition<b20.c_2>) bind b20.d_2::class
            module.single(definition = com.stripe.android.ui.core.elements.o(20) as Definition<EventHandler>)
            module.single(definition = com.stripe.android.ui.core.elements.o(21) as Definition<RetryHandler>)
            module.single(definition = com.stripe.android.ui.core.elements.o(22) as Definition<ErrorHandler>)
            // StartupManager is built eagerly when Koin starts rather than on first lookup, and
            // CloseCallbacks(0) runs when its instance is closed.
            module.single(definition = com.stripe.android.ui.core.elements.o(23) as Definition<StartupManager>) withOptions {
                createdAtStart()
                onClose(CloseCallbacks(0) as OnCloseCallback<StartupManager>)
            }
            module.single(definition = com.stripe.android.ui.core.elements.o(24) as Definition<EventTracker>)
            module.single(definition = com.stripe.android.ui.core.elements.o(25) as Definition<EventFactory>)
            module.single(definition = com.stripe.android.ui.core.elements.o(26) as Definition<RateLimitStore>)
            module.single(definition = com.stripe.android.ui.core.elements.o(28) as Definition<AppClock>)
            module.single(definition = com.stripe.android.ui.core.elements.o(29) as Definition<CoreStorage>)
            module.single(definition = DefinitionFactories(0) as Definition<CoreDispatcher>)
            module.single(definition = DefinitionFactories(1) as Definition<CoreScheduler>)
            module.single(definition = DefinitionFactories(2) as Definition<CoreClient>)
            module.single(definition = DefinitionFactories(3) as Definition<CoreSession>)
            module.single(definition = DefinitionFactories(4) as Definition<CrashReporter>)
            Unit
        }
    }
}
