package i10

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/** Hands on to Job.cancel(cause): `(runner.z as u1_2?)?.j(null)` in DesignErrorsLiveData drops a pending job. Kotlin callers add `import i10.j`. */
fun Job.j(cause: CancellationException?) = cancel(cause)
