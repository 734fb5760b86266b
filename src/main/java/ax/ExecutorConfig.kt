package ax

import kotlinx.coroutines.CoroutineScope

/** The scope that `app.iteration.JobExecutionController` launches its job loop in: kotlinx.coroutines' CoroutineScope. */
typealias ExecutorConfig = CoroutineScope

/** CoroutineScope as well, under the name DesignErrorsLiveData casts its block runner's scope to. */
typealias a_2 = CoroutineScope
