/*
 * Back callback that runs onBackAction on each back press. The field must be assigned before the
 * first press, because onBackPressed calls it without a null check.
 */
package app.ui4;

import app.back.BackSource;

import app.backbase.BackCallbackBase;

import app.functions.Function0;

public final class BackCallbackImpl extends BackCallbackBase {
    public Function0 onBackAction;

    @Override
    public final void onBackPressed() {
        this.onBackAction.invoke();
    }

    public BackCallbackImpl(BackSource backSource) {
        super(backSource);
    }
}
