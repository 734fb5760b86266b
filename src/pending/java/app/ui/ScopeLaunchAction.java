/*
 * Starts a scroll job and then records its outcome: invoke passes the scope and a new
 * ScrollCallback over the scroll controller to e0_2.z, then attaches a StateUpdater over the state
 * through U on the object that call returns.
 */
package app.ui;

import i10.b0_2;
import i10.e0_2;

import app.ui6.n4_2;

import rx.a0_2;

import u1.x0_2;

public final class ScopeLaunchAction implements kotlin.jvm.functions.Function0 {
    public final b0_2 scope;
    public final n4_2 scrollController;
    public final x0_2 state;
    public final int variant;

    public ScopeLaunchAction(b0_2 scope, n4_2 scrollController, x0_2 state, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.scrollController = scrollController;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variant 0 forwards 0 to both ScrollCallback and StateUpdater; any other value forwards 1
        // to both.
        switch (this.variant) {
            case 0:
                e0_2.z(this.scope, null, null, new ScrollCallback(this.scrollController, null, 0), 3).U(new StateUpdater(this.state, 0));
                return a0_2.a;
            default:
                e0_2.z(this.scope, null, null, new ScrollCallback(this.scrollController, null, 1), 3).U(new StateUpdater(this.state, 1));
                return a0_2.a;
        }
    }
}
