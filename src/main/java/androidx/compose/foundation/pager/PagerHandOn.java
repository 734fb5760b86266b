package androidx.compose.foundation.pager;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/**
 * Hands on to the pager classes that foundation keeps private to its LazyLayoutPager.kt and
 * PagerMeasurePolicy.kt (package-private on the JVM, so reachable only from this package), for the
 * copy of foundation's Pager in app.log.UiHelpers.PagerLayout (through the names in o0 and a1).
 */
public final class PagerHandOn {
    private PagerHandOn() {}

    /** PagerLayoutIntervalContent(pageContent, key, pageCount): the pages as one interval. */
    @SuppressWarnings("unchecked")
    public static LazyLayoutIntervalContent<?> intervalContent(Object pageContent, Object key, int pageCount) {
        return new PagerLayoutIntervalContent((Function4) pageContent, (Function1) key, pageCount);
    }

    /** PagerWrapperFlingBehavior(flingBehavior, state). */
    public static FlingBehavior flingBehavior(TargetedFlingBehavior flingBehavior, PagerState state) {
        return new PagerWrapperFlingBehavior(flingBehavior, state);
    }

    /** PagerBringIntoViewSpec(state, defaultBringIntoViewSpec). */
    public static BringIntoViewSpec bringIntoViewSpec(PagerState state, BringIntoViewSpec defaultSpec) {
        return new PagerBringIntoViewSpec(state, defaultSpec);
    }

    /** The pointer input block of the pager's dragDirectionDetector (records the drag's up-down difference). */
    public static PointerInputEventHandler dragDirectionDetector(PagerState state) {
        return new LazyLayoutPagerKt$dragDirectionDetector$1(state);
    }

    /** The measure policy that rememberPagerMeasurePolicy remembers. */
    @SuppressWarnings("unchecked")
    public static LazyLayoutMeasurePolicy measurePolicy(PagerState state, Orientation orientation, PaddingValues contentPadding,
            boolean reverseLayout, float pageSpacing, PageSize pageSize, Function0<?> itemProvider, Function0<Integer> pageCount,
            Alignment.Vertical verticalAlignment, Alignment.Horizontal horizontalAlignment, int beyondViewportPageCount,
            SnapPosition snapPosition, CoroutineScope coroutineScope) {
        return new PagerMeasurePolicyKt$rememberPagerMeasurePolicy$1$1(state, orientation, contentPadding, reverseLayout,
                pageSpacing, pageSize, (Function0<PagerLazyLayoutItemProvider>) itemProvider, pageCount, verticalAlignment,
                horizontalAlignment, beyondViewportPageCount, snapPosition, coroutineScope);
    }
}
