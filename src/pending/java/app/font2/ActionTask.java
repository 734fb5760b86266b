package app.font2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the fragment it refreshes.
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
        // classId 0 runs the start callback before refreshing the layout, and any other value only
        // refreshes. Unit is returned either way, as Function0 requires.
        switch (this.classId) {
            case 0:
                FontsBottomSheetFragment fontsBottomSheetFragment = this.owner;
                fontsBottomSheetFragment.onStartCallback.invoke();
                fontsBottomSheetFragment.refreshLayout();
                break;
            default:
                FontsBottomSheetFragment fontsBottomSheetFragment2 = this.owner;
                fontsBottomSheetFragment2.refreshLayout();
                break;
        }
        return Unit.INSTANCE;
    }
}
