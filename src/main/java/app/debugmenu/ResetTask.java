/*
 * Zero-argument callback that sends a reset event through onUpdate and then passes a success
 * notice for SettingsAction.Reset, carrying message, to DebugMenuScreenKt.addIfAbsent. Mode 0
 * sends OnResetClicked and any other mode sends ActionHandler.INSTANCE.
 */
package app.debugmenu;

import app.ui.compose2.ItemListStore;
import app.ui.compose2.ToastType;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetTask implements Function0 {
    public final int mode;
    public final Function1 onUpdate;
    public final ItemListStore logger;
    /**
     * Text of the notice, and the same string is used whatever the mode.
     */
    public final String message;

    public ResetTask(int mode, ItemListStore logger, String message, Function1 onUpdate) {
        this.mode = mode;
        this.onUpdate = onUpdate;
        this.logger = logger;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // The branches differ only in the event object, and both send it before the notice. Arrow
        // cases do not fall through, so exactly one event goes out per call.
        switch (this.mode) {
            case 0 -> {
                OnResetClicked event = OnResetClicked.INSTANCE;
                this.onUpdate.invoke(event);
                SettingsAction action = SettingsAction.Reset;
                ToastType level = ToastType.Success;
                ImageVector icon = com.bumptech.glide.d_2.C();
                DebugMenuScreenKt.addIfAbsent(this.logger, action, this.message, level, icon);
            }
            default -> {
                ActionHandler event = ActionHandler.INSTANCE;
                this.onUpdate.invoke(event);
                SettingsAction action = SettingsAction.Reset;
                ToastType level = ToastType.Success;
                ImageVector icon = com.bumptech.glide.d_2.C();
                DebugMenuScreenKt.addIfAbsent(this.logger, action, this.message, level, icon);
            }
        }
        return Unit.INSTANCE;
    }
}
