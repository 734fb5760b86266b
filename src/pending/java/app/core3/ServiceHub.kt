/*
 * Holds four untyped slots whose meaning is set by the constructor that builds the instance,
 * recorded in kind, and each method casts those slots to the types its kind expects. A method used
 * on an instance of another kind fails at the cast. The kinds cover a chain of variable scopes
 * that share one evaluator, a main-looper Handler that times out and pauses tokens, a dispatcher
 * that moves calls from a ready deque to running deques and runs them on a lazily built pool, and
 * adapters for action modes, ViewPager2 accessibility actions and view-model stores. Other kinds
 * cover rate-limit bookkeeping under a Mutex and an enum packed into bit fields of an integer
 * property.
 */
package app.core3

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import android.telephony.TelephonyManager
import android.util.Log
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.i1
import androidx.lifecycle.l1
import androidx.lifecycle.q1_2
import androidx.lifecycle.t1_2
import androidx.lifecycle.v1_2
import androidx.lifecycle.w1_2
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.internal.measurement.d1_2
import com.google.android.gms.internal.measurement.n
import com.google.android.gms.internal.measurement.s9_2
import com.google.android.gms.internal.measurement.t5
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.w3_2

import gz.n0_2
import gz.s0_2

import h3.e0_2

import java.io.InterruptedIOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import l5.t0_2

import app.core4.i0_2

import v1.j0_2

import w.y0_2

import wz.h0_2

import xy.q0_2

/**
 * The interface overrides a, e, i and l read the kind 1 layout; b, c and d read the kind 10 lists;
 * f reads the kind 20 layout; get() switches on kind.
 */
class ServiceHub : androidx.appcompat.view.a_2, gh.b_2, s0_2, eb.b_2, o00.e_2 {
	/**
	 * Set once by every constructor; read by the one-argument constructor and by get() to pick a
	 * slot layout.
	 */
	val kind: Int
	/**
	 * None of the four slots is type-checked on assignment; a wrong type shows up as
	 * ClassCastException at the first cast that reads it.
	 */
	var primary: Any? = null
	var secondary: Any? = null
	var tertiary: Any? = null
	var quaternary: Any? = null
	
	/**
	 * Leaves all four slots null, which the lazy checks in getExecutorService,
	 * hasNetworkStatePermission and hasWakeLockPermission treat as not yet computed.
	 */
	constructor(kind: Int, flag: Boolean) {
		this.kind = kind
	}
	
	/**
	 * Kinds with no branch, including the kind 0 built by getPrimaryInstance, get null primary,
	 * secondary and tertiary and an empty deque in quaternary.
	 */
	constructor(kind: Int) {
		this.kind = kind
		when (kind) {
			3 -> {
				this.primary = t_2(0)
				// Root scope of kind 4 with no parent, so a name missing here makes getVariable
				// throw.
				val k = ServiceHub(null, this.primary as t_2)
				this.tertiary = k
				// Child of the root; setVariable through it rebinds names that already exist in
				// the root rather than shadowing them.
				this.secondary = k.createChildScope()
				
				val modules = t5(1)
				this.quaternary = modules
				// The root has no parent and an empty protected map, so this simply stores the
				// value.
				k.setVariable("require", s9_2(modules))
				(modules.a as HashMap<Any?, Any?>)["internal.platform"] = d1_2.a
				
				k.setVariable("runtime.counter", com.google.android.gms.internal.measurement.g_2(0.0))
			}
			// Layout read by finishCall and findCall: secondary holds running async calls,
			// tertiary running sync calls, quaternary ready async calls.
			7 -> {
				this.quaternary = ArrayDeque<Any?>()
				this.secondary = ArrayDeque<Any?>()
				this.tertiary = ArrayDeque<Any?>()
			}
			10 -> {
				this.primary = ArrayList<Any?>()
				this.secondary = ArrayList<Any?>()
				this.tertiary = ArrayList<Any?>(0)
				
				// Each element is cast to kz.d_2 before mapping, so an element of another type
				// throws here.
				this.quaternary = iz.k_2.a().map { platform ->
					platform as kz.d_2
					kz.e_2()
				}
			}
			// primary is the monitor for pauseTimeout and resumeTimeout; secondary is a Handler on
			// the main looper that scheduleTimeout posts to.
			16 -> {
				this.primary = Any()
				this.secondary = Handler(Looper.getMainLooper(), ie.j_2(this, 0))
			}
			21 -> {
				this.primary = w.e_2(0)
				this.secondary = SparseArray<Any?>()
				this.tertiary = w.s(null)
				this.quaternary = w.e_2(0)
			}
			25 -> {
				this.primary = CopyOnWriteArrayList<Any?>()
				this.secondary = CopyOnWriteArrayList<Any?>()
				this.tertiary = CopyOnWriteArrayList<Any?>()
				this.quaternary = CopyOnWriteArrayList<Any?>()
			}
			else -> {
				this.primary = null
				this.secondary = null
				this.tertiary = null
				this.quaternary = ArrayDeque<Any?>()
			}
		}
	}
	
