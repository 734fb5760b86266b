/*
 * Runs one of six suspending bodies as a resumable state machine. invoke builds a fresh
 * CheckoutSuspendLambda with the same caseIndex and owner, puts the call's arguments into item,
 * input and extra, and starts invokeSuspend at label 0. Before every call that may return
 * COROUTINE_SUSPENDED, each body saves what it still needs into those fields, sets label to the
 * next step, and returns that sentinel if the call suspends. The next invokeSuspend then enters
 * the branch for the saved label and reads the call's outcome from result. The bodies cover a
 * product load for SizeSelectionViewModel, an upload retry with failure reporting, feature loading
 * for CartViewModelHolder, and three steps that pass request builders through rw, qw and lw types.
 */
package app.calderix

import checkout.CartViewModelHolder
import datastate.DataState
import errors.UploadError
import app.features.FeaturesDomainModel
import featuresdata.FeaturesRepositoryImpl
import app.gallery2.GalleryRepository
import kotlin.coroutines.Continuation
import app.photo.PhotoDomainModel
import products.ProductMapper
import products.ProductResult
import requests.UploadRequest
import uploads.UploadWorker

// Suspend lambda shared by several call sites; caseIndex selects the body that runs.
class CheckoutSuspendLambda : xx.i_2, hy.n<Any?, Any?, Any?, Any?> {
    /**
     * Resume point within the chosen body: 0 on first entry, then the number set just before the
     * last suspending call. A label value that a body has no branch for throws
     * IllegalStateException.
     */
    var label: Int = 0
    /**
     * item, input and extra are argument and save slots whose meaning depends on caseIndex. For
     * example, in case 1 item is the UploadError and extra is the UploadRequest being retried.
     * Nulling a slot before a suspension drops a reference the body no longer needs.
     */
    var item: Any? = null
    var extra: Any? = null
    /**
     * Fixed at construction. invoke keeps 0 to 4 as they are and maps every other value to 5, and
     * invokeSuspend runs the features body for any value outside 0 to 4.
     */
    val caseIndex: Int
    var input: Any? = null
    /**
     * Receiver for the body: SizeSelectionViewModel for 0, the UploadRequest reported against for
     * 1, a List for 2, rw.b_2 for 3, lw.c_2 for 4 and CartViewModelHolder for 5. invoke casts it
     * in every branch, so a wrong type fails there with ClassCastException.
     */
    val owner: Any?

