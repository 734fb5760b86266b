/*
 * Bundles many unrelated callback and helper implementations into one object whose only state is
 * the untyped value and the kind code. The secondary constructors choose the kind and build value:
 * a preference store, a connection pool, a copied Bundle, a cached thread pool, a Parcel decoded
 * from Base64, or a per-kind default. Every method casts value to the one type it needs, so a
 * method only works on an instance built with a matching value; any other value ends in a
 * ClassCastException. Of the methods, only b() branches on kind. The notification getters all go
 * through getRawParam, so its key fallback applies to each of them.
 */
package app.push.notification

import analytics.AnalyticsEventListener
import android.content.Context
import android.content.res.Resources
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.webkit.WebView
import animation.AnimationStates
import animation.DecaySpec
import boundary.BoundaryReflection
import bytes.ByteArrays
import callbacks.InstanceFactory
import callbacks.ResultCallback
import calls.RemoteCall
import checks.Preconditions
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.gson.JsonIOException
import com.renberix.forms.bridge.NativeBridge
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.util.IntegerOverflowException
import compat.GeocoderCompat
import compat.TaggedValue
import connection.ConnectionFinder
import connection.ConnectionListener
import connection.ConnectionPool
import connection.DefaultRoutePlanner
import connection.PooledConnection
import connection.RoutePlanner
import connector.AnalyticsConnector
import connector.AnalyticsConnectorImpl
import coroutines.Builders
import crash.CrashHandler
import crash.CrashReportManager
import engine.Engine
import errors.Throwables
import files.FileUtils
import inject.DelegateProvider
import inject.InstanceProvider
import ipc.ParcelHelper
import jca.JcaContext
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import lambdas.LocationLambda
import location.AddressBlock
import location.GeocodeResultListener
import location.LocationRequestHandle
import logging.Logger
import metrics.ConnectionMetrics
import netutil.NamedThreadFactory
import netutil.Sockets
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import outlined.Failures
import paging.PageChangeListener
import parcels.ParcelCodec
import peers.PeerCallable
import pooling.PoolSettings
import prefs.PreferenceStore
import registry.Registry
import reporting.ErrorReporter
import scheduling.TaskRunner
import scroll.ScrollScope
import service.Service
import settings.AppSettings
import snapping.AnimationResult
import snapping.ApproachAnimation
import snapping.ApproachContinuation
import snapping.SnapAnimations
import sources.Source
import sources.SourceWrapper
import suspension.CoroutineState
import tasks.CompletionListener
import tasks.CompletionSource
import tasks.PendingTask
import tasks.SuccessStep
import textunit.TextUnitFactory
import units.TextUnit
import units.TextUnitTypes
import util.Utils
import wallet.CardRecognitionRequest
import walletclient.ResultCallbackStub
import walletclient.WalletClient
import walletclient.WalletServiceProxy
import webkit.WebMessageData
import wiring.Module
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.EnumMap
import java.util.HashSet
import java.util.Locale
import java.util.MissingFormatArgumentException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.spec.SecretKeySpec

/**
 * Holder whose behaviour depends on [kind]; [value] carries the state for that kind.
 */
