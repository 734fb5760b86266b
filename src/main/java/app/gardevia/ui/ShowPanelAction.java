/*
 * Handler that reports a modal panel to onEvent, sending either OnModalShown or OnModalDismissed
 * wrapped around the captured panel. The event type depends only on variant, while panel and
 * onEvent are fixed at construction.
 */
package app.gardevia.ui;

import kotlin.jvm.functions.Function1;

import app.cropper.OnModalDismissed;
import app.cropper.OnModalShown;

public final class ShowPanelAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Function1 onEvent;
    public final app.ui.screens2.ScreensKt panel;

    /**
     * The constructor takes variant last, although it is the first field.
     */
    public ShowPanelAction(Function1 onEvent, app.ui.screens2.ScreensKt panel, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
        this.panel = panel;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 2 and 4 send OnModalShown, and 1 and 3 send OnModalDismissed. Any value
        // outside 0 to 4, such as 5 or -1, also sends OnModalDismissed. Each call builds a new
        // event object.
        switch (variant) {
            case 0:
                {
                    OnModalShown event = new OnModalShown(panel);
                    onEvent.invoke(event);
                    break;
                }
            case 1:
                {
                    OnModalDismissed event = new OnModalDismissed(panel);
                    onEvent.invoke(event);
                    break;
                }
            case 2:
                {
                    OnModalShown event = new OnModalShown(panel);
                    onEvent.invoke(event);
                    break;
                }
            case 3:
                {
                    OnModalDismissed event = new OnModalDismissed(panel);
                    onEvent.invoke(event);
                    break;
                }
            case 4:
                {
                    OnModalShown event = new OnModalShown(panel);
                    onEvent.invoke(event);
                    break;
                }
            default:
                {
                    OnModalDismissed event = new OnModalDismissed(panel);
                    onEvent.invoke(event);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
