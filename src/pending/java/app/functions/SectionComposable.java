/*
 * Holds only a modifier and renders one of seven composables by variant when Compose calls it with
 * a Composer and a changed-flags integer. Variant 0 calls GradientBuilder.render, 1
 * ShopComposablesKt.TopChoiceBadge, 2 ComposeComponents.AutoSaveHint, 3
 * CartComposablesKt.CartSkeletonRow, 4 GardeViaComposables.renderLoadingPlaceholder, 5
 * GalleryScreensKt.GalleryLoadingScreen, and any other value SharedUtils.AlertDialogHost. The
 * integer argument is only null-checked, and every branch returns Unit.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.actions2.CartComposablesKt;

import app.ui.compose2.ComposeComponents;

import app.gardevia.ui.GardeViaComposables;

import app.gallery5.GalleryScreensKt;

import gradient.GradientBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.support.SharedUtils;

import app.ui.shop.ShopComposablesKt;

public final class SectionComposable implements Function2 {
    public final Modifier modifier;
    public final int variant;

    public SectionComposable(Modifier modifier2, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // A first argument that is not a Composer throws ClassCastException. A null
                // integer throws NullPointerException at getClass, in every branch alike.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                GradientBuilder.render(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Variants 1 and 2 pass updateChangedFlags(7) where the other branches pass 1, so
                // they call with different changed bits.
                ShopComposablesKt.TopChoiceBadge(this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeComponents.AutoSaveHint(this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                CartComposablesKt.CartSkeletonRow(this.modifier, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                GardeViaComposables.renderLoadingPlaceholder(this.modifier, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                GalleryScreensKt.GalleryLoadingScreen(this.modifier, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // Any variant outside 0 to 5, negatives included, renders AlertDialogHost with the
            // held modifier.
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                SharedUtils.AlertDialogHost(this.modifier, composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
