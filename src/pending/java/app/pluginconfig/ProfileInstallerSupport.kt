/*
 * Puts many unrelated single-method interfaces on one class, and only zza reads the constructor's
 * `type`, so every other override behaves the same for any type. The socket helpers recognize
 * Conscrypt sockets by class-name prefix and wrap a socket's OpenSSLSocketImpl ancestor.
 * collapseStackTrace shortens traces that contain repeated cycles. The two diagnostic methods
 * write to the ProfileInstaller log tag. Most other overrides return fixed values or new objects.
 */
package app.pluginconfig

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Log
import animation.Keyframe
import animation.KeyframesWrapper
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.q7_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.y7_2
import com.google.android.gms.internal.measurement.z7_2
import com.google.gson.internal.ObjectConstructor
import component.ComponentFactory
import component.DefaultComponent
import hosting.Host
import logging.Logger
import platform.AndroidSocketAdapter
import platform.SocketAdapter
import platform.SocketAdapterFactory
import registry.Registry
import signing.SignatureSource
import stacktrace.StackTraceTrimmingStrategy
import time.Clock
import vc.t_2
import vc.y_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import javax.net.ssl.SSLSocket

public class ProfileInstallerSupport(@JvmField val type: Int) : DiagnosticsCallback, Clock, ObjectConstructor<Any>,
    KeyframesWrapper, ComponentFactory, Logger, SocketAdapterFactory, StackTraceTrimmingStrategy, t_2,
    SignatureSource {

    /**
     * Each instance is created once and shared. Its type picks its branch in zza, and 20 falls
     * into the else branch.
     */
    companion object {
        @JvmField
        public val booleanFlag = ProfileInstallerSupport(12)

        @JvmField
        public val stringFlag = ProfileInstallerSupport(13)

        @JvmField
        public val longFlag = ProfileInstallerSupport(14)

        @JvmField
        public val secondLongFlag = ProfileInstallerSupport(15)

        @JvmField
        public val thirdLongFlag = ProfileInstallerSupport(16)

        @JvmField
        public val secondStringFlag = ProfileInstallerSupport(17)

        @JvmField
        public val intFlag = ProfileInstallerSupport(18)

        @JvmField
        public val secondBooleanFlag = ProfileInstallerSupport(19)

        @JvmField
        public val thirdBooleanFlag = ProfileInstallerSupport(20)
    }

    /**
     * A Host always maps to type 8, and the host itself is not stored.
     */
    constructor(host: Host) : this(8)

    constructor(registry: Registry) : this(6) {
        Registry.DEFAULT_NAME
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * Matching is by full class-name prefix, so a subclass declared in another package returns
     * false.
     */
    override fun isConscryptSocket(socket: SSLSocket): Boolean {
        return socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    /**
     * Every call returns a new empty concurrent sorted map, so callers never share one.
     */
    override fun construct(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun create(): Any {
        return DefaultComponent()
    }

    override fun checkFloat(float: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun createUnsupported(): Keyframe {
        throw IllegalStateException("not implemented")
    }

    // Copies frames one by one; a run that repeats an earlier cycle is kept for at most 10 repetitions.
    override fun collapseStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Stores the latest index where each frame started a step. Frames skipped inside a matched
        // cycle are never recorded.
        val indexByElement = HashMap<StackTraceElement, Int>()
        val buffer = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var end = 0
        // Counts the consecutive copies of the current cycle, including the first. Any frame that
        // is not a repeat resets the count to 1, so the cap applies to each run.
        var recursions = 1
        var index = 0
        while (index < stackTrace.size) {
            val element = stackTrace[index]
            val start = indexByElement[element]
            var next = index
            var repeated = false
            var cycleLength = 0
            // A frame seen before at start proposes a cycle of length index - start. It only
            // counts if that many frames remain and each of them matches the earlier cycle.
            if (start != null) {
                cycleLength = index - start
                if (index + cycleLength <= stackTrace.size) {
                    repeated = true
                    for (offset in 0 until cycleLength) {
                        if (stackTrace[start + offset] != stackTrace[index + offset]) {
                            repeated = false
                            break
                        }
                    }
                }
            }
            if (repeated) {
                // Copying continues while the count is below 10, so the first run and nine repeats
                // are kept. Later repeats are skipped without being copied.
                if (recursions < 10) {
                    System.arraycopy(stackTrace, index, buffer, end, cycleLength)
                    end += cycleLength
                    recursions++
                }
                // Skips past the matched cycle. For A,B,A,B,A,B at index 2, the cycle length is 2,
                // next is 3, and the loop resumes at index 4.
                next = cycleLength - 1 + index
            } else {
                buffer[end] = stackTrace[index]
                end++
                recursions = 1
            }
            indexByElement[element] = index
            index = next + 1
        }
        // In A,B,A,B,A,B both repeats are kept, so end is 6, which equals the input size, and the
        // input array itself is returned.
        val result = arrayOfNulls<StackTraceElement>(end)
        System.arraycopy(buffer, 0, result, 0, end)
        @Suppress("UNCHECKED_CAST")
        return if (end < stackTrace.size) result as Array<StackTraceElement> else stackTrace
    }

    public override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    public override fun logResultCode(resultCode: Int, ex: Any?) {
        val diagnosticCode = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 ->
                "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 ->
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"

            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 ->
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"

            11 ->
                "RESULT_DELETE_SKIP_FILE_SUCCESS"

            else -> ""
        }
        // Only codes 6, 7 and 8 log as errors with ex attached, and ex must then be a Throwable or
        // null, or the cast throws. Other codes log at debug level, and any unlisted code gives an
        // empty message.
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8)
            Log.e("ProfileInstaller", diagnosticCode, ex as Throwable?)
        else
            Log.d("ProfileInstaller", diagnosticCode)
    }

    public override fun isFloatEnabled(float: Float): Boolean {
        return false
    }

    public override fun isEmpty(): Boolean {
        return true
    }

    override fun log(message: String) {
    }

    @Throws(NoSuchMethodException::class)
    override fun createSocketAdapter(socket: SSLSocket): SocketAdapter {
        val socketClass: Class<*> = socket.javaClass
        var candidate: Class<*> = socketClass
        // Climbs the superclasses by simple name, so a class of that name in any package
        // qualifies. Reaching a null superclass throws AssertionError naming the socket's class.
        while (candidate.simpleName != "OpenSSLSocketImpl") {
            candidate = candidate.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        return AndroidSocketAdapter(candidate)
    }

    override fun endProgress(): Float {
        return 1.0f
    }

    override fun startDelayProgress(): Float {
        return 0.0f
    }

    // 64 is PackageManager.GET_SIGNATURES.
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // signatures may be null, so the return type is nullable.
        return packageManager.getPackageInfo(packageName, 64).signatures
    }

    // Reads the measurement flag selected by [type].
    override fun zza(): Any {
        // Each branch evaluates its leading expressions and discards them, then returns its last
        // value. Type 18 narrows its Long to Int. Every type outside 12–19 takes the else branch,
        // including 20 and the 6 and 8 set by the secondary constructors. A value of the wrong
        // runtime type throws ClassCastException.
        return when (type) {
            12 -> {
                y7_2.b.a.a as z7_2
                a8_2.a.b() as Boolean
            }
            13 -> {
                y_2.a
                a7_2.b.get()
                c7_2.u0.b() as String
            }
            14 -> {
                y_2.a
                a7_2.b.get()
                c7_2.R.b() as Long
            }
            15 -> {
                y_2.a
                a7_2.b.get()
                c7_2.g0.b() as Long
            }
            16 -> {
                y_2.a
                k8_2.b.get()
                m8_2.e.b() as Long
            }
            17 -> {
                y_2.a
                a7_2.b.get()
                c7_2.c0.b() as String
            }
            18 -> {
                y_2.a
                a7_2.b.get()
                (c7_2.v.b() as Long).toInt()
            }
            19 -> {
                y_2.a
                p7_2.b.a.a as q7_2
                r7_2.b.b() as Boolean
            }
            else -> {
                y_2.a
                n8_2.b.get()
                p8_2.d.b() as Boolean
            }
        }
    }
}
