package app.welcome;

import app.ui5.DispatchingAction;

import app.analytics3.AttributionEvents;

import app.support.SharedUtils;

import app.ui.screens2.ScreensKt;

import com.quarera.pelredor.ui.welcome.WelcomeActivity;

import hy.m_2;

import permission.PermissionManager;

import rx.a0_2;

import u1.k_2;
import u1.l_2;
import u1.p_2;

public final class WelcomeActivityContent implements m_2 {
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
        a0_2 unit = a0_2.a;
        WelcomeActivity welcomeActivity = this.this$0;
        l_2 composer2 = (l_2) composer;
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                {
                    int stability = WelcomeActivity.STABILITY;
                    p_2 composerImpl = (p_2) composer2;
                    // (intValue & 3) != 2 is false only when the low two bits equal exactly 2.
                    if (composerImpl.T(intValue & 1, (intValue & 3) != 2)) {
                        // Case 0 wraps a fresh instance with id 1, so the theme provider renders
                        // the welcome screen.
                        ScreensKt.IconThemeProvider(c2.m_2.c(-1317694700, new WelcomeActivityContent(welcomeActivity, 1), composerImpl), composerImpl, 6);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
            default:
                {
                    int stability = WelcomeActivity.STABILITY;
                    p_2 composerImpl = (p_2) composer2;
                    if (composerImpl.T(intValue & 1, (intValue & 3) != 2)) {
                        AttributionEvents events = welcomeActivity.getViewModel().getAttributionEvents();
                        PermissionManager permissionManager = welcomeActivity.getPermissionManager();
                        // A new DispatchingAction is built only when this check is true or the
                        // stored value equals k_2.a. Otherwise the stored action is reused, so one
                        // instance survives repeated calls.
                        boolean changed = composerImpl.i(welcomeActivity);
                        Object onContinue = composerImpl.Q();
                        if (changed || onContinue == k_2.a) {
                            onContinue = new DispatchingAction(welcomeActivity, 15);
                            composerImpl.n0(onContinue);
                        }
                        SharedUtils.WelcomeScreen(null, events, permissionManager, (hy.a_2) onContinue, composerImpl, 0);
                    } else {
                        composerImpl.W();
                    }
                    return unit;
                }
        }
    }
}
