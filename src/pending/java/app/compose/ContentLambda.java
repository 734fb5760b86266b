/*
 * Callback that calls UiHelpers.ActionButtons again with the captured size, alignment, animation
 * and click values, passing the Composer it receives and returning VoidResult.INSTANCE.
 */
package app.compose;

import callbacks.Callback0;

import callbacks.Callback2;

import app.log.UiHelpers;

import results.VoidResult;

import androidx.compose.runtime.Composer;

import composing.ComposeHelpers;

public final class ContentLambda implements Callback2 {
    public final int alignment;
    public final int width;
    public final int height;
    public final int animationSpec;
    public final Callback0 onClick;
    public final int changedFlags0;

    /**
     * Parameters arrive as width, height, alignment, which is also the order ActionButtons
     * receives them in, unlike the order in which the fields are declared.
     */
    public ContentLambda(int width, int height, int alignment, int animationSpec, Callback0 onClick, int changedFlags0) {
        this.width = width;
        this.height = height;
        this.alignment = alignment;
        this.animationSpec = animationSpec;
        this.onClick = onClick;
        this.changedFlags0 = changedFlags0;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set on the stored flag word before ComposeHelpers.updateFlags, and a
        // null or non-Integer second argument throws before this call.
        UiHelpers.ActionButtons(this.width, this.height, this.alignment, this.animationSpec, this.onClick, composer, ComposeHelpers.updateFlags(this.changedFlags0 | 1));
        return VoidResult.INSTANCE;
    }
}
