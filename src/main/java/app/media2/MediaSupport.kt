/*
 * One class implements several unrelated interfaces: it hands a ParcelFileDescriptor to Android
 * media readers, counts and orders fonts, builds Typefaces, and returns one measurement flag
 * picked by kind. Only create() reads kind, and the companion holds one shared instance for each
 * kind from 12 to 20. The instance Typeface methods both delegate to the static createTypeface, so
 * every font request ends in the same default-or-create logic. The companion also turns a captured
 * exception into an insertion-ordered map payload and wraps a throwable with an optional argument
 * into a FailureState. No state is shared apart from the immutable kind.
 */
package app.media2

import android.content.Context
import android.graphics.Typeface
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import androidx.compose.ui.text.font.GenericFontFamily
import callback.CartCallback
import callback.MetricsPolicy
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.h7_2
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.o9_2
import com.google.android.gms.internal.measurement.p9_2
import com.google.android.gms.internal.measurement.q9_2
import com.google.gson.internal.n
import exceptions.CapturedException
import app.flow7.FailureState
import font.FontFamily
import font.FontLoader
import font.FontWeight
import measurement.FlagRegistry
import measurement.FlagSupplier
import order.OrderV6Continuation
import processing.Processor
import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * kind is fixed at construction and changes only the create() branch; every other override behaves
 * the same for all instances.
 */
