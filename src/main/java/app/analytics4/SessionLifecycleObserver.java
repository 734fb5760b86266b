/*
 * Links the SDK client's scheduler to lifecycle callbacks. On start it restarts a stopped send
 * loop, and on stop it launches a SchedulerCoroutine in the scheduler's own scope. On destroy it
 * shuts the scheduler down and unregisters this observer from the process lifecycle. Each callback
 * reaches the scheduler by casting the client's transport to CoreScheduler, so a transport of any
 * other type throws ClassCastException.
 */
package app.analytics4;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.events.scheduler.CoreScheduler;
import app.events.scheduler.SchedulerCoroutine;

import io.ellarix.sdk.EllarixSdkCore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


public final class SessionLifecycleObserver implements DefaultLifecycleObserver {
    public final EllarixSdkCore ellarixSdk;

    public SessionLifecycleObserver(EllarixSdkCore ellarixSdkCore) {
        this.ellarixSdk = ellarixSdkCore;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        EllarixSdkCore ellarixSdkCore = this.ellarixSdk;
        // The returned class is discarded; the call makes a null client fail here with
        // NullPointerException before the cast.
        ellarixSdkCore.getClient().getClass();
        // The SDK client's transport is its scheduler.
        CoreScheduler coreScheduler = (CoreScheduler) ellarixSdkCore.getClient().getTransport();
        coreScheduler.shutdown();
        // Removing itself after shutdown keeps later process lifecycle callbacks from reaching the
        // shut-down scheduler.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        EllarixSdkCore ellarixSdkCore = this.ellarixSdk;
        ellarixSdkCore.getClient().getClass();
        CoreScheduler coreScheduler = (CoreScheduler) ellarixSdkCore.getClient().getTransport();
        // Only a stopped loop is restarted, so repeated onStart calls never start a second loop;
        // flushing is cleared before startLoop so the new loop does not begin in a flushing state.
        if (coreScheduler.loopStopped) {
            coreScheduler.loopStopped = false;
            coreScheduler.flushing = false;
            long j = coreScheduler.minIntervalMs;
            // With a minIntervalMs of zero or less, for example 0, loopStopped is cleared but no
            // loop is started.
            if (j > 0) {
                coreScheduler.startLoop(j);
            }
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        EllarixSdkCore ellarixSdkCore = this.ellarixSdk;
        ellarixSdkCore.getClient().getClass();
        CoreScheduler coreScheduler = (CoreScheduler) ellarixSdkCore.getClient().getTransport();
        coreScheduler.getClass();
        // launch returns at once, so onStop does not wait for the coroutine to finish.
        BuildersKt.launch(coreScheduler, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SchedulerCoroutine(coreScheduler, null, 1));
    }
}
