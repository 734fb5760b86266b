/*
 * Zero-argument task with two shapes chosen by mode. Modes 0 and 1 send a reset action through
 * state, rewrite two text fields with the given strings in one edit session each, then pass a
 * reset success notice carrying tag to DebugMenuScreenKt.addIfAbsent. Mode 0 sends ResetCartLimits
 * and mode 1 sends ResetUpscaleDpi. Any other mode combines six StateFlows with a Function6
 * through StateFlowsKt.g and returns that result. The fields are typed loosely so that one class
 * holds either shape, and they are cast only in invoke.
 */
package app.debugmenu;

import app.ui.compose2.ItemListStore;
import app.ui.compose2.ToastType;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.TextFieldState;

import com.stripe.android.uicore.utils.StateFlowsKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

import kotlinx.coroutines.flow.StateFlow;

public final class TextUpdateTask implements Function0 {
    public final int mode;
    /**
     * A Function1 receiving the reset action in modes 0 and 1, and a Function6 for the default
     * mode.
     */
    public final Function state;
    public final Object firstField;
    public final Object secondField;
    /**
     * An ItemListStore in modes 0 and 1, and a StateFlow otherwise.
     */
    public final Object logger;
    public final Object tag;
    public final Object firstText;
    public final Object secondText;

    /**
     * No argument is checked on construction, so a field whose type does not fit mode fails only
     * when invoke casts it.
     */
    public TextUpdateTask(Function state, Object firstField, Object secondField, Object logger, Object tag, Object firstText, Object secondText, int mode) {
        this.state = state;
        this.firstField = firstField;
        this.secondField = secondField;
        this.logger = logger;
        this.tag = tag;
        this.firstText = firstText;
        this.secondText = secondText;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0 -> {
                Function1 update = (Function1) this.state;
                TextFieldState firstField = (TextFieldState) this.firstField;
                TextFieldState secondField = (TextFieldState) this.secondField;
                ItemListStore logger = (ItemListStore) this.logger;
                String tag = (String) this.tag;
                String firstText = (String) this.firstText;
                String secondText = (String) this.secondText;
                // The reset action is sent before either field is touched. If it throws, the
                // fields and the notice are left as they were.
                update.invoke(ResetCartLimits.INSTANCE);
                TextFieldBuffer editor = firstField.startEdit();
                try {
                    // The range runs from 0 to editor.getLength(). For 5 characters of text that is
                    // 0..5, so the whole span is replaced by firstText.
                    editor.replace(0, editor.getLength(), firstText);
                    firstField.commitEdit(editor);
                } finally {
                    // finishEditing sits in finally, so it runs even when the replacement or commitEdit throws.
                    firstField.finishEditing();
                }
                // A separate session for the second field. If the first one throws, this one and
                // the notice never run.
                TextFieldBuffer editor2 = secondField.startEdit();
                try {
                    editor2.replace(0, editor2.getLength(), secondText);
                    secondField.commitEdit(editor2);
                } finally {
                    secondField.finishEditing();
                }
                // The notice is added only after both fields have been rewritten.
                DebugMenuScreenKt.addIfAbsent(logger, SettingsAction.Reset, tag,
                        ToastType.Success, com.bumptech.glide.d_2.C());
                return Unit.INSTANCE;
            }
            case 1 -> {
                Function1 update = (Function1) this.state;
                TextFieldState firstField = (TextFieldState) this.firstField;
                TextFieldState secondField = (TextFieldState) this.secondField;
                ItemListStore logger = (ItemListStore) this.logger;
                String tag = (String) this.tag;
                String firstText = (String) this.firstText;
                String secondText = (String) this.secondText;
                // Same sequence as mode 0, with ResetUpscaleDpi as the action.
                update.invoke(ResetUpscaleDpi.INSTANCE);
                TextFieldBuffer editor = firstField.startEdit();
                try {
                    editor.replace(0, editor.getLength(), firstText);
                    firstField.commitEdit(editor);
                } finally {
                    firstField.finishEditing();
                }
                TextFieldBuffer editor2 = secondField.startEdit();
                try {
                    editor2.replace(0, editor2.getLength(), secondText);
                    secondField.commitEdit(editor2);
                } finally {
                    secondField.finishEditing();
                }
                DebugMenuScreenKt.addIfAbsent(logger, SettingsAction.Reset, tag,
                        ToastType.Success, com.bumptech.glide.d_2.C());
                return Unit.INSTANCE;
            }
            // In this mode state must be a Function6 and all six other fields must be StateFlows. The
            // result of g is returned in place of Unit.
            default -> {
                return StateFlowsKt.g((Function6) this.state,
                        (StateFlow) this.firstField,
                        (StateFlow) this.secondField, (StateFlow) this.logger,
                        (StateFlow) this.tag, (StateFlow) this.firstText,
                        (StateFlow) this.secondText);
            }
        }
    }
}
