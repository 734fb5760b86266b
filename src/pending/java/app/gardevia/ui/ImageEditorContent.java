/*
 * Holds ImageEditor's modifier, success state, grid state, spacing, event callback and editable
 * flag. When invoked with a composer and an Integer, it composes ImageEditor again with these
 * values.
 */
package app.gardevia.ui;

import kotlin.jvm.functions.Function1;

import app.cropper.GardeViaSuccessState;

public final class ImageEditorContent implements hy.m_2 {
    public final i2.s modifier;
    public final GardeViaSuccessState state;
    public final l0.d0_2 gridState;
    public final float spacing;
    public final Function1 onEvent;
    public final boolean editable;

    public ImageEditorContent(i2.s modifier, GardeViaSuccessState state, l0.d0_2 gridState, float spacing, Function1 onEvent, boolean editable, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.gridState = gridState;
        this.spacing = spacing;
        this.onEvent = onEvent;
        this.editable = editable;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        u1.l_2 composer = (u1.l_2) o;
        ((Integer) o1).getClass();
        // The incoming Integer is used only for the null and type check above, and N(1) is passed
        // instead. This way the call depends only on the captured values.
        int updatedFlags = u1.q_2.N(1);
        GardeViaComposables.ImageEditor(modifier, state, this.gridState, spacing, onEvent, editable, composer, updatedFlags);
        return rx.a0_2.a;
    }
}
