package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.checkout5.CheckoutThankYouKt;

import geometry.GeometryUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.support.SharedUtils;

import store.StoreComposables;

/**
 * Holds a modifier and a callback and, when Compose calls it with a Composer and a changed-flags
 * integer, renders one of four composables by variant, passing both held values. Variant 0 calls
 * GeometryUtils.render, 1 calls SharedUtils.NetworkErrorState, 2 calls StoreComposables.render,
 * and any other value calls CheckoutThankYouKt.OptInSection. Each branch casts the Composer, only
 * null-checks the integer, and returns Unit.
 */
public final class ElementComposable implements Function2 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 2, negatives included, takes the
     * default branch.
     */
    public final int variant;
    public final Modifier modifier;
    public final Function0 callback;

    public ElementComposable(Modifier modifier2, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier2;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch alone passes updateChangedFlags(49) where the others pass 1, so it
                // calls with different changed bits.
                GeometryUtils.render(this.modifier, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The callback is passed through as is and is not invoked here.
                SharedUtils.NetworkErrorState(this.modifier, (Function0) this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                StoreComposables.render(this.modifier, (Function0) this.callback, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The default branch also covers every variant value not listed above.
                CheckoutThankYouKt.OptInSection(this.modifier, (Function0) this.callback, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
