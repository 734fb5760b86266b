/*
 * Packs many small, unrelated one-argument lambdas into one class, picked by the variant number
 * given at construction. invoke casts its argument to the type that variant expects, so a wrong
 * argument type fails with ClassCastException. Variants cover null tests, class-name lookup,
 * building a content transition, drawing a triangle marker, registering two singletons in a
 * module, email checks, HTTP status filtering and phone-versus-TV defaults. Variants 3 to 5 return
 * an Int or its negation and are passed back into this class by variant 2; any variant above 28
 * also negates an Int.
 */
package app.flow3

import android.content.Context
import android.graphics.Path
import android.util.Log
import android.util.Patterns
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.core.CorruptionException
import app.defaults.Defaults
import app.defaults.SharedDefaults
import app.forms.FormFieldValues
import app.gallery.MemoriesRepository
import app.network.HttpStatus
import app.order.OrderRecap
import app.toast.Toast
import app.reflect.ClassNameCache
import com.quarera.services.galleryMemories.cache.GalleryMemoriesDatabase
import app.util.k0_2
import kotlin.reflect.KClass
import u1.m1
import y.a1_2

class CompositionLambdas(
    private val variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            // True only for null; variant 18 does the same.
            0 -> p1 == null
            1 -> ClassNameCache.cachedNameOf(p1 as KClass<*>)
            2 -> {
                val scope = p1 as y.s
                val contentScope = scope as y.z_2
                // The branch is chosen by comparing e() with b() as Ints. With e() = 2 and b() =
                // 1, the first pair is built from variants 3 (identity) and 4 (negation). With e()
                // <= b(), it is built from variants 5 (negation) and 3.
                val transition = if ((contentScope.e() as Number).toInt() > (contentScope.b() as Number).toInt()) {
                    y.n.d(
                        a1_2.k(CompositionLambdas(3)).a(a1_2.e(null, 3)),
                        a1_2.m(CompositionLambdas(4)).a(a1_2.f(null, 3)),
                    )
                } else {
                    y.n.d(
                        a1_2.k(CompositionLambdas(5)).a(a1_2.e(null, 3)),
                        a1_2.m(CompositionLambdas(3)).a(a1_2.f(null, 3)),
                    )
                }
                // d is set on the built object after either branch, so both cases get the same
                // value before it is returned.
                transition.d = y.n.c(null, 2)
                transition
            }
            3 -> p1 as Int
            4 -> -(p1 as Int)
            5 -> -(p1 as Int)
            6 -> Unit
            7 -> true
            8 -> (p1 as Toast).id
            9 -> {
                r3.x_2.h(p1 as r3.a0_2, j2.p_2.c)
                Unit
            }
            10 -> {
                val scope = p1 as k0_2
                scope.a()
                val path = p2.j_2.a()
                // Top-center point of the drawing area, packed as two floats.
                val packed = ((Float.fromBits((scope.a.d() shr 32).toInt()) / 2).toRawBits().toLong() shl 32) or
                    (0.0f.toRawBits().toLong() and 0xffffffffL)
                // The high 32 bits hold x and the low 32 bits hold y. A width float of 200 in the
                // high half of scope.a.d() gives x = 100 and y = 0.
                val xBits = (packed shr 32).toInt()
                val pointX = Float.fromBits(xBits)
                val yBits = (packed and 0xffffffffL).toInt()
                val pointY = Float.fromBits(yBits)
                // The starting point goes straight onto the underlying Path, while the later
                // corners are added through path.e.
                val androidPath: Path = path.a
                // Small triangle standing on that point.
                androidPath.moveTo(pointX, pointY)
                val size = 11f
                // The corners are (x - s, y), (x, y - s) and (x + s, y), and the last call returns
                // to (x, y), where s = scope.o0(11). With x = 100, y = 0 and s = 11, the apex is
                // at y = -11, above the top edge.
                path.e(Float.fromBits(xBits) - scope.o0(size), Float.fromBits(yBits))
                path.e(Float.fromBits(xBits), Float.fromBits(yBits) - scope.o0(size))
                path.e(scope.o0(size) + Float.fromBits(xBits), Float.fromBits(yBits))
                path.e(Float.fromBits(xBits), Float.fromBits(yBits))
                androidPath.close()
                r2.d_2.M0(scope, path, p2.t_2.f, 0.0f, null, 60)
                Unit
            }
            11 -> {
                r3.x_2.h(p1 as r3.a0_2, j2.p_2.i)
                Unit
            }
            // matches() requires the whole string to fit the pattern; a valid address with text
            // around it gives false.
            12 -> Patterns.EMAIL_ADDRESS.matcher(p1 as String).matches()
            13 -> {
                r3.x_2.h(p1 as r3.a0_2, j2.p_2.h)
                Unit
            }
            14 -> {
                r3.x_2.h(p1 as r3.a0_2, j2.p_2.g)
                Unit
            }
            15 -> {
                // Builds two Singleton definitions with the same qualifier and secondary types,
                // first for GalleryMemoriesDatabase and then for MemoriesRepository. Each is
                // wrapped in f30.d_2 and added to the module.
                val module = p1 as h30.a_2
                val databaseDefinition = com.stripe.android.ui.core.elements.o(9)
                val kind = d30.c_2.Singleton
                val scopeQualifier: k30.b_2 = l30.a_2.e
                val secondaryTypes = sx.s.a
                val databaseBean = d30.a_2(scopeQualifier, GalleryMemoriesDatabase::class, databaseDefinition, kind, secondaryTypes)
                module.a(f30.d_2(databaseBean))
                val repositoryDefinition = com.stripe.android.ui.core.elements.o(10)
                val repositoryBean = d30.a_2(scopeQualifier, MemoriesRepository::class, repositoryDefinition, kind, secondaryTypes)
                module.a(f30.d_2(repositoryBean))
                Unit
            }
            // Variants 16 and 17 return a fresh iterator over a Sequence or an Iterable.
            16 -> (p1 as Sequence<*>).iterator()
            17 -> (p1 as Iterable<*>).iterator()
            18 -> p1 == null
            19 -> {
                // Logs the corruption with its exception at warning level, then returns hh.h_2.b
                // as the replacement value instead of rethrowing.
                Log.w(
                    "FirebaseSessions",
                    "CorruptionException in session configs DataStore",
                    p1 as CorruptionException,
                )
                hh.h_2.b
            }
            20 -> {
                l0.v_2.b(p1 as l0.v_2, 10, OrderRecap.itemContent)
                Unit
            }
            21 -> {
                val httpStatus = (p1 as rx.q_2).a as HttpStatus
                // True when the status is success, error or client error, or its code is exactly
                // 401. Variant 22 applies the same test to a value wrapped in rx.k_2 instead of
                // rx.q_2.
                httpStatus.isSuccess() || httpStatus.isError() || httpStatus.code == 401 || httpStatus.isClientError()
            }
            22 -> {
                val httpStatus = (p1 as rx.k_2).a as HttpStatus
                httpStatus.isSuccess() || httpStatus.isError() || httpStatus.code == 401 || httpStatus.isClientError()
            }
            // The Context comes from LocalContext. A device that reports the leanback feature
            // (Android TV) gets SharedDefaults.Tv, and any other device gets Defaults.Phone.
            23 -> if (!(u1.q_2.E(p1 as m1, LocalContext) as Context)
                    .packageManager
                    .hasSystemFeature("android.software.leanback")
            ) {
                Defaults.Phone
            } else {
                SharedDefaults.Tv
            }
            24 -> true
            // A null argument gives true through the safe call; only a non-null value whose a
            // equals 2 gives false.
            25 -> !((p1 as d3.h0_2?)?.a == 2)
            26 -> Unit
            // The Map cast is unchecked, so its key and value types are not verified here.
            27 -> FormFieldValues(p1 as Map<*, *>)
            // Returns its argument unchanged.
            28 -> p1
            else -> -(p1 as Int)
        }
    }
}
