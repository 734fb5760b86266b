/*
 * Runs eight separate suspend bodies inside one class, chosen by `a`: work tied to a lifecycle, a
 * pointer gesture, a recomposer run with an animation scale, a catalog deep-link lookup, buffering
 * a network response, a job batch, a channel consumer and a mutator mutex. Each constructor stores
 * its captured values in the shared fields. create copies them into a fresh instance and writes
 * the call argument into one more field, and invoke runs that copy from label 0. invokeSuspend
 * saves its live locals into y, z_3, c and d and sets `b` before each suspension, then restores
 * them from those fields when resumed.
 */
package androidx.lifecycle

import android.view.View
import androidx.compose.animation.core.MutationInterruptedException
import app.coroutines2.CatalogRepository
import catalog.Catalog
import catalog.Category
import com.quarera.pelredor.ui.catalog.CatalogFragment
import f0.c3_2
import f0.y2_2
import app.feed.ProductDirections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import app.iteration.JobExecutionController
import jobs.JobLambda
import jobspec.JobBatch
import jobspec.JobSpec
import k3.d3_2
import k3.e3_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import lambdas.SuspendLambdaGroup
import resource.Resource

// Several suspend lambdas share this class; field `a` selects which body runs.
class b1_2 : xx.i_2, hy.m_2 {
    /**
     * Resume label. It is 0 on the first call, and each body sets it just before a possible
     * suspension. Any label a body does not expect throws IllegalStateException.
     */
    @JvmField var b: Int = 0
    /**
     * Set only by constructors, to a value from 0 to 7. invokeSuspend treats every value not
     * matched explicitly, which is 7 here, as the mutator-mutex body.
     */
    @JvmField val a: Int
    /**
     * y, z_3, c and d serve two purposes: they hold captured arguments at first and are later
     * overwritten with locals saved across suspensions. Which one means what depends on `a` and
     * `b`.
     */
    @JvmField var y: Any? = null
    @JvmField var z_3: Any? = null
    /**
     * A and B are assigned once in every constructor and only read afterwards.
     */
    @JvmField val A: Any?
    @JvmField val B: Any?
    @JvmField var d: Any? = null
    @JvmField var c: Any? = null

    /**
     * Captures for body 0. It passes 2 to the superclass, the same number of parameters that
     * invoke takes.
     */
    constructor(
        lifecycle: u_2,
        state: t_2,
        scope: i10.b0_2,
        block: hy.m_2,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        a = 0
        y = lifecycle
        z_3 = state
        A = scope
        B = block
    }

