/*
 * Zero-argument callback that, each time it is invoked, builds a ScrollToItemCoroutine from the
 * stored catalog state and list state and passes it with the stored scope to e0_2.z. The variant
 * id fixed at construction only selects the coroutine's last argument: 0 for id 0, and 1 for every
 * other id.
 */
package app.calderix;

import kotlinx.coroutines.CoroutineScope;
import i10.e0_2;

import androidx.compose.foundation.lazy.LazyListState;

import rx.a0_2;

public final class ShowcaseLaunchAction implements kotlin.jvm.functions.Function0 {
    /**
     * Only 0 is special; any other value, not just 1, yields the variant-1 coroutine.
     */
    public final int $r8$classId;
    public final LazyListState $sheetState;
    public final CoroutineScope $scope;
    public final CardMiniCatalogState $state;

    public ShowcaseLaunchAction(CoroutineScope coroutineScope, CardMiniCatalogState cardMiniCatalogState, LazyListState sheetState, int classId) {
        this.$r8$classId = classId;
        this.$scope = coroutineScope;
        this.$state = cardMiniCatalogState;
        this.$sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // Both variants launch the same coroutine body in the scope, picked by its variant id
        switch (this.$r8$classId) {
            case 0: {
                ScrollToItemCoroutine coroutine = new ScrollToItemCoroutine(this.$state, this.$sheetState, null, 0);
                e0_2.z(this.$scope, null, null, coroutine, 3);
                break;
            }
            default: {
                ScrollToItemCoroutine coroutine = new ScrollToItemCoroutine(this.$state, this.$sheetState, null, 1);
                e0_2.z(this.$scope, null, null, coroutine, 3);
                break;
            }
        }
        return a0_2.a;
    }
}
