/*
 * Wraps one object in `target` and serves as many unrelated callbacks: a window-insets listener,
 * descriptor and annotation-argument visitors, a prefixed logger, a table-version counter, a
 * prefetch scheduler and suspend repository or DAO adapters. Each constructor sets `target` and
 * `kind`. Each method casts `target` to the one type it needs, so a method only works on an
 * instance built by the matching constructor; any other instance fails the cast with
 * ClassCastException. Apart from `target` and `kind`, the methods share no state.
 */
package app.ui.compat

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.f3
import androidx.appcompat.widget.m3
import androidx.appcompat.widget.n3
import androidx.viewpager2.widget.ViewPager2
import az.e0_2
import az.g0_2
import az.o0_2
import az.q0_2
import az.x0_2
import app.ui.compose.k0_2
import app.network2.ApiRepository
import app.network2.CartItemsRepository
import com.quarera.pelredor.cvs.R
import gj.ApiRequestExecutor
import dao.FaceDao
import app.pluginconfig.ProfileInstallerSupport
import app.pelterex.PelteRexAndEntity
import handler.RequestHandler
import i10.d0_2
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.IllegalFormatException
import java.util.Locale
import app.upload.flow.p1_2
import l5.i1
import l5.j0_2
import l5.j1
import l5.k1
import l5.l1
import l5.m0_2
import l5.m1
import l5.n1_2
import l5.t_2
import l5.y1_2
import app.core4.a0_2
import pelredor.lambdas.o
import pelredor.lambdas.v_2
import m5.p_2
import app.cart3.CartManager
import face.Face
import face.PelteRex
import app.flow7.Outcome
import query.QueryBlock
import re.l_2
import registry.DefinitionRegistry
import app.response.ApiResult
import app.response.ErrorKind
import ry.i0_2
import ry.l0_2
import ry.r_2
import s00.w_2
import transform.Transforms
import util.Results
import uz.n
import vc.c4_2
import vc.h2_2
import vc.p0_2
import vc.y3_2
import xy.m_2
import xy.n0_2
import y.c3_2
import z.q_2
import z.z_2

