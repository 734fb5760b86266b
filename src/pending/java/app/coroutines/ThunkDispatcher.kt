/*
 * Implements a zero-argument function whose behaviour is fixed by an integer kind at construction.
 * invoke casts the stored payload to the type that kind expects, runs one action on it, and
 * returns that action's result or Unit. Kinds 2 and 3 hold the only multi-step logic: kind 2
 * enqueues a work chain after a cycle check inside a database transaction, and kind 3 cancels
 * pending system jobs before scheduling again. Most other kinds pass the payload to a single
 * static or companion call. If kind and payload type do not match, the cast throws
 * ClassCastException, and any kind outside 0 to 28 falls through to the last branch.
 */
package app.coroutines

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.i1
import androidx.lifecycle.x1_2
import androidx.work.impl.WorkDatabase
import app.embedded.EmbeddedConfig
import app.paging.TestDatabaseFactory
import app.state.ValueHolder
import app.storage.Transactions
import app.storage.blocks.StatementBlock
import app.text.EditableText
import app.font.ChangeListHolder
import app.font.CompositeRef
import app.font.InputViewHolder
import app.ui.compose.Bounds
import app.ui.compose.BoundsNode
import app.ui.compose.InsetsSnapshot
import app.ui.compose.ListenerHolder
import app.ui.compose.StateMapper
import app.ui.node.NodeLocals
import app.util.StringUtils
import app.views.ClickableView
import app.work.WorkChain
import app.result.WorkEnvironment
import app.result.WorkScheduler
import app.work.jobs.JobCancelHelper
import app.work.jobs.SystemJobs
import app.work.utils.ContinuationPersister
import app.work.utils.ContinuationUtils
import com.stripe.android.attestation.AttestationActivity
import com.stripe.android.attestation.AttestationArgs
import com.stripe.android.attestation.AttestationViewModel
import com.stripe.android.cards.DefaultCardAccountRangeRepositoryFactory
import com.stripe.android.cards.DefaultCardAccountRangeStore
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeArgs
import com.stripe.android.challenge.confirmation.di.IntentConfirmationChallengeModule
import com.stripe.android.challenge.passive.PassiveChallengeActivity
import com.stripe.android.challenge.passive.PassiveChallengeArgs
import com.stripe.android.challenge.passive.PassiveChallengeViewModel
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerActivity
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerArgs
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerViewModel
import com.stripe.android.core.networking.RealAnalyticsRequestV2Storage
import com.stripe.android.core.storage.SharedPreferencesStorage
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository
import com.stripe.android.paymentelement.EmbeddedPaymentElement
import com.stripe.android.paymentelement.embedded.EmbeddedFormHelperFactory
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedConfigurationHandler
import com.stripe.android.paymentelement.embedded.content.EmbeddedConfirmationStateHolder
import com.stripe.android.paymentelement.embedded.content.EmbeddedPaymentElementViewModelModule
import com.stripe.android.payments.bankaccount.di.CollectBankAccountModule
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract

/**
 * Runs one of several small actions on [payload], chosen by [kind].
 */