    constructor(input: Any?, owner: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : super(3, continuation) {
        // Also sets input; used by cases 1 and 4, whose invoke carries the current input forward.
        // The 3 given to super equals the number of parameters invoke takes.
        this.caseIndex = caseIndex
        this.input = input
        this.owner = owner
    }

    /**
     * Owner comes before the continuation here; cases 2 and 3 use this form and fill their slots
     * after construction.
     */
    constructor(owner: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : super(3, continuation) {
        this.caseIndex = caseIndex
        this.owner = owner
    }

    /**
     * Continuation comes first here; cases 0 and 5 use this form, so input stays unset until
     * invoke copies p2 into it.
     */
    constructor(continuation: Continuation<Any?>?, owner: Any?, caseIndex: Int) : super(3, continuation) {
        this.caseIndex = caseIndex
        this.owner = owner
    }

    /**
     * Never runs a body on this instance. Each branch casts p1 and p2, copies them into the new
     * instance's slots (the ones its body reads at label 0), and casts p3 to a non-null
     * Continuation. It returns whatever invokeSuspend returns, which may be COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val flowCollector = p1 as l10.i_2<Any?>?
                val continuation = p3 as Continuation<Any?>
                // Case 0: p1 goes into item as the collector and p2 into input as the product id,
                // matching the reads at label 0.
                val migrationSuspendLambda = CheckoutSuspendLambda(continuation, owner as SizeSelectionViewModel, 0)
                migrationSuspendLambda.item = flowCollector
                migrationSuspendLambda.input = p2
                return migrationSuspendLambda.invokeSuspend(rx.a0_2.a)
            }
            1 -> {
                val error = p1 as UploadError?
                val request = p2 as UploadRequest?
                val continuation = p3 as Continuation<Any?>
                // Carries this instance's input forward as the UploadWorker. p1 becomes the error
                // and p2 the request to retry, while owner stays the request used for reporting.
                val lambda = CheckoutSuspendLambda(input as UploadWorker, owner as UploadRequest, continuation, 1)
                lambda.item = error
                lambda.extra = request
                return lambda.invokeSuspend(rx.a0_2.a)
            }
            2 -> {
                val sender = p1 as rw.h_2?
                val requestBuilder = p2 as vw.c_2?
                val continuation = p3 as Continuation<Any?>
                val lambda = CheckoutSuspendLambda(owner as List<*>, continuation, 2)
                lambda.extra = sender
                lambda.input = requestBuilder
                return lambda.invokeSuspend(rx.a0_2.a)
            }
            3 -> {
                val requestBuilder = p1 as vw.c_2?
                val block = p2 as Function1<Any?, Any?>?
                val continuation = p3 as Continuation<Any?>
                val lambda = CheckoutSuspendLambda(owner as rw.b_2, continuation, 3)
                lambda.extra = requestBuilder
                lambda.input = block
                return lambda.invokeSuspend(rx.a0_2.a)
            }
            4 -> {
                val scope = p1 as qw.e1_2?
                val requestBuilder = p2 as vw.c_2?
                val continuation = p3 as Continuation<Any?>
                // Carries input forward as the interceptor that label 0 invokes.
                val lambda = CheckoutSuspendLambda(input as hy.n<Any?, Any?, Any?, Any?>, owner as lw.c_2, continuation, 4)
                lambda.item = scope
                lambda.extra = requestBuilder
                return lambda.invokeSuspend(rx.a0_2.a)
            }
            else -> {
                // Any caseIndex other than 0 to 4 lands here, and the new instance always gets 5;
                // for example, 7 becomes 5.
                val flowCollector = p1 as l10.i_2<Any?>?
                val continuation = p3 as Continuation<Any?>
                val lambda = CheckoutSuspendLambda(continuation, owner as CartViewModelHolder, 5)
                lambda.item = flowCollector
                lambda.input = p2
                return lambda.invokeSuspend(rx.a0_2.a)
            }
        }
    }

    /**
     * Chooses the body by caseIndex and the step by label. On resumption, result carries the
     * outcome of the call that suspended, and the resuming branch uses it in place of a direct
     * return value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = rx.a0_2.a
        when (caseIndex) {
            0 -> {
                // Loads the product for the latest selected id and emits it
                val coroutineSingletons = wx.a_2.COROUTINE_SUSPENDED
                val flowCollector: l10.i_2<Any?>
                val productFlow: d8.j_2
                when (label) {
                    0 -> {
                        a8.b0_2.J(result)
                        flowCollector = item as l10.i_2<Any?>
                        val productId = input as String?
                        if (productId == null) {
                            productFlow = d8.j_2(null, 2)
                        } else {
                            val repository = (owner as SizeSelectionViewModel).repository
                            // Clears item and input and moves the collector into extra, because
                            // label 1 reads it from there after resumption.
                            item = null
                            input = null
                            extra = flowCollector
                            label = 1
                            val response = repository.fetchProductById(productId, this)
                            if (response === coroutineSingletons) {
                                return coroutineSingletons
                            }
                            // The fetch returned without suspending, so the response gets the same
                            // mapping as label 1. A response that is not a ProductResult throws
                            // ClassCastException.
                            productFlow = d8.j_2(ProductMapper.toDomain(response as ProductResult), 2)
                        }
                    }
                    1 -> {
                        flowCollector = extra as l10.i_2<Any?>
                        a8.b0_2.J(result)
                        productFlow = d8.j_2(ProductMapper.toDomain(result as ProductResult), 2)
                    }
                    2 -> {
                        a8.b0_2.J(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Clears all slots before the last suspending step. If l10.n.o suspends, the next
                // entry lands in label 2 and returns unit.
                item = null
                input = null
                extra = null
                label = 2
                if (l10.n.o(flowCollector, productFlow, this) !== coroutineSingletons) {
                    return unit
                }
                return coroutineSingletons
            }
            1 -> {
                // request (owner) is what failures are reported against. current (extra) supplies
                // the gallery lookup id and the retry parameters. current!! and error!! throw
                // NullPointerException if either is null.
                val request = owner as UploadRequest
                val uploader = input as UploadWorker
                val error = item as UploadError?
                val current = extra as UploadRequest?
                val coroutineSingletons = wx.a_2.COROUTINE_SUSPENDED
                val retried: Any?
                when (label) {
                    0, 1 -> {
                        val found: Any?
                        if (label == 0) {
                            a8.b0_2.J(result)
                            val galleryRepository = uploader.galleryRepository
                            val id = current!!.id
                            // Stores error and current again so that the reads at the top of the
                            // next invokeSuspend find them at label 1.
                            item = error
                            extra = current
                            label = 1
                            found = GalleryRepository.findPhoto(galleryRepository, id, this)
                            if (found === coroutineSingletons) {
                                return coroutineSingletons
                            }
                        } else {
                            a8.b0_2.J(result)
                            found = result
                        }
                        val photo = found as PhotoDomainModel?
                        if (photo == null) {
                            // No photo matches the id, so the body reports error.cause.message as
                            // text and stops at label 4. A null message becomes the string "null"
                            // through toString.
                            val message = error!!.cause.message.toString()
                            item = null
                            extra = null
                            label = 4
                            if (uploader.reportFailure(request, message, this) === coroutineSingletons) {
                                return coroutineSingletons
                            }
                            return unit
                        }
                        // A photo was found, so the upload is retried with current's id, count,
                        // scale, position and enabled plus the photo's size. extra is cleared
                        // because only error is read after this call.
                        val id = current!!.id
                        val count = current.count
                        val scale = current.scale
                        val position = current.position
                        val size = photo.size
                        val enabled = current.enabled
                        item = error
                        extra = null
                        label = 2
                        retried = uploader.retryUpload(id, size, count, scale, position, enabled, this)
                        if (retried === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }
                    2 -> {
                        a8.b0_2.J(result)
                        retried = result
                    }
                    // Labels 3 and 4 follow the two reportFailure calls and just end the body.
                    3, 4 -> {
                        a8.b0_2.J(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A true retry result ends without reporting. A false one reports the original
                // error message against request.
                if (retried as Boolean) {
                    return unit
                }
                val message = error!!.cause.message.toString()
                item = null
                extra = null
                label = 3
                if (uploader.reportFailure(request, message, this) !== coroutineSingletons) {
                    return unit
                }
                return coroutineSingletons
            }
            2 -> {
                // Reads sender and builder from extra and input, which label 0 then nulls before
                // calling sender!!.a.a; a null sender throws NullPointerException.
                val sender = extra as rw.h_2?
                val requestBuilder = input as vw.c_2?
                val coroutineSingletons = wx.a_2.COROUTINE_SUSPENDED
                val executed: Any?
                when (label) {
                    0 -> {
                        a8.b0_2.J(result)
                        extra = null
                        input = null
                        label = 1
                        executed = sender!!.a.a(requestBuilder, this)
                        if (executed === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }
                    1 -> {
                        a8.b0_2.J(result)
                        executed = result
                    }
                    // After qw.u_2.b resumes, returns the call saved in item, the same value
                    // returned when that step does not suspend.
                    2 -> {
                        val call = item as mw.b_2
                        a8.b0_2.J(result)
                        return call
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val call = executed as mw.b_2
                val validators = owner as List<*>
                // call.d() goes with owner's list to qw.u_2.b. item keeps the call across that
                // step so label 2 can return it.
                val response = call.d()
                extra = null
                input = null
                item = call
                label = 2
                if (qw.u_2.b(validators, response, this) === coroutineSingletons) {
                    return coroutineSingletons
                }
                return call
            }
            3 -> {
                // Runs the request under its own job, linked to the client's job
                val coroutineSingletons = wx.a_2.COROUTINE_SUSPENDED
                val requestJob: i10.w1_2
                var failure: Throwable? = null
                // Label 0 links the two jobs, writes requestJob into requestBuilder.e and into
                // item for resumption, then runs block with this instance as its argument.
                if (label == 0) {
                    a8.b0_2.J(result)
                    val requestBuilder = extra as vw.c_2
                    val block = input as Function1<Any?, Any?>
                    requestJob = i10.w1_2(requestBuilder.e)
                    // Reads the client job from owner.a.d by the key i10.y_2.b; !! throws
                    // NullPointerException when the key is absent.
                    val clientJob = (owner as rw.b_2).a.d.get(i10.y_2.b)!! as i10.g1_2
                    val logger = qw.h0_2.a
                    val handle = clientJob.U(m0.l_2(requestJob, 18))
                    requestJob.U(m0.l_2(handle, 19))
                    // A throwable from block here, or from a8.b0_2.J on resumption at label 1, is
                    // kept in failure, so the job steps below still run.
                    try {
                        requestBuilder.e = requestJob
                        extra = null
                        input = null
                        item = requestJob
                        label = 1
                        if (block.invoke(this) === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // item holds the job saved at label 0.
                    requestJob = item as i10.w1_2
                    try {
                        a8.b0_2.J(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // On failure, requestJob.N receives the cause wrapped in i10.t_2 and the cause is
                // rethrown. The finally makes requestJob.h0 run even if N throws. Without a
                // failure, h0 runs and unit is returned.
                val cause = failure
                if (cause != null) {
                    try {
                        requestJob.N(i10.t_2(false, cause))
                        throw cause
                    } finally {
                        requestJob.h0()
                    }
                }
                requestJob.h0()
                return unit
            }
            4 -> {
                val scope = item as qw.e1_2?
                val requestBuilder = extra as vw.c_2?
                val coroutineSingletons = wx.a_2.COROUTINE_SUSPENDED
                // Builds an rw.h_2, the type case 2 takes as its sender, from scope and owner's d.
                // It then invokes the interceptor with it and requestBuilder, returning that
                // result unchanged, including the suspension sentinel.
                if (label == 0) {
                    a8.b0_2.J(result)
                    val interceptor = input as hy.n<Any?, Any?, Any?, Any?>
                    val sender = rw.h_2(scope, (owner as lw.c_2).d)
                    item = null
                    extra = null
                    label = 1
                    var intercepted = interceptor.invoke(sender, requestBuilder, this)
                    if (intercepted === coroutineSingletons) {
                        intercepted = coroutineSingletons
                    }
                    return intercepted
                }
                // Label 1 returns the interceptor's resumed result unchanged.
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                a8.b0_2.J(result)
                return result
            }
            else -> {
                val coroutineSingletons = wx.a_2.COROUTINE_SUSPENDED
                val flowCollector: l10.i_2<Any?>
                val featuresFlow: Any?
                when (label) {
                    0 -> {
                        a8.b0_2.J(result)
                        flowCollector = item as l10.i_2<Any?>
                        // The DataState must hold data. A null data() throws
                        // IllegalArgumentException before any suspension.
                        val selection = input as DataState
                        val featuresRepository = (owner as CartViewModelHolder).featuresRepository
                        val features = selection.data()
                            ?: throw IllegalArgumentException("Required value was null.")
                        item = null
                        input = null
                        // Moves the collector into extra so label 1 can read it after resumption,
                        // where result stands for the built flow.
                        extra = flowCollector
                        label = 1
                        featuresFlow = d8.j_2(
                            androidx.lifecycle.z0_2(
                                featuresRepository as FeaturesRepositoryImpl,
                                features as FeaturesDomainModel,
                                null,
                                4
                            )
                        )
                        if (featuresFlow === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }
                    1 -> {
                        flowCollector = extra as l10.i_2<Any?>
                        a8.b0_2.J(result)
                        featuresFlow = result
                    }
                    2 -> {
                        a8.b0_2.J(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Whichever step produced it, the value is cast to l10.h_2 and passed with the
                // collector to l10.n.o; label 2 then ends the body.
                val flow = featuresFlow as l10.h_2<Any?>
                item = null
                input = null
                extra = null
                label = 2
                if (l10.n.o(flowCollector, flow, this) !== coroutineSingletons) {
                    return unit
                }
                return coroutineSingletons
            }
        }
    }
}
