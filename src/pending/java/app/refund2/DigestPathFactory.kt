/*
 * Bundles small helpers behind several interfaces: a factory of SHA-256 digest containers, a map
 * constructor, a logger that drops messages and a matcher that rejects everything. get() reads one
 * flag value chosen by the variant set at construction, and the companion's instances each fix one
 * variant. createLinePath builds a Path of one segment.
 */
package app.refund2

import android.graphics.Path
import cache.DigestContainer
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.i9_2
import com.google.android.gms.internal.measurement.j9_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.k9_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.gson.internal.ObjectConstructor
import flags.FlagRegistry
import flags.FlagSupplier
import logging.MessageLogger
import pool.ObjectFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedHashMap

open class DigestPathFactory(@JvmField val variant: Int) :
    Callbacks,
    ObjectFactory,
    ObjectConstructor<Any>,
    MessageLogger,
    FlagSupplier {

    /**
     * The first argument is discarded, so the result is the same as DigestPathFactory(variant).
     */
    constructor(ignored: Any?, variant: Int) : this(variant)

    /**
     * Each call returns a new LinkedHashMap, so iteration follows insertion order.
     */
    override fun construct(): Any = LinkedHashMap<Any, Any>()

    /**
     * The base class rejects every sequence; subclasses may override this.
     */
    open fun matches(sequence: CharSequence): Boolean = false

    /**
     * Every call wraps a fresh MessageDigest, so containers share no digest state; a missing
     * SHA-256 provider surfaces as an unchecked RuntimeException wrapping the original exception.
     */
    override fun create(): Any {
        try {
            return DigestContainer(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun logMessage(message: String) {}

    /**
     * Each branch reads FlagRegistry.all, reaches one holder through get() or a field chain, then
     * casts one value. Variants 15 and 18 narrow a Long with toInt(), and 20 or any unlisted
     * variant falls to else and returns a Long.
     */
    override fun get(): Any? {
        return when (variant) {
            12 -> {
                val flagList = FlagRegistry.all
                val flagValues = i9_2.b.a.a as j9_2
                k9_2.a.b() as Boolean
            }
            13 -> {
                val flagList = FlagRegistry.all
                a7_2.b.get()
                c7_2.N.b() as String?
            }
            14 -> {
                val flagList = FlagRegistry.all
                a7_2.b.get()
                c7_2.f.b() as Long
            }
            15 -> {
                val flagList = FlagRegistry.all
                a7_2.b.get()
                (c7_2.s0.b() as Long).toInt()
            }
            16 -> {
                val flagList = FlagRegistry.all
                k8_2.b.get()
                // Variant 16 is the only Double; a stored value of another type throws on the
                // cast.
                m8_2.c.b() as Double
            }
            17 -> {
                val flagList = FlagRegistry.all
                a7_2.b.get()
                c7_2.j.b() as Long
            }
            18 -> {
                val flagList = FlagRegistry.all
                a7_2.b.get()
                (c7_2.B.b() as Long).toInt()
            }
            19 -> {
                val flagList = FlagRegistry.all
                n8_2.b.get()
                p8_2.f.b() as Boolean
            }
            else -> {
                val flagList = FlagRegistry.all
                a7_2.b.get()
                c7_2.a.b() as Long
            }
        }
    }

    /**
     * One shared instance per variant; for example, THIRD_LONG_FLAG has variant 20 and so returns
     * the Long from the else branch.
     */
    companion object {
        @JvmField val FIRST_BOOLEAN_FLAG = DigestPathFactory(12)
        @JvmField val STRING_FLAG = DigestPathFactory(13)
        @JvmField val FIRST_LONG_FLAG = DigestPathFactory(14)
        @JvmField val FIRST_INT_FLAG = DigestPathFactory(15)
        @JvmField val DOUBLE_FLAG = DigestPathFactory(16)
        @JvmField val SECOND_LONG_FLAG = DigestPathFactory(17)
        @JvmField val SECOND_INT_FLAG = DigestPathFactory(18)
        @JvmField val SECOND_BOOLEAN_FLAG = DigestPathFactory(19)
        @JvmField val THIRD_LONG_FLAG = DigestPathFactory(20)

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, stopX: Float, stopY: Float): Path {
            return Path().also {
                it.moveTo(startX, startY)
                it.lineTo(stopX, stopY)
            }
        }
    }
}