class TaggedHolder(
    @JvmField var value: Any?,
    @JvmField val kind: Int,
) : WebMessageListenerBoundaryInterface,
    RemoteCall,
    InstanceFactory,
    androidx.appcompat.widget.e1_2,
    com.google.gson.internal.n,
    InstanceProvider,
    ApproachAnimation,
    AnalyticsEventListener,
    ConnectionFinder,
    CompletionListener,
    SuccessStep,
    PageChangeListener,
    ResultCallback {

    /**
     * The store is built with false as its second argument and tagged kind 8.
     */
    constructor(context: Context) : this(PreferenceStore(context, false), 8)

    /**
     * The parameters are passed straight through to buildTaskRunner, so value becomes a
     * ConnectionPool; closeIdleConnections is the method that expects that value.
     */
    constructor(
        initialCapacity: Int, keepAliveTime: Int, maximumPoolSize: Int,
        threadFactory: Int, executorService: Boolean, isContinuation: Boolean,
        metrics: ConnectionMetrics,
    ) : this(buildTaskRunner(initialCapacity, keepAliveTime, maximumPoolSize, threadFactory, executorService, isContinuation, metrics), 12)

    /**
     * Copies the incoming Bundle, so later removals or edits through this holder never reach the
     * caller's Bundle.
     */
    constructor(bundle: Bundle) : this(Bundle(bundle), 25)

    /**
     * The starting value comes from initialValueFor; for example, kind 14 begins with an empty
     * HashSet.
     */
    constructor(kind: Int) : this(initialValueFor(kind), kind)

    /**
     * Only owner is stored; then() later reads it back as a CrashHandler.
     */
    constructor(owner: CrashHandler, executor: String) : this(owner, 24)

    /**
     * The pool has zero core threads, no thread limit and a SynchronousQueue, so each task is
     * handed directly to an idle thread or to a new one; idle threads end after 60 seconds.
     */
    constructor(maxSize: NamedThreadFactory) : this(ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), maxSize), 18)

    /**
     * value becomes a Parcel that is already rewound, which readPaddedLong and readSizeValue then
     * read from the start.
     */
    constructor(base64: String) : this(parcelFromBase64(base64), 19)

    /**
     * Keeps asking the planner for plans until one connects or the call is cancelled; cancellation
     * ends the loop with IOException("Canceled").
     */
    override fun find(): PooledConnection {
        val calling = value as DefaultRoutePlanner
        var dispatcherError: IOException? = null

        while (!calling.call.isCanceled()) {
            try {
                val wrapper = calling.plan()
                if (wrapper.isReady) {
                    // A plan that is already ready skips both connect steps.
                    return wrapper.handleSuccess()
                }

                // TLS is attempted only when the TCP step produced neither a follow-up plan nor an
                // error.
                val result = wrapper.connectTcp().let { if (it.nextPlan != null || it.throwable != null) it else wrapper.connectTls() }
                // An IOException thrown here is handled by the catch below; any other Throwable
                // leaves find() directly.
                result.throwable?.let { throw it }
                val next = result.nextPlan
                if (next != null) {
                    // Putting the follow-up plan at the front of deferredPlans makes the next
                    // plan() call try it before any other plan.
                    calling.deferredPlans.addFirst(next)
                    continue
                }

                return wrapper.handleSuccess()
            } catch (caller: IOException) {
                // The first failure becomes the primary exception and each later one is attached
                // to it as suppressed, so the final throw carries the whole history.
                dispatcherError = dispatcherError?.apply { Throwables.addSuppressed(this, caller) } ?: caller
                // Once hasNext(null) reports no more routes, the accumulated failure is rethrown
                // instead of looping again.
                if (!calling.hasNext(null)) throw dispatcherError
            }
        }
        throw IOException("Canceled")
    }

    /**
     * Sends a card recognition request over the service proxy and settles the CompletionSource
     * through the stub's binder. If the call fails, the error goes to the source instead.
     */
    override fun accept(caller: Any, response: Any) {
        val r = response as CompletionSource
        val rec = caller as WalletClient

        val client = value as CardRecognitionRequest
        val m = rec.getRequestBundle()
        val w = ResultCallbackStub(1, r)

        try {
            val st = rec.getService() as WalletServiceProxy
            val stca = Parcel.obtain()
            // The parcel is written in a fixed order: interface token, request, request bundle,
            // then the callback binder. st.R receives it together with code 24.
            stca.writeInterfaceToken(st.h)
            ParcelHelper.writeParcelable(stca, client)
            ParcelHelper.writeParcelable(stca, m)
            ParcelHelper.writeBinder(stca, w)
            st.R(24, stca)
        } catch (e: RemoteException) {
            Log.e("WalletClientImpl", "RemoteException during getPaymentCardRecognitionIntent", e)
            // A RemoteException is not rethrown; the waiting CompletionSource fails with it.
            r.setException(e)
        }
    }

    /**
     * Kind 9 treats value as a Class and builds an instance through gson's internal helper. Every
     * other kind treats value as an EnumMap Type.
     */
    override fun b(): Any? = when (kind) {
        9 -> {
            val t = value as Class<*>
            try {
                com.google.gson.internal.s.a.a(t)
            } catch (e: Exception) {
                // Any failure is wrapped in a RuntimeException that names the type and suggests
                // how to register a creator.
                throw RuntimeException("Unable to create instance of $t." +
                        " Registering an InstanceCreator or a TypeAdapter for this type, " +
                        "or adding a no-args constructor may fix this problem.", e)
            }
        }
        else -> {
            val b = value as Type
            // A raw EnumMap type fails here. For example, EnumMap<TimeUnit, String> arrives as a
            // ParameterizedType with TimeUnit.class as its first argument, which passes both
            // checks.
            if (b !is ParameterizedType) throw JsonIOException("Invalid EnumMap type: $b")
            val enumType = b.actualTypeArguments[0]
            if (enumType !is Class<*>) throw JsonIOException("Invalid EnumMap type: $b")
            // The key type is erased at runtime; any enum type satisfies the compiler here.
            @Suppress("UNCHECKED_CAST")
            EnumMap<TimeUnit, Any>(enumType as Class<TimeUnit>)
        }
    }

    override fun routePlanner(): RoutePlanner = value as DefaultRoutePlanner

    override fun create(): Any {
        val px = value as Module
        return Service(px.engine as Engine, px.registry as Registry)
    }

    /**
     * Reverse-geocodes the first location of the stored result and hands the address line on. In
     * every path it ends by removing the request handle from the tracker's callbacks.
     */
    override fun onResult(p0: Any?) {
        val task = p0 as LocationRequestHandle
        val result = value as LocationResult
        val key = task.tracker

        // A missing first element is reported as an error, and the handle is removed before the
        // early return, so the handle is not left registered.
        val location = (result.a[0] as Location?) ?: run {
            ErrorReporter.report(key.errors, Throwable("no locations found"))
            key.callbacks.remove(task)
            return
        }

        val lat = location.latitude
        val lng = location.longitude
        val timestamp = LocationLambda(key, location, null, 13)

        val coder = Geocoder(key.context, Locale.getDefault())
        // On API 33 and above, geocoding goes through the asynchronous listener form. Older
        // versions use the blocking call below.
        if (Build.VERSION.SDK_INT >= 33) {
            GeocoderCompat.getFromLocation(coder, lat, lng, GeocodeResultListener(key, timestamp))
        } else {
            try {
                val addresses = coder.getFromLocation(lat, lng, 1)
                // At most one result is requested. An empty or null list passes null as the
                // address rather than skipping the launch.
                val address = if (addresses != null && addresses.isNotEmpty()) addresses[0].getAddressLine(0) else null
                Builders.launch(key.scope, key.dispatcher, null, AddressBlock(address, timestamp, null, 1), 2)
            } catch (e: IOException) {
                // On IOException the failure is only logged and no AddressBlock is launched.
                Logger.log("getLocationFromAddress: IOException: $e", false)
            }
        }
        key.callbacks.remove(task)
    }

    /**
     * Runs a decay animation using the DecaySpec held in value.
     */
    override fun approach(p0: ScrollScope?, p1: Float, p2: Float, p3: Function1<*, *>?, p4: ApproachContinuation?): Any? {
        val dyScaled = AnimationStates.create(0.0f, p2, 28)
        // The target keeps the magnitude of p1 but takes the sign of the velocity p2. For example,
        // p1 = -100 and p2 = 300 give a target of 100.
        val dxScaled = SnapAnimations.animateDecay(p0, Math.signum(p2) * Math.abs(p1), p1, dyScaled, value as DecaySpec, p3, p4)
        // The suspension marker is returned untouched so the calling coroutine can suspend; any
        // other value must be an AnimationResult.
        return if (dxScaled === CoroutineState.COROUTINE_SUSPENDED) dxScaled else dxScaled as AnimationResult
    }

    override fun onPageScrollStateChanged(v: Int) {}

    /**
     * A null settings object gives an already completed task with a null result, and nothing is
     * sent.
     */
    override fun then(p0: Any?): PendingTask? {
        val settings = p0 as AppSettings?
        val outerCrash = value as CrashHandler
        val result = outerCrash.reportManager

        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Utils.completedTask(null)
        }

        // Sending pending reports and submitting to the uploader on the common executor both start
        // before the combined task is built.
        val reportsTask = CrashReportManager.sendPendingReports(result)
        val crashlyticsFlow = result.uploader.submit(null, result.executors.common)
        // The returned task waits for both tasks to finish, whether they succeed or fail.
        return Utils.whenAllComplete(listOf(reportsTask, crashlyticsFlow))
    }

    override fun get(): Any {
        val provider = value as DelegateProvider
        val spec = provider.get() as Source
        return SourceWrapper(spec)
    }

    /**
     * These are the two feature names reported to the WebView boundary layer.
     */
    override fun getSupportedFeatures(): Array<String> = arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")

    override fun onPageSelected(v: Int) {}

    /**
     * Each event is logged through the analytics connector with origin "clx" and event name "_ae".
     */
    override fun onEvent(p0: Bundle) {
        ((value as AnalyticsConnector) as AnalyticsConnectorImpl).logEvent("clx", "_ae", p0)
    }

    override fun onPageScrolled(p0: Int, p1: Float) {}

    /**
     * Reads one long from the Parcel and adjusts its low six bits.
     */
    fun readPaddedLong(): Long {
        val marker = ParcelCodec.marker
        val mask = 63L
        val raw = (value as Parcel).readLong()

        // Values whose low six bits are 16 or more are shifted up by one.
        val base = raw and mask
        // For example, a raw value of 20 has base 20 and is returned as 21, while 79 has base 15
        // and is returned unchanged.
        if (base < 16) return raw
        return (raw and mask.inv()) or (base + 1)
    }

    /**
     * Reads a one-byte unit tag, then a float value unless the unit is unspecified.
     */
    fun readSizeValue(): Long {
        val parcel = value as Parcel
        val unit = parcel.readByte().let { when (it.toInt()) {
            // Tag 1 maps to 1L shl 32 and tag 2 to 1L shl 33. Any other byte maps to 0.
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }}

        if (TextUnitTypes.isEqual(unit, 0L)) {
            // When the unit is 0 no float is read, so the Parcel position moves past the tag byte
            // only.
            return TextUnit.UNSPECIFIED
        }

        return TextUnitFactory.create(unit, parcel.readFloat())
    }

    /**
     * Searches only the direct children of the directory. Only the first child with a matching
     * name is deleted. A null listing, such as when value is not a directory, deletes nothing.
     */
    fun deleteChildNamed(name: String) {
        (value as File)
            .listFiles()
            ?.firstOrNull { it.name == name }
            ?.let { FileUtils.deleteRecursively(it) }
    }

    /**
     * Derives a 32-byte AES key from a shared secret by hashing a counter, the secret and the
     * joined extra data with SHA-256.
     */
    @Throws(JOSEException::class)
    fun deriveAesKey(
        aes: SecretKeySpec,
        apv: ByteArray?,
        apu: ByteArray?,
        ctx: ByteArray?,
        req: ByteArray?,
        api: ByteArray?,
    ): SecretKeySpec {
        // The optional arrays are joined in the order apv, apu, ctx, req, api.
        val o = ByteArrays.concat(apv, apu, ctx, req, api)
        val buffer = ByteArrayOutputStream()
        val md = try {
            // The digest comes from the JcaContext's provider when one is set, and from the
            // default provider otherwise.
            value
                .let { it as JcaContext }
                .let { it.provider }
                ?.let { MessageDigest.getInstance("SHA-256", it) }
                ?: MessageDigest.getInstance("SHA-256")
        } catch (e: NoSuchAlgorithmException) {
            throw JOSEException("Couldn't get message digest for KDF: " + e.message, e)
        }

        with(md.digestLength * 8L) {
            // Rejects a digest whose length in bits does not fit in an Int.
            if (toInt().toLong() != this) throw IntegerOverflowException()
        }

        val m2 = md.digestLength * 8
        val i2 = m2
        var i = 1
        // With SHA-256 the digest is 256 bits, so the bound is (256 + 255) / 256 = 1 and a single
        // round yields exactly 32 bytes.
        while (i <= (i2 + 255) / i2) {
            // Each round hashes, in order, the counter bytes, the key bytes and the joined data
            // when it is present.
            md.update(Utils.intToBytes(i))
            md.update(aes.encoded)
            if (o != null) {
                md.update(o)
            }
            try {
                buffer.write(md.digest())
            } catch (e2: IOException) {
                throw JOSEException("Couldn't write derived key: " + e2.message, e2)
            }
            ++i
        }
        val dk = buffer.toByteArray()
        // Output longer than 32 bytes is cut to its first 32 bytes.
        return if (dk.size == 32) SecretKeySpec(dk, "AES") else SecretKeySpec(ByteArrays.subArray(dk, 0, 32), "AES")
    }

    /**
     * Resumes the stored continuation with the Task object itself, not with the task's result.
     */
    override fun onComplete(p0: Task<*>) {
        @Suppress("UNCHECKED_CAST")
        (value as Continuation<Any>).resumeWith(Result.success(p0 as Any))
    }

    /**
     * Converts the boundary message into WebMessageData and forwards it to the NativeBridge
     * together with a reply proxy.
     */
    override fun onPostMessage(
        view: WebView,
        forwarder: InvocationHandler,
        message: Uri,
        isPrimary: Boolean,
        invoker: InvocationHandler
    ) {
        val origin = BoundaryReflection.castToSuppLibClass(WebMessageBoundaryInterface::class.java, forwarder) as WebMessageBoundaryInterface

        // Each port in the message is wrapped in a kind-16 TaggedValue holding its port boundary
        // interface.
        val payloadCallback = origin.ports.map { port ->
            TaggedValue(16, false).apply { value = BoundaryReflection.castToSuppLibClass(WebMessagePortBoundaryInterface::class.java, port) as WebMessagePortBoundaryInterface }
        }.toTypedArray()

        val data = if (WebFeatures.MESSAGE_PAYLOAD.isSupported()) {
            val payload = BoundaryReflection.castToSuppLibClass(WebMessagePayloadBoundaryInterface::class.java, origin.messagePayload) as WebMessagePayloadBoundaryInterface
            // Payload type 0 is read as a string and type 1 as an array buffer. Any other type
            // leaves data null.
            when (payload.type) {
                0 -> WebMessageData(payload.asString)
                1 -> WebMessageData(payload.asArrayBuffer)
                else -> null
            }
        } else {
            // Without payload support, the message's data is read directly.
            WebMessageData(origin.data)
        }

        // A message with no usable data is dropped before the bridge is called.
        data ?: return
        // getOrCreatePeer lets repeated messages share one peer created from the PeerCallable.
        val callback: IsomorphicObjectBoundaryInterface = BoundaryReflection.castToSuppLibClass(JsReplyProxyBoundaryInterface::class.java, invoker) as JsReplyProxyBoundaryInterface
        (value as NativeBridge).onPostMessage(view, data, message, isPrimary, callback.getOrCreatePeer(PeerCallable(callback, 5)) as ReplyProxy)
    }

    /**
     * Evicts every pooled connection that has no active calls.
     */
    fun closeIdleConnections() {
        val v = value as ConnectionPool
        val iterator = v.connections.iterator()
        while (iterator.hasNext()) {
            val victim = iterator.next() as PooledConnection
            // The empty check, the removal and the noNewExchanges flag happen together under the
            // connection's lock, so no call can attach between them.
            val socketToClose = synchronized(victim) {
                if (victim.calls.isEmpty()) {
                    iterator.remove()
                    victim.noNewExchanges = true
                    victim.socket
                } else {
                    null
                }
            }

            if (socketToClose != null) {
                // The socket is closed after the lock is released.
                Sockets.closeQuietly(socketToClose)
            }
        }
        if (v.connections.isEmpty()) {
            // Once the pool has no connections left, all of its queued cleanup tasks are
            // cancelled.
            v.cleanupQueue.cancelAll()
        }
        val timeIter = v.addressStates.values.iterator()
        if (timeIter.hasNext()) {
            throw Failures.unexpectedElement(timeIter)
        }
    }

    fun getBooleanParam(key: String): Boolean {
        val param = getRawParam(key)
        // Both "1" and any casing of "true" count as true. A missing key parses as false.
        return "1" == param || java.lang.Boolean.parseBoolean(param)
    }

    /**
     * Looks for a child directory named children, then returns the first entry inside it named n,
     * or null if either step finds nothing.
     */
    fun findNestedFile(n: String, children: String) = (value as File)
        .listFiles()
        ?.firstOrNull { it.name == children }
        ?.listFiles { f -> f.name == n }
        ?.firstOrNull()

    /**
     * A missing or empty value gives null without logging. A value that does not parse as an int
     * is logged with the short key name and also gives null.
     */
    fun getIntParam(key: String): Int? {
        val param = getRawParam(key)
        if (!TextUtils.isEmpty(param)) return try {
            Integer.parseInt(param)
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "Couldn't parse value of ${stripNotificationPrefix(key)}($param) into an int")
            null
        } else {
            return null
        }
    }

    /**
     * A missing or empty value, or malformed JSON, gives null; only the malformed case is logged.
     */
    fun getJsonArrayParam(key: String): JSONArray? {
        val param = getRawParam(key)
        if (!TextUtils.isEmpty(param)) return try {
            JSONArray(param)
        } catch (e: JSONException) {
            Log.w("NotificationParams", "Malformed JSON for key ${stripNotificationPrefix(key)}: $param, falling back to default")
            null
        } else return null
    }

    /**
     * Resolves a notification string: first the literal value, otherwise a string resource named
     * by the "_loc_key" variant of the key, formatted with the "_loc_args" array when that array
     * is present.
     */
    fun getLocalizedParam(
        res: Resources,
        pn: String,
        baseKey: String
    ): String? {
        var locId = 0
        val rawParam = getRawParam(baseKey)
        // A literal value always wins over localization keys.
        if (!TextUtils.isEmpty(rawParam)) return rawParam

        val locKey = getRawParam("${baseKey}_loc_key")
        if (TextUtils.isEmpty(locKey)) return null

        // For example, with "gcm.n.title" absent and "gcm.n.title_loc_key" set to "greeting", the
        // resource "greeting" is looked up as a string in package pn.
        locId = res.getIdentifier(locKey, "string", pn)
        if (locId == 0) {
            Log.w("NotificationParams", "${stripNotificationPrefix("${baseKey}_loc_key")} resource not found: $baseKey Default value will be used.")
            return null
        }

        // Each JSON element becomes a string through optString. So '["5"]' yields the format
        // argument "5".
        val args = getJsonArrayParam("${baseKey}_loc_args")?.let { array -> Array(array.length()) { array.optString(it) } }
        return if (args == null) {
            res.getString(locId)
        } else try {
            res.getString(locId, *args)
        } catch (e: MissingFormatArgumentException) {
            Log.w("NotificationParams", "Missing format argument for ${stripNotificationPrefix(baseKey)}: ${Arrays.toString(args)} Default value will be used.", e)
            null
        }
    }

    /**
     * Looks up a key, falling back to its long-prefix spelling.
     */
    fun getRawParam(key: String): String? {
        val v = value as Bundle
        val localized = if (v.containsKey(key)) key else {
            // The key itself is used when present. A "gcm.n." key that is absent is retried with
            // "gcm.notification.". For example, "gcm.n.title" reads "gcm.notification.title" when
            // only that key exists.
            if (!key.startsWith("gcm.n.")) key
            else {
                val alt = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
                if (v.containsKey(alt)) alt else key
            }
        }

        // getString gives null when neither spelling is present.
        return v.getString(localized)
    }

    /**
     * Returns a copy keeping only the "from" key and keys that start with "google.c.a."; the
     * stored Bundle is not changed.
     */
    fun stripUnknownKeys(): Bundle {
        val original = value as Bundle
        return Bundle(original).also { copy ->
            for (key in original.keySet()) {
                if (!key.startsWith("google.c.a.") && key != "from") {
                    copy.remove(key)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun lengthPrefixed(bytes: ByteArray?): ByteArray {
            val data = bytes ?: ByteArray(0)
            val length = Utils.intToBytes(data.size)
            return ByteArrays.concat(length, data)
        }

        @JvmStatic
        fun hasNotificationFlag(bundle: Bundle): Boolean {
            // True when either the short or the long-prefix form of the "e" flag equals the string
            // "1".
            return "1" == bundle.getString("gcm.n.e") ||
                    "1" == bundle.getString(("gcm.n.e").replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun stripNotificationPrefix(key: String): String {
            // "gcm.n." is 6 characters, so "gcm.n.title" becomes "title". Other keys are returned
            // unchanged.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }

        private fun buildTaskRunner(
            initialCapacity: Int,
            keepAliveTime: Int,
            maximumPoolSize: Int,
            threadFactory: Int,
            executorService: Boolean,
            isContinuation: Boolean,
            metrics: ConnectionMetrics,
        ): Any {
            // The pool is built with TaskRunner.INSTANCE and ConnectionListener.NONE, and with
            // minutes as its time unit.
            val unit = TimeUnit.MINUTES
            val taskRunner = TaskRunner.INSTANCE
            // PoolSettings receives the same task runner together with every caller-supplied
            // argument in order.
            val args = PoolSettings(taskRunner, initialCapacity, keepAliveTime, maximumPoolSize, threadFactory, executorService, isContinuation, metrics)
            return ConnectionPool(taskRunner, unit, ConnectionListener.NONE, args)
        }

        private fun initialValueFor(kind: Int): Any? = when (kind) {
            // Kind 23 starts with a null value.
            14 -> HashSet<Any>()
            23 -> null
            // For kind 26 the value is prepared before use, and the guard fails with an
            // illegal-state error if it would be prepared twice.
            26 -> androidx.lifecycle.j_2(1).also {
                if (!it.b) {
                    if (it.c) Preconditions.illegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    it.b()
                    it.c = true
                }
            }
            else -> JcaContext(0)
        }

        private fun parcelFromBase64(base64: String): Parcel {
            return Parcel.obtain().also {
                // Flag 0 selects the default Base64 decoding.
                val bytes = Base64.decode(base64, 0)
                it.unmarshall(bytes, 0, bytes.size)
                // unmarshall leaves the position at the end of the data, so it is reset to 0
                // before any read.
                it.setDataPosition(0)
            }
        }
    }
}
