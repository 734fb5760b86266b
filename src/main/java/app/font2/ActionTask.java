package app.font2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the fragment it closes.
 */
public final class ActionTask implements Function0 {
    public final int classId;
    public final FontsBottomSheetFragment owner;

    public ActionTask(FontsBottomSheetFragment fontsBottomSheetFragment, int i) {
        this.classId = i;
        this.owner = fontsBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // classId 0 runs the fragment's action handler before dismissing it, and any other value only
        // dismisses. Unit is returned either way, as Function0 requires.
        switch (this.classId) {
            case 0:
                FontsBottomSheetFragment fontsBottomSheetFragment = this.owner;
                fontsBottomSheetFragment.actionHandler.invoke();
                fontsBottomSheetFragment.dismiss();
                break;
            default:
                FontsBottomSheetFragment fontsBottomSheetFragment2 = this.owner;
                fontsBottomSheetFragment2.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
