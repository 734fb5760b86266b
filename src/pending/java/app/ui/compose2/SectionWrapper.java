/*
 * Stores the arguments of one of two composable calls and replays the chosen call when invoked
 * with a composer. The first constructor sets kind 0 and captures an InfoDialog call; the second
 * sets kind 1 and captures a CatalogProductScreen call. Both share the title, the subtitle, the
 * three Function0 callbacks and changedFlags. The seven Object slots firstArg to seventhArg hold
 * values whose types differ by kind, and invoke casts them back to the types its constructor
 * stored.
 */
package app.ui.compose2;

import app.sidesheet.SideSheetEdgeHelper;
import j0.BorderStroke;
import kotlin.jvm.functions.Function1;
import app.quantity.RaldaVoViewModel;
import m4.AlertDialogState;
import app.ui6.ButtonElevation;
import p2.CircleShape;
import app.analytics3.AttributionEvents;
import u1.Composer;
import u1.ComposeHelpers;
import u2.ImageVector;
import y.BottomSheetState;
import y.StateStore;

public final class SectionWrapper implements hy.Function2 {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats any value other than 0 as the second
     * layout.
     */
    public final int kind;
    public final String title;
    public final String subtitle;
    public final hy.Function0 onClick;
    public final hy.Function0 onLongClick;
    public final hy.Function0 onHover;
    public final int changedFlags;
    /**
     * Slot contents for kind 0 are icon, first text, second text, alert state, elevation, circle
     * shape and border stroke. For kind 1 they are events, view model, sheet state, store, then
     * the primary, secondary and tertiary Function1 callbacks. Reading a slot with the other
     * kind's cast would throw ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;

    public SectionWrapper(ImageVector icon, String title, String subtitle, String firstText, String secondText, hy.Function0 onClick, hy.Function0 onLongClick, hy.Function0 onHover, AlertDialogState alertState, ButtonElevation elevation, CircleShape circleShape, BorderStroke borderStroke, int changedFlags) {
        this.kind = 0;
        this.firstArg = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.secondArg = firstText;
        this.thirdArg = secondText;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onHover = onHover;
        this.fourthArg = alertState;
        this.fifthArg = elevation;
        this.sixthArg = circleShape;
        this.seventhArg = borderStroke;
        this.changedFlags = changedFlags;
    }

    /**
     * onTertiary is taken after the three Function0 callbacks but stored in seventhArg. It is
     * passed last among the callbacks to CatalogProductScreen.
     */
    public SectionWrapper(String title, String subtitle, AttributionEvents events, RaldaVoViewModel viewModel, BottomSheetState sheetState, StateStore store, Function1 onPrimary, Function1 onSecondary, hy.Function0 onClick, hy.Function0 onLongClick, hy.Function0 onHover, Function1 onTertiary, int changedFlags) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.firstArg = events;
        this.secondArg = viewModel;
        this.thirdArg = sheetState;
        this.fourthArg = store;
        this.fifthArg = onPrimary;
        this.sixthArg = onSecondary;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onHover = onHover;
        this.seventhArg = onTertiary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (kind) {
            case 0: {
                ImageVector icon = (ImageVector) firstArg;
                String firstText = (String) secondArg;
                String secondText = (String) thirdArg;
                AlertDialogState alertState = (AlertDialogState) fourthArg;
                ButtonElevation elevation = (ButtonElevation) fifthArg;
                CircleShape circleShape = (CircleShape) sixthArg;
                BorderStroke borderStroke = (BorderStroke) seventhArg;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // In both branches the lowest bit of changedFlags is set before
                // ComposeHelpers.updateChangedFlags, and changedValue is cast but its number is
                // unused.
                int updatedChanged = ComposeHelpers.updateChangedFlags(changedFlags | 1);
                ComposeComponents.InfoDialog(icon, title, subtitle, firstText, secondText, onClick, onLongClick, onHover, alertState, elevation, circleShape, borderStroke, composer, updatedChanged);
                break;
            }
            default: {
                AttributionEvents events = (AttributionEvents) firstArg;
                RaldaVoViewModel viewModel = (RaldaVoViewModel) secondArg;
                BottomSheetState sheetState = (BottomSheetState) thirdArg;
                StateStore store = (StateStore) fourthArg;
                Function1 onPrimary = (Function1) fifthArg;
                Function1 onSecondary = (Function1) sixthArg;
                Function1 onTertiary = (Function1) seventhArg;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int updatedChanged = ComposeHelpers.updateChangedFlags(changedFlags | 1);
                SideSheetEdgeHelper.CatalogProductScreen(title, subtitle, events, viewModel, sheetState, store, onPrimary, onSecondary, onClick, onLongClick, onHover, onTertiary, composer, updatedChanged);
                break;
            }
        }
        // Both branches end at one shared Unit return, since the results of the wrapped calls are
        // not used.
        return rx.Unit.INSTANCE;
    }
}