    /**
     * Returns a new instance at label 0 built from this instance's captured fields. For bodies 1,
     * 2, 4, 5, 6 and 7 it also stores `value` in the field that body reads its scope or response
     * from: c for 1, d for 2 and 6, y for 4, and z_3 for 5 and 7. Bodies 0 and 3 ignore `value`.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (a) {
            0 -> return b1_2(y as u_2, z_3 as t_2, A as i10.b0_2, B as hy.m_2, completion)
            1 -> {
                val created = b1_2(
                    d as d3.y_2,
                    y as hy.n,
                    z_3 as Function1<Any?, Any?>,
                    A as Function1<Any?, Any?>,
                    B as Function1<Any?, Any?>,
                    completion
                )
                created.c = value
                return created
            }
            2 -> {
                val created = b1_2(
                    c as Ref.ObjectRef<Any?>,
                    y as u1.w1_2,
                    z_3 as d0_2,
                    A as d3_2,
                    B as View,
                    completion
                )
                created.d = value
                return created
            }
            3 -> return b1_2(z_3 as String?, A as CatalogFragment, B as j6.c0_2, completion)
            4 -> {
                val created = b1_2(
                    d as Ref.ObjectRef<Any?>,
                    z_3 as v8.n,
                    A as Ref.ObjectRef<Any?>,
                    B as v8.p_2,
                    completion
                )
                created.y = value
                return created
            }
            5 -> {
                val created = b1_2(A as JobBatch, B as JobExecutionController, completion)
                created.z_3 = value
                return created
            }
            6 -> {
                val created = b1_2(y as k10.l_2, z_3 as z.c_2, A as u1.x0_2, B as u1.x0_2, completion)
                created.d = value
                return created
            }
            else -> {
                val created = b1_2(A as z.m0_2, B as Function1<Any?, Any?>, completion)
                created.z_3 = value
                return created
            }
        }
    }

    /**
     * The cast on p1 only checks its type. Body 4 expects a v8.q_2 and every other body expects an
     * i10.b0_2. Execution then starts from label 0 on the copy returned by create.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            4 -> (create(p1 as v8.q_2, p2 as Continuation<*>) as b1_2).invokeSuspend(Unit)
            else -> (create(p1 as i10.b0_2, p2 as Continuation<*>) as b1_2).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (a) {
            0 -> {
                val lifecycle = y as u_2
                val label = b
                val launchedJob: Ref.ObjectRef<Any?>
                val observer: Ref.ObjectRef<Any?>
                if (label == 0) {
                    a8.b0_2.J(result)
                    // If the lifecycle's d already equals t_2.DESTROYED, the body returns Unit
                    // before creating or registering an observer.
                    if ((lifecycle as f0_2).d == t_2.DESTROYED) {
                        return Unit
                    }
                    // These holders are handed to a1_2 and read again during cleanup, so whatever
                    // is stored in them later is visible there.
                    launchedJob = Ref.ObjectRef()
                    observer = Ref.ObjectRef()
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observer = d as Ref.ObjectRef<Any?>
                    launchedJob = c as Ref.ObjectRef<Any?>
                }
                try {
                    if (label == 0) {
                        val state = z_3 as t_2
                        val scope = A as i10.b0_2
                        val block = B as hy.m_2
                        c = launchedJob
                        d = observer
                        b = 1
                        val cancellable = i10.k_2(1, ue.a_2.n(this))
                        cancellable.t()
                        // The start and cancel events are both derived from the same state value.
                        val startEvent = q_2.c(state)
                        val cancelEvent = q_2.a(state)
                        val mutex = r10.d_2.a()
                        val eventObserver = a1_2(startEvent, launchedJob, scope, cancelEvent, cancellable, mutex, block)
                        observer.element = eventObserver
                        // The observer is registered here and removed through lifecycle.b on both
                        // exit paths below. Returning COROUTINE_SUSPENDED does not count as an
                        // exit, so cleanup runs only after the resume at label 1.
                        lifecycle.a(eventObserver)
                        // Suspends until the lifecycle is destroyed.
                        if (cancellable.s() === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        a8.b0_2.J(result)
                    }
                } catch (e: Throwable) {
                    (launchedJob.element as i10.g1_2?)?.j(null)
                    // For any Throwable from the try block, this calls j(null) on launchedJob if
                    // it is set and unregisters the observer, then rethrows. It is the same
                    // cleanup as the normal return.
                    val registered = observer.element as b0_2?
                    if (registered != null) {
                        lifecycle.b(registered)
                    }
                    throw e
                }
                (launchedJob.element as i10.g1_2?)?.j(null)
                val registered = observer.element as b0_2?
                if (registered != null) {
                    lifecycle.b(registered)
                }
                return Unit
            }
            1 -> {
                // On the first run d holds the pointer scope from the constructor and c holds the
                // scope that create stored.
                val pointerScope = d as d3.y_2
                val label = b
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a8.b0_2.J(result)
                } else {
                    a8.b0_2.J(result)
                    val scope = c as i10.b0_2
                    val pressScope = f0.p1_2(pointerScope)
                    val onPress = y as hy.n
                    val firstHandler = z_3 as Function1<Any?, Any?>
                    val secondHandler = A as Function1<Any?, Any?>
                    val thirdHandler = B as Function1<Any?, Any?>
                    val gesture = y2_2(scope, onPress, firstHandler, secondHandler, thirdHandler, pressScope, null)
                    b = 1
                    // The result of c3_2.f decides completion. If it suspends, the resume at label
                    // 1 only checks `result` and returns Unit.
                    if (c3_2.f(pointerScope, gesture, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                val observer = A as d3_2
                val owner = z_3 as d0_2
                val label = b
                // Stays null when there is no duration scale, so the cleanup calls below skip it.
                var scaleJob: i10.g1_2? = null
                if (label == 0) {
                    a8.b0_2.J(result)
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scaleJob = d as i10.g1_2?
                }
                try {
                    if (label == 0) {
                        val scope = d as i10.b0_2
                        val durationScale = (c as Ref.ObjectRef<*>).element as k3.a2_2?
                        if (durationScale != null) {
                            val animationScale = e3_2.a((B as View).context.applicationContext)
                            val scaleValue = (animationScale.value as Number).toFloat()
                            // The current system scale value is applied once here, before the
                            // collecting job is launched.
                            durationScale.a.i(scaleValue)
                            // Keeps the duration scale in step with the system animation scale.
                            scaleJob = i10.e0_2.z(scope, null, null, fs.b_2(animationScale, durationScale, null, 11), 3)
                        } else {
                            scaleJob = null
                        }
                        val recomposer = y as u1.w1_2
                        d = scaleJob
                        b = 1
                        val recomposeBlock = u1.v1_2(recomposer, null)
                        val frameClock = u1.q_2.y(context)
                        val recomposerContext = recomposer.a
                        // The recomposer's context comes from recomposer.a, and the frame clock is
                        // derived from this coroutine's own context.
                        val outcome = i10.e0_2.K(
                            am.f_2(recomposer, recomposeBlock, frameClock, null, 13),
                            recomposerContext,
                            this
                        )
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        a8.b0_2.J(result)
                    }
                } catch (e: Throwable) {
                    // Whether the run fails or finishes, scaleJob gets j(null) and the observer is
                    // removed from owner.lifecycle.
                    scaleJob?.j(null)
                    owner.lifecycle.b(observer)
                    throw e
                }
                scaleJob?.j(null)
                owner.lifecycle.b(observer)
                return Unit
            }
            3 -> {
                val label = b
                val navController: j6.c0_2
                val loaded: Any?
                val productId: String
                val fragment: CatalogFragment
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    productId = y as String
                    navController = d as j6.c0_2
                    fragment = c as CatalogFragment
                    a8.b0_2.J(result)
                    loaded = result
                } else {
                    a8.b0_2.J(result)
                    // A null product id ends the body immediately with Unit.
                    productId = z_3 as String? ?: return Unit
                    fragment = A as CatalogFragment
                    navController = B as j6.c0_2
                    // The key is removed before suspending, so it is gone even if no category is
                    // found later.
                    fragment.arguments?.remove("deeplinkProductId")
                    val catalogFlow = i1.a((fragment.catalogViewModel().repository() as CatalogRepository).catalog)
                    // The fragment, nav controller and id are saved in c, d and y so the resume at
                    // label 1 can restore them.
                    c = fragment
                    d = navController
                    y = productId
                    b = 1
                    loaded = l10.n.r(catalogFlow, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // If the loaded Resource has no data, nothing navigates. Otherwise the data's `a`
                // is the Catalog to search.
                val catalogPair = (loaded as Resource).data() as rx.k_2?
                if (catalogPair != null) {
                    // For example, with categories A holding [p1] and B holding [p1, p2] and a
                    // productId of p1, A is chosen. With p3 no category matches and nothing
                    // happens.
                    val catalog = catalogPair.a as Catalog
                    // First category that lists the product.
                    val category = catalog.categories.firstOrNull {
                        (it as Category).productIds.contains(productId)
                    } as Category?
                    val categoryId = category?.id
                    if (categoryId != null) {
                        // This navigates first and then launches SuspendLambdaGroup in the scope
                        // taken from the fragment through i1.g.
                        j6.c0_2.d(navController, ProductDirections(categoryId, productId))
                        i10.e0_2.z(
                            i1.g(fragment),
                            null,
                            null,
                            SuspendLambdaGroup(productId, fragment, categoryId, null, 11),
                            3
                        )
                    }
                    return Unit
                }
                return Unit
            }
            4 -> {
                val cachedResponse = A as Ref.ObjectRef<Any?>
                val snapshot = d as Ref.ObjectRef<Any?>
                val fetcher = z_3 as v8.n
                // The url is read from the fetcher on every entry, because it is not saved across
                // suspensions.
                val url = fetcher.a_3
                val response = y as v8.q_2
                val label = b
                val buffered: Any?
                if (label == 0 || label == 1) {
                    val target: Ref.ObjectRef<Any?>
                    val written: Any?
                    if (label == 1) {
                        target = c as Ref.ObjectRef<Any?>
                        a8.b0_2.J(result)
                        written = result
                    } else {
                        a8.b0_2.J(result)
                        val currentSnapshot = snapshot.element as p8.e_2?
                        val currentResponse = cachedResponse.element as v8.q_2?
                        y = response
                        c = snapshot
                        b = 1
                        // The current snapshot, the cached response and the new response all go to
                        // v8.n.c, and its result replaces snapshot.element.
                        written = v8.n.c(fetcher, currentSnapshot, currentResponse, response, this)
                        if (written === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        target = snapshot
                    }
                    target.element = written
                    val updatedSnapshot = snapshot.element
                    // With a non-null snapshot the result comes from the snapshot: cachedResponse
                    // is refreshed through fetcher.i, and the type is resolved from the url and
                    // that response's d. No body is buffered on this path.
                    if (updatedSnapshot != null) {
                        cachedResponse.element = fetcher.i(updatedSnapshot as p8.e_2)
                        val source = fetcher.h(snapshot.element!! as p8.e_2)
                        val mimeType = (cachedResponse.element as v8.q_2?)?.d?.a()
                        val resolvedType = v8.n.f(url, mimeType)
                        val dataSource = o8.h_2.NETWORK
                        return q8.i_2(source, resolvedType, dataSource)
                    }
                    // With no snapshot the response must have a body in e, or this throws with the
                    // message "body == null".
                    val responseBody = response.e ?: throw IllegalStateException("body == null")
                    y = response
                    // c is cleared because the snapshot holder is no longer needed once label 2 is
                    // reached.
                    c = null
                    b = 2
                    buffered = dc.e_2.x(responseBody, this)
                    if (buffered === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a8.b0_2.J(result)
                    buffered = result
                }
                val buffer = buffered as u20.f_2
                // A result is returned only when buffer.b is positive. For example, if b is 0 the
                // body returns null, and if b is 512 it returns a q8.i_2 over the buffer.
                if (buffer.b > 0L) {
                    val fileSystem = fetcher.e()
                    val source = o8.r_2(buffer, fileSystem, null)
                    val resolvedType = v8.n.f(url, response.d.a())
                    val dataSource = o8.h_2.NETWORK
                    return q8.i_2(source, resolvedType, dataSource)
                }
                return null
            }
            5 -> {
                val controller = B as JobExecutionController
                val label = b
                val resultsRef: Ref.ObjectRef<Any?>
                val outcome: Any?
                when (label) {
                    0 -> {
                        a8.b0_2.J(result)
                        val scope = z_3 as i10.b0_2
                        // Entries are keyed by spec.id. If two specs share an id, put keeps only
                        // the later deferred, so only that one is awaited, even though both were
                        // launched.
                        val deferredJobs = ConcurrentHashMap<String, Any>()
                        val batch = A as JobBatch
                        // Starts every job of the batch concurrently.
                        for (spec in batch.specs as ArrayList<JobSpec>) {
                            val id = spec.id
                            val enabled = spec.enabled
                            val options = spec.options
                            val task = spec.task
                            val listener = spec.listener
                            deferredJobs.put(
                                id,
                                i10.e0_2.f(
                                    scope,
                                    null,
                                    JobLambda(controller, batch, spec, task, listener, id, options, enabled, null),
                                    3
                                )
                            )
                        }
                        resultsRef = Ref.ObjectRef()
                        // Starts as sx.s.a, which is what reaches onJobsFinished if awaiting
                        // fails.
                        resultsRef.element = sx.s.a
                        outcome = try {
                            val pending = deferredJobs.values
                            z_3 = null
                            c = resultsRef
                            y = null
                            // c and d both hold resultsRef, so at label 1 awaitedRef and
                            // resultsRef are the same object and writing to one fills the other.
                            d = resultsRef
                            b = 1
                            val awaited = i10.e0_2.g(pending, this)
                            if (awaited === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            resultsRef.element = awaited
                            Unit
                        } catch (e: Throwable) {
                            a8.b0_2.p(e)
                        }
                    }
                    1 -> {
                        val awaitedRef = d as Ref.ObjectRef<Any?>
                        resultsRef = c as Ref.ObjectRef<Any?>
                        outcome = try {
                            a8.b0_2.J(result)
                            awaitedRef.element = result
                            Unit
                        } catch (e: Throwable) {
                            a8.b0_2.p(e)
                        }
                    }
                    2 -> {
                        a8.b0_2.J(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failure's message is passed to k3.f0_2.n together with the prefix text, and
                // the batch is still handed to onJobsFinished.
                val failure = rx.n.a(outcome)
                if (failure != null) {
                    k3.f0_2.n("JobExecutionController: currentJobs error: ", failure.message, true)
                }
                val boxedOutcome = rx.n(outcome)
                val results = resultsRef.element as List<Any?>
                // Every saved local is cleared before the last suspension, and y keeps the boxed
                // outcome.
                z_3 = null
                c = null
                y = boxedOutcome
                d = null
                b = 2
                // At label 2 the resume only checks `result` and returns Unit.
                if (JobExecutionController.onJobsFinished(controller, results, this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            6 -> {
                val channel: k10.v_2 = y as k10.l_2
                val label = b
                val iterator: k10.c_2
                val scope: i10.b0_2
                var hasNext: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    iterator = c as k10.c_2
                    scope = d as i10.b0_2
                    a8.b0_2.J(result)
                    hasNext = result
                } else {
                    a8.b0_2.J(result)
                    // d holds the scope from create. It and the iterator are saved again before
                    // every call to iterator.a so that each resume can restore them.
                    scope = d as i10.b0_2
                    iterator = channel.iterator()
                    d = scope
                    c = iterator
                    b = 1
                    hasNext = iterator.a(this)
                    if (hasNext === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                do {
                    // The body ends when the channel reports that no element is left.
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val received = iterator.c()
                    // Prefers the newest value already waiting in the channel.
                    val latest = k10.o.a(channel.c())
                    // For example, if v1 is received while channel.c() yields v3, v3 is launched.
                    // If that yields null, v1 is used.
                    val value = latest ?: received
                    val target = z_3 as z.c_2
                    val firstState = A as u1.x0_2
                    val secondState = B as u1.x0_2
                    // Each value starts its own coroutine in the scope, and the loop does not wait
                    // for it before asking for the next element.
                    i10.e0_2.z(scope, null, null, z0_2(value, target, firstState, secondState, null, 21), 3)
                    d = scope
                    c = iterator
                    b = 1
                    hasNext = iterator.a(this)
                } while (hasNext !== COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            }
            else -> {
                var mutatorMutex = A as z.m0_2
                val label = b
                val lock: r10.a_2
                val mutator: z.l0_2
                var outcome: Any? = null
                var failure: Throwable? = null
                if (label == 2) {
                    mutatorMutex = d as z.m0_2
                    lock = c as r10.a_2
                    mutator = z_3 as z.l0_2
                    try {
                        a8.b0_2.J(result)
                        outcome = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val block: Function1<Any?, Any?>
                    if (label == 0) {
                        a8.b0_2.J(result)
                        val scope = z_3 as i10.b0_2
                        // The mutator wraps this coroutine's job from its context, and the `!!`
                        // throws when that entry is missing.
                        val job = scope.coroutineContext.get(i10.y_2.b)!! as i10.g1_2
                        mutator = z.l0_2(job)
                        val holder = mutatorMutex.a
                        var previous: z.l0_2?
                        // Installs the new mutator, refusing when the running one has a higher priority.
                        swap@ while (true) {
                            previous = holder.get() as z.l0_2?
                            if (previous != null) {
                                val priority = z.k0_2.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            // The compareAndSet is retried while the slot still holds `previous`.
                            // If another value appears, the outer loop reads the slot again and
                            // repeats the priority check.
                            do {
                                if (holder.compareAndSet(previous, mutator)) {
                                    break@swap
                                }
                            } while (holder.get() === previous)
                        }
                        if (previous != null) {
                            // The replaced mutator's `a` receives
                            // j(MutationInterruptedException()).
                            previous.a.j(MutationInterruptedException())
                        }
                        val mutexLock = mutatorMutex.b
                        val pending = B as Function1<Any?, Any?>
                        z_3 = mutator
                        c = mutexLock
                        d = pending
                        y = mutatorMutex
                        b = 1
                        // The lock is acquired only after the mutator is installed. Its result
                        // decides whether the resume comes back at label 1.
                        if (mutexLock.j(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        lock = mutexLock
                        block = pending
                    } else {
                        if (label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        mutatorMutex = y as z.m0_2
                        block = d as Function1<Any?, Any?>
                        lock = c as r10.a_2
                        mutator = z_3 as z.l0_2
                        a8.b0_2.J(result)
                    }
                    try {
                        z_3 = mutator
                        c = lock
                        d = mutatorMutex
                        y = null
                        b = 2
                        // The block runs with this instance as its continuation, so a suspended
                        // block resumes here at label 2 with its value in `result`.
                        outcome = block.invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                try {
                    val holder = mutatorMutex.a
                    // Clears the slot only while this mutator still owns it.
                    while (!holder.compareAndSet(mutator, null) && holder.get() === mutator) {
                    }
                } finally {
                    // The lock is released through y(null) even when the slot loop throws.
                    lock.y(null)
                }
                val error = failure
                if (error != null) {
                    throw error
                }
                return outcome
            }
        }
    }

    /**
     * Captures for body 1. create fills c with the scope that the gesture uses.
     */
    constructor(
        pointerScope: d3.y_2,
        onPress: hy.n,
        firstHandler: Function1<Any?, Any?>,
        secondHandler: Function1<Any?, Any?>,
        thirdHandler: Function1<Any?, Any?>,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        a = 1
        d = pointerScope
        y = onPress
        z_3 = firstHandler
        A = secondHandler
        B = thirdHandler
    }

