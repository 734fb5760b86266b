/*
 * Compose content for WelcomeActivity, where one class serves two lambdas picked by id. The theme
 * branch passes IconThemeProvider a new instance with id 1 as its content. That instance draws
 * SharedUtils.WelcomeScreen with the view model's attribution events, the activity's permission
 * manager and a remembered DispatchingAction. Both branches return Unit and call skipToGroupEnd
 * when shouldExecute is false.
 */
package app.welcome;

import app.ui5.DispatchingAction;

import app.analytics3.AttributionEvents;

import app.support.SharedUtils;

import app.ui.screens2.ScreensKt;

import com.quarera.pelredor.ui.welcome.WelcomeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import permission.PermissionManager;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class WelcomeActivityContent implements Function2<Object, Object, Object> {
    // 0 wraps the screen in the theme, 1 renders the welcome screen itself.
    public final int $r8$classId;
    public final WelcomeActivity this$0;

    public WelcomeActivityContent(WelcomeActivity welcomeActivity, int i) {
        this.$r8$classId = i;
        this.this$0 = welcomeActivity;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        WelcomeActivity welcomeActivity = this.this$0;
        Composer composer2 = (Composer) composer;
        // The second argument is an int of change flags, and only its low two bits are read below.
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                {
                    int stability = WelcomeActivity.STABILITY;
                    Composer composerImpl = composer2;
                    // shouldExecute receives whether bits 0-1 differ from 2, plus bit 0. For
                    // intValue 2, (2 & 3) == 2 gives false and 0, so execution is left to the
                    // composer; for intValue 3 it receives true and 1.
                    if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The content lambda is a fresh WelcomeActivityContent with id 1, so the
                        // theme provider runs the default branch below.
                        ScreensKt.IconThemeProvider(c2.m_2.c(-1317694700, new WelcomeActivityContent(welcomeActivity, 1), composerImpl), composerImpl, 6);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    int stability = WelcomeActivity.STABILITY;
                    Composer composerImpl = composer2;
                    if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        AttributionEvents events = welcomeActivity.getViewModel().getAttributionEvents();
                        PermissionManager permissionManager = welcomeActivity.getPermissionManager();
                        // A new DispatchingAction is built only when this check is true or the
                        // stored value equals Composer.Empty. Otherwise the stored action is reused, so one
                        // instance survives repeated calls.
                        boolean changed = composerImpl.changedInstance(welcomeActivity);
                        Object onContinue = composerImpl.rememberedValue();
                        if (changed || onContinue == Composer.Companion.getEmpty()) {
                            onContinue = new DispatchingAction(welcomeActivity, 15);
                            composerImpl.updateRememberedValue(onContinue);
                        }
                        // The remembered DispatchingAction is handed to WelcomeScreen as its
                        // Function0 callback through an unchecked cast.
                        SharedUtils.WelcomeScreen(null, events, permissionManager, (Function0) onContinue, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
