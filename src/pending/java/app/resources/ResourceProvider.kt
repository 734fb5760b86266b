/*
 * Implements many small single-method callbacks on one class, and zza's result depends on the kind
 * fixed at construction. The bitmap methods create or recycle bitmaps directly. The typeface
 * methods turn a family name, weight and style into a Typeface, falling back to the plain family
 * or the platform default. get builds a configuration map keyed by priority, and v writes a
 * drawable's buffer to a file. The companion holds one shared preset for each kind from 12 to 20,
 * and no method keeps state between calls.
 */
package app.resources

import aa.e0_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.Log

import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.m7_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.n7_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.gson.internal.n

import dc.c_2

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

import vc.t_2
import vc.y_2

import vx.f_2

import y3.r_2
import y3.x_2
import app.flow7.FailureWithData
import wq.JobInfo2

import y9.k_2

import za.d_2

// kind selects which flag value zza() returns (12..20)
open class ResourceProvider(@JvmField val kind: Int) : lj.a_2, ba.b_2, n, c_2, eb.b_2, k_2, f_2, t30.a_2, t_2, x_2 {

    companion object {
        @JvmField
        var defaultInstance: ResourceProvider? = null

        @Volatile
        @JvmField
        var cachedInstance: ResourceProvider? = null

        /**
         * Kind 12, so zza on this preset takes its first branch and returns a Boolean.
         */
        @JvmField
        val boolFlagProvider = ResourceProvider(12)

        /**
         * Kind 13: zza reads a Long flag and narrows it with toInt, which drops the high bits if
         * the value is outside the Int range.
         */
        @JvmField
        val firstIntFlagProvider = ResourceProvider(13)

        @JvmField
        val secondIntFlagProvider = ResourceProvider(14)

        /**
         * Kind 15 is the only Long flag that zza returns without narrowing it to Int.
         */
        @JvmField
        val longFlagProvider = ResourceProvider(15)

        /**
         * Kind 16 is the only branch of zza that returns a String.
         */
        @JvmField
        val stringFlagProvider = ResourceProvider(16)

        @JvmField
        val thirdIntFlagProvider = ResourceProvider(17)

        @JvmField
        val fourthIntFlagProvider = ResourceProvider(18)

        @JvmField
        val fifthIntFlagProvider = ResourceProvider(19)

        /**
         * Kind 20 lands in zza's else branch, as any kind outside 12..19 would, and returns a
         * Boolean.
         */
        @JvmField
        val boolFlagProviderFallback = ResourceProvider(20)

        /**
         * Passes the weight and style through d5_2.u to get one style int, then uses
         * Typeface.create for a named family or defaultFromStyle when there is none.
         */
        @JvmStatic
        fun createTypeface(familyName: String?, fontWeight: r_2, style: Int): Typeface {
            // Only the fully default request gets the shared DEFAULT: style 0, weight equal to
            // r_2.z and no family name. Null and empty names are treated the same here and in the
            // check below.
            if (style == 0 && fontWeight == r_2.z && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            val typefaceStyle = d5_2.u(fontWeight, style)
            if (familyName != null && familyName.length != 0) {
                return Typeface.create(familyName, typefaceStyle)
            }
            return Typeface.defaultFromStyle(typefaceStyle)
        }

        /**
         * Wraps the error and the optional data in a FailureWithData. For example, mask 3 has the
         * value-2 bit set, so data becomes null, while mask 1 keeps it.
         */
        @JvmStatic
        fun failureWithData(error: Throwable, data: JobInfo2?, mask: Int): FailureWithData {
            // bit 2 of the mask drops the data argument
            val jobInfo = if ((mask and 2) != 0) null else data
            return FailureWithData(jobInfo, error)
        }
    }

    /**
     * Allocates a new bitmap on every call; g below does the same.
     */
    override fun a(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Returns a new empty ArrayDeque typed as Any, so callers must cast it.
     */
    override fun b(): Any {
        return ArrayDeque<Any>()
    }

    /**
     * Recycles at once, so the bitmap must not be drawn or read afterwards.
     */
    override fun c(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Tries a weight-specific variant of the family name first and keeps it only if it resolves to
     * a face other than a default one; otherwise it uses the bare family name. For example, family
     * "x" at weight 300 gives class 3 and the name "x-light".
     */
    override fun d(fontFamily: y3.t_2, fontWeight: r_2, style: Int): Typeface {
        var familyName = fontFamily.z
        // Integer division buckets the weight: 0..199 adds -thin, 200..399 -light, 400..499
        // nothing, 500..599 -medium and 800..1099 -black. Division truncates toward zero, so
        // -99..-1 also give -thin, while lower or larger weights add nothing.
        val weightClass = fontWeight.a / 100
        if (weightClass >= 0 && weightClass < 2) {
            familyName = familyName + "-thin"
        } else if (2 <= weightClass && weightClass < 4) {
            familyName = familyName + "-light"
        } else if (weightClass != 4) {
            if (weightClass == 5) {
                familyName = familyName + "-medium"
            } else if (6 <= weightClass && weightClass < 8) {
                // weights 600..799 get no suffix
            } else if (8 <= weightClass && weightClass < 11) {
                familyName = familyName + "-black"
            }
        }
        var typeface: Typeface?
        if (familyName.length == 0) {
            typeface = null
        } else {
            typeface = createTypeface(familyName, fontWeight, style)
            // A result equal to either default form counts as no match and is dropped, so the
            // unsuffixed family is tried next.
            if (typeface == Typeface.create(Typeface.DEFAULT, d5_2.u(fontWeight, style)) || typeface == createTypeface(null, fontWeight, style)) {
                typeface = null
            }
        }
        if (typeface != null) {
            return typeface
        }
        return createTypeface(fontFamily.z, fontWeight, style)
    }

    /**
     * Fills a ca.f_2 from two lookups on source; the second lookup gets false when the first value
     * is nonzero and true when it is zero. The third field is 0 when both values are 0, -1 when
     * the first is at least the second, and 1 otherwise. For example, 3 and 5 give 1, and 5 and 5
     * give -1.
     */
    override fun e(context: Context, str: String, source: dc.b_2): ca.f_2 {
        val result = ca.f_2()
        val firstValue = source.e(context, str)
        result.a = firstValue
        val secondValue = if (firstValue != 0) source.b(context, str, false) else source.b(context, str, true)
        result.b = secondValue
        val storedFirst = result.a
        result.c = if (storedFirst == 0 && secondValue == 0) 0 else if (storedFirst >= secondValue) -1 else 1
        return result
    }

    /**
     * Ignores the argument and returns the same shared value for every key.
     */
    override fun f(str: String): t30.b_2 {
        return v30.b_2.a
    }

    override fun g(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Builds one config each for the DEFAULT, HIGHEST and VERY_LOW priorities, gives only VERY_LOW
     * the DEVICE_IDLE flag, and wraps the map with valueProvider in an ib.b_2.
     */
    override fun get(): Any {
        val valueProvider = qm.c_2(7)
        val map = HashMap<d_2, ib.c_2>()
        val emptyFlags: Set<ib.d_2>? = Collections.emptySet()
        if (emptyFlags == null) {
            throw NullPointerException("Null flags")
        }
        val defaultConfig = ib.c_2(30000L, 86400000L, emptyFlags)
        map[d_2.DEFAULT] = defaultConfig
        if (emptyFlags == null) {
            throw NullPointerException("Null flags")
        }
        val highestConfig = ib.c_2(1000L, 86400000L, emptyFlags)
        map[d_2.HIGHEST] = highestConfig
        if (emptyFlags == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags: Set<ib.d_2>? = Collections.unmodifiableSet(HashSet(Arrays.asList(ib.d_2.DEVICE_IDLE)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        val veryLowConfig = ib.c_2(86400000L, 86400000L, idleFlags)
        map[d_2.VERY_LOW] = veryLowConfig
        // Requires an entry for every priority. If d_2 gains a value with no config here, every
        // call to get throws IllegalStateException.
        if (map.keys.size < d_2.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return ib.b_2(valueProvider, map)
    }

    /**
     * Same as createTypeface with no family: DEFAULT for style 0 at weight r_2.z, otherwise
     * defaultFromStyle.
     */
    override fun h(fontWeight: r_2, style: Int): Typeface {
        return createTypeface(null, fontWeight, style)
    }

    /**
     * Does nothing, so every level is accepted and ignored.
     */
    override fun i(level: Int) {
    }

    override fun j() {
    }

    /**
     * Returns 1 whatever the options are.
     */
    override fun p(options: y9.h_2): Int {
        return 1
    }

    /**
     * Casts the resource to e0_2 and its content to la.d_2, so a resource of another type throws
     * ClassCastException instead of returning false. The method returns false only when writing
     * fails with an IOException.
     */
    override fun v(resource: Any, file: File, options: y9.h_2): Boolean {
        val gifDrawable = (resource as e0_2).get() as la.d_2
        try {
            // asReadOnlyBuffer shares the contents but keeps its own position, so writing never
            // moves the source buffer's position.
            ua.a_2.d((gifDrawable.a.b as la.h_2).a.d.asReadOnlyBuffer(), file)
            return true
        } catch (e: IOException) {
            // Level 5 is Log.WARN, so the failure is logged only when the GifEncoder tag allows
            // warnings.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false
        }
    }

    /**
     * Each branch evaluates one or more static fields and discards their values before reading its
     * flag, and only the branch's last expression is returned. Each cast throws ClassCastException
     * if the flag holds a different type.
     */
    override fun zza(): Any {
        return when (this.kind) {
            12 -> {
                m7_2.b.a.a as n7_2
                o7_2.a.b() as Boolean
            }
            13 -> {
                y_2.a
                a7_2.b.get()
                (c7_2.q0.b() as Long).toInt()
            }
            14 -> {
                y_2.a
                a7_2.b.get()
                (c7_2.O.b() as Long).toInt()
            }
            15 -> {
                y_2.a
                a7_2.b.get()
                c7_2.V.b() as Long
            }
            16 -> {
                y_2.a
                k8_2.b.get()
                m8_2.f.b() as String
            }
            17 -> {
                y_2.a
                a7_2.b.get()
                (c7_2.x.b() as Long).toInt()
            }
            18 -> {
                y_2.a
                a7_2.b.get()
                (c7_2.X.b() as Long).toInt()
            }
            19 -> {
                y_2.a
                d7_2.b.a.a as e7_2
                (f7_2.a.b() as Long).toInt()
            }
            else -> {
                y_2.a
                j7_2.b.a.a as k7_2
                l7_2.a.b() as Boolean
            }
        }
    }
}