	/**
	 * Scope node: tertiary holds this scope's bindings, quaternary holds names that setVariable
	 * and defineVariable refuse to rebind, primary is the parent (null at the root) and secondary
	 * is the evaluator shared with child scopes.
	 */
	constructor(old: ServiceHub?, new: t_2) {
		this.kind = 4
		this.tertiary = HashMap<Any?, Any?>()
		this.quaternary = HashMap<Any?, Any?>()
		this.primary = old
		this.secondary = new
	}
	
	/**
	 * Used by get() to build a kind 14 instance from provided values.
	 */
	constructor(h: Any?, p: Any?, t: Any?, q: Any?, kind: Int) {
		this.kind = kind
		this.primary = h
		this.secondary = p
		this.tertiary = t
		this.quaternary = q
	}
	
	/**
	 * Layout for getEnumValue and setEnumProperty; quaternary is indexed by enum ordinal, so it
	 * needs one descriptor per entry.
	 */
	constructor(property: kotlin.jvm.internal.o?, protoSet: j0_2, entries: yx.a_2, fieldDescriptors: ArrayList<hz.h_2>?) {
		this.kind = 13
		this.primary = property
		this.secondary = protoSet
		this.tertiary = entries
		this.quaternary = fieldDescriptors
	}
	
	constructor(h: Context, p: hu.b_2) {
		this.kind = 17
		this.primary = h
		this.secondary = p
		this.tertiary = a.a_2.w(iu.b_2(this, 0))
		this.quaternary = a.a_2.w(iu.b_2(this, 1))
	}
	
	constructor(packageProto: h0_2, resolver: yz.g_2, version: xz.a_2, classSource: o00.a0_2) {
		this.kind = 20
		this.primary = resolver
		this.secondary = version
		this.tertiary = classSource
		// associateBy keeps the last proto when two produce the same key; f looks classes up in
		// this map.
		this.quaternary = packageProto.A.associateBy { a8.b0_2.s(resolver, (it as wz.k_2).y) }
	}
	
	/**
	 * quaternary is a fresh object used as the monitor in getOrCreateViewModel.
	 */
	constructor(store: w1_2, factory: t1_2, defaultExtras: f6.c_2) {
		this.kind = 11
		this.primary = store
		this.secondary = factory
		this.tertiary = defaultExtras
		this.quaternary = h6.c_2()
	}
	
	/**
	 * quaternary starts empty so that the first appendQueryParam writes "?".
	 */
	constructor(element: w10.b_2) {
		this.kind = 24
		this.primary = element.descriptor.a()
		this.secondary = element
		this.tertiary = ""
		this.quaternary = ""
	}
	
	/**
	 * primary stays null until something assigns it; dispatchPointerEvent and finishDispatch throw
	 * IllegalStateException while it is null.
	 */
	constructor(p: d3.c0_2) {
		this.kind = 5
		this.secondary = d3.z_2.Unknown
		this.quaternary = p
	}
	
	constructor(sectionTitle: String, p: String?, t: String?, q: String?) {
		this.kind = 18
		this.primary = sectionTitle
		this.secondary = p
		this.tertiary = t
		this.quaternary = q
	}
	
	/**
	 * tertiary guards the endpoint map in quaternary; waitForRateLimit invokes secondary for the
	 * current time in milliseconds and passes its log line to primary's c.
	 */
	constructor(h: iw.b_2) {
		this.kind = 12
		this.primary = h
		this.secondary = h2.f_2(2)
		this.tertiary = Mutex()
		this.quaternary = LinkedHashMap<String, hw.i_2>()
	}
	
	constructor(a: oz.a_2, typeParameterResolver: oz.e_2, c: rx.h_2) {
		this.kind = 23
		this.primary = a
		this.secondary = typeParameterResolver
		this.tertiary = c
		this.quaternary = j3.m_2(this, typeParameterResolver)
	}
	
	/**
	 * Action-mode adapter: primary is the framework callback, secondary the context, tertiary
	 * caches wrappers per mode, quaternary caches wrapped menus.
	 */
	constructor(context: Context, p: ActionMode.Callback) {
		this.kind = 1
		this.secondary = context
		this.primary = p
		this.tertiary = ArrayList<androidx.appcompat.view.f_2?>()
		this.quaternary = y0_2<Menu, Menu>(0)
	}
	
