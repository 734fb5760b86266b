// Names that the decompiled code gives kotlinx.coroutines classes (kotlinx-coroutines-core 1.9.0).
package i10

/** kotlinx.coroutines.CoroutineScope. */
typealias b0_2 = kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines.CoroutineStart (the decompiled code reads its constants, e.g. UNDISPATCHED). */
typealias c0_2 = kotlinx.coroutines.CoroutineStart

/** kotlinx.coroutines.Job. */
typealias g1_2 = kotlinx.coroutines.Job

/**
 * kotlinx.coroutines.Job as well: the job that e0_2.z (launch) returns, which DesignErrorsLiveData casts to u1_2 and
 * cancels with u1_2.j(null) (Job.cancel(cause), see Job.j in JobMembers.kt); GalleryViewModel keeps one as pendingJob.
 */
typealias u1_2 = kotlinx.coroutines.Job