class ThunkDispatcher(val payload: Any?, val kind: Int) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Each branch casts payload without a check, so the caller must pair each kind with its
     * payload type. For example, kind 4 with a payload that is not a ClickableView throws
     * ClassCastException before anything runs.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (payload as TestDatabaseFactory).open(":memory:")
        // The holder supplies both the factory and the key, so the created object depends only on
        // that one holder.
        1 -> (payload as ScopedSessionHolder).let { it.factory.create(it.key) }
        2 -> {
            val chain = payload as WorkChain
            val tag = ContinuationPersister.TAG
            val environment = chain.environment
            val visited = HashSet<String>()
            visited.addAll(chain.ids)
            // Prerequisites are read from the chain before the check, and the loop stops at the
            // first of the chain's own ids found among them.
            val prerequisites = WorkChain.prerequisitesFor(chain)
            // A chain is cyclic when one of its own ids is also one of its prerequisites.
            var hasCycles = false
            for (id in visited) {
                if (prerequisites.contains(id)) {
                    hasCycles = true
                    break
                }
            }
            if (!hasCycles) {
                visited.removeAll(chain.ids)
            }
            // The check runs before any transaction begins, so a cyclic chain writes nothing. For
            // example, ids {A, B} with prerequisites {B} throw here.
            if (hasCycles) {
                throw IllegalStateException("WorkContinuation has cycles ($chain)")
            }
            val database: WorkDatabase = environment.database
            val configuration = environment.configuration
            // The limit check and persistence share one transaction. If either throws,
            // setTransactionSuccessful is skipped and endTransaction in the finally block rolls
            // both back.
            database.beginTransaction()
            val needsScheduling: Boolean
            try {
                ContinuationUtils.checkLimits(database, configuration, chain)
                needsScheduling = ContinuationPersister.persist(chain)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            // Scheduling happens only after the transaction has ended, and only when persist
            // reported that something needs scheduling.
            if (needsScheduling) {
                WorkScheduler.schedule(configuration, environment.database, environment.schedulers)
            }
            Unit
        }
        3 -> {
            val environment = payload as WorkEnvironment
            val database: WorkDatabase = environment.database
            val context: Context = environment.context
            val tag = SystemJobs.TAG
            // Drop every scheduled job, reset the stored scheduling state and schedule again.
            if (Build.VERSION.SDK_INT >= 34) {
                JobCancelHelper.getScheduler(context).cancelAll()
            }
            // The platform JobScheduler is fetched by its service name, and its pending jobs are
            // then cancelled one at a time by id.
            val scheduler = context.getSystemService("jobscheduler") as JobScheduler
            val jobs = SystemJobs.getPendingJobs(context, scheduler)
            // A null or empty pending list skips the loop without error.
            if (jobs != null && !jobs.isEmpty()) {
                for (info: JobInfo in jobs) {
                    SystemJobs.cancel(scheduler, info.id)
                }
            }
            (Transactions.perform(database.x().a, false, true, StatementBlock(23)) as Number).toInt()
            // Scheduling runs last, after jobs are cancelled and the statement block has run
            // against the database.
            WorkScheduler.schedule(environment.configuration, database, environment.schedulers)
            Unit
        }
        4 -> {
            val view: View = payload as ClickableView
            // callOnClick is reached only when a listener is attached, so a view without listeners
            // is left untouched and the branch still returns Unit.
            if (view.hasOnClickListeners()) {
                view.callOnClick()
            }
            Unit
        }
        5 -> {
            (payload as ValueHolder).value = null
            Unit
        }
        6 -> i1.h(payload as x1_2)
        7 -> {
            (payload as ListenerHolder).listener?.invoke()
            // Returns true whether or not a listener was set; a null listener is simply not
            // called.
            true
        }
        8 -> {
            val node = payload as BoundsNode
            // Bounds are read from the node's locals under StateMapper.key and may be null.
            val bounds = NodeLocals.read(node, StateMapper.key) as Bounds?
            node.bounds = bounds
            // Insets copy the four edges of the bounds. When no bounds are present, both fields
            // become null, which clears any previous values.
            node.insets = if (bounds != null) {
                InsetsSnapshot(bounds.left, bounds.top, bounds.right, bounds.bottom)
            } else null
            Unit
        }
        // Returns true when the current text is not blank, as judged by StringUtils.isBlank.
        9 -> !StringUtils.isBlank((payload as EditableText).state().text)
        10 -> (payload as CompositeRef).get()
        // Looks up the input method service through the context of the holder's view, which must
        // be a View for the cast to succeed.
        11 -> ((payload as ChangeListHolder).view as View).context.getSystemService("input_method") as InputMethodManager
        // Creates a new BaseInputConnection on every call, with fullEditor set to false for the
        // holder's view.
        12 -> (payload as InputViewHolder).let { BaseInputConnection(it.view, false) }
        // From here on, each kind casts the payload to the type shown, passes it to a single
        // Stripe static or companion call, and returns that call's result unchanged.
        13 -> AttestationActivity.i(payload as AttestationActivity)
        14 -> AttestationViewModel.b(payload as AttestationArgs)
        15 -> DefaultCardAccountRangeRepositoryFactory.b(payload as DefaultCardAccountRangeRepositoryFactory)
        16 -> DefaultCardAccountRangeStore.a(payload as DefaultCardAccountRangeStore)
        17 -> IntentConfirmationChallengeModule.Companion.a(payload as IntentConfirmationChallengeArgs)
        18 -> PassiveChallengeActivity.i(payload as PassiveChallengeActivity)
        19 -> PassiveChallengeViewModel.b(payload as PassiveChallengeArgs)
        20 -> PassiveChallengeWarmerActivity.i(payload as PassiveChallengeWarmerActivity)
        21 -> PassiveChallengeWarmerViewModel.a(payload as PassiveChallengeWarmerArgs)
        22 -> RealAnalyticsRequestV2Storage.a(payload as RealAnalyticsRequestV2Storage)
        23 -> SharedPreferencesStorage.a(payload as SharedPreferencesStorage)
        24 -> DefaultGooglePayRepository.a(payload as DefaultGooglePayRepository)
        25 -> EmbeddedPaymentElement.PaymentOptionDisplayData.a(payload as EmbeddedPaymentElement.PaymentOptionDisplayData)
        26 -> EmbeddedFormHelperFactory.d(payload as EmbeddedFormHelperFactory)
        27 -> DefaultEmbeddedConfigurationHandler.a(payload as EmbeddedConfig)
        // Every kind after 28, and every negative kind, reaches the final branch, so an unexpected
        // kind fails its cast unless the payload happens to be CollectBankAccountContract.Args.
        28 -> EmbeddedPaymentElementViewModelModule.Companion.b(payload as EmbeddedConfirmationStateHolder)
        else -> CollectBankAccountModule.a(payload as CollectBankAccountContract.Args)
    }
}
