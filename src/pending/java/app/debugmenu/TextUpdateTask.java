package app.debugmenu;

import app.ui.compose2.ItemListStore;
import app.ui.compose2.LogLevel;

import com.stripe.android.uicore.utils.StateFlowsKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.upload.flow.n1_2;

/**
 * One class covers three call shapes. The fields are held as Object and cast per mode, so the
 * constructor arguments must match the types the chosen mode expects, or invoke throws
 * ClassCastException.
 */
public final class TextUpdateTask implements Function0 {
    public final int mode;
    public final Function state;
    public final Object firstField;
    public final Object secondField;
    public final Object logger;
    public final Object tag;
    public final Object firstText;
    public final Object secondText;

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
            // Modes 0 and 1 differ only in the event sent to the update function.
            case 0 -> {
                Function1 update = (Function1) this.state;
                b1.f_2 firstField = (b1.f_2) this.firstField;
                b1.f_2 secondField = (b1.f_2) this.secondField;
                ItemListStore logger = (ItemListStore) this.logger;
                String tag = (String) this.tag;
                String firstText = (String) this.firstText;
                String secondText = (String) this.secondText;
                update.invoke(InvalidationObserver.INSTANCE);
                b1.a_2 editor = firstField.f();
                try {
                    // The range runs from 0 to editor.c.length(). For a 5-character c that is
                    // 0..5, so the whole span is replaced by firstText.
                    editor.c(0, editor.c.length(), firstText);
                    firstField.b(editor);
                } finally {
                    // e(false) sits in finally, so it runs even when the replacement or b throws.
                    firstField.e(false);
                }
                // The second field is edited only after the first succeeds. If the first edit
                // throws, the second field is untouched and nothing is logged.
                b1.a_2 editor2 = secondField.f();
                try {
                    editor2.c(0, editor2.c.length(), secondText);
                    secondField.b(editor2);
                } finally {
                    secondField.e(false);
                }
                DebugMenuScreenKt.addIfAbsent(logger, SettingsAction.Reset, tag,
                        LogLevel.INFO, com.bumptech.glide.d_2.C());
                return Unit.INSTANCE;
            }
            case 1 -> {
                Function1 update = (Function1) this.state;
                b1.f_2 firstField = (b1.f_2) this.firstField;
                b1.f_2 secondField = (b1.f_2) this.secondField;
                ItemListStore logger = (ItemListStore) this.logger;
                String tag = (String) this.tag;
                String firstText = (String) this.firstText;
                String secondText = (String) this.secondText;
                update.invoke(SectionEntry.INSTANCE);
                b1.a_2 editor = firstField.f();
                try {
                    editor.c(0, editor.c.length(), firstText);
                    firstField.b(editor);
                } finally {
                    firstField.e(false);
                }
                b1.a_2 editor2 = secondField.f();
                try {
                    editor2.c(0, editor2.c.length(), secondText);
                    secondField.b(editor2);
                } finally {
                    secondField.e(false);
                }
                DebugMenuScreenKt.addIfAbsent(logger, SettingsAction.Reset, tag,
                        LogLevel.INFO, com.bumptech.glide.d_2.C());
                return Unit.INSTANCE;
            }
            // In this mode state must be an hy.q_2 and all six other fields must be n1_2. The
            // result of g is returned in place of Unit.
            default -> {
                return StateFlowsKt.g((hy.q_2) this.state,
                        (n1_2) this.firstField,
                        (n1_2) this.secondField, (n1_2) this.logger,
                        (n1_2) this.tag, (n1_2) this.firstText,
                        (n1_2) this.secondText);
            }
        }
    }
}
