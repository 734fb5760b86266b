/*
 * Bundles unrelated jobs behind one class: an integer kind plus two untyped slots, primary and
 * secondary, that the constructors fill and every method reads back by casting. Image-cache
 * methods write, look up and delete files through a FileManager in secondary and record them in an
 * ImageCacheRepository in primary. Other methods resolve serialized annotation arguments, erase
 * type-parameter upper bounds, compose a view's transform up to its root, guard a string-keyed map
 * with a lock, resume a coroutine from OkHttp callbacks and register location updates. A method
 * only works on an instance whose slots hold the types it casts to; any other pairing fails with
 * ClassCastException at the cast.
 */
package app.misc

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Task
import entity.ImageCacheEntity
import files.FileManager
import io.ktor.client.engine.okhttp.StreamAdapterIOException
import io.ktor.client.network.sockets.ConnectTimeoutException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.net.SocketTimeoutException
import java.net.URI
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import repository.ImageCacheRepository
import result.DataResult
import app.log.UiHelpers

/**
 * kind is read only by onComplete and toString. Both slots are var so that constructors can
 * delegate with nulls and fill them afterwards, even with lambdas that capture this.
 */
class DispatchHolder(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : eb.b_2, k3.c1_2, ub.k_2, lz.z_2, b9.a_2, zc.d_2, h3.h2_2, nu.t_2, re.l_2, Callback, f0.p0_2, zc.b_2, sf.a_2 {

    /**
     * The value tag c picks the branch. Integral tags all read the long field d and narrow it. A
     * flag test on value.G with yz.d_2.P chooses between the unsigned wrapper g00.z_2 and the
     * signed wrappers.
     */
    fun annotationArgument(
        expectedType: s00.w_2,
        value: wz.e_2,
        nameResolver: yz.f_2,
    ): g00.g_2 {
        val isUnsigned = yz.d_2.P.e(value.G)
        return when (value.c) {
            wz.d_2.BYTE -> {
                // Going through Int to Byte keeps only the low 8 bits. For example, d = 255
                // becomes the byte -1, which the unsigned wrapper then holds.
                val byteValue = value.d.toInt().toByte()
                if (isUnsigned) g00.z_2(byteValue) else g00.d_2(byteValue)
            }

            wz.d_2.CHAR -> g00.e_2(value.d.toInt().toChar())

            wz.d_2.SHORT -> {
                val shortValue = value.d.toInt().toShort()
                if (isUnsigned) g00.z_2(shortValue) else g00.w_2(shortValue)
            }

            wz.d_2.INT -> {
                val intValue = value.d.toInt()
                if (isUnsigned) g00.z_2(intValue) else g00.k_2(intValue)
            }

            wz.d_2.LONG -> {
                val longValue = value.d
                if (isUnsigned) g00.z_2(longValue) else g00.u_2(longValue)
            }

            // FLOAT and DOUBLE read separate fields, y and z, instead of d.
            wz.d_2.FLOAT -> g00.c_2(value.y)

            wz.d_2.DOUBLE -> g00.c_2(value.z)

            // Any nonzero d counts as true, so d = 2 gives true and only 0 gives false.
            wz.d_2.BOOLEAN -> g00.c_2(value.d != 0L)

            // Strings are stored as an index, A, into the name table, not as text.
            wz.d_2.STRING -> g00.x_2(nameResolver.getString(value.A))

            wz.d_2.CLASS -> g00.t_2(a8.b0_2.s(nameResolver, value.B), value.F)

            wz.d_2.ENUM -> g00.i_2(a8.b0_2.s(nameResolver, value.B), a8.b0_2.z(nameResolver, value.C))

            // A nested annotation recurses into deserializeAnnotation with the same name resolver.
            wz.d_2.ANNOTATION -> g00.a_2(deserializeAnnotation(value.D, nameResolver) as Any)

            wz.d_2.ARRAY -> {
                // Each element is resolved recursively with an expected type taken from the module
                // in primary, not from expectedType. This branch therefore needs primary to hold
                // an xy.y_2, as the module constructor arranges.
                val elements = value.E.map { element ->
                    annotationArgument((primary as xy.y_2).d().e(), element, nameResolver)
                }
                // The resolved element list is wrapped together with the caller's expectedType.
                g00.y_2(elements, expectedType)
            }

            else -> throw IllegalStateException(
                "Unsupported annotation argument type: " + value.c + " (expected " + expectedType + ")",
            )
        }
    }

    /**
     * Copies the stream into a new file under the file manager's cache directory and records it in
     * the repository with the width and height returned by function. Returns the file Uri, or null
     * when writing failed.
     */
    suspend fun saveStreamToCache(
        stream: InputStream,
        childPrefix: String,
        dirName: String,
        function: (Uri) -> Pair<*, *>,
    ): Uri? {
        // A null slot raises the same exception an unset lateinit property would, with its
        // message.
        val fileManager = secondary as FileManager?
            ?: throw UninitializedPropertyAccessException("lateinit property fileManager has not been initialized")

        var file: File? = null
        val savedUri: Uri? = try {
            try {
                // The directory path is built by string concatenation with a "/" separator. The
                // result of mkdirs is not checked, so a missing directory shows up when the output
                // stream opens, and the catch below handles it.
                val dir = File((fileManager.cacheDir as File).absolutePath + "/" + dirName)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // The name is the prefix, the millisecond time and a UUID with no separators. For
                // example, prefix "img_", time 1234 and a UUID give "img_1234" followed by the
                // UUID text.
                file = File(dir, childPrefix + System.currentTimeMillis() + UUID.randomUUID())
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(4096)
                    // Copies in chunks of up to 4096 bytes until read returns -1, and writes only
                    // the count actually read.
                    while (true) {
                        val read = stream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
                x30.a_2.a.a("Path: " + file.absolutePath)
                Uri.fromFile(file)
            } catch (e: Exception) {
                UiHelpers.logError("Error while saving file: $e", true)
                file?.delete()
                null
            }
        } finally {
            // The input stream is closed on success and on failure, so the caller must not reuse
            // it.
            stream.close()
        }
        // After a failed write, the method returns before function or the repository is touched.
        if (savedUri == null) {
            return null
        }

        // function must return a pair of Numbers, width first and height second. Anything else
        // throws after the file has already been written.
        val size = function(savedUri)
        val width = (size.first as Number).toInt()
        val height = (size.second as Number).toInt()
        val repository = primary as ImageCacheRepository?
            ?: throw UninitializedPropertyAccessException("lateinit property imageCacheRepository has not been initialized")
        // The source and cached Uri strings are the same here, unlike createImageFile, where the
        // caller supplies the source.
        val sourceUri = savedUri.toString()
        val cachedUri = savedUri.toString()
        // Uri.fromFile produces a file-scheme Uri with a path, so these checks pass for the Uri
        // built above.
        require(savedUri.scheme == "file") { "Uri lacks 'file' scheme: $savedUri" }
        val path = requireNotNull(savedUri.path) { "Uri path is null: $savedUri" }
        val name = File(path).name
        repository.saveImage(ImageCacheEntity(width, height, sourceUri, cachedUri, name, dirName))
        return savedUri
    }

    /**
     * Returns an empty set when there are no bounds. Otherwise it looks only at the first bound.
     * If that bound's declaration is an xy.e_2, the bound is erased. If it is an xy.r0_2, the
     * method expands that declaration's own bounds. Any other declaration adds nothing.
     */
    fun collectSupertypes(
        substitutor: s00.t0_2,
        upperBounds: List<s00.w_2>,
        typeAttr: qz.a_2,
    ): Set<s00.w_2> = buildSet {
        // Only the first upper bound is taken into account.
        if (upperBounds.isNotEmpty()) {
            val upperBound = upperBounds[0]
            val declaration = upperBound.Q().f()
            if (declaration is xy.e_2) {
                // Replaces arguments that cannot be kept with star projections.
                fun eraseArguments(type: s00.a0_2): s00.a0_2 {
                    // Types with no parameters or no declaration are returned unchanged.
                    if (type.Q().getParameters().isEmpty() || type.Q().f() == null) {
                        return type
                    }
                    // typeAttr.e holds the type parameters already seen. A null set means none has
                    // been seen.
                    val visitedParameters = typeAttr.e
                    // An argument survives only if three things hold: the first bound has an
                    // argument at that parameter's index, the parameter is not in the visited set,
                    // and substitutor.f().d gives non-null for it. For example, a parameter with
                    // index 2 against a bound holding two arguments gets null from getOrNull and
                    // is replaced.
                    val arguments = type.Q().getParameters().map { parameter ->
                        val argument = upperBound.F().getOrNull(parameter.getIndex()) as s00.p0_2?
                        val visited = visitedParameters != null && visitedParameters.contains(parameter)
                        if (argument != null && !visited && substitutor.f().d(argument.b()) != null) {
                            argument
                        } else {
                            s00.f0_2(parameter)
                        }
                    }
                    return s00.c_2.r(type, arguments, null, 2)
                }

                // An s00.q_2 carries two types, b and c. Each is erased on its own and then
                // recombined. A plain s00.a0_2 is erased directly.
                val unwrapped = upperBound.o0()
                val erased: s00.y0_2 = when (unwrapped) {
                    is s00.q_2 -> s00.c_2.f(eraseArguments(unwrapped.b), eraseArguments(unwrapped.c))
                    is s00.a0_2 -> eraseArguments(unwrapped)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The erased type is paired with the unwrapped original and passed through the
                // substitutor at OUT_VARIANCE before it is added.
                add(substitutor.g(s00.c_2.i(erased, unwrapped), s00.z0_2.OUT_VARIANCE))
            } else if (declaration is xy.r0_2) {
                val visitedParameters = typeAttr.e
                // A type parameter already in the visited set contributes the default type instead
                // of being expanded. The recursive call passes typeAttr on unchanged.
                if (visitedParameters != null && visitedParameters.contains(declaration)) {
                    add(getDefaultType(typeAttr))
                } else {
                    addAll(collectSupertypes(substitutor, declaration.getUpperBounds(), typeAttr))
                }
            }
        }
    }

    /**
     * Recurses to the outermost View first, so ancestors' steps reach fs before this view's steps.
     * Each step loads the scratch matrix through p2.g0_2.d and p2.g0_2.f with an offset, then
     * applies it to fs through k3.j0_2.q.
     */
    fun mapMatrixToRoot(view: View, fs: FloatArray) {
        // This is one scratch array, shared by every level of the recursion. Each step overwrites
        // it before use.
        val matrix = this.primary as FloatArray
        val parent = view.parent
        // A parent that is not a View, or a missing parent, ends the recursion. That view uses its
        // window location in place of left and top.
        if (parent is View) {
            mapMatrixToRoot(parent, fs)
            // The scroll offsets are negated, so scrollX = 30 contributes -30.
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            p2.g0_2.d(matrix)
            p2.g0_2.f(matrix, scrollX, scrollY)
            k3.j0_2.q(fs, matrix)
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            p2.g0_2.d(matrix)
            p2.g0_2.f(matrix, left, top)
            k3.j0_2.q(fs, matrix)
        } else {
            // secondary is the two-int buffer from the FloatArray constructor. getLocationInWindow
            // overwrites it in place, x at index 0 and y at index 1.
            val location = this.secondary as IntArray
            view.getLocationInWindow(location)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            p2.g0_2.d(matrix)
            p2.g0_2.f(matrix, scrollX, scrollY)
            k3.j0_2.q(fs, matrix)
            val windowX = location[0].toFloat()
            val windowY = location[1].toFloat()
            p2.g0_2.d(matrix)
            p2.g0_2.f(matrix, windowX, windowY)
            k3.j0_2.q(fs, matrix)
        }
        // The view's own matrix is applied last, and only when it is not the identity.
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            p2.a0_2.x(viewMatrix, matrix)
            k3.j0_2.q(fs, matrix)
        }
    }

    /**
     * Returns normally only when the key is absent, or when its entry is a w.j0_2 whose b is not
     * above zero. Every other case throws ClassCastException.
     */
    fun verifyEntryValue(key: u1.u0_2) {
        val entry = (this.secondary as w.n0_2).g(key)
        if (entry != null) {
            if (entry !is w.j0_2) {
                throw ClassCastException()
            }
            if (entry.b > 0) {
                entry.a[0] as Any
                throw ClassCastException()
            }
        }
    }

    /**
     * Needs the kind-13 slots: a lock object in primary and a LinkedHashMap in secondary. A
     * repeated key replaces its value, and a null key is accepted.
     */
    override fun a(value: Any, key: String?) {
        synchronized(primary!!) {
            (secondary as LinkedHashMap<String?, Any>).put(key, value)
        }
    }

    /**
     * COROUTINE_SUSPENDED is passed back untouched so the caller suspends. Any completed result is
     * reported as Unit.
     */
    override fun a0(block: a7.y_2, continuation: f0.j0_2): Any? {
        val result = (secondary as h1.w_2).d(b0.n1_2.UserInput, d8.i_2(this, block, null, 5), continuation)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    /**
     * Registers location updates for the listener in primary and the request in secondary. It
     * takes the newer transaction only if the client lists the feature
     * "location_updates_with_callback" at version 1 or above. Otherwise it uses the older
     * transaction.
     */
    override fun accept(client: Any, source: Any) {
        val taskSource = source as zc.h_2
        val locationClient = client as kc.i_2
        val listenerHolder = primary as h4_2
        val request = secondary as LocationRequest
        val listenerRef = listenerHolder.l()
        val listenerKey = listenerRef.c as ub.h_2
        // A missing listener key fails here, before any lock is taken.
        Objects.requireNonNull(listenerKey)
        val features = locationClient.h()
        var supportsCallbackUpdates = false
        if (features != null) {
            var feature: tb.c_2? = null
            // The first feature with a matching name is the only one checked.
            for (candidate in features) {
                if ("location_updates_with_callback" == candidate.a) {
                    feature = candidate
                    break
                }
            }
            if (feature != null && feature.a() >= 1L) {
                supportsCallbackUpdates = true
            }
        }
        // Holding the client's map lock across lookup, insertion and the transaction means
        // registrations on one client run one at a time.
        synchronized(locationClient.A) {
            var previous = locationClient.A.get(listenerKey) as kc.h_2?
            val transport: kc.h_2
            // On the older path, an existing transport is reused. If its listener differs, the old
            // listener's b and c are cleared and the new one is swapped in. previous is then set
            // to null so nothing else refers to it.
            if (previous != null && !supportsCallbackUpdates) {
                val holder = previous.g
                synchronized(holder) {
                    val current = holder.c as ef.b_2
                    if (current !== listenerRef) {
                        current.b = null
                        current.c = null
                        holder.c = listenerRef
                    }
                }
                transport = previous
                previous = null
            } else {
                // Otherwise a new transport replaces any mapping. On the newer path, the old
                // transport stays in previous and is handed to kc.k_2.
                transport = kc.h_2(listenerHolder)
                locationClient.A.put(listenerKey, transport)
            }
            if (supportsCallbackUpdates) {
                val service: com.google.android.gms.internal.measurement.x_2 = locationClient.s() as kc.x_2
                // The tag joins the key's b, "@" and the identity hash of a in decimal, for
                // example "name@12345".
                val tag = listenerKey.b + "@" + System.identityHashCode(listenerKey.a)
                val update = kc.k_2(2, previous, transport, null, tag)
                val callback = kc.f_2(null, taskSource)
                // The parcel holds the interface token, then the update, then the request, then
                // the callback binder. The receiver reads in this order, so it must not change.
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.h)
                kc.b_2.b(parcel, update)
                kc.b_2.b(parcel, request)
                parcel.writeStrongBinder(callback)
                service.R(88, parcel)
            } else {
                // The older path sends a single update object that carries the request, the
                // transport and the callback, under a different transaction code.
                val service: com.google.android.gms.internal.measurement.x_2 = locationClient.s() as kc.x_2
                val requestUpdate = kc.l_2(request, null, false, false, false, false, Long.MAX_VALUE)
                val callback = kc.d_2(taskSource, transport)
                val tag = listenerKey.b + "@" + System.identityHashCode(listenerKey.a)
                val update = kc.m_2(1, requestUpdate, null, transport, null, callback, tag)
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.h)
                kc.b_2.b(parcel, update)
                service.R(59, parcel)
            }
        }
    }

    /**
     * A null result yields a null painter, which is still passed on to update the state.
     */
    override fun b(result: l8.k_2?) {
        val state = secondary as m8.i_2
        val painter =
            result?.let {
                m8.k_2.f(it, (primary as z8.g_2).a, state.E)
            }
        m8.i_2.b(state, m8.f_2(painter))
    }

    /**
     * A response to a cancelled call is dropped without resuming the continuation.
     */
    override fun onResponse(call: Call, response: Response) {
        if (call.isCanceled()) {
            return
        }

        (this.secondary as CancellableContinuation<Response>).resume(response)
    }

    /**
     * Reads the provider in primary first, then the one in secondary, and combines the two values.
     */
    override fun d(): Any {
        val second = secondary as re.k_2
        val firstValue = (primary as re.k_2).d()
        val secondValue = second.d()
        return oe.b_2(firstValue as oe.h_2, secondValue as oe.l_2)
    }

    /**
     * Two values match when the key factory maps them to equal keys. Nulls are passed to the
     * factory too.
     */
    override fun e(first: Any?, second: Any?): Boolean {
        val keyFactory = this.primary as n0.g0_2
        return keyFactory.b(first) == keyFactory.b(second)
    }

    /**
     * Traces of 1024 elements or fewer are returned as they are. Otherwise the first strategy in
     * primary is tried. If its result is still over 1024, the fallback in secondary is applied.
     * For example, 3000 elements trimmed to 1500 go on to the fallback.
     */
    override fun f(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = this.primary as Array<sf.a_2>
        var trimmed = elements
        // The range holds only index 0, so primary must hold at least one strategy, and only the
        // first one is consulted.
        for (i1 in 0 until 1) {
            val strategy = strategies[i1]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.f(elements)
        }
        if (trimmed.size > 1024) {
            return (this.secondary as pg.b_2).f(trimmed)
        }
        return trimmed
    }

    /**
     * Does nothing once the continuation is cancelled. Otherwise it maps the IOException to a
     * cause and resumes the coroutine with it.
     */
    override fun onFailure(call: Call, e: IOException) {
        val continuation = this.secondary as CancellableContinuation<Response>
        if (continuation.isCancelled) {
            return
        }

        val requestData = this.primary as pf.c_2
        val cause: Throwable =
            when (e) {
                is StreamAdapterIOException -> {
                    // A stream-adapter exception is unwrapped to its cause. If it has no cause,
                    // the exception itself is used.
                    e.cause ?: e
                }

                is SocketTimeoutException -> {
                    val message = e.message
                    // Only timeouts whose message contains "connect", ignoring case, become
                    // ConnectTimeoutException. Other socket timeouts go to qw.b1_2.a.
                    if (message != null && message.contains("connect", ignoreCase = true)) {
                        // The timeout falls back to "unknown" when the request has no qw.z0_2.
                        // Otherwise the message reads like "[url=<url>, connect_timeout=5000 ms]".
                        val timeout = (requestData.i() as qw.z0_2?)?.b ?: "unknown"
                        val s1 =
                            buildString {
                                append("Connect timeout has expired [url=")
                                append(requestData.b as zw.g0_2)
                                append(", connect_timeout=")
                                append(timeout)
                                append(" ms]")
                            }
                        ConnectTimeoutException(s1, e)
                    } else {
                        qw.b1_2.a(requestData, e)
                    }
                }

                else -> {
                    e
                }
            }
        continuation.resumeWithException(cause)
    }

    /**
     * Builds a new instance on every call and calls the provider in primary each time. The
     * provider in secondary is passed on without being called.
     */
    override fun get(): Any {
        val config = qm.c_2(7)
        val strategy = pg.b_2(7)
        val provided = (primary as qx.a_2).get()
        val provider = secondary as qx.a_2
        return jb.h_2(config, strategy, jb.a_2.f, provided as jb.k_2, provider)
    }

    override fun getAll(): LinkedHashMap<Any?, Any?> {
        // The map is copied under the lock and filtered after the lock is released, so the lock is
        // held only for the copy.
        val snapshot = synchronized(primary!!) {
            (secondary as LinkedHashMap<*, *>).toMap()
        }
        val result = LinkedHashMap<Any?, Any?>()
        for ((key, value) in snapshot) {
            // Every key is cast to String. Keys listed in nu.s.b are left out of the result.
            if (!nu.s.b.contains(key as String)) {
                result.put(key, value)
            }
        }
        return result
    }

    /**
     * fs goes through p2.g0_2.d before the recursion applies the steps to it.
     */
    override fun h(view: View, fs: FloatArray) {
        p2.g0_2.d(fs)
        mapMatrixToRoot(view, fs)
    }

    /**
     * Returns the stored value for key. If the key is absent or its value is null, it returns the
     * serializable passed in.
     */
    override fun i(key: String, serializable: Serializable?): Any? {
        var found: Any? = serializable
        synchronized(primary!!) {
            val result = (secondary as LinkedHashMap<*, *>).get(key)
            if (result != null) {
                found = result
            }
        }
        return found
    }

    /**
     * Counts elements per key, as computed by the factory in primary, and removes any element
     * whose key has already been seen 7 times. The counts are cleared first, so each call starts
     * fresh. With eight elements under one key, the first seven raise the count to 7 and the
     * eighth is removed.
     */
    override fun j(set: h3.g2_2) {
        val counts = this.secondary as w.f0_2
        counts.a()
        val scatterSet = set.b as w.k0_2
        val elements = scatterSet.b
        val links = scatterSet.c
        var index = scatterSet.e
        while (index != Integer.MAX_VALUE) {
            // The next index sits in bits 31 and up of the link word. For example, 5L shl 31 gives
            // next = 5. Reading it before any removal keeps the walk valid. Integer.MAX_VALUE
            // marks the end.
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val element = elements[index]
            val key = (this.primary as n0.g0_2).b(element)
            val slot = counts.d(key)
            var count = if (slot >= 0) counts.c[slot] else 0
            if (count == 7) {
                set.remove(element)
            } else {
                count++
                counts.g(count, key)
            }
            index = next
        }
    }

    /**
     * Creates an empty file named by primary in the directory held by secondary. If the file
     * already exists, createNewFile returns false and nothing more happens. An IOException is only
     * logged.
     */
    fun createMarkerFile() {
        val name = this.primary as String

        try {
            val c = this.secondary as pf.c_2
            val file = File(c!!.d as File, name)
            file.createNewFile()
        } catch (e1: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".plus(name), e1)
        }
    }

    /**
     * Unlike saveStreamToCache, write failures propagate to the caller and the input stream is not
     * closed. The file is fully written before the repository entry is saved.
     */
    suspend fun createImageFile(
        filePrefix: String,
        dirName: String,
        stream: ByteArrayOutputStream,
        sourceUri: String,
        width: Int,
        height: Int,
    ): File {
        val fileManager = secondary as FileManager?
            ?: throw UninitializedPropertyAccessException("lateinit property fileManager has not been initialized")
        val dir = File((fileManager.cacheDir as File).absolutePath + "/" + dirName)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, filePrefix + System.currentTimeMillis() + UUID.randomUUID())
        x30.a_2.a.a("createImageInCache: " + file.path)
        FileOutputStream(file).use { output ->
            output.write(stream.toByteArray())
            output.flush()
        }
        val repository = primary as ImageCacheRepository?
            ?: throw UninitializedPropertyAccessException("lateinit property imageCacheRepository has not been initialized")
        val cachedUri = Uri.fromFile(file).toString()
        val name = file.name
        repository.saveImage(ImageCacheEntity(width, height, sourceUri, cachedUri, name, dirName))
        return file
    }

    fun deleteCacheFile(path: String) {
        // The file manager must be set even though the deletion below goes through File directly.
        if (secondary as FileManager? == null) {
            throw UninitializedPropertyAccessException("lateinit property fileManager has not been initialized")
        }

        try {
            val logger = x30.a_2.a
            logger.c("deleteCacheFile: path ".plus(path))
            // path must be an absolute file URI. A bare path like /cache/a.jpg has no scheme, so
            // File(URI) throws, and the catch below logs it.
            val file = File(URI.create(path))
            logger.c("deleteCacheFile: file $file")
            // delete returns false for a missing file, which leads to the "doesn't exists" log
            // instead of an exception.
            if (file.delete()) {
                logger.c("deleteCacheFile success: $file")
                return
            }
            UiHelpers.logError("deleteCacheFile doesn't exists: $file", true)
        } catch (th: Throwable) {
            UiHelpers.logError("deleteCacheFile hasn't been deleted: ".plus(path), true)
        }
    }

    suspend fun deleteImageAsync(path: String) {
        val repository = primary as ImageCacheRepository?
            ?: throw UninitializedPropertyAccessException("lateinit property imageCacheRepository has not been initialized")
        // The repository row is removed before the file. If the repository call throws, the file
        // stays.
        repository.deleteImage(path)
        val fileManager = secondary as FileManager?
            ?: throw UninitializedPropertyAccessException("lateinit property fileManager has not been initialized")
        fileManager.deleteFile(path)
    }

    /**
     * Returns the task unchanged when task.j() is false, or when its h() result is not a Bundle
     * holding "google.messenger". Otherwise it returns a new chain started from messenger.a with
     * the data in secondary.
     */
    override fun o(task: Task<*>): Any {
        val messenger = this.primary as sb.b_2
        val data = secondary as Bundle
        if (!task.j()) {
            return task
        }
        val bundle = task.h() as Bundle?
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            messenger.a(data).k(sb.h_2.c, sb.d_2.d)
        } else {
            task
        }
    }

    override fun onComplete(task: Task<*>) {
        // Kind 10 expects an me.o owner. Every other kind expects an re.b_2. Either way, the
        // source is removed from the owner's e under its f lock.
        when (kind) {
            10 -> {
                val owner = this.primary as me.o
                val source = secondary as zc.h_2
                synchronized(owner.f) {
                    owner.e.remove(source)
                }
            }

            else -> {
                val owner = this.primary as re.b_2
                val source = secondary as zc.h_2
                synchronized(owner.f) {
                    owner.e.remove(source)
                }
            }
        }
    }

    /**
     * Resolves the annotation class through the module in primary and the lookup in secondary.
     * Arguments are read only if the proto has some, u00.l_2.f rejects the class, and the class
     * has kind ANNOTATION_CLASS. Otherwise the map stays empty.
     */
    fun deserializeAnnotation(proto: wz.h_2, nameResolver: yz.f_2): yy.c_2 {
        val annotationClass = xy.v_2.f(
            primary as xy.y_2,
            a8.b0_2.s(nameResolver, proto.c),
            secondary as uz.b_2,
        )
        var arguments: Map<b00.e_2, Any> = emptyMap()
        if (proto.d.size != 0 &&
            !u00.l_2.f(annotationClass) &&
            e00.e_2.l(annotationClass, xy.f_2.ANNOTATION_CLASS)
        ) {
            // If the class has no constructor or more than one, there are no arguments.
            val constructor = annotationClass.i().singleOrNull() as az.l_2?
            if (constructor != null) {
                val parametersByName = (constructor as az.z_2).P().associateBy { parameter ->
                    (parameter as az.p_2).getName()
                }
                // Arguments whose name matches no constructor parameter are dropped. A value that
                // fails isValidArgument becomes a g00.j_2 carrying the mismatch message, instead
                // of an exception.
                arguments = proto.d.mapNotNull { argument ->
                    val parameter = parametersByName.get(a8.b0_2.z(nameResolver, argument.c)) as az.x0_2?
                    if (parameter == null) {
                        null
                    } else {
                        val name = a8.b0_2.z(nameResolver, argument.c)
                        val type = (parameter as az.y0_2).getType()
                        val value = argument.d
                        val resolved = annotationArgument(type, value, nameResolver)
                        val constant: Any =
                            if (isValidArgument(resolved, type, value)) {
                                resolved
                            } else {
                                g00.j_2(
                                    "Unexpected argument value: actual type " + value.c + " != expected type " + type,
                                )
                            }
                        Pair(name, constant)
                    }
                }.toMap()
            }
        }
        return yy.c_2(annotationClass.p(), arguments, xy.n0_2.x)
    }

    /**
     * A CLASS value is valid when the expected type has no class descriptor or passes uy.i_2.b. An
     * ARRAY is checked element by element. Any other value is valid when its type, resolved
     * through the module, equals the expected type.
     */
    fun isValidArgument(result: g00.g_2, expectedType: s00.w_2, value: wz.e_2): Boolean {
        val module = this.primary as xy.y_2
        return when (value.c) {
            wz.d_2.CLASS -> {
                val descriptor = expectedType.Q().f() as? xy.e_2
                descriptor == null || uy.i_2.b(descriptor, uy.n.Q)
            }

            wz.d_2.ARRAY -> {
                // If the element count differs from the proto's, the method throws instead of
                // returning false.
                if (result !is g00.b_2 || (result.a as List<*>).size != value.E.size) {
                    throw IllegalStateException(
                        "Deserialized ArrayValue should have the same number of elements as the original array value: $result",
                    )
                }
                // If the module gives no element type, the answer is false. With an element type,
                // an empty array passes, because all on no indices is true.
                val elementType = module.d().g(expectedType) ?: return false
                val values = result.a as List<*>
                values.indices.all { index ->
                    isValidArgument(values[index] as g00.g_2, elementType, value.E.get(index) as wz.e_2)
                }
            }

            else -> result.a(module) == expectedType
        }
    }

    /**
     * Two threads can both miss the cache and both call the factory. putIfAbsent keeps the first
     * value stored, and the other thread returns that value, so every caller sees one instance per
     * key.
     */
    fun getOrCreate(key: Class<*>): Any? {
        val cache = this.secondary as ConcurrentHashMap<Any, Any>
        val cached = cache.get(key)
        if (cached == null) {
            val created = (primary as (Class<*>) -> Any).invoke(key)
            return cache.putIfAbsent(key, created) ?: created
        }
        return cached
    }

    override fun remove(key: String) {
        synchronized(primary!!) {
            (secondary as LinkedHashMap<*, *>).remove(key)
        }
    }

    /**
     * A non-null result from transforming typeAttr.f wins. Otherwise the method falls back to the
     * lazy in primary, which is computed on first use only.
     */
    fun getDefaultType(typeAttr: qz.a_2): s00.y0_2 {
        val defaultType = typeAttr.f
        if (defaultType != null) {
            val replaced = com.bumptech.glide.e_2.L(defaultType)
            if (replaced != null) {
                return replaced
            }
        }
        return (primary as Lazy<*>).value as u00.i_2
    }

    fun getProjectedType(typeParameter: xy.r0_2, typeAttr: qz.a_2): s00.w_2 {
        // secondary is the function from the storage manager set up in the options constructor.
        // The parameter and the attributes together form its argument.
        return (secondary as r00.e_2).invoke(s00.o0_2(typeParameter, typeAttr)) as s00.w_2
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 5 prints the lower and upper bounds built by the WindowInsetsAnimation.Bounds
            // constructor.
            5 -> {
                "Bounds{lower=" + (primary as b5.c_2) + " upper=" + (secondary as b5.c_2) + "}"
            }

            // Kind 15 prints the first nine entries of primary's B array, then primary. With
            // primary null, as the row constructor leaves it, the output is just "[ ] null".
            15 -> {
                var s1 = "[ "
                if (primary as o4.f_2? != null) {
                    var i1 = 0
                    while (i1 < 9) {
                        s1 = s1 + (primary as o4.f_2).B[i1] + " "
                        i1++
                    }
                }
                s1 + "] " + (primary as o4.f_2?)
            }

            else -> {
                super.toString()
            }
        }
    }

    /**
     * The file manager is checked only when the repository returns an entity. A missing entry, or
     * a DataResult with no value, gives null.
     */
    suspend fun loadCachedFile(key: String): Any? {
        val repository = primary as ImageCacheRepository?
            ?: throw UninitializedPropertyAccessException("lateinit property imageCacheRepository has not been initialized")
        val entity = (repository.getImage(key) as DataResult).getOrNull() as ImageCacheEntity?
        if (entity != null) {
            val fileManager = secondary as FileManager?
                ?: throw UninitializedPropertyAccessException("lateinit property fileManager has not been initialized")
            return fileManager.getCachedFile(entity.sourceUri, entity.cachedUri)
        }
        return null
    }

    suspend fun loadCachedFileList(key: String, list: List<Any>): Any? {
        val repository = primary as ImageCacheRepository?
            ?: throw UninitializedPropertyAccessException("lateinit property imageCacheRepository has not been initialized")
        // Same as loadCachedFile, except the entity is looked up by key within the given list.
        val entity = (repository.getImageFromList(key, list) as DataResult).getOrNull() as ImageCacheEntity?
        if (entity != null) {
            val fileManager = secondary as FileManager?
                ?: throw UninitializedPropertyAccessException("lateinit property fileManager has not been initialized")
            return fileManager.getCachedFile(entity.sourceUri, entity.cachedUri)
        }
        return null
    }

    suspend fun loadCachedFileByParts(key: String, list: List<Any>): Any? {
        val repository = primary as ImageCacheRepository?
            ?: throw UninitializedPropertyAccessException("lateinit property imageCacheRepository has not been initialized")
        // Same as loadCachedFile, except the entity is looked up by key and parts.
        val entity = (repository.getImageByParts(key, list) as DataResult).getOrNull() as ImageCacheEntity?
        if (entity != null) {
            val fileManager = secondary as FileManager?
                ?: throw UninitializedPropertyAccessException("lateinit property fileManager has not been initialized")
            return fileManager.getCachedFile(entity.sourceUri, entity.cachedUri)
        }
        return null
    }

    fun getValueFrom(values: t9.b_2): Any? {
        // The argument is ignored. The method always returns whatever secondary holds.
        return this.secondary as f9.f0_2?
    }

    fun evaluateWith(
        first: Float,
        second: Float,
        third: Any?,
        fourth: Any?,
        fifth: Float,
        sixth: Float,
        seventh: Float,
    ): Any? {
        // The t9.b_2 in primary is reused. Each call overwrites all seven fields before reading
        // the result.
        val values = primary as t9.b_2
        values.a = first
        values.b = second
        values.c = third
        values.d = fourth
        values.e = fifth
        values.f = sixth
        values.g = seventh
        return getValueFrom(values)
    }

    fun createAutofillId(id: Long): AutofillId? {
        // ContentCaptureSession only exists from API 29, so older devices get null.
        return if (Build.VERSION.SDK_INT >= 29) {
            b5.a_2.c(
                this.primary as ContentCaptureSession,
                (this.secondary as View).autofillId,
                id,
            )
        } else {
            null
        }
    }

    /**
     * Kind 25: primary is a lazy and secondary is a function from the labelled storage manager.
     * Both are created after delegation so they can capture this.
     */
    constructor(options: qz.e_2) : this(25, null, null) {
        val storageManager = r00.k_2("Type parameter upper bound erasure results")
        primary = lazy(ry.f_2(this, 11))
        secondary = storageManager.b(az.a_2(this, 27))
    }

    /**
     * Kind 23: a factory plus a concurrent cache, used by getOrCreate.
     */
    constructor(factory: (Class<*>) -> Any) : this(23, factory, ConcurrentHashMap<Any, Any>())

    /**
     * Kind 27: trimming strategies plus a fallback built with pg.b_2(10), used by f.
     */
    constructor(strategies: Array<sf.a_2>) : this(27, strategies, pg.b_2(10))

    /**
     * Kind 14: a module and a lookup, used by annotation deserialization.
     */
    constructor(module: xy.y_2, notFoundClasses: uz.b_2) : this(14, module, notFoundClasses)

    constructor(value: f9.f0_2) : this(28, t9.b_2(), value)

    constructor(mapView: qc.b_2, listener: m0.l_2) : this(17, mapView, listener)

    constructor(row: o4.d_2) : this(15, null, row)

    /**
     * Kind 19: request data and the continuation that the OkHttp callbacks resume.
     */
    constructor(requestData: pf.c_2, continuation: CancellableContinuation<Response>) :
        this(19, requestData, continuation)

    /**
     * Kind 7: secondary is set after delegation because the function it wraps captures this.
     */
    constructor(states: Map<*, *>) : this(7, states, null) {
        secondary = r00.k_2("Java nullability annotation states").c(az.a_2(this, 11))
    }

    /**
     * Kind 11: a key factory plus an empty count map, used by e and j.
     */
    constructor(keyFactory: n0.g0_2) : this(11, keyFactory, w.f0_2())

    constructor(bounds: WindowInsetsAnimation.Bounds) :
        this(5, b5.c_2.c(bounds.lowerBound), b5.c_2.c(bounds.upperBound))

    constructor(state: h1.w_2) : this(21, h1.v_2(state, 2), state)

    /**
     * Kind 20: code and cause are accepted but not stored.
     */
    constructor(request: vw.c_2, code: Int, call: mw.f_2, cause: Throwable?) : this(20, request, call)

    /**
     * Kinds 13, 18, 28 and 29 get preset slots. Kind 13 gets a lock object and a map, as the map
     * methods need. Any other kind keeps both slots null.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            13 -> {
                primary = Any()
                secondary = LinkedHashMap<Any, Any>()
            }

            18 -> {
                primary = AtomicReference<Any?>()
                secondary = w.e_2(0)
            }

            28 -> {
                primary = t9.b_2()
                secondary = null
            }

            29 -> {
                primary = w.n0_2()
                secondary = w.n0_2()
            }

            else -> {}
        }
    }

    /**
     * Kind 2: a scratch matrix plus a two-int location buffer, used by mapMatrixToRoot.
     */
    constructor(floats: FloatArray) : this(2, floats, IntArray(2))
}
