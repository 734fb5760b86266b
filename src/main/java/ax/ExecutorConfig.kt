package ax

import kotlinx.coroutines.CoroutineScope

/** The scope that `app.iteration.JobExecutionController` launches its job loop in: kotlinx.coroutines' CoroutineScope. */
typealias ExecutorConfig = CoroutineScope
