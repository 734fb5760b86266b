package app.gardevia.ui;

import kotlin.jvm.functions.Function1;

import app.cropper.GardeViaSuccessState;

/**
 * Dispatches to one of three multi-cropper composables by kind, with the same target and
 * callbacks. The second argument is unboxed only to check its type.
 */
public final class GalleryScreenLambda implements hy.m_2 {
    public final int kind;

    public final GardeViaSuccessState target;

    public final Function1 onAction;

    public final Function1 onDismiss;

    public GalleryScreenLambda(GardeViaSuccessState target, Function1 onAction, Function1 onDismiss, int i, int kind) {
        this.kind = kind;
        this.target = target;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override // hy.m_2
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        u1.l_2 composer = (u1.l_2) p1;
        ((Integer) p2).intValue();
        switch (i) {
            case 0:
                // Kind 0 builds its flags from 7, while kind 1 and every other kind use 1.
                int changed = u1.q_2.N(7);
                GardeViaComposables.renderEditorContent(this.target, this.onAction, this.onDismiss, composer, changed);
                break;
            case 1:
                int changed2 = u1.q_2.N(1);
                GardeViaComposables.renderItemDialogs(this.target, this.onAction, this.onDismiss, composer, changed2);
                break;
            default:
                int changed3 = u1.q_2.N(1);
                GardeViaComposables.renderGardeViaScreen(this.target, this.onAction, this.onDismiss, composer, changed3);
                break;
        }
        return rx.a0_2.a;
    }
}