	constructor(definition: q00.h_2) {
		this.kind = 26
		this.quaternary = definition
		this.primary = definition.y.N.associateBy { a8.b0_2.z(definition.F.b as yz.f_2, (it as wz.w_2).d) }
		
		// quaternary is assigned first because this and the next statements read the definition
		// back through it.
		val owner = this.quaternary as q00.h_2
		this.secondary = (owner.F.a as o00.i_2).a.c(a8.n0_2(20, this, owner))
		
		val storageManager = ((this.quaternary as q00.h_2).F.a as o00.i_2).a
		this.tertiary = r00.i_2(storageManager, ap.u_2(this, 24))
	}
	
	/**
	 * primary and secondary are the forward and backward actions that updateAccessibilityActions
	 * attaches.
	 */
	constructor(viewPager: ViewPager2) {
		this.kind = 29
		this.quaternary = viewPager
		this.primary = la.a_2(this, 13)
		this.secondary = i0_2(this, 12)
	}
	
	/**
	 * Only the current token can resume, and only a paused timeout is rescheduled; it restarts
	 * from its full duration b, not the time left when paused.
	 */
	fun resumeTimeout(token: ie.d_2?) {
		synchronized(primary!!) {
			if (isCurrent(token)) {
				val timeout = tertiary as ie.k_2
				if (timeout.c) {
					timeout.c = false
					scheduleTimeout(timeout)
				}
			}
		}
	}
	
	/**
	 * A duration of -2 is never scheduled. Example: b = -1 posts after 1500 ms, b = 0 after 2750
	 * ms, b = 4000 after 4000 ms.
	 */
	fun scheduleTimeout(timeout: ie.k_2) {
		val handler = secondary as Handler
		var timeoutMillis = timeout.b
		if (timeoutMillis == -2) return
		
		// Non-positive durations select one of the preset delays
		if (timeoutMillis <= 0) {
			timeoutMillis = when (timeoutMillis) {
				-1 -> 1_500
				else -> 2_750
			}
		}
		// The message carries the timeout as obj, so this removal drops any earlier pending
		// message for the same timeout and leaves at most one.
		handler.removeCallbacksAndMessages(timeout)
		handler.sendMessageDelayed(Message.obtain(handler, 0, timeout), timeoutMillis.toLong())
	}
	
	/**
	 * Example: offset a = 3, width b = 2, value c = 2, prev = 31: mask 3 shifted to 24, cleared =
	 * 31 and not 24 = 7, stored value 16 + 7 = 23.
	 */
	fun setEnumProperty(thisRef: n0_2, property: oy.w_2, value: Enum<*>) {
		val s = primary as kotlin.jvm.internal.o
		val desc = (quaternary as ArrayList<hz.h_2>)[value.ordinal]
		val prev = (s.get(thisRef) as Number).toInt()
		
		// Replace this entry's bit field inside the packed value
		val mask = (1 shl desc.b) - 1
		val offset = desc.a
		val cleared = prev and (mask shl offset).inv()
		
		// Adding acts as a bitwise or because the field bits were just cleared, as long as c fits
		// in b bits.
		s.n(thisRef, (desc.c shl offset) + cleared)
	}
	
	/**
	 * Promotes the queued timeout in quaternary to current in tertiary and posts what 0 with its
	 * token's a; if the token reference is already empty, nothing becomes current.
	 */
	fun dispatchPending() {
		val nextKey = quaternary as ie.k_2?
		if (nextKey != null) {
			tertiary = nextKey
			quaternary = null
			val token = nextKey.a.get() as ie.d_2?
			if (token != null) {
				val msg = ie.g_2.x.obtainMessage(0, token.a)
				ie.g_2.x.sendMessage(msg)
			} else {
				tertiary = null
			}
		}
	}
	
	/**
	 * Forwards the event only while in Dispatching mode and ends in NotDispatching whichever mode
	 * it started in.
	 */
	fun finishDispatch(event: d3.m_2) {
		val mode = secondary as d3.z_2?
		if (mode == d3.z_2.Dispatching) {
			val coords = primary as e0_2? ?: throw IllegalStateException("layoutCoordinates not set")
			val current = coords.T(0L)
			d3.t_2.i(event, current, d3.b0_2(quaternary as d3.c0_2, 1), true)
		}
		secondary = d3.z_2.NotDispatching
	}
	
	/**
	 * Headers are parsed before taking the lock, so the lock covers only the map update. Example:
	 * Remaining "abc" parses to null and the endpoint's entry is removed.
	 */
	suspend fun updateRateLimit(endpoint: String, headers: Map<String, List<String>?>) {
		val rateLimits = quaternary as LinkedHashMap<String, hw.i_2>
		val remaining = findHeaderValue("X-RateLimit-Remaining", headers)?.toIntOrNull()
		val reset = findHeaderValue("X-RateLimit-Reset", headers)?.toLongOrNull()
		val mutex = tertiary as Mutex
		mutex.withLock {
			if (remaining != null && reset != null) {
				rateLimits[endpoint] = hw.i_2(remaining, reset)
			} else {
				rateLimits.remove(endpoint)
			}
		}
	}
	
