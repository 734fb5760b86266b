package app.checkout;

import app.core2.c0_2;
import app.core2.d0_2;

import java.util.Iterator;

import rx.a0_2;

/**
 * One class serves many navigation callbacks; kind picks the branch, and an unknown kind falls to
 * default.
 */
public final class CheckoutAction implements hy.a_2 {
    public final int kind;
    public final c0_2 state;

    public CheckoutAction(c0_2 navController, int i) {
        this.kind = i;
        this.state = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                c0_2 navController = this.state;
                // e() must run before d here; swapping the two changes the resulting back stack.
                navController.e();
                c0_2.d(navController, CustomerInformation.INSTANCE);
                return a0_2.a;
            case 1:
                c0_2.d(this.state, ConfirmOrder.INSTANCE);
                return a0_2.a;
            case 2:
                c0_2.d(this.state, UploadAndOrder.INSTANCE);
                return a0_2.a;
            case 3:
                c0_2.f(this.state, StoresSelection.INSTANCE);
                return a0_2.a;
            case 4:
                this.state.e();
                return a0_2.a;
            case 5:
                this.state.e();
                return a0_2.a;
            case 6:
                c0_2.d(this.state, ThankYou.INSTANCE);
                return a0_2.a;
            case 7:
                c0_2 navController2 = this.state;
                // PaymentRecap is tried only when the call for PaymentMethod2 returns false.
                if (!c0_2.f(navController2, PaymentMethod2.INSTANCE)) {
                    c0_2.f(navController2, PaymentRecap.INSTANCE);
                }
                return a0_2.a;
            case 8:
                // The back callback is enabled only while more than one non-graph entry is on the back stack.
                c0_2 nav = this.state;
                f.q_2 backCallback = nav.f;
                // When callbackAllowed is false, the callback is disabled whatever the stack
                // holds.
                boolean callbackAllowed = nav.g;
                boolean enabled = false;
                if (callbackAllowed) {
                    sx.k_2 backStack = nav.b.f;
                    int count;
                    if (backStack != null && backStack.isEmpty()) {
                        count = 0;
                    } else {
                        Iterator iterator = backStack.iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            // The negative check only fires if the count wraps past
                            // Integer.MAX_VALUE entries.
                            if (!(((j6.l_2) iterator.next()).b instanceof j6.z_2) && ++count < 0) {
                                android.support.v4.media.session.a_2.Y();
                                throw null;
                            }
                        }
                    }
                    // For example, two counted entries enable the callback; zero or one disables
                    // it.
                    if (count > 1) {
                        enabled = true;
                    }
                }
                backCallback.setEnabled(enabled);
                return a0_2.a;
            case 9:
                c0_2 navController3 = this.state;
                // Only this branch returns a new object instead of the shared a0_2.a.
                return new d0_2(navController3.a_3, navController3.b.s_2);
            default:
                this.state.e();
                return a0_2.a;
        }
    }
}
