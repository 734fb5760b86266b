/*
 * Captures five int values and three Function0 callbacks so that a later invoke with a Composer
 * can replay them into GardeViaComposables.ConfirmationDialog, in the same order the constructor
 * received them.
 */
package app.gardevia.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeHelpers;

/**
 * Adapter that forwards its five resource ids (icon, title, message, confirm and cancel labels) and
 * the three callbacks (confirm, dismiss, shown) to ConfirmationDialog.
 */
public final class HelpScreenLambda implements Function2 {
    public final int firstRes;
    public final int secondRes;
    public final int thirdRes;
    public final int count;
    public final int lastRes;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;

    public HelpScreenLambda(int firstRes, int secondRes, int thirdRes, int count, int lastRes, Function0 onFirst, Function0 onSecond, Function0 onThird, int flags) {
        this.firstRes = firstRes;
        this.secondRes = secondRes;
        this.thirdRes = thirdRes;
        this.count = count;
        this.lastRes = lastRes;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags always come from the fixed constant passed to updateChangedFlags, not
        // from the second argument, which is never read. The eight captured values go through
        // unchanged, in constructor order.
        GardeViaComposables.INSTANCE.ConfirmationDialog(this.firstRes, this.secondRes, this.thirdRes, this.count, this.lastRes, this.onFirst, this.onSecond, this.onThird, composer, ComposeHelpers.updateChangedFlags(28087));
        return Unit.INSTANCE;
    }
}
