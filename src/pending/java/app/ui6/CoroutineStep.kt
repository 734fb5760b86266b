/*
 * Dispatches one suspend entry point over stages 0 to 15 plus a fallback, casting subject to the
 * type that stage expects and then running an action, joining a job, fetching data into a state
 * flow, or collecting a flow into a collector tagged with a number. The caller must pair subject
 * and stage correctly; a mismatch fails with a ClassCastException at the cast.
 */
package app.ui6

import account.AccountLoading
import account.AccountViewModel
import android.support.v4.media.session.a_2
import androidx.lifecycle.r1_2
import cache.CacheTask
import collection.ActiveItems
import collectors.PairCollector
import com.stripe.android.view.q_2
import core.ParamAction
import core.ScopedTask
import core.StepCollector
import core.SuspendAction
import details.DetailsEmpty
import details.DetailsError
import details.DetailsLoaded
import details.DetailsViewModel
import flows.ScopeStep
import gallery.GalleryCombiner
import app.gallery3.GalleryViewModel
import input.PressTracker
import listing.ListingEmpty
import listing.ListingError
import listing.ListingLoaded
import listing.ListingViewModel
import logs.LogsCombiner
import logs.LogsViewModel
import logstore.LogStore
import memories.MemoryFlow
import model.Details
import model.Listing
import outcome.Failure
import catalog2.Success
import query.LogQuery
import source.SourceOwner
import sync.SyncScreen
import tasks.QueuedTask
import watch.Watcher
import work.WorkTask
import worker.WorkerHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import java.util.concurrent.ThreadPoolExecutor

// Runs one of several coroutine bodies on subject, chosen by stage.
// Branches that collect a state or shared flow never return normally.
class CoroutineStep(val subject: Any, val stage: Int) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        when (stage) {
            0 -> (subject as SuspendAction).invoke()
            1 -> {
                val host = subject as WorkerHost
                val sessions = host.sessions
                // The finally block runs whether join completes or the coroutine is cancelled, so
                // each session's client is stopped and its executor shut down in both cases.
                try {
                    host.context.job.join()
                } finally {
                    for ((_, session) in sessions) {
                        session.client.stop()
                        (session.executor.get() as ThreadPoolExecutor).shutdown()
                    }
                }
            }
            2 -> {
                val owner = subject as r1_2
                (owner.d as MutableStateFlow<*>).collect(StepCollector(owner, 11))
            }
            // coroutineScope returns only after every child coroutine started inside ScopeStep has
            // finished.
            3 -> coroutineScope(ScopeStep(subject as ScopedTask, null, 4))
            4 -> {
                val tracker = subject as PressTracker
                // Each invocation creates its own ActiveItems instance, so nothing from earlier
                // runs is shared.
                val active = ActiveItems()
                tracker.source.events.collect(PairCollector(10, active, tracker))
            }
            5 -> {
                val screen = subject as SyncScreen
                val model = screen.model
                model.updates.collect(PairCollector(11, screen, model))
            }
            6 -> {
                val viewModel = subject as GalleryViewModel
                val repository = viewModel.repository
                val selection = repository.selection.asStateFlow()
                val dao = repository.dao
                val memories = a_2.n(dao.database, arrayOf("gallery_memories"), q_2(dao, 1))
                // combine emits only after both the selection and the memories flow have produced
                // a value. After that it emits again on each change of either one.
                combine(selection, MemoryFlow(memories, repository, 0), GalleryCombiner(3, null))
                    .collect(StepCollector(viewModel, 12))
            }
            7 -> {
                val viewModel = subject as LogsViewModel
                val filter = viewModel.filter
                val logs = a_2.n((viewModel.store as LogStore).local.dao.database, arrayOf("logs"), LogQuery(13))
                combine(filter, logs, LogsCombiner(3, null))
                    .debounce(500L)
                    .collect(StepCollector(viewModel, 14))
            }
            8 -> (subject as ParamAction).invoke(null)
            // This is the only branch that returns its own value. Every other branch falls through
            // to return Unit.
            9 -> return (subject as SourceOwner).loader.load()
            10 -> {
                val viewModel = subject as DetailsViewModel
                val state = viewModel.state
                // An empty item list counts as its own state, so a successful fetch with no items
                // shows DetailsEmpty rather than DetailsLoaded.
                when (val result = viewModel.repository.fetchDetails(viewModel.id)) {
                    is Success -> {
                        val details = result.value as Details
                        state.update { if (details.items.isEmpty()) DetailsEmpty else DetailsLoaded(details) }
                    }
                    is Failure -> state.update { DetailsError }
                }
            }
            11 -> {
                val viewModel = subject as AccountViewModel
                // AccountLoading is assigned before collecting. A MutableStateFlow hands its
                // current value to the collector at once, so collector 15 sees a session value
                // right after this.
                viewModel.state.value = AccountLoading
                (viewModel.session.updates as MutableStateFlow<*>).collect(StepCollector(viewModel, 15))
            }
            12 -> {
                val viewModel = subject as ListingViewModel
                val state = viewModel.state
                when (val result = viewModel.repository.fetchListing(viewModel.id, viewModel.key)) {
                    is Success -> {
                        val listing = result.value as Listing
                        // This follows the same rule as stage 10: a successful fetch with no
                        // entries becomes ListingEmpty, not ListingLoaded.
                        if (listing.entries.isEmpty()) {
                            state.update { ListingEmpty }
                        } else {
                            state.update { ListingLoaded(listing) }
                        }
                    }
                    is Failure -> state.update { ListingError }
                }
            }
            // Stages 13 to 15 each make a single call on the cast subject. Any stage outside 0 to
            // 15, including a negative one, reaches the QueuedTask fallback.
            13 -> Watcher.observe(subject as Watcher)
            14 -> (subject as CacheTask).refresh()
            15 -> (subject as WorkTask).execute()
            else -> QueuedTask.runQueued(subject as QueuedTask)
        }
        return Unit
    }
}