    /**
     * Captures for body 3. productId may be null, and the body then returns at once.
     */
    constructor(
        productId: String?,
        fragment: CatalogFragment,
        navController: j6.c0_2,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        a = 3
        z_3 = productId
        A = fragment
        B = navController
    }

    /**
     * Captures for body 6. The scope arrives in d through create.
     */
    constructor(
        channel: k10.l_2,
        target: z.c_2,
        firstState: u1.x0_2,
        secondState: u1.x0_2,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        a = 6
        y = channel
        z_3 = target
        A = firstState
        B = secondState
    }

    /**
     * Captures for body 2. The scope arrives in d through create, and d later holds scaleJob.
     */
    constructor(
        durationScaleRef: Ref.ObjectRef<Any?>,
        recomposer: u1.w1_2,
        owner: d0_2,
        observer: d3_2,
        view: View,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        a = 2
        c = durationScaleRef
        y = recomposer
        z_3 = owner
        A = observer
        B = view
    }

    /**
     * Captures for body 4. The response arrives in y through create.
     */
    constructor(
        snapshotRef: Ref.ObjectRef<Any?>,
        fetcher: v8.n,
        responseRef: Ref.ObjectRef<Any?>,
        request: v8.p_2,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        a = 4
        d = snapshotRef
        z_3 = fetcher
        A = responseRef
        B = request
    }

    /**
     * Captures for body 5. The scope the jobs are started in arrives in z_3 through create.
     */
    constructor(
        batch: JobBatch,
        controller: JobExecutionController,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        a = 5
        A = batch
        B = controller
    }

    /**
     * Captures for the mutator body. The scope arrives in z_3 through create, which the body reads
     * for its job.
     */
    constructor(
        mutatorMutex: z.m0_2,
        block: Function1<Any?, Any?>,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        a = 7
        A = mutatorMutex
        B = block
    }
}
