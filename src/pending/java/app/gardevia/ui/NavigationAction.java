package app.gardevia.ui;

import kotlin.jvm.functions.Function1;

import app.cropper.NavigateBack;
import app.cropper.NavigateNext;
import app.cropper.NavigatePrevious;

/**
 * Variant 0 sends NavigatePrevious, 1 sends NavigateNext, and any other value sends NavigateBack.
 * Each fires haptic 26 before the event.
 */
public final class NavigationAction implements hy.a_2 {
    public final int variant;
    public final y2.a_2 haptic;
    public final Function1 onEvent;

    public NavigationAction(y2.a_2 haptic, Function1 onEvent, int variant) {
        this.variant = variant;
        this.haptic = haptic;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    haptic.a(26);
                    NavigatePrevious event = NavigatePrevious.INSTANCE;
                    onEvent.invoke(event);
                    break;
                }
            case 1:
                {
                    haptic.a(26);
                    NavigateNext event = NavigateNext.INSTANCE;
                    onEvent.invoke(event);
                    break;
                }
            default:
                {
                    haptic.a(26);
                    NavigateBack event = NavigateBack.INSTANCE;
                    onEvent.invoke(event);
                    break;
                }
        }
        return rx.a0_2.a;
    }
}