class MediaSupport(@JvmField val kind: Int) :
    InstanceFactory,
    n,
    MetricsPolicy,
    OrderV6Continuation,
    FlagSupplier,
    FontLoader {

    /**
     * value must be a ParcelFileDescriptor, since any other type fails the cast with
     * ClassCastException; only its underlying file descriptor reaches the extractor.
     */
    @Throws(IOException::class)
    override fun setDataSource(extractor: MediaExtractor, value: Any?) {
        extractor.setDataSource((value as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Same cast as the extractor overload, so both media readers accept the same kind of value.
     */
    override fun setDataSource(retriever: MediaMetadataRetriever, value: Any?) {
        retriever.setDataSource((value as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * A new empty LinkedHashSet on each call, so callers never share it and iteration follows
     * insertion order.
     */
    override fun b(): Any {
        return linkedSetOf<Any?>()
    }

    override fun computeFontMetrics(
        context: Context,
        familyName: String?,
        resolver: CartCallback
    ): Processor {
        // Both counts come from the resolver for the same context and family name; the alt count
        // is always asked for with true.
        val result = Processor()
        result.count = resolver.getCount(context, familyName)
        result.altCount = resolver.getAltCount(context, familyName, true)

        // 0 when both are zero, -1 when count is at least altCount, otherwise 1
        result.order = if (result.count == 0 && result.altCount == 0) 0
                       else if (result.count >= result.altCount) -1
                       else 1

        // Example: count 3 and altCount 5 give order 1; count 5 and altCount 5 give -1; both 0
        // give 0.
        return result
    }

    /**
     * A family that is not a GenericFontFamily passes a null name, which makes the static helper
     * start from Typeface.DEFAULT.
     */
    override fun createTypeface(fontFamily: FontFamily, fontWeight: FontWeight, fontStyle: Int): Typeface {
        return MediaSupport.createTypeface((fontFamily as? GenericFontFamily)?.name, fontWeight, fontStyle)
    }

    /**
     * With no family name, the result is plain Typeface.DEFAULT only for style 0 and
     * FontWeight.Normal.
     */
    override fun createDefaultTypeface(style: FontWeight, fontStyle: Int): Typeface {
        return MediaSupport.createTypeface(null, style, fontStyle)
    }

    // Reads the measurement flag selected by [kind].
    override fun create(): Any {
        // Branches 13, 14, 17 and 18 narrow a Long to Int, 15 returns the Long, and the rest
        // return a Boolean; kind 20 lands in else.
        return when (kind) {
            12 -> {
                // The value of each leading expression in a branch is discarded; only the last
                // expression is returned.
                g7_2.b.a.a as h7_2
                i7_2.b.b() as Boolean
            }
            13 -> {
                FlagRegistry.flags
                a7_2.b.get()
                (c7_2.k0.b() as Long).toInt()
            }
            14 -> {
                FlagRegistry.flags
                a7_2.b.get()
                (c7_2.P.b() as Long).toInt()
            }
            15 -> {
                FlagRegistry.flags
                a7_2.b.get()
                c7_2.y.b() as Long
            }
            16 -> {
                FlagRegistry.flags
                k8_2.b.get()
                m8_2.a.b() as Boolean
            }
            17 -> {
                FlagRegistry.flags
                a7_2.b.get()
                (c7_2.j0.b() as Long).toInt()
            }
            18 -> {
                FlagRegistry.flags
                a7_2.b.get()
                (c7_2.W.b() as Long).toInt()
            }
            19 -> {
                FlagRegistry.flags
                o9_2.b.a.a as p9_2
                q9_2.a.b() as Boolean
            }
            else -> {
                FlagRegistry.flags
                j7_2.b.a.a as k7_2
                l7_2.b.b() as Boolean
            }
        }
    }

    companion object {
        /**
         * Each constant is the one shared instance for its kind, so the same flag branch is reused
         * without new allocations.
         */
        @JvmField val FLAG_12 = MediaSupport(12)
        @JvmField val FLAG_13 = MediaSupport(13)
        @JvmField val FLAG_14 = MediaSupport(14)
        @JvmField val FLAG_15 = MediaSupport(15)
        @JvmField val FLAG_16 = MediaSupport(16)
        @JvmField val FLAG_17 = MediaSupport(17)
        @JvmField val FLAG_18 = MediaSupport(18)
        @JvmField val FLAG_19 = MediaSupport(19)
        @JvmField val FLAG_20 = MediaSupport(20)

        @JvmStatic
        fun buildExceptionPayload(
            wrapped: CapturedException,
            frameFilters: List<String>,
            mapId: String?
        ): LinkedHashMap<String, Any> {
            // LinkedHashMap keeps keys in insertion order, so the payload lists them in the order
            // they are added below.
            val root = LinkedHashMap<String, Any>()
            val exceptionList = ArrayList<Map<String, Any?>>()
            val causeChain = ArrayList<Throwable>()
            val seen = HashSet<Throwable>()

            val isFatal = wrapped.isFatal
            val baseType = wrapped.mechanism
            // The walk starts at the wrapped cause, not the wrapper itself; a null cause yields a
            // payload with only the level key.
            var errThrowable: Throwable? = wrapped.cause
            val threadId = wrapped.thread.id

            // seen.add returns false on a repeat, so a cause cycle such as A to B to A stops after
            // B instead of looping forever.
            while (errThrowable != null && seen.add(errThrowable)) {
                causeChain.add(errThrowable)
                errThrowable = errThrowable.cause
            }

            // Entries follow the chain from outermost cause to innermost, and all carry the same
            // thread id.
            for (err in causeChain) {
                val pkg = err.javaClass.getPackage()
                // Example: java.lang.IllegalStateException gives type IllegalStateException and
                // module java.lang; a class without a package keeps its full name.
                val typeName = if (pkg != null) err.javaClass.name.replace(pkg.name + ".", "")
                               else err.javaClass.name
                val moduleName = pkg?.name

                val stack = err.stackTrace

                val stacktrace = LinkedHashMap<String, Any>()
                if (stack.isNotEmpty()) {
                    val frames = ArrayList<Map<String, Any?>>()
                    for (element in stack) {
                        val frame = LinkedHashMap<String, Any?>()
                        frame["module"] = element.className
                        frame["function"] = element.methodName
                        frame["platform"] = "java"

                        if (!mapId.isNullOrEmpty()) {
                            frame["map_id"] = mapId
                        }
                        // StackTraceElement uses negative line numbers when the line is unknown,
                        // so those frames omit lineno.
                        if (element.lineNumber >= 0) {
                            frame["lineno"] = element.lineNumber
                        }
                        element.fileName?.takeIf { it.isNotEmpty() }?.let {
                            frame["filename"] = it
                        }

                        // With no filters every frame counts as in-app; otherwise the class name
                        // must start with one of the prefixes, case-sensitive.
                        val inApp = frameFilters.isEmpty() || frameFilters.any {
                            element.className.startsWith(it, false)
                        }
                        frame["in_app"] = inApp
                        frames.add(frame)
                    }
                    if (frames.isNotEmpty()) {
                        stacktrace["frames"] = frames
                        stacktrace["type"] = "raw"
                    }
                }

                // Every entry is marked unhandled and not synthetic, whether or not the exception
                // is fatal.
                val mechanism = mapOf("handled" to false, "synthetic" to false, "type" to baseType)
                val entry = mutableMapOf<String, Any?>(
                    "type" to typeName,
                    "mechanism" to mechanism,
                    "thread_id" to threadId
                )

                // A null or empty message leaves out the value key rather than storing an empty
                // string.
                if (err.message?.isNotEmpty() == true) entry["value"] = err.message
                if (!moduleName.isNullOrEmpty()) entry["module"] = moduleName
                if (stacktrace.isNotEmpty()) entry["stacktrace"] = stacktrace

                exceptionList.add(entry)
            }

            // The dollar sign is escaped, so the key is the literal text $exception_level rather
            // than a string template.
            root["\$exception_level"] = if (isFatal) "fatal" else "error"
            if (exceptionList.isNotEmpty()) root["\$exception_list"] = exceptionList
            return root
        }

        @JvmStatic
        fun wrapThrowable(throwable: Throwable, arg: Any? = null): FailureState {
            // arg defaults to null, so callers with only a throwable get a FailureState whose
            // first argument is null.
            return FailureState(arg, throwable)
        }

        @JvmStatic
        fun createTypeface(fontFamily: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
            // The shortcut needs all three defaults; an empty family name counts like null here.
            if (fontStyle == 0 && fontWeight == FontWeight.Normal && fontFamily.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }

            // The family alone is first resolved at normal style, then weight and italic are
            // applied on top of it.
            val baseTypeface = if (fontFamily == null) Typeface.DEFAULT
                                else Typeface.create(fontFamily, Typeface.NORMAL)
            // Only fontStyle 1 sets italic; any other value gives an upright face, and
            // fontWeight.weight passes the numeric weight, such as 700.
            return Typeface.create(baseTypeface, fontWeight.weight, fontStyle == 1)
        }
    }
}