	/**
	 * The four page ids are passed through t0_2.l and t0_2.i before any are re-added through
	 * t0_2.m, whatever the adapter state.
	 */
	fun updateAccessibilityActions() {
		val vph = quaternary as ViewPager2
		
		t0_2.l(vph, android.R.id.accessibilityActionPageLeft)
		t0_2.i(vph, 0)
		t0_2.l(vph, android.R.id.accessibilityActionPageRight)
		t0_2.i(vph, 0)
		t0_2.l(vph, android.R.id.accessibilityActionPageUp)
		t0_2.i(vph, 0)
		t0_2.l(vph, android.R.id.accessibilityActionPageDown)
		t0_2.i(vph, 0)
		
		val adapter = vph.adapter
		if (adapter != null) {
			val itemCount = adapter.getItemCount()
			// Example with 3 items: at item 0 only the forward action is added, at item 2 only the
			// backward one, at item 1 both.
			if (itemCount != 0 && vph.L) {
				if (vph.orientation == ViewPager2.ORIENTATION_VERTICAL) {
					if (vph.d < itemCount - 1) {
						t0_2.m(vph, m5.d_2(android.R.id.accessibilityActionPageDown, null as String?), primary as la.a_2)
					}
					if (vph.d > 0) {
						t0_2.m(vph, m5.d_2(android.R.id.accessibilityActionPageUp, null as String?), secondary as i0_2)
					}
				} else {
					// In right-to-left layouts, moving forward maps to the PageLeft action.
					val isRtl = vph.A.b.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
					val forwardActionId = if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
					val backwardActionId = if (isRtl) android.R.id.accessibilityActionPageRight else android.R.id.accessibilityActionPageLeft
					
					if (vph.d < itemCount - 1) {
						t0_2.m(vph, m5.d_2(forwardActionId, null as String?), primary as la.a_2)
					}
					if (vph.d > 0) {
						t0_2.m(vph, m5.d_2(backwardActionId, null as String?), secondary as i0_2)
					}
				}
			}
		}
	}
	
	/**
	 * Evaluates in this scope through the evaluator shared by the scope chain.
	 */
	fun evaluateExpression(expression: n): n {
		return (secondary as t_2).c(this, expression)
	}
	
	/**
	 * Returns n.f for no statements, otherwise the last statement's result; results of type o or
	 * m_2 go through primary's c with hub first.
	 */
	fun executeStatements(hub: ServiceHub, vararg statements: w3_2): n {
		var result: n = n.f
		
		for (stmt in statements) {
			result = com.bumptech.glide.f_2.T(stmt)
			com.bumptech.glide.e_2.d0(tertiary as ServiceHub)
			
			if (result is com.google.android.gms.internal.measurement.o || result is com.google.android.gms.internal.measurement.m_2) {
				result = (primary as t_2).c(hub, result)
			}
		}
		return result
	}
	
	/**
	 * Returns n.f for an empty block; evaluation stops at the first f_2 result, which is returned
	 * as is.
	 */
	fun executeBlock(block: com.google.android.gms.internal.measurement.d_2): n {
		var result: n = n.f
		for (i in block.n()) {
			val child = block.p(i as Int)
			result = (secondary as t_2).c(this, child)
			if (result is com.google.android.gms.internal.measurement.f_2) {
				break
			}
		}
		return result
	}
	
	/**
	 * The child shares this scope's evaluator and has this scope as parent.
	 */
	fun createChildScope(): ServiceHub {
		return ServiceHub(this, secondary as t_2)
	}
	
	/**
	 * Walks the parent chain; a miss at the root gives false.
	 */
	fun hasVariable(name: String): Boolean {
		val ctx = this.tertiary as HashMap<String, n>
		if (ctx.containsKey(name)) {
			return true
		}
		return (this.primary as ServiceHub?)?.hasVariable(name) ?: false
	}
	
	/**
	 * Example: the root holds x and the child sets x = 5, so the root's x becomes 5. A name found
	 * nowhere is bound in this scope; a null value removes the local binding.
	 */
	fun setVariable(name: String, value: n?) {
		val myCtx = this.tertiary as HashMap<String, n>
		
		if (!myCtx.containsKey(name)) {
			val parent = this.primary as ServiceHub?
			if (parent != null && parent.hasVariable(name)) {
				parent.setVariable(name, value)
				return
			}
		}
		
		// Names held in the second map of this scope are never rebound
		if ((this.quaternary as HashMap<String, Any?>).containsKey(name)) {
			return
		}
		
		if (value == null) {
			myCtx.remove(name)
		} else {
			myCtx[name] = value
		}
	}
	
