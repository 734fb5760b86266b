/*
 * Holds one target for a Compose DisposableEffect and runs that target's cleanup when dispose is
 * called. The kind fixed at construction decides both how target is cast and which teardown runs.
 * A mismatched kind and target therefore fail with ClassCastException. Kinds 0 to 11 have their
 * own branches, and any other kind treats target as a ResourceHolder.
 */
package app.ui4;

import android.view.ActionMode;

import androidx.lifecycle.i1;

import com.bumptech.glide.k_2;

import app.actionmode.ActionModeHolder;

import app.actions.ActionSession;

import app.actionstate.ActionModeState;

import app.activityresult.ActivityLauncher;

import app.coroutines.CancellableContinuation;

import app.coroutines.Job;

import app.dialog.DialogWrapper;

import app.dialog.PopupWrapper;

import app.dispose.DisposeHolder;

import app.flow3.SessionState;

import app.holders.CallbackHolder;

import app.holders.ListenerHolder;

import app.holders.RequestHolder;

import app.material.BottomSheetHost;

import app.ui6.Navigator;

import app.price.PriceUpdater;

import app.resource.ResourceHandle;

import app.resource.ResourceHolder;

import app.session.SessionEntry;

import app.state.DisposableEffectResult;

public final class DisposableAdapter implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    /**
     * The argument order is target first, kind second.
     */
    public DisposableAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // The kind selects which disposal the wrapped target needs.
    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // Kind 0 unregisters the holder's launcher. It throws IllegalStateException if the
                // launcher was never set.
                ActivityLauncher activityLauncher = ((LauncherHolder) this.target).launcher;
                if (activityLauncher != null) {
                    activityLauncher.unregister();
                    return;
                } else {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
            case 1:
                ((DisposeHolder) this.target).onDispose.invoke();
                return;
            case 2:
                // Kind 2 dismisses the dialog first, then disposes its layout's composition.
                DialogWrapper dialogWrapper = (DialogWrapper) this.target;
                dialogWrapper.dismiss();
                dialogWrapper.dialogLayout.disposeComposition();
                return;
            case 3:
                // Kind 3 disposes the popup's composition, passes the popup and null to i1.n, and
                // then removes the popup immediately through its window manager.
                PopupWrapper popupWrapper = (PopupWrapper) this.target;
                popupWrapper.disposeComposition();
                i1.n(popupWrapper, null);
                popupWrapper.windowManager.removeViewImmediate(popupWrapper);
                return;
            case 4:
                ((CallbackHolder) this.target).callback = null;
                return;
            case 5:
                // Kind 5 sets field a of a non-null request to false, then drops the request, so a
                // repeated dispose only clears a field that is already null.
                RequestHolder requestHolder = (RequestHolder) this.target;
                k_2 request = requestHolder.request;
                if (request != null) {
                    request.a = false;
                }
                requestHolder.request = null;
                return;
            case 6:
                ((ListenerHolder) this.target).disposed = true;
                return;
            case 7:
                BottomSheetHost bottomSheetHost = (BottomSheetHost) this.target;
                bottomSheetHost.dismiss();
                bottomSheetHost.sheetLayout.disposeComposition();
                return;
            case 8:
                // Kind 8 cancels a pending continuation with a null cause and skips a null one.
                CancellableContinuation cancellableContinuation = ((Navigator) this.target).continuation;
                if (cancellableContinuation != null) {
                    cancellableContinuation.cancel(null);
                    return;
                }
                return;
            case 9:
                // Kind 9 cancels and clears the entry's job when both the entry and the job exist.
                // It clears current in every case.
                SessionState sessionState = (SessionState) this.target;
                SessionEntry sessionEntry = sessionState.holder.entry;
                if (sessionEntry != null) {
                    Job job = sessionEntry.job;
                    if (job != null) {
                        job.cancel(null);
                        sessionEntry.job = null;
                    }
                }
                sessionState.current = null;
                return;
            case 10:
                ((PriceUpdater) this.target).release();
                return;
            case 11:
                // Kind 11 ends any session, resets the state even when there is no session,
                // finishes the ActionMode if present, and then clears it.
                ActionModeHolder actionModeHolder = (ActionModeHolder) this.target;
                ActionModeState actionModeState = actionModeHolder.state;
                ActionSession actionSession = actionModeState.session;
                if (actionSession != null) {
                    actionSession.end();
                }
                actionModeState.reset();
                ActionMode actionMode = actionModeHolder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                actionModeHolder.actionMode = null;
                return;
            default:
                // Default kind: closes whatever ResourceHandle the holder's state contains at
                // dispose time, if any.
                ResourceHandle resourceHandle = (ResourceHandle) ((ResourceHolder) this.target).state.getValue();
                if (resourceHandle != null) {
                    resourceHandle.close();
                    return;
                }
                return;
        }
    }
}
