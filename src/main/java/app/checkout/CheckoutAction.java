/*
 * Each invocation acts on the one NavHostController it was built with. Most branches push a route
 * or pop the back stack, kind 8 changes only the back-press callback's enabled flag, and kind 9 is
 * the only branch that returns a new object rather than a0_2.a.
 */
package app.checkout;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.NavInflater;

import java.util.Iterator;

import rx.a0_2;

/**
 * One class serves many navigation callbacks; kind picks the branch, and an unknown kind falls to
 * default. The routes are the route objects' names (CheckoutNavHost's destinations); kinds 8 and 9
 * are NavController's own lambdas (its back callback's update, on its private fields, and its graph
 * inflater).
 */
public final class CheckoutAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final NavHostController state;

    public CheckoutAction(NavHostController navController, int i) {
        this.kind = i;
        this.state = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavHostController navController = this.state;
                navController.popBackStack();
                // Popping first replaces the current entry, so CustomerInformation takes its place
                // instead of stacking on top of it.
                navController.navigate(CustomerInformation.INSTANCE.toString());
                return a0_2.a;
            case 1:
                this.state.navigate(ConfirmOrder.INSTANCE.toString());
                return a0_2.a;
            case 2:
                this.state.navigate(UploadAndOrder.INSTANCE.toString());
                return a0_2.a;
            case 3:
                // Pops down to StoresSelection and keeps it, because inclusive is false. If that
                // route is not on the stack, nothing is popped.
                this.state.popBackStack(StoresSelection.INSTANCE.toString(), false);
                return a0_2.a;
            case 4:
                this.state.popBackStack();
                return a0_2.a;
            case 5:
                this.state.popBackStack();
                return a0_2.a;
            case 6:
                this.state.navigate(ThankYou.INSTANCE.toString());
                return a0_2.a;
            case 7:
                NavHostController navController2 = this.state;
                // popBackStack returns false when the "PaymentMethod" route is not on the back
                // stack, and only then does the code fall back to PaymentRecap.
                if (!navController2.popBackStack(PaymentMethod2.INSTANCE.toString(), false)) {
                    navController2.popBackStack(PaymentRecap.INSTANCE.toString(), false);
                }
                return a0_2.a;
            case 8:
                // The back callback is enabled only while more than one non-graph entry is on the back stack.
                NavHostController nav = this.state;
                androidx.activity.OnBackPressedCallback backCallback = (androidx.activity.OnBackPressedCallback) navField(nav, "onBackPressedCallback");
                boolean callbackAllowed = (Boolean) navField(nav, "enableOnBackPressedCallback");
                boolean enabled = false;
                if (callbackAllowed) {
                    java.util.List backStack = (java.util.List) navField(nav, "backQueue");
                    int count;
                    if (backStack != null && backStack.isEmpty()) {
                        count = 0;
                    } else {
                        Iterator iterator = backStack.iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            // For a stack of graph, A, B the count is 2 and the callback turns on,
                            // while graph, A gives 1 and turns it off. ++count < 0 can only be
                            // true after the count wraps past Integer.MAX_VALUE.
                            if (!(((NavBackStackEntry) iterator.next()).getDestination() instanceof NavGraph) && ++count < 0) {
                                kotlin.collections.CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    if (count > 1) {
                        enabled = true;
                    }
                }
                // The callback is updated on every call, so it is switched off whenever
                // enableOnBackPressedCallback is false.
                backCallback.setEnabled(enabled);
                return a0_2.a;
            case 9:
                NavHostController navController3 = this.state;
                return new NavInflater(navController3.getContext(), navController3.getNavigatorProvider());
            default:
                // Unknown kinds pop one entry, the same as kinds 4 and 5.
                this.state.popBackStack();
                return a0_2.a;
        }
    }

    private static Object navField(NavController nav, String name) {
        try {
            // Looks the field up on NavController itself, not on the runtime subclass, because
            // getDeclaredField only sees fields declared by that exact class.
            java.lang.reflect.Field field = NavController.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(nav);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field surfaces as an IllegalStateException wrapping the
            // reflection error.
            throw new IllegalStateException(e);
        }
    }
}