	/**
	 * Binds in this scope whether or not a parent holds the name, so it shadows ancestors.
	 */
	fun defineVariable(name: String, value: n?) {
		val ctx = this.tertiary as HashMap<String, n>
		
		// Names held in the second map of this scope are never rebound
		if ((this.quaternary as HashMap<String, Any?>).containsKey(name)) {
			return
		}
		
		if (value == null) {
			ctx.remove(name)
		} else {
			ctx[name] = value
		}
	}
	
	/**
	 * Returns the binding in the nearest scope holding the name; a miss at the root throws
	 * IllegalArgumentException.
	 */
	fun getVariable(name: String): n {
		val ctx = tertiary as HashMap<String, n>
		if (ctx.containsKey(name)) {
			// Only non-null values are stored, so a present key yields a value.
			return ctx[name]!!
		}
		return (primary as ServiceHub?)?.getVariable(name)
			?: throw IllegalArgumentException("$name is not defined")
	}
	
	override fun a(mode: androidx.appcompat.view.b_2) {
		(primary as ActionMode.Callback).onDestroyActionMode(getActionModeWrapper(mode))
	}
	
	/**
	 * b, c and d return the kind 10 lists from secondary, primary and tertiary.
	 */
	override fun b(): ArrayList<Any?> = secondary as ArrayList<Any?>
	
	override fun c(): ArrayList<Any?> = primary as ArrayList<Any?>
	
	override fun d(): ArrayList<Any?> = tertiary as ArrayList<Any?>
	
	/**
	 * Each framework menu is wrapped once and the wrapper is reused; i shares the same cache.
	 */
	override fun e(mode: androidx.appcompat.view.b_2, menu: Menu): Boolean {
		val callback = primary as ActionMode.Callback
		val wrapper = getActionModeWrapper(mode)
		val menus = quaternary as y0_2<Menu, Menu>
		var wrappedMenu = menus.get(menu) as Menu?
		if (wrappedMenu == null) {
			wrappedMenu = p.y_2(secondary as Context, menu as p.j_2)
			menus.put(menu, wrappedMenu)
		}
		return callback.onCreateActionMode(wrapper, wrappedMenu)
	}
	
	/**
	 * Returns null for an unknown class id; otherwise tertiary is invoked with the id to get the
	 * source.
	 */
	override fun f(classId: b00.b_2): o00.d_2? {
		val classProto = (quaternary as Map<b00.b_2, wz.k_2>)[classId] ?: return null
		val resolver = primary as yz.g_2
		val version = secondary as xz.a_2
		val source = (tertiary as o00.a0_2).invoke(classId) as xy.n0_2
		return o00.d_2(resolver, classProto, version, source)
	}
	
	/**
	 * Example: "" becomes "?a=1", then "?a=1&b=2".
	 */
	fun appendQueryParam(key: String, value: String) {
		val separator = if ((quaternary as String).isEmpty()) "?" else "&"
		quaternary = (quaternary as String) + separator + key + "=" + value
	}
	
	/**
	 * Kind 8 builds an eh.n from its four providers; any other kind builds a new kind 14 instance
	 * from its providers' values.
	 */
	override fun get(): Any {
		when (kind) {
			8 -> {
				return eh.n(
					(primary as gh.c_2).a as ve.e_2,
					(secondary as qx.a_2).get() as hh.j_2,
					(tertiary as qx.a_2).get() as vx.g_2,
					(quaternary as gh.d_2).get() as eh.s0_2
				)
			}
			else -> {
				return ServiceHub(
					(primary as qx.a_2).get() as Executor,
					(secondary as qx.a_2).get() as jb.d_2,
					(tertiary as rw.c_2).get() as rw.c_2,
					(quaternary as qx.a_2).get() as kb.b_2,
					14
				)
			}
		}
	}
	
	/**
	 * Returns false when the endpoint has no entry or has remaining calls; true only after it has
	 * waited.
	 */
	suspend fun waitForRateLimit(endpoint: String): Boolean {
		val rateLimits = quaternary as LinkedHashMap<String, hw.i_2>
		val mutex = tertiary as Mutex
		val state = mutex.withLock { rateLimits[endpoint] } ?: return false
		if (state.a > 0) {
			return false
		}
		val now = ((secondary as hy.a_2).invoke() as Number).toLong()
		// Seconds until reset come from reset minus now / 1000, passed through rc.c_2.h with 0 and
		// 1800. Example: reset 1000, now 995500 ms, giving 5 s before that call.
		val waitMillis = rc.c_2.h(state.b - now / 1000, 0L, 1800L) * 1000
		if (waitMillis > 0L) {
			(primary as iw.b_2).c("[RateLimit] $endpoint exhausted, waiting ${waitMillis / 1000}s")
			// The lock is not held while waiting, so updateRateLimit can run meanwhile; the entry
			// is removed afterwards either way.
			delay(waitMillis)
			mutex.withLock { rateLimits.remove(endpoint) }
			return true
		}
		mutex.withLock { rateLimits.remove(endpoint) }
		return false
	}
	
