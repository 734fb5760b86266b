package app.gardevia.ui;

import kotlin.jvm.functions.Function1;

import model.MultiCropperUiState;

/**
 * Dispatches to one of three multi-cropper composables by kind (the bottom controls, the dialogs, the whole screen), with the same target and
 * callbacks. The second argument is unboxed only to check its type.
 */
public final class GalleryScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final MultiCropperUiState target;

    public final Function1 onAction;

    public final Function1 onDismiss;

    public GalleryScreenLambda(MultiCropperUiState target, Function1 onAction, Function1 onDismiss, int i, int kind) {
        this.kind = kind;
        this.target = target;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        switch (i) {
            case 0:
                // Kind 0 builds its flags from 7, while kind 1 and every other kind use 1.
                int changed = u1.q_2.N(7);
                GardeViaComposables.INSTANCE.BottomControls(this.target, this.onAction, this.onDismiss, composer, changed);
                break;
            case 1:
                int changed2 = u1.q_2.N(1);
                GardeViaComposables.INSTANCE.Dialogs(this.target, this.onAction, this.onDismiss, composer, changed2);
                break;
            default:
                int changed3 = u1.q_2.N(1);
                GardeViaComposables.INSTANCE.GardeViaScreen(this.target, this.onAction, this.onDismiss, composer, changed3);
                break;
        }
        return rx.a0_2.a;
    }
}
