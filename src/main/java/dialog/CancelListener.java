/*
 * Adapts a CancelCallback to a dialog cancel listener. Each cancel runs the callback with no
 * arguments and ignores which dialog was cancelled.
 */
package dialog;

import android.content.DialogInterface;

import callbacks.CancelCallback;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final CancelCallback onCancelAction;

    public CancelListener(CancelCallback onCancelAction) {
        this.onCancelAction = onCancelAction;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        onCancelAction.invoke();
    }
}
