package app.analytics4;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.y0_2;

import app.events.scheduler.CoreScheduler;
import app.events.scheduler.SchedulerCoroutine;

import io.ellarix.sdk.a_2;

import kotlin.Lazy;

public final class SessionLifecycleObserver implements DefaultLifecycleObserver {
    public final a_2 ellarixSdk;

    public SessionLifecycleObserver(a_2 ellarixSdkCore) {
        this.ellarixSdk = ellarixSdkCore;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        a_2 ellarixSdkCore = this.ellarixSdk;
        ellarixSdkCore.b().getClass();
        // Reading the Lazy creates the scheduler on first use.
        CoreScheduler coreScheduler = (CoreScheduler) ((Lazy) ellarixSdkCore.c).getValue();
        coreScheduler.shutdown();
        y0_2.C.z.b(this);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        a_2 ellarixSdkCore = this.ellarixSdk;
        ellarixSdkCore.b().getClass();
        CoreScheduler coreScheduler = (CoreScheduler) ((Lazy) ellarixSdkCore.c).getValue();
        // Restart only a stopped loop. flushing is reset so the new run starts fresh. A
        // minIntervalMs of zero or less leaves the loop off.
        if (coreScheduler.loopStopped) {
            coreScheduler.loopStopped = false;
            coreScheduler.flushing = false;
            long j = coreScheduler.minIntervalMs;
            if (j > 0) {
                coreScheduler.startLoop(j);
            }
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        a_2 ellarixSdkCore = this.ellarixSdk;
        ellarixSdkCore.b().getClass();
        CoreScheduler coreScheduler = (CoreScheduler) ((Lazy) ellarixSdkCore.c).getValue();
        coreScheduler.getClass();
        // Stopping does not end the loop here; it launches a scheduler coroutine instead.
        coreScheduler.launch(new SchedulerCoroutine(coreScheduler, null, 1));
    }
}
