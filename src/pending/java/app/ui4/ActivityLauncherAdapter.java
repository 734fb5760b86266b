/*
 * Exposes the launcher held by a LauncherHolder through ActivityResultBase. launch passes the
 * input and options to that launcher, or throws IllegalStateException if the launcher was never
 * set. unregister throws UnsupportedOperationException on every call.
 */
package app.ui4;

import app.activityresult.ActivityLauncher;

import app.activityresult.ActivityResultBase;

import app.result.ActivityOptions;

public final class ActivityLauncherAdapter extends ActivityResultBase {
    public final LauncherHolder owner;

    public ActivityLauncherAdapter(LauncherHolder launcherHolder) {
        this.owner = launcherHolder;
    }

    @Override
    public final void launch(Object obj, ActivityOptions activityOptions) {
        // The launcher is read on each call rather than at construction, so it can be set on the
        // holder after this adapter exists.
        ActivityLauncher activityLauncher = this.owner.launcher;
        if (activityLauncher != null) {
            activityLauncher.launch(obj, activityOptions);
            return;
        }
        throw new IllegalStateException("Launcher has not been initialized");
    }

    @Override
    public final void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
