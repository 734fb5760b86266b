/*
 * Holds a modifier and three strings and, when Compose calls it with a Composer and a
 * changed-flags integer, renders one of two composables chosen by variant. Variant 0 calls d5_2.i.
 * Any other value calls AppHelpers.Companion.PriceRow with an extra trailing 0. Both branches
 * return Unit.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.d5_2;

import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckboxComposable implements Function2 {
    public final Modifier modifier;
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final int variant;

    public CheckboxComposable(Modifier modifier2, String str, String str2, String str3, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier2;
        this.primaryText = str;
        this.secondaryText = str2;
        this.tertiaryText = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Modifier modifier2 = this.modifier;
        // The incoming integer is only cast and null-checked. Each branch passes
        // updateChangedFlags(1) in its place.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                d5_2.i(modifier2, this.primaryText, this.secondaryText, this.tertiaryText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppHelpers.Companion.PriceRow(modifier2, this.primaryText, this.secondaryText, this.tertiaryText, composer2, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
