/*
 * Disables a back callback, with kind chosen at construction. Kind 0 treats the callback as a
 * BackCallbackImpl and disables its target and kind objects directly. Any other kind treats it as
 * an OnBackCallbackHandler and calls setEnabledState(false), which can also cancel pending back
 * work.
 */
package app.ui4;

import app.backbase.BackCallbackBase;

import app.backinput.BackInputCallback;

import app.backpress.DelegatingBackPressedCallback;

import app.dispatch.DispatcherOwner;

public final class OnBackCallbackAction {
    public final int kind;
    public final BackCallbackBase callback;

    public OnBackCallbackAction(DispatcherOwner owner, BackCallbackBase backCallbackBase, int i) {
        this.kind = i;
        this.callback = backCallbackBase;
    }

    public final void disable() {
        int i = this.kind;
        switch (i) {
            case 0: {
                BackCallbackBase backCallbackBase = (BackCallbackImpl) this.callback;
                ((DelegatingBackPressedCallback) backCallbackBase.target).setEnabled(false);
                ((BackInputCallback) backCallbackBase.kind).setEnabled(false);
                return;
            }
            default:
                ((OnBackCallbackHandler) this.callback).setEnabledState(false);
                return;
        }
    }
}
