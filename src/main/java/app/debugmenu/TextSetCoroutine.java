/*
 * A suspend lambda that takes a scope and replaces the whole content of a TextFieldState with a
 * fixed string in one edit session. invoke builds a fresh instance with create, then runs
 * invokeSuspend once with Unit. The body has no suspension point, so the edit completes within
 * that call and Unit is returned. The four modes run the same steps, and mode is only carried from
 * instance to instance.
 */
package app.debugmenu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.TextFieldState;

public final class TextSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final TextFieldState editable;
    /**
     * Replacement text, where an empty string leaves the field empty.
     */
    public final String text;

    public TextSetCoroutine(TextFieldState editable, String text, Continuation continuation, int mode) {
        // Arity 2 tells SuspendLambda that the lambda takes the receiver value plus the
        // continuation, matching invoke's two arguments.
        super(2, continuation);
        this.mode = mode;
        this.editable = editable;
        this.text = text;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every copy shares editable and text with this instance, and the value argument is not
        // stored. Mode 0, 1 or 2 is kept as is and any other mode becomes 3, which behaves the
        // same as the others.
        switch (this.mode) {
            case 0 -> {
                return new TextSetCoroutine(this.editable, this.text, continuation, 0);
            }
            case 1 -> {
                return new TextSetCoroutine(this.editable, this.text, continuation, 1);
            }
            case 2 -> {
                return new TextSetCoroutine(this.editable, this.text, continuation, 2);
            }
            default -> {
                return new TextSetCoroutine(this.editable, this.text, continuation, 3);
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        // Each call goes through create first, so a new instance carrying the caller's
        // continuation runs the body and this instance's own body is not run. value must be a
        // CoroutineScope, or the cast throws.
        switch (this.mode) {
            case 0 -> {
                TextSetCoroutine continuation1 = (TextSetCoroutine) this.create(
                        (CoroutineScope) value, (Continuation) cont);
                Unit unit = Unit.INSTANCE;
                continuation1.invokeSuspend(unit);
                return unit;
            }
            case 1 -> {
                TextSetCoroutine continuation2 = (TextSetCoroutine) this.create(
                        (CoroutineScope) value, (Continuation) cont);
                Unit unit = Unit.INSTANCE;
                continuation2.invokeSuspend(unit);
                return unit;
            }
            case 2 -> {
                TextSetCoroutine continuation3 = (TextSetCoroutine) this.create(
                        (CoroutineScope) value, (Continuation) cont);
                Unit unit = Unit.INSTANCE;
                continuation3.invokeSuspend(unit);
                return unit;
            }
            default -> {
                TextSetCoroutine continuation4 = (TextSetCoroutine) this.create(
                        (CoroutineScope) value, (Continuation) cont);
                Unit unit = Unit.INSTANCE;
                continuation4.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0 -> {
                CoroutineSingletons suspendedMarker0 = CoroutineSingletons.COROUTINE_SUSPENDED;
                a8.b0_2.J(result);
                // startEdit opens the session that commitEdit applies and finishEditing closes,
                // and the three calls are paired on the same buffer and field.
                TextFieldBuffer editor = this.editable.startEdit();
                try {
                    // The span 0..editor.getLength() covers all current content, so an empty text
                    // clears the field.
                    editor.replace(0, editor.getLength(), this.text);
                    this.editable.commitEdit(editor);
                } finally {
                    // finishEditing is in finally, so it runs even when the replacement or b throws.
                    this.editable.finishEditing();
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                CoroutineSingletons suspendedMarker1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                a8.b0_2.J(result);
                TextFieldBuffer editor = this.editable.startEdit();
                try {
                    // Same steps as mode 0. For a field holding "hello" and text "hi", replace(0,
                    // 5, "hi") leaves "hi".
                    editor.replace(0, editor.getLength(), this.text);
                    this.editable.commitEdit(editor);
                } finally {
                    this.editable.finishEditing();
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                CoroutineSingletons suspendedMarker2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                a8.b0_2.J(result);
                TextFieldBuffer editor = this.editable.startEdit();
                try {
                    // Identical to modes 0 and 1, and only mode tells them apart.
                    editor.replace(0, editor.getLength(), this.text);
                    this.editable.commitEdit(editor);
                } finally {
                    this.editable.finishEditing();
                }
                return Unit.INSTANCE;
            }
            default -> {
                CoroutineSingletons suspendedMarker3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                a8.b0_2.J(result);
                TextFieldBuffer editor = this.editable.startEdit();
                try {
                    // The default branch also covers any mode outside 0 to 2.
                    editor.replace(0, editor.getLength(), this.text);
                    this.editable.commitEdit(editor);
                } finally {
                    this.editable.finishEditing();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