	override fun i(mode: androidx.appcompat.view.b_2, menu: Menu): Boolean {
		val callback = primary as ActionMode.Callback
		val wrapper = getActionModeWrapper(mode)
		val menus = quaternary as y0_2<Menu, Menu>
		var wrappedMenu = menus.get(menu) as Menu?
		if (wrappedMenu == null) {
			wrappedMenu = p.y_2(secondary as Context, menu as p.j_2)
			menus.put(menu, wrappedMenu)
		}
		return callback.onPrepareActionMode(wrapper, wrappedMenu)
	}
	
	/**
	 * Returns false without posting when the token reference is empty; otherwise cancels pending
	 * delayed messages and posts what 1 with messageType as arg1.
	 */
	fun sendTimeoutMessage(timeout: ie.k_2, messageType: Int): Boolean {
		val token = timeout.a.get() as ie.d_2?
		if (token != null) {
			(secondary as Handler).removeCallbacksAndMessages(timeout)
			val msg = ie.g_2.x.obtainMessage(1, messageType, 0, token.a)
			ie.g_2.x.sendMessage(msg)
			return true
		}
		return false
	}
	
	/**
	 * Any pointer whose b() is true ends dispatch through finishDispatch before the normal
	 * forwarding.
	 */
	fun dispatchPointerEvent(event: d3.m_2, isInitialX: Boolean) {
		val filter = quaternary as d3.c0_2
		val pointers = event.a as List<d3.u_2>
		for (i in pointers.indices) {
			if (pointers[i].b()) {
				finishDispatch(event)
				return
			}
		}
		
		val coords = primary as e0_2? ?: throw IllegalStateException("layoutCoordinates not set")
		d3.t_2.i(event, coords.T(0L), d3.a0_2(0, this, filter), false)
		
		if (secondary == d3.z_2.Dispatching) {
			if (isInitialX) {
				for (i in pointers.indices) {
					pointers[i].a()
				}
			}
			// Runs only if the mode is still Dispatching after forwarding.
			event.b?.b = !filter.c
		}
	}
	
	/**
	 * The menu item is wrapped anew on each click, unlike menus, which are cached.
	 */
	override fun l(mode: androidx.appcompat.view.b_2, item: MenuItem): Boolean {
		return (primary as ActionMode.Callback).onActionItemClicked(getActionModeWrapper(mode), p.q_2(secondary as Context, item as d5.a_2))
	}
	
	/**
	 * Shares the instance monitor with finishCall's synchronized block.
	 */
	@Synchronized
	fun getExecutorService(): ExecutorService {
		if (primary as ThreadPoolExecutor? == null) {
			// No core threads, no upper bound and a direct-handoff queue: a task goes to an idle
			// thread or a new one, and idle threads end after 60 s.
			primary = ThreadPoolExecutor(
				0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
				SynchronousQueue<Runnable>(), f20.d_2("${f20.e_2.b} Dispatcher", false)
			)
		}
		return primary as ThreadPoolExecutor
	}
	
	/**
	 * Searches running async calls before ready ones and returns the first whose call.c.b.a.d
	 * equals tag.
	 */
	fun findCall(tag: String): i20.m_2? {
		for (call in secondary as ArrayDeque<i20.m_2>) {
			if (call.c.b.a.d == tag) return call
		}
		for (call in quaternary as ArrayDeque<i20.m_2>) {
			if (call.c.b.a.d == tag) return call
		}
		return null
	}
	
	/**
	 * Wrappers are matched by identity with mode, so each mode gets one wrapper.
	 */
	fun getActionModeWrapper(mode: androidx.appcompat.view.b_2): androidx.appcompat.view.f_2 {
		val list = tertiary as ArrayList<androidx.appcompat.view.f_2?>
		for (i in list.indices) {
			val element = list[i]
			if (element != null && element.b === mode) return element
		}
		val element = androidx.appcompat.view.f_2(secondary as Context, mode)
		list.add(element)
		return element
	}
	