class SaveableStateHolderRef : me.c_2<Any>, t_2, f3, l_2<Any>, m_2<Any?, Any?>, p_2, n0_2, c4_2, p0_2,
    RequestHandler, uz.m_2, b10.b_2<Any?>, q_2 {

    /** Variant tag chosen by the constructor; only [toString] branches on it. */
    @JvmField
    val kind: Int

    /**
     * Its type depends on the constructor used. It is public and mutable, so after it is
     * reassigned only methods that cast to the new type keep working.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores any object and tag without checks, so the caller decides which methods are valid on
     * the result.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Ignores this descriptor kind and yields null, while B, D and c forward to p.
     */
    override fun A(descriptor: e0_2, data: Any?): Any? {
        return null
    }

    override fun B(descriptor: az.p0_2, data: Any?): Any? {
        return p(descriptor, data)
    }

    /**
     * Target must be an a0_2. Updates the margins of the action-mode view P and the guard view W,
     * replaces the top system-window inset when the guard consumes it, and then passes the insets
     * to the view. The result equals the input unless the top changed or dispatching returned a
     * different object.
     */
    override fun C(view: View, insets: y1_2): y1_2 {
        var result = insets
        // Kept so the end of the method can tell whether rebuilt insets are needed.
        val originalTop = insets.d()
        val delegate = target as a0_2
        val context = delegate.E
        var newTop = insets.d()
        val actionModeView = delegate.P
        // Stays false when P is absent, not laid out with margins, or hidden; the guard is then
        // hidden further down.
        var showStatusGuard = false
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.P.layoutParams as ViewGroup.MarginLayoutParams
            var layoutChanged = true
            if (delegate.P.isShown) {
                // Both rects are allocated once, on the first visible pass, and reused after that.
                if (delegate.w0 == null) {
                    delegate.w0 = Rect()
                    delegate.x0 = Rect()
                }
                val insetsRect = delegate.w0
                val localInsets = delegate.x0
                // Loads the system-window insets in left, top, right, bottom order into the
                // scratch rect, which the fit computation below may adjust in place.
                insetsRect.set(insets.b(), insets.d(), insets.c(), insets.a())
                val subDecor = delegate.U
                // API 29 and above call m3.a. Lower levels invoke View.computeFitSystemWindows by
                // reflection instead.
                if (Build.VERSION.SDK_INT >= 29) {
                    m3.a(subDecor, insetsRect, localInsets)
                } else {
                    // Looks up the hidden View.computeFitSystemWindows once and caches it.
                    if (!n3.a) {
                        n3.a = true
                        try {
                            // n3.a is already set, so a missing method is looked up only once.
                            // n3.b then stays null and the invoke below is skipped.
                            n3.b = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows", Rect::class.java, Rect::class.java
                            )
                            if (!n3.b.isAccessible) {
                                n3.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = n3.b
                    if (method != null) {
                        try {
                            // A failure is only logged, and insetsRect keeps its unadjusted
                            // values.
                            method.invoke(subDecor, insetsRect, localInsets)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = insetsRect.top
                val left = insetsRect.left
                val right = insetsRect.right
                // The root insets of the sub-decor supply the guard's side margins, falling back
                // to 0 when they are unavailable.
                val rootInsets = m0_2.a(delegate.U)
                val rootLeft = rootInsets?.b() ?: 0
                val rootRight = rootInsets?.c() ?: 0
                // Margins are written only when they differ, so an unchanged layout is not
                // reassigned below.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                    layoutParams.rightMargin == right
                ) {
                    layoutChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    layoutChanged = true
                }
                // The guard is created on the first pass with a positive top, starting hidden and
                // as tall as the top margin. Later passes only resync its height and side margins.
                if (top > 0 && delegate.W == null) {
                    delegate.W = View(context)
                    delegate.W.visibility = View.GONE
                    val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    params.leftMargin = rootLeft
                    params.rightMargin = rootRight
                    delegate.U.addView(delegate.W, -1, params)
                } else {
                    val guard = delegate.W
                    if (guard != null) {
                        val guardParams = guard.layoutParams as ViewGroup.MarginLayoutParams
                        val topMargin = layoutParams.topMargin
                        if (guardParams.height != topMargin || guardParams.leftMargin != rootLeft ||
                            guardParams.rightMargin != rootRight
                        ) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegate.W.layoutParams = guardParams
                        }
                    }
                }
                val guard = delegate.W
                showStatusGuard = guard != null
                // The background colour is chosen only while the guard is not yet visible. The
                // light colour is used when the window's system UI visibility has the 0x2000 bit
                // set.
                if (showStatusGuard && guard.visibility != View.VISIBLE) {
                    val statusGuard = delegate.W
                    statusGuard.setBackgroundColor(
                        if ((statusGuard.windowSystemUiVisibility and 0x2000) != 0)
                            context.getColor(R.color.abc_decor_view_status_guard_light)
                        else
                            context.getColor(R.color.abc_decor_view_status_guard)
                    )
                }
                // Unless b0 is set, a present guard consumes the status-bar inset, so the top
                // passed on becomes 0.
                if (!delegate.b0 && showStatusGuard) {
                    newTop = 0
                }
            } else if (layoutParams.topMargin != 0) {
                // When P is hidden, a nonzero top margin is reset; otherwise nothing is marked
                // changed.
                layoutParams.topMargin = 0
            } else {
                layoutChanged = false
            }
            // Assigning layoutParams triggers a new layout, so it happens only when something
            // changed.
            if (layoutChanged) {
                delegate.P.layoutParams = layoutParams
            }
        }
        // This runs even when the action-mode branch was skipped, so an existing guard is hidden
        // in that case.
        val statusGuard = delegate.W
        if (statusGuard != null) {
            statusGuard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        // Only the top inset is replaced, and the builder class depends on the SDK level. Example:
        // left 0, top 24, right 0, bottom 48 with the top consumed becomes 0, 0, 0, 48.
        if (originalTop != newTop) {
            val left = insets.b()
            val right = insets.c()
            val bottom = insets.a()
            val sdk = Build.VERSION.SDK_INT
            val builder: n1_2 = if (sdk >= 34) {
                m1(insets)
            } else if (sdk >= 31) {
                l1(insets)
            } else if (sdk >= 30) {
                k1(insets)
            } else if (sdk >= 29) {
                j1(insets)
            } else {
                i1(insets)
            }
            builder.g(b5.c_2.b(left, newTop, right, bottom))
            result = builder.b()
        }
        // The platform insets go through j0_2.b for the view. If a different object comes back, it
        // is wrapped with y1_2.g and returned instead.
        val windowInsets = result.f()
        if (windowInsets != null) {
            val dispatched = j0_2.b(view, windowInsets)
            if (dispatched != windowInsets) {
                result = y1_2.g(view, dispatched)
            }
        }
        return result
    }

    override fun D(descriptor: az.l_2, data: Any?): Any? {
        return p(descriptor, data)
    }

    override fun E(descriptor: az.g_2, data: Any?): Any? {
        return null
    }

    /**
     * Chooses a child visitor by argument name. Both data and filePartClassNames get vz.c_2 with
     * mode 0, strings gets mode 1, and any other name returns null.
     */
    override fun F(argumentName: b00.e_2): n? {
        val name = argumentName.b()
        if ("data" != name && "filePartClassNames" != name) {
            if ("strings" == name) {
                return vz.c_2(this, 1)
            }
            return null
        }
        return vz.c_2(this, 0)
    }

    /**
     * Clears b and c before pooling the parser so a reused instance holds no earlier references.
     * It is synchronized because ArrayDeque is not thread-safe; target must be the deque from the
     * (kind, marker) constructor.
     */
    @Synchronized
    fun release(parser: w9.c_2) {
        parser.b = null
        parser.c = null
        @Suppress("UNCHECKED_CAST")
        (target as ArrayDeque<w9.c_2>).offer(parser)
    }

    /**
     * Builds one request per item of the given line, or returns an empty list when there is no
     * layout info. g2.t_2.h switches to the value taken from e, and k restores it in the finally
     * block even if the invoke throws.
     */
    fun schedulePrefetch(lineIndex: Int): ArrayList<Any?> {
        val requests = ArrayList<Any?>()
        val state = target as v_2
        val snapshot = g2.t_2.e()
        val readObserver = snapshot?.e()
        val previous = g2.t_2.h(snapshot)
        try {
            // Flag b selects the cached c over the observable e.value.
            val layoutInfo = if (state.b) state.c else state.e.value as o?
            if (layoutInfo != null) {
                // The reference starts at 1 and is shared by the callback of every request built
                // for this line.
                val ref = kotlin.jvm.internal.y_2()
                ref.a = 1
                val lines = layoutInfo.k.invoke(lineIndex) as List<*>
                val size = lines.size
                for (index in 0 until size) {
                    val pair = lines[index] as rx.k_2
                    val prefetchState = state.o
                    // Each entry pairs an item index with constraints, and every request is made
                    // with false as the third argument.
                    val itemIndex = (pair.a as Number).toInt()
                    val constraints = (pair.b as i4.a_2).a
                    requests.add(
                        prefetchState.a(itemIndex, constraints, false, bg.i_2(null, ref, lines, lineIndex, layoutInfo))
                    )
                }
            }
        } finally {
            g2.t_2.k(snapshot, previous, readObserver)
        }
        return requests
    }

    /**
     * Each log method checks isLoggable first, so no formatting happens when the level is off.
     * Target must be the prefix string from the tag constructor.
     */
    fun logDebug(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", formatMessage(target as String, format, *args))
        }
    }

    fun logError(error: RemoteException, format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            Log.e("PlayCore", formatMessage(target as String, format, *args), error)
        }
    }

    fun logInfo(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(target as String, format, *args))
        }
    }

    /**
     * Only calls with an empty origin are accepted. The name argument is ignored, and params are
     * forwarded as event _err with origin auto and the current wall-clock time.
     */
    override fun a(origin: String?, name: String?, params: Bundle?) {
        val client = target as h2_2
        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        client.f1("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    override fun b() {}

    override fun c(descriptor: q0_2, data: Any?): Any? {
        return p(descriptor, data)
    }

    /**
     * Wraps whatever the target's d() returns; a value that is not an oe.h_2 fails the cast.
     */
    override fun d(): Any {
        val value = (target as re.k_2).d()
        return oe.l_2(value as oe.h_2)
    }

    /**
     * The next index is taken from the given pager, but it is applied to provider.y and only when
     * its L is set. True is returned either way.
     */
    override fun e(view: View): Boolean {
        val pager = view as ViewPager2
        val provider = target as jg.q_2
        val nextItem = pager.currentItem + 1
        val owner = provider.y as ViewPager2
        if (owner.L) {
            owner.b(nextItem)
        }
        return true
    }

    override fun f(descriptor: x0_2, data: Any?): Any? {
        return null
    }

    /**
     * Picks a wrapper by flag A and a receiver count. Example: with no context receivers, O set
     * and P null, the count is 1, so A true yields ry.p_2 and A false yields i0_2.
     */
    override fun g(descriptor: o0_2, data: Any?): Any? {
        val container = target as ry.l1
        val contextReceivers = descriptor.d0()
        // -1 marks context receivers; otherwise the number of dispatch/extension receivers.
        val receiverCount = if (!contextReceivers.isEmpty()) {
            -1
        } else {
            (if (descriptor.O != null) 1 else 0) + (if (descriptor.P != null) 1 else 0)
        }
        if (descriptor.A) {
            when (receiverCount) {
                -1 -> return ry.t_2(container, descriptor)
                0 -> return ry.n(container, descriptor)
                1 -> return ry.p_2(container, descriptor)
                2 -> return r_2(container, descriptor)
            }
        } else {
            when (receiverCount) {
                -1 -> return ry.o0_2(container, descriptor)
                0 -> return ry.f0_2(container, descriptor)
                1 -> return i0_2(container, descriptor)
                2 -> return l0_2(container, descriptor)
            }
        }
        throw d0_2("Unsupported property: $descriptor")
    }

    /**
     * Ignores index and always returns the same z.a0_2 from the (Float, Float) constructor.
     */
    override fun get(index: Int): z_2 {
        return target as z.a0_2
    }

    /**
     * Maps each supertype whose classifier's a() is an xy.e_2 through f, falling back to the
     * descriptor itself when f returns null. Supertypes without such a classifier are dropped.
     */
    override fun h(current: Any?): Iterable<Any?> {
        val mapper = target as wy.m_2
        val supertypes = (current as xy.e_2).g().m()
        val neighbors = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST")
        for (supertype in supertypes as Iterable<w_2>) {
            val classifier = supertype.Q().f()
            var mapped: xy.e_2? = null
            val original = classifier?.a()
            val classDescriptor = original as? xy.e_2
            if (classDescriptor != null) {
                mapped = mapper.f(classDescriptor)
                if (mapped == null) {
                    mapped = classDescriptor
                }
            }
            if (mapped != null) {
                neighbors.add(mapped)
            }
        }
        return neighbors
    }

    override fun i(descriptor: az.a0_2, data: Any?): Any? {
        return null
    }

    override fun j(descriptor: az.k_2, data: Any?): Any? {
        return null
    }

    override fun k(descriptor: az.i0_2, data: Any?): Any? {
        return null
    }

    override fun l(
        appId: String?,
        status: Int,
        error: Throwable?,
        response: ByteArray?,
        headers: Map<*, *>?
    ) {
        (target as y3_2).v(appId, status, error, response, headers)
    }

    /**
     * The return type is Nothing, so this can only end by throwing, including through
     * cancellation.
     */
    suspend fun collect(collector: k0_2): Nothing {
        (target as p1_2).collect(collector)
    }

    /**
     * Runs a QueryBlock on the DAO's database and copies the entity and its faces into a PelteRex.
     * Returns null when there is no entity or it has no pelteRex part. Null faces become an empty
     * list.
     */
    suspend fun loadPelteRex(path: String): PelteRex? {
        val dao = target as FaceDao
        val entity = ge.a_2.H(QueryBlock(dao, path, null, 8), dao.database) as PelteRexAndEntity?
        val faces = entity?.faces?.map { face ->
            Face(face.faceId, face.faceCroppedId, face.facePath, face.personId, face.faceRect)
        }
        val faceList = faces ?: emptyList()
        if (entity != null) {
            val pelteRex = entity.pelteRex
            if (pelteRex != null) {
                return PelteRex(
                    pelteRex.smartCroppedId,
                    pelteRex.imagePath,
                    pelteRex.originalImagePath,
                    pelteRex.isClip,
                    faceList
                )
            }
        }
        return null
    }

    /**
     * Shared by B, D and c; target must come from the ry.l1 constructor.
     */
    override fun p(descriptor: xy.t_2, data: Any?): Any? {
        return ry.l_2(target as ry.l1, descriptor)
    }

    /**
     * Adds one to the counter of each listed table, retrying until c accepts the new array for the
     * value it was built from. Example: [3, 0, 5] with ids {0, 2} becomes [4, 0, 6]. Ids outside
     * the array are ignored, and an empty set does nothing.
     */
    fun incrementVersions(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            val versions = target as p1_2
            var current: Any?
            var updated: IntArray
            do {
                val value = versions.value
                current = value
                val counts = value as IntArray
                val length = counts.size
                // A fresh array is built on each attempt, so the array read from versions is never
                // changed in place.
                updated = IntArray(length)
                for (index in 0 until length) {
                    updated[index] = if (tableIds.contains(index)) counts[index] + 1 else counts[index]
                }
            } while (!versions.c(current, updated))
        }
    }

    override fun r(descriptor: g0_2, data: Any?): Any? {
        return null
    }

    override fun s(argumentName: b00.e_2, enumClassId: b00.b_2, enumEntryName: b00.e_2) {}

    /**
     * Target must be a CartManager whose executor is an ApiRequestExecutor; the raw result is
     * converted with ErrorKind.from.
     */
    override suspend fun handle(id: String): Any? {
        val executor = (target as CartManager).requestExecutor
        val result = (executor as ApiRequestExecutor).execute(id)
        return ErrorKind.from(result as ApiResult)
    }

    /**
     * Only kind 17 prints the scope and the keys of its map; every other kind uses the default
     * Object string.
     */
    override fun toString(): String {
        return when (kind) {
            17 -> {
                val scope = target as pz.p_2
                "$scope: " + (f30.c_2.M(scope.D, pz.p_2.H[0]) as Map<*, *>).keys
            }
            else -> super.toString()
        }
    }

    /**
     * Target must also implement ApiRepository; the loaded outcome is mapped through
     * Transforms(29).
     */
    suspend fun loadItems(id: String): Any? {
        val repository = target as CartItemsRepository
        val outcome = (repository as ApiRepository).load(id)
        return (outcome as Outcome).map(Transforms(29))
    }

    /**
     * Target is the registry created for kind 28; the result of add is passed to Results.consume.
     */
    fun register(definition: ProfileInstallerSupport) {
        Results.consume((target as DefinitionRegistry).add(definition))
    }

    /**
     * Stores version only when the value is an IntArray. Stores multifileClassName as a String, or
     * null for any other type. Other names are ignored.
     */
    override fun w(argumentName: b00.e_2, value: Any?) {
        val header = target as vz.d_2
        val name = argumentName.b()
        if ("version" == name) {
            if (value is IntArray) {
                header.a = value
                return
            }
        } else if ("multifileClassName" == name) {
            header.b = value as? String
        }
    }

    override fun x(descriptor: az.c0_2, data: Any?): Any? {
        return null
    }

    override fun y(argumentName: b00.e_2, value: g00.f_2) {}

    override fun z(argumentName: b00.b_2, classId: b00.e_2): uz.m_2? {
        return null
    }

    /**
     * A null from the target's zza fails fast with the standard Provides message.
     */
    override fun zza(): Any {
        val value = (target as me.c_2<*>).zza() as le.e_2?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return value
    }

    /**
     * The prefix carries the process uid and pid, so a log line reads like "UID: [10123]  PID:
     * [4567] tag : message".
     */
    constructor(tag: String) {
        kind = 6
        target = "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + tag
    }

    constructor(cartItemsRepository: CartItemsRepository) {
        kind = 11
        target = cartItemsRepository
    }

    constructor(pelteRexDao: FaceDao) {
        kind = 14
        target = pelteRexDao
    }

    /**
     * p and g both require this constructor.
     */
    constructor(container: ry.l1) {
        kind = 12
        target = container
    }

    /**
     * Example: density 2.0 gives b = 2.0 × 386.0878 × 160 × 0.84 ≈ 103780.4. Field a is copied
     * from c3_2.a.
     */
    constructor(density: i4.c_2) {
        kind = 26
        val friction = c3_2.a
        val calculator = pd.e_2(0)
        calculator.a = friction
        calculator.b = density.density * 386.0878f * 160.0f * 0.84f
        target = calculator
    }

    /**
     * Holds the owner weakly, so this object does not keep it alive.
     */
    constructor(owner: f2.c_2) {
        kind = 5
        target = WeakReference(owner)
    }

    constructor(view: TextView) {
        kind = 25
        target = x5.g_2(view)
    }

    /**
     * Kind 9 leaves target null, kinds 10 and 28 get specific objects, and every other kind gets
     * the empty ArrayDeque that release needs.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            9 -> {}
            10 -> target = u1.q_2.C(false)
            28 -> target = DefinitionRegistry()
            else -> target = ArrayDeque<Any?>(0)
        }
    }

    /**
     * Creates one counter per table, all starting at 0, wrapped by l10.n.b. incrementVersions
     * reads and replaces this array.
     */
    constructor(tableCount: Int) {
        kind = 27
        target = l10.n.b(IntArray(tableCount))
    }

    constructor(f: Float, f1: Float) {
        kind = 29
        target = z.a0_2(f, f1, 0.01f)
    }

    companion object {
        /**
         * With no args the format is used verbatim, so a stray % cannot throw. A bad conversion
         * falls back to the raw format plus the joined args. Example: prefix P, format "n=%d" and
         * arg "x" gives "P : n=%d [x]".
         */
        @JvmStatic
        fun formatMessage(prefix: String, format: String, vararg args: Any?): String {
            var message = format
            if (args.isNotEmpty()) {
                try {
                    message = String.format(Locale.US, format, *args)
                } catch (e: IllegalFormatException) {
                    Log.e("PlayCore", "Unable to format $format", e)
                    message = format + " [" + TextUtils.join(", ", args) + "]"
                }
            }
            return "$prefix : $message"
        }
    }
}
