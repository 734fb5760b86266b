/*
 * Back callback that feeds back events into a channel while a job running a BackCallbackWorker is
 * launched in the given scope. startBackProgress opens a fresh channel and job, handleBackEvent
 * offers each event to the channel, and onBackPressed closes it. channel, job and
 * pageChangedWhilePending are shared across these methods; cancelPending resets all three
 * together.
 */
package app.ui4;

import app.backbase.BackCallbackBase;

import app.backinput.BackInputCallback;

import androidx.activity.BackEventCompat;

import app.backpress.DelegatingBackPressedCallback;

import app.channels.BufferOverflow;

import app.channels.Channel;

import app.channels.ChannelSink;

import app.coroutines.Builders;

import app.coroutines.CoroutineScope;

import app.coroutines.Job;

import app.coroutines.LaunchedJob;

import app.events.BackCallbackWorker;

import app.functions.Function2;

import app.handlers.DefaultBackHandler;

import com.google.android.gms.internal.measurement.z3_2;

import java.util.concurrent.CancellationException;

public final class OnBackCallbackHandler extends BackCallbackBase {
    public Channel channel;
    public LaunchedJob job;
    public boolean pageChangedWhilePending;
    public final CoroutineScope scope;
    public Function2 onBackCallback;

    public OnBackCallbackHandler(CoroutineScope coroutineScope, BackOwner backOwner) {
        super(backOwner);
        this.scope = coroutineScope;
        this.onBackCallback = new DefaultBackHandler(2, null, 1);
    }

    public final void setEnabledState(boolean z) {
        // Pending work is cancelled only on an enabled-to-disabled change, and only when the job
        // exists and is still active.
        if (!z && super.isEnabled()) {
            Job job = this.job;
            if (job != null && job.isActive()) {
                cancelPending();
            }
        }
        ((DelegatingBackPressedCallback) this.target).setEnabled(z);
        ((BackInputCallback) this.kind).setEnabled(z);
    }

    @Override
    public final void cancelPending() {
        Channel channel = this.channel;
        if (channel != null) {
            // The channel is cancelled before the job. All three fields are reset even when both
            // were already null.
            channel.cancel(true, new CancellationException("onBack cancelled"));
        }
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.channel = null;
        this.job = null;
        this.pageChangedWhilePending = false;
    }

    @Override
    public final void onBackPressed() {
        // A flag of true marks a channel opened by startBackProgress, which is kept and then
        // closed. Any other open channel is cancelled so a fresh one is made below.
        if (this.channel != null && !this.pageChangedWhilePending) {
            cancelPending();
        }
        if (this.channel == null) {
            this.pageChangedWhilePending = false;
            // A press with no gesture in progress still gets its own channel and job.
            this.channel = z3_2.d(-2, 4, BufferOverflow.SUSPEND);
            BackCallbackWorker backCallbackWorker = new BackCallbackWorker(this, null, 1);
            this.job = Builders.launch(this.scope, null, null, backCallbackWorker, 3);
        }
        Channel channel = this.channel;
        if (channel != null) {
            // The job is left as is after closing; only the flag is reset.
            channel.close(null);
        }
        this.pageChangedWhilePending = false;
    }

    @Override
    public final void handleBackEvent(BackEventCompat backEventData) {
        ChannelSink channel = this.channel;
        if (channel != null) {
            // Events that arrive when there is no channel are dropped. The result of trySend is
            // ignored.
            channel.trySend(backEventData);
        }
    }

    @Override
    public final void startBackProgress() {
        // The previous gesture's work is cancelled first. When the callback is disabled, both
        // channel and job stay null.
        cancelPending();
        if (super.isEnabled()) {
            this.pageChangedWhilePending = true;
            this.channel = z3_2.d(-2, 4, BufferOverflow.SUSPEND);
            BackCallbackWorker backCallbackWorker = new BackCallbackWorker(this, null, 1);
            this.job = Builders.launch(this.scope, null, null, backCallbackWorker, 3);
        }
    }
}
