/*
 * Composable callback: when invoked with a composer, it renders one of three contents from the
 * stored action and enabled flag, then returns Unit.
 */
package app.actions;

import com.google.android.gms.internal.measurement.i4_2;

import functions.Function2;

import node.Modifier2;

import lang.Unit;

import runtime.Composer;
import runtime.ComposeHelpers;

import screens.ScreenComposables;

// Composable lambda shared by several call sites; kind selects which content is rendered.
public final class SwitchedAction implements Function2 {

    /**
     * Chooses the branch in invoke: 0, 1, or the default for any other value.
     */
    public final int kind;
    public final Modifier2 action;
    public final boolean enabled;

    /**
     * Always produces kind 0. The int parameter is ignored here, as is the third parameter of the
     * other constructor.
     */
    public SwitchedAction(Modifier2 action, boolean enabled, int unused) {
        this.kind = 0;
        this.action = action;
        this.enabled = enabled;
    }

    public SwitchedAction(boolean enabled, Modifier2 action, int unused, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        ((Integer) changed).getClass();
        // The changed argument is only checked to be a non-null Integer (null throws
        // NullPointerException) and is not forwarded. Each branch passes fixed flags instead of
        // it.
        switch (this.kind) {
            case 0:
                RenderCache.render(ComposeHelpers.changedFlags(49), this.action, composerImpl, this.enabled);
                break;
            case 1:
                i4_2.H(ComposeHelpers.changedFlags(1), this.action, composerImpl, this.enabled);
                break;
            default:
                ScreenComposables.content(ComposeHelpers.changedFlags(49), this.action, composerImpl, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