	fun getDeviceProperties(): LinkedHashMap<String, Any?> {
		val context = primary as Context
		val info = LinkedHashMap<String, Any?>()
		
		// Example: language "en" with an empty country gives "en-".
		info["\$locale"] = "${Locale.getDefault().language}-${Locale.getDefault().country}"
		System.getProperty("http.agent")?.let { info["\$user_agent"] = it }
		info["\$timezone"] = TimeZone.getDefault().id
		
		val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
		// Network flags are written only with the permission granted, an active network and its
		// capabilities available.
		if (cm != null && context.checkPermission(android.Manifest.permission.ACCESS_NETWORK_STATE, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
			cm.activeNetwork?.let { network ->
				cm.getNetworkCapabilities(network)?.let { caps ->
					info["\$network_wifi"] = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
					info["\$network_bluetooth"] = caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
					info["\$network_cellular"] = caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
				}
			}
		}
		
		val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
		// The carrier key is omitted when the operator name is null or empty.
		tm?.networkOperatorName?.takeIf { it.isNotEmpty() }?.let {
			info["\$network_carrier"] = it
		}
		
		return info
	}
	
	/**
	 * Reads the packed integer, maps it to a variant through secondary's e and returns the entry
	 * at the variant's number.
	 */
	fun getEnumValue(thisRef: n0_2, property: oy.w_2): Enum<*> {
		val entries = tertiary as yx.a_2
		val rawValue = ((primary as kotlin.jvm.internal.o).get(thisRef) as Number).toInt()
		val variant = (secondary as j0_2).e(rawValue) as c00.q_2
		return (entries as yx.b_2).get(variant.number) as Enum<*>
	}
	
	/**
	 * The whole lookup-or-create runs under quaternary's monitor, so two callers with one key get
	 * one model.
	 */
	fun getOrCreateViewModel(key: String, modelClass: oy.d_2): q1_2 {
		synchronized(quaternary as h6.c_2) {
			val store = primary as w1_2
			var viewModel = store.a.get(key) as q1_2?
			if (modelClass.w(viewModel)) {
				val factory = secondary as t1_2
				if (factory is l1) {
					val lifecycle = factory.d
					if (lifecycle != null) {
						i1.b(viewModel!!, factory.e!!, lifecycle)
					}
				}
				return viewModel!!
			}
			
			// The copy carries the default extras plus the key under v1_2.b.
			val extras: f6.c_2 = f6.e_2(tertiary as f6.c_2)
			extras.a.put(v1_2.b, key)
			val factory = secondary as t1_2
			// Falls back through the older factory create overloads when the newer ones throw
			// AbstractMethodError.
			viewModel = try {
				factory.create(modelClass, extras)
			} catch (e: AbstractMethodError) {
				try {
					factory.create(bc.a_2.u(modelClass), extras)
				} catch (e: AbstractMethodError) {
					factory.create(bc.a_2.u(modelClass))
				}
			}
			// A model displaced under the same key is cleared.
			val previous = (primary as w1_2).a.put(key, viewModel) as q1_2?
			previous?.`clear$lifecycle_viewmodel`()
			return viewModel
		}
	}
	
	/**
	 * Computed on the first call and cached in tertiary; the debug message is logged on every call
	 * while it is denied.
	 */
	fun hasNetworkStatePermission(context: Context): Boolean {
		if (tertiary == null) {
			tertiary = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED
		}
		if (tertiary == false && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
			Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
		}
		return tertiary as Boolean
	}
	
	/**
	 * Same scheme as hasNetworkStatePermission, cached in secondary.
	 */
	fun hasWakeLockPermission(context: Context): Boolean {
		if (secondary == null) {
			secondary = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED
		}
		if (secondary == false && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
			Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
		}
		return secondary as Boolean
	}
	
	/**
	 * False with no current timeout or a null token; otherwise compares by identity.
	 */
	fun isCurrent(token: ie.d_2?): Boolean {
		val timeout = tertiary as ie.k_2? ?: return false
		return token != null && timeout.a.get() === token
	}
	
	/**
	 * Walks the primary chain comparing each secondary with level; false at the end of the chain.
	 */
	fun isVisible(level: q0_2): Boolean {
		return (secondary as q0_2 == level) || (primary as ServiceHub?)?.isVisible(level) ?: return false
	}
	
	fun pauseTimeout(token: ie.d_2?) {
		synchronized(primary!!) {
			if (isCurrent(token)) {
				val timeout = tertiary as ie.k_2
				// Pausing sets the flag and drops the pending message; resumeTimeout posts it
				// again.
				if (!timeout.c) {
					timeout.c = true
					(secondary as Handler).removeCallbacksAndMessages(timeout)
				}
			}
		}
	}
	
	companion object {
		@JvmField
		var primaryInstance: ServiceHub? = null
		
		@JvmField
		var secondaryInstance: ServiceHub? = null
		
		/**
		 * Each argument is one event: a finished sync call, a finished async call, or a newly
		 * enqueued async call. Queues change under the dispatcher's monitor; calls are started or
		 * failed after it is released.
		 */
		@JvmStatic
		fun finishCall(
			dispatcher: ServiceHub,
			enqueued: i20.m_2? = null,
			finishedCall: i20.p_2? = null,
			finishedAsync: i20.m_2? = null
		) {
			// Read before the lock, so calls are drained and failed if the pool is already shut
			// down.
			val shutdown = dispatcher.getExecutorService().isShutdown
			
			val executable = synchronized(dispatcher) {
				val runningAsync = dispatcher.secondary as ArrayDeque<i20.m_2>
				val runningSync = dispatcher.tertiary as ArrayDeque<i20.p_2>
				val readyAsync = dispatcher.quaternary as ArrayDeque<i20.m_2>
				
				// A finished call missing from its running deque throws IllegalStateException.
				if (finishedCall != null && !runningSync.remove(finishedCall)) {
					throw IllegalStateException("Call wasn't in-flight!")
				}
				if (finishedAsync != null) {
					// Decremented before removal so the counter shared by calls with the same tag
					// drops as the call finishes.
					finishedAsync.b.decrementAndGet()
					if (!runningAsync.remove(finishedAsync)) {
						throw IllegalStateException("Call wasn't in-flight!")
					}
				}
				if (enqueued != null) {
					readyAsync.add(enqueued)
					val call = enqueued.c
					if (!call.c) {
						val existing = dispatcher.findCall(call.b.a.d)
						if (existing != null) {
							// Calls with equal tags share one counter object, so the limit of 5
							// below applies to all of them together.
							enqueued.b = existing.b
						}
					}
				}
				if ((finishedCall != null || finishedAsync != null) && (shutdown || runningAsync.isEmpty())) {
					runningSync.isEmpty()
				}
				
				if (!shutdown) {
					// Promote ready calls while the total and per-host limits allow it
					val promoted = ArrayList<i20.m_2>()
					val iterator = readyAsync.iterator()
					while (iterator.hasNext()) {
						val candidate = iterator.next()
						// Example: with 64 running, promotion stops; a candidate whose counter is
						// already 5 stays ready while later candidates are still checked.
						if (runningAsync.size >= 64) break
						if (candidate.b.get() < 5) {
							iterator.remove()
							candidate.b.incrementAndGet()
							promoted.add(candidate)
							runningAsync.add(candidate)
						}
					}
					e20.m_2(promoted)
				} else {
					// On shutdown every ready call is drained without entering a running deque, so
					// none is finished again below.
					val drained = readyAsync.toList()
					readyAsync.clear()
					e20.m_2(drained)
				}
			}
			
			// The calls to start or fail come back through the a field of the value built inside
			// the lock.
			val calls = executable.a
			for (index in 0 until calls.size) {
				val asyncCall = calls[index] as i20.m_2
				if (asyncCall !== enqueued) {
					val call = asyncCall.c
				}
				if (shutdown) {
					val error = InterruptedIOException("executor rejected")
					error.initCause(null)
					val call = asyncCall.c
					call.h(error)
					asyncCall.a.g(call, error)
				} else {
					val executorService = dispatcher.getExecutorService()
					val call = asyncCall.c
					try {
						try {
							executorService.execute(asyncCall)
							continue
						} catch (e: RejectedExecutionException) {
							// A rejected call is failed through h and its callback's g, then
							// removed from running by the recursive finishCall.
							val error = InterruptedIOException("executor rejected")
							error.initCause(e)
							val rejectedCall = asyncCall.c
							rejectedCall.h(error)
							asyncCall.a.g(rejectedCall, error)
						}
					} catch (e: Throwable) {
						// Any throwable from failing the call still removes it from running before
						// rethrowing.
						finishCall(call.a.a, finishedAsync = asyncCall)
						throw e
					}
					finishCall(call.a.a, finishedAsync = asyncCall)
				}
			}
		}
		
		/**
		 * Synchronized on the companion, so concurrent first calls build one kind 0 instance.
		 */
		@JvmStatic
		@Synchronized
		fun getPrimaryInstance(): ServiceHub {
			if (primaryInstance == null) {
				primaryInstance = ServiceHub(0)
			}
			return primaryInstance!!
		}
		
		@JvmStatic
		fun getSecondaryInstance(): ServiceHub {
			if (secondaryInstance == null) {
				secondaryInstance = ServiceHub(16)
			}
			return secondaryInstance!!
		}
		
		/**
		 * Matches the key case-insensitively and returns the first value of the first match; a
		 * null or empty list gives null.
		 */
		@JvmStatic
		fun findHeaderValue(key: String, headers: Map<String, List<String>?>): String? {
			return headers.entries
				.find { it.key.equals(key, ignoreCase = true) }
				?.value?.firstOrNull()
		}
	}
}
