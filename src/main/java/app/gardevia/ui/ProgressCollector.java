package app.gardevia.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * EffectSlider's collector of the ruler's (first visible tick, its scroll offset) pairs: the value under the centre
 * marker, in the range [dimens] of [columns] steps of [step] each, [cellSize] px apart.
 */
public final class ProgressCollector implements FlowCollector {
    public final float cellSize;
    public final int columns;
    public final float step;
    public final ClosedFloatingPointRange dimens;
    public final MutableFloatState sliderState;
    public final Function1 onChange;
    public final HapticFeedback feedback;

    public ProgressCollector(float cellSize, int columns, float step, ClosedFloatingPointRange dimens, MutableFloatState sliderState, Function1 onChange, HapticFeedback feedback) {
        this.cellSize = cellSize;
        this.columns = columns;
        this.step = step;
        this.dimens = dimens;
        this.sliderState = sliderState;
        this.onChange = onChange;
        this.feedback = feedback;
    }

    /**
     * Maps the emitted (x, y) pair to a float value rounded to two places and, only when the
     * value actually changes, notifies the callback, performs haptic feedback and updates the
     * slider state.
     *
     * @param pair the emitted pair; first = x, second = y
     * @param continuation current coroutine continuation
     * @return Unit
     */
    @Override
    public final Object emit(Object pair, Continuation continuation) {
        Pair position = (Pair) pair;
        int x_pos = ((Number) position.getFirst()).intValue();
        // int over float gives a float division. Example: x=2, y=30, cellSize 60, columns 4, step
        // 1 gives (0.5 + 2) / 4 * 1 = 0.625. With dimens starting at 0.5, that makes 1.125 before rounding.
        float offset = (((Number) position.getSecond()).intValue() / cellSize + x_pos) / columns * step;
        float rounded = numbers.RoundToKt.roundTo((Float) dimens.getStart() + offset, 2);
        MutableFloatState state = this.sliderState;
        // Repeated positions that round to the current value fire nothing. onChange runs before
        // the state is updated.
        if (rounded != state.getFloatValue()) {
            onChange.invoke(Float.valueOf(rounded));
            y2.HapticFeedbackKt.a(feedback, 26);
            state.setFloatValue(rounded);
        }
        return kotlin.Unit.INSTANCE;
    }
}
