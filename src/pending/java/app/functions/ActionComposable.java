/*
 * Holds a modifier and two strings and renders one of three composables when Compose calls it with
 * a Composer and a changed-flags integer. Variant 0 calls ChangedFlagsLambda.render, 1 calls
 * UtilsKt.PriceSummaryRow, and any other value calls OrderDetailsKt.renderTitleAndSubtitle. The
 * casts run before dispatch, so a wrong argument type fails whatever the variant.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.OrderDetailsKt;

import app.utils.UtilsKt;

import widgets.ChangedFlagsLambda;

public final class ActionComposable implements Function2 {
    public final Modifier modifier;
    public final String primaryText;
    public final String secondaryText;
    public final int variant;

    public ActionComposable(Modifier modifier2, String str, String str2, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier2;
        this.primaryText = str;
        this.secondaryText = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                // Like the other two branches, this passes updateChangedFlags(1) rather than the
                // incoming integer, which is only null-checked.
                ChangedFlagsLambda.render(this.modifier, this.primaryText, this.secondaryText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                UtilsKt.PriceSummaryRow(this.modifier, this.primaryText, this.secondaryText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                OrderDetailsKt.renderTitleAndSubtitle(this.modifier, this.primaryText, this.secondaryText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
